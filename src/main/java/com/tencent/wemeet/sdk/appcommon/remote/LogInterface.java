/*
 * Defines one binder call, log, that carries a map to another process without waiting for an
 * answer. Stub receives the parcel, checks the interface token and passes the rebuilt map to its
 * own log. Proxy is what asInterface returns for a binder in another process; it writes the token
 * and the map and sends them. Both ends must agree on DESCRIPTOR and TRANSACTION_log, because the
 * stub dispatches on the code and rejects a token that differs.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

/**
 * Binder interface of the main process's log server; the web process sends each log record as a map.
 */
public interface LogInterface extends android.os.IInterface {
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.LogInterface";

    public void log(java.util.Map<Object, Object> params) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.remote.LogInterface {
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object, so a
            // caller in the same process gets it directly with no parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.remote.LogInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.remote.LogInterface))) {
                return ((com.tencent.wemeet.sdk.appcommon.remote.LogInterface) iin);
            }
            // Any other binder is wrapped in a Proxy, so each call is written to a parcel and goes
            // through transact.
            return new com.tencent.wemeet.sdk.appcommon.remote.LogInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user call codes carry the interface token. Framework codes such as
            // INTERFACE_TRANSACTION lie outside this range and skip the check.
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
                case TRANSACTION_log: {
                    // The class loader lets values of app-defined types in the map be recreated.
                    // Nothing is written to reply, because the proxy sends this call one-way.
                    this.log(data.readHashMap(getClass().getClassLoader()));
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.remote.LogInterface {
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
            public void log(java.util.Map<Object, Object> params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(params);
                    // FLAG_ONEWAY with a null reply makes transact return at once, so the caller
                    // neither waits for log nor sees any exception it throws.
                    mRemote.transact(Stub.TRANSACTION_log, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so this code is 1; onTransact's case must use the same
         * value on both ends.
         */
        static final int TRANSACTION_log = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /** No-op implementation; asBinder is null, so it is no binder endpoint. */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.remote.LogInterface {
        @Override
        public void log(java.util.Map<Object, Object> params) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
