/*
 * Passes a two-method callback between processes. The Proxy sends each interface as a strong
 * binder reference in its own one-way call. Stub.onTransact reads the binder back and converts it
 * with ViewModelInterface.Stub.asInterface or ServiceInterface.Stub.asInterface before calling the
 * subclass. Because the two interfaces arrive in separate transactions, a receiver holding one of
 * them cannot assume the other has arrived yet.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

/**
 * Binder callback through which the main process hands its view model and service interfaces to
 * the web process once app common is loaded.
 */
public interface AppCommonLoadedCallback extends android.os.IInterface {
    /**
     * Checked by enforceInterface on every user call; both processes must use the same string.
     */
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback";

    public void setViewModelInterface(com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface viewModelInterface) throws android.os.RemoteException;

    public void setServiceInterface(com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface serviceInterface) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback {
        public Stub() {
            // Registers this object so queryLocalInterface finds it, letting asInterface return it
            // directly within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null yields null, an in-process binder yields the local object, and anything else is
         * wrapped in a Proxy.
         */
        public static com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback))) {
                return ((com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // System codes such as INTERFACE_TRANSACTION carry no interface token, so only user
            // call codes are checked.
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_setViewModelInterface: {
                    // The received binder is converted through ViewModelInterface.Stub.asInterface
                    // before the subclass sees it, so the subclass always gets the interface type,
                    // never the raw IBinder.
                    this.setViewModelInterface(com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                }
                case TRANSACTION_setServiceInterface: {
                    this.setServiceInterface(com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                }
                default: {
                    // Unknown codes fall through to Binder.onTransact, which returns false for
                    // codes it does not recognise.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback {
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
            public void setViewModelInterface(com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface viewModelInterface) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface writes the interface's binder, or null for a null
                    // interface, so the receiver gets a live reference it can call back on.
                    data.writeStrongInterface(viewModelInterface);
                    // One-way with no reply: the call returns as soon as the transaction is
                    // queued, not once the receiver has stored the interface.
                    mRemote.transact(Stub.TRANSACTION_setViewModelInterface, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setServiceInterface(com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface serviceInterface) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(serviceInterface);
                    mRemote.transact(Stub.TRANSACTION_setServiceInterface, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

        }

        /**
         * Both sides must assign these codes in the same order, or setViewModelInterface and
         * setServiceInterface would be swapped on receipt.
         */
        static final int TRANSACTION_setViewModelInterface = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setServiceInterface = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    /** No-op implementation; asBinder is null, so it is no binder endpoint. */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.remote.AppCommonLoadedCallback {
        @Override
        public void setViewModelInterface(com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface viewModelInterface) throws android.os.RemoteException {
        }

        @Override
        public void setServiceInterface(com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface serviceInterface) throws android.os.RemoteException {
        }

        /**
         * A null binder means this object cannot be sent across processes; it only serves as a
         * local placeholder.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
