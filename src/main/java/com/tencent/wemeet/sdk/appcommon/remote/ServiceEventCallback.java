/*
 * Defines one binder callback, onEvent, that carries a map one-way. Proxy writes the interface
 * token and the map and sends them without waiting; Stub checks the token, rebuilds the map and
 * calls its own onEvent. ServiceInterface.subscribe sends an object of this type as a binder, and
 * the receiving stub turns it back into a callback with asInterface.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

/**
 * Binder callback for a subscribed service event; params carry the event's data.
 */
public interface ServiceEventCallback extends android.os.IInterface {
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback";

    public void onEvent(java.util.Map<Object, Object> params) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback {
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface hand back this very object to callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback))) {
                return ((com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback) iin);
            }
            // A binder from another process is wrapped in a Proxy, so onEvent goes through
            // transact.
            return new com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The token check only applies to user call codes; INTERFACE_TRANSACTION falls outside
            // the range and is answered without it.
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
                case TRANSACTION_onEvent: {
                    // The class loader lets app-defined values inside the map be recreated. No
                    // reply is written, since the proxy sends this call one-way.
                    this.onEvent(data.readHashMap(getClass().getClassLoader()));
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback {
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
            public void onEvent(java.util.Map<Object, Object> params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(params);
                    // One-way: the sender returns before onEvent runs and learns of no failure
                    // inside it.
                    mRemote.transact(Stub.TRANSACTION_onEvent, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so this code is 1 on both ends.
         */
        static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /** No-op implementation; asBinder is null, so it is no binder endpoint. */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback {
        @Override
        public void onEvent(java.util.Map<Object, Object> params) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
