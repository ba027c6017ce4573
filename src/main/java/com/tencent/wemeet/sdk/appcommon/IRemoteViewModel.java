/*
 * Carries view model calls from one process to another over a binder. Stub.asInterface turns an
 * IBinder into an IRemoteViewModel: it returns the local object when it lives in this process, and
 * a Proxy otherwise. Each Proxy method writes the interface token and its arguments into a pooled
 * Parcel, then sends a one-way transaction under that method's TRANSACTION_ code. Stub.onTransact
 * checks the token, reads the arguments back in the same order and calls the matching method on
 * the concrete subclass. Variant arguments go through _Parcel's nullable encoding on both sides.
 */
package com.tencent.wemeet.sdk.appcommon;

/**
 * Binder interface of a view model hosted in another process; the client forwards handles,
 * prop bindings, lifecycle and the user's toast and alert actions to it. Every call is one-way.
 */
public interface IRemoteViewModel extends android.os.IInterface {
    /**
     * Written first into every call's Parcel and checked by enforceInterface on receipt, so if
     * sender and receiver disagree on it, every user call is rejected.
     */
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.IRemoteViewModel";

    /**
     * Arguments travel in declaration order: a 64-bit id, an int action, then params. Params may
     * be null, which is sent as a lone int 0.
     */
    public void onToastAction(long id, int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException;

    public void onAlertAction(long id, int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException;

    public void updateRouterParams(com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException;

    public void setVisible(boolean visible) throws android.os.RemoteException;

    /**
     * The array goes through writeIntArray and createIntArray, so the receiver always gets its own
     * copy; a null array is written as length -1 and read back as null.
     */
    public void bindProps(int[] props) throws android.os.RemoteException;

    public void unbindAllProps() throws android.os.RemoteException;

    public void unbindProp(int[] props) throws android.os.RemoteException;

    public void setLifecycleState(int state, com.tencent.wemeet.sdk.appcommon.Variant args) throws android.os.RemoteException;

    public void handle(int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException;

    public void destroy() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModel {
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface on it return the
            // object itself, which is how asInterface recognises an in-process caller.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder belongs to this process, the caller gets
         * the object itself, and its methods then run as plain synchronous calls on the caller's
         * thread rather than as one-way transactions.
         */
        public static com.tencent.wemeet.sdk.appcommon.IRemoteViewModel asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast in case some other interface was attached under
            // the same descriptor string.
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.IRemoteViewModel))) {
                return ((com.tencent.wemeet.sdk.appcommon.IRemoteViewModel) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.IRemoteViewModel.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are sent without one, so they skip the check.
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers a descriptor query by writing DESCRIPTOR into the reply; this is the
                // only case that writes a reply.
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Each case reads fields in exactly the order the matching Proxy method wrote them.
            // For onToastAction that is a long, an int, then a flag int followed by the Variant,
            // so any change on one side must be mirrored on the other.
            switch (code) {
                case TRANSACTION_onToastAction: {
                    this.onToastAction(data.readLong(), data.readInt(), _Parcel.readTypedObject(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    break;
                }
                case TRANSACTION_onAlertAction: {
                    this.onAlertAction(data.readLong(), data.readInt(), _Parcel.readTypedObject(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    break;
                }
                case TRANSACTION_updateRouterParams: {
                    this.updateRouterParams(_Parcel.readTypedObject(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    break;
                }
                case TRANSACTION_setVisible: {
                    // Any nonzero int decodes as true; the Proxy only ever writes 1 or 0.
                    this.setVisible((0!=data.readInt()));
                    break;
                }
                case TRANSACTION_bindProps: {
                    this.bindProps(data.createIntArray());
                    break;
                }
                case TRANSACTION_unbindAllProps: {
                    this.unbindAllProps();
                    break;
                }
                case TRANSACTION_unbindProp: {
                    this.unbindProp(data.createIntArray());
                    break;
                }
                case TRANSACTION_setLifecycleState: {
                    this.setLifecycleState(data.readInt(), _Parcel.readTypedObject(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    break;
                }
                case TRANSACTION_handle: {
                    this.handle(data.readInt(), _Parcel.readTypedObject(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    break;
                }
                case TRANSACTION_destroy: {
                    this.destroy();
                    break;
                }
                default: {
                    // Codes outside this table go to Binder.onTransact, which handles the
                    // remaining system transactions and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // True marks the call as handled. Nothing is written to reply because every call here
            // is one-way.
            return true;
        }

        /**
         * Client side of the binder; its only state is the remote binder it forwards to.
         */
        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModel {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder itself, so handing this proxy to another binder call
                // passes the original reference along.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onToastAction(long id, int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
                // The Parcel comes from a shared pool; the finally block returns it even when
                // transact throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(action);
                    // Writes 1 and then the Variant's own fields, or just 0 when params is null,
                    // matching readTypedObject on the receiving side.
                    _Parcel.writeTypedObject(data, params, 0);
                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // receiver, so exceptions thrown in the remote implementation never reach this
                    // caller; a dead remote process can still surface as a RemoteException.
                    mRemote.transact(Stub.TRANSACTION_onToastAction, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onAlertAction(long id, int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(action);
                    _Parcel.writeTypedObject(data, params, 0);
                    mRemote.transact(Stub.TRANSACTION_onAlertAction, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void updateRouterParams(com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, params, 0);
                    mRemote.transact(Stub.TRANSACTION_updateRouterParams, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setVisible(boolean visible) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean crosses as an int because this encoding pairs with the nonzero
                    // test in onTransact.
                    data.writeInt(((visible)?(1):(0)));
                    mRemote.transact(Stub.TRANSACTION_setVisible, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void bindProps(int[] props) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeIntArray(props);
                    mRemote.transact(Stub.TRANSACTION_bindProps, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unbindAllProps() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_unbindAllProps, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unbindProp(int[] props) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeIntArray(props);
                    mRemote.transact(Stub.TRANSACTION_unbindProp, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setLifecycleState(int state, com.tencent.wemeet.sdk.appcommon.Variant args) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    _Parcel.writeTypedObject(data, args, 0);
                    mRemote.transact(Stub.TRANSACTION_setLifecycleState, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void handle(int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(action);
                    _Parcel.writeTypedObject(data, params, 0);
                    mRemote.transact(Stub.TRANSACTION_handle, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void destroy() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Like every other call here, destroy is one-way, so it returns before the
                    // remote side has finished tearing down.
                    mRemote.transact(Stub.TRANSACTION_destroy, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's index. Sender and receiver must
         * number the methods the same way, or a call is dispatched to the wrong method.
         */
        static final int TRANSACTION_onToastAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onAlertAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_updateRouterParams = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setVisible = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_bindProps = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_unbindAllProps = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_unbindProp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setLifecycleState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_handle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_destroy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    }

    /** Nullable Parcelable encoding: an int 0 means null, any other int is followed by the object. */
    public static class _Parcel {
        /**
         * Reads the flag int first: 0 gives null, and any other value, for example 1, is followed
         * by the object that the Creator rebuilds from the following bytes.
         */
        static private <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            if ((0 != parcel.readInt())) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Example: a non-null Variant is written as the int 1 followed by its writeToParcel
         * output, while null is written as the single int 0.
         */
        static private <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
            if ((value != null)) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /** No-op implementation; asBinder is null, so it is no binder endpoint. */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModel {
        /**
         * Each method ignores its arguments and returns at once, throwing nothing.
         */
        @Override
        public void onToastAction(long id, int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
        }

        @Override
        public void onAlertAction(long id, int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
        }

        @Override
        public void updateRouterParams(com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
        }

        @Override
        public void setVisible(boolean visible) throws android.os.RemoteException {
        }

        @Override
        public void bindProps(int[] props) throws android.os.RemoteException {
        }

        @Override
        public void unbindAllProps() throws android.os.RemoteException {
        }

        @Override
        public void unbindProp(int[] props) throws android.os.RemoteException {
        }

        @Override
        public void setLifecycleState(int state, com.tencent.wemeet.sdk.appcommon.Variant args) throws android.os.RemoteException {
        }

        @Override
        public void handle(int action, com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
        }

        @Override
        public void destroy() throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
