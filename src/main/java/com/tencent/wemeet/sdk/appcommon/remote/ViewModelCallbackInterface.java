/*
 * Defines three one-way binder callbacks: one carries a view model id, one a property change as an
 * int plus a map, and one a map of toast parameters. Proxy writes the interface token and the
 * arguments and sends each call without waiting. Stub checks the token, reads the arguments in the
 * same order and calls its own method. No call returns a value or writes a reply, so the sender
 * cannot tell whether the receiver handled it.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

/**
 * Binder callback from the main process's view model to its web-process client.
 */
public interface ViewModelCallbackInterface extends android.os.IInterface {
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface";

    public void onViewModelCreated(int viewModelId) throws android.os.RemoteException;

    public void onPropChanged(int name, java.util.Map<Object, Object> newValue) throws android.os.RemoteException;

    public void showToast(java.util.Map<Object, Object> param) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface {
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface return this object directly when
            // caller and stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface))) {
                return ((com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface) iin);
            }
            // A binder from another process gets a Proxy, so each callback is parceled and sent
            // through transact.
            return new com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                // The token written by the proxy must match DESCRIPTOR, or the call is rejected
                // before dispatch.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_onViewModelCreated: {
                    // Only the id int is in the parcel after the token.
                    this.onViewModelCreated(data.readInt());
                    break;
                }
                case TRANSACTION_onPropChanged: {
                    // name is read before newValue because Java evaluates arguments left to right,
                    // which matches the proxy's write order.
                    this.onPropChanged(data.readInt(), data.readHashMap(getClass().getClassLoader()));
                    break;
                }
                case TRANSACTION_showToast: {
                    // The class loader lets app-defined values in the toast map be recreated.
                    this.showToast(data.readHashMap(getClass().getClassLoader()));
                    break;
                }
                default: {
                    // Unknown codes go to Binder's default handling, which also covers framework
                    // codes.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onViewModelCreated(int viewModelId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(viewModelId);
                    // One-way: the sender does not wait for onViewModelCreated to run.
                    mRemote.transact(Stub.TRANSACTION_onViewModelCreated, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onPropChanged(int name, java.util.Map<Object, Object> newValue) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(name);
                    data.writeMap(newValue);
                    // Binder delivers one-way calls to the same object one at a time in send
                    // order, so property changes reach the stub in the order they were sent.
                    mRemote.transact(Stub.TRANSACTION_onPropChanged, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void showToast(java.util.Map<Object, Object> param) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(param);
                    // The map is written whole; a null param is written as a null map and is read
                    // back as null.
                    mRemote.transact(Stub.TRANSACTION_showToast, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so these codes are 1, 2 and 3. The stub's switch relies on
         * each one being distinct.
         */
        static final int TRANSACTION_onViewModelCreated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPropChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_showToast = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /** No-op implementation; asBinder is null, so it is no binder endpoint. */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface {
        @Override
        public void onViewModelCreated(int viewModelId) throws android.os.RemoteException {
        }

        @Override
        public void onPropChanged(int name, java.util.Map<Object, Object> newValue) throws android.os.RemoteException {
        }

        @Override
        public void showToast(java.util.Map<Object, Object> param) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
