/*
 * Lets one process reach services in another through a single binder. It offers fire-and-forget
 * calls, blocking calls that return a map, event subscriptions that pass a ServiceEventCallback
 * binder, a permission query and two notifications. Proxy writes the interface token and then the
 * arguments in declaration order. Stub's onTransact checks the token, reads the arguments back in
 * the same order and dispatches by transaction code. callSync and queryPermissionString are the
 * only calls sent without FLAG_ONEWAY, so only they block and only their stub cases write a reply.
 * The _Parcel helpers encode the nullable Bundle of returnToMainProcess.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

/**
 * Binder interface of the main process's services for the web process: calls, synchronous calls,
 * event subscriptions, permission wording and the return to the main process.
 */
public interface ServiceInterface extends android.os.IInterface {
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface";

    public void call(int serviceType, int func, java.util.Map<Object, Object> params) throws android.os.RemoteException;

    public java.util.Map<Object, Object> callSync(int serviceType, int func, java.util.Map<Object, Object> params) throws android.os.RemoteException;

    public void subscribe(int serviceType, int eventId, com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback eventCallback) throws android.os.RemoteException;

    public void unsubscribe(int serviceType, int eventId) throws android.os.RemoteException;

    public java.util.Map<Object, Object> queryPermissionString(String permission) throws android.os.RemoteException;

    public void onWebViewActivityLanunch() throws android.os.RemoteException;

    public void returnToMainProcess(android.os.Bundle result) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface {
        public Stub() {
            // This registration lets queryLocalInterface return the stub itself, so callers in the
            // same process skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface))) {
                return ((com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface) iin);
            }
            // Any binder without a matching local interface gets a Proxy, and every method then
            // goes through transact.
            return new com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user codes are checked; the proxy writes the matching token first in every
            // call.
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
                case TRANSACTION_call: {
                    // Java evaluates arguments left to right, so serviceType and then func are
                    // read before the map, in the order the proxy wrote them.
                    this.call(data.readInt(), data.readInt(), data.readHashMap(getClass().getClassLoader()));
                    break;
                }
                case TRANSACTION_callSync: {
                    // writeNoException heads the reply so the proxy's readException can parse it
                    // before the map.
                    java.util.Map<Object, Object> _result = this.callSync(data.readInt(), data.readInt(), data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    // A null result is written as a null map and reaches the caller as null.
                    reply.writeMap(_result);
                    break;
                }
                case TRANSACTION_subscribe: {
                    // The callback arrives as a binder. asInterface returns the original object if
                    // it lives in this process, a Proxy if it does not, and null if no binder was
                    // sent.
                    this.subscribe(data.readInt(), data.readInt(), com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                }
                case TRANSACTION_unsubscribe: {
                    // Only the two ints travel with an unsubscribe; no callback binder is sent.
                    this.unsubscribe(data.readInt(), data.readInt());
                    break;
                }
                case TRANSACTION_queryPermissionString: {
                    // The permission string can arrive as null if the proxy wrote null.
                    java.util.Map<Object, Object> _result = this.queryPermissionString(data.readString());
                    reply.writeNoException();
                    reply.writeMap(_result);
                    break;
                }
                case TRANSACTION_onWebViewActivityLanunch: {
                    this.onWebViewActivityLanunch();
                    break;
                }
                case TRANSACTION_returnToMainProcess: {
                    // This uses the _Parcel flag encoding, so a null Bundle from the proxy is read
                    // back as null.
                    this.returnToMainProcess(_Parcel.readTypedObject(data, android.os.Bundle.CREATOR));
                    break;
                }
                default: {
                    // Codes outside this interface go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface {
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
            public void call(int serviceType, int func, java.util.Map<Object, Object> params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(func);
                    data.writeMap(params);
                    // One-way: call returns before the service runs, and no result or exception
                    // comes back.
                    mRemote.transact(Stub.TRANSACTION_call, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public java.util.Map<Object, Object> callSync(int serviceType, int func, java.util.Map<Object, Object> params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.util.Map<Object, Object> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(func);
                    data.writeMap(params);
                    // Flags 0 makes the caller block until the stub has written the reply.
                    mRemote.transact(Stub.TRANSACTION_callSync, data, reply, 0);
                    reply.readException();
                    // The map is copied out of reply before the finally block recycles the parcel,
                    // so the returned map does not depend on it.
                    _result = reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void subscribe(int serviceType, int eventId, com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback eventCallback) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(eventId);
                    // writeStrongInterface sends eventCallback's binder, which keeps a local Stub
                    // reachable from the other process for later onEvent calls. A Default
                    // callback, whose asBinder is null, arrives as null.
                    data.writeStrongInterface(eventCallback);
                    mRemote.transact(Stub.TRANSACTION_subscribe, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unsubscribe(int serviceType, int eventId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(eventId);
                    // Binder delivers one-way calls to the same object one at a time in send
                    // order, so an unsubscribe is handled after a subscribe sent earlier through
                    // this proxy.
                    mRemote.transact(Stub.TRANSACTION_unsubscribe, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public java.util.Map<Object, Object> queryPermissionString(String permission) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.util.Map<Object, Object> _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(permission);
                    // Like callSync, this call blocks and reads a map that may be null.
                    mRemote.transact(Stub.TRANSACTION_queryPermissionString, data, reply, 0);
                    reply.readException();
                    _result = reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void onWebViewActivityLanunch() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onWebViewActivityLanunch, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void returnToMainProcess(android.os.Bundle result) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 0 for a null result, or 1 followed by the Bundle, which
                    // readTypedObject in the stub expects.
                    _Parcel.writeTypedObject(data, result, 0);
                    mRemote.transact(Stub.TRANSACTION_returnToMainProcess, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

        }

        /**
         * The codes run from 1 to 7 in declaration order. onTransact needs each one distinct and
         * identical on both ends.
         */
        static final int TRANSACTION_call = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_callSync = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_subscribe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_unsubscribe = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_queryPermissionString = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onWebViewActivityLanunch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_returnToMainProcess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    /** Nullable Parcelable encoding: an int 0 means null, any other int is followed by the object. */
    public static class _Parcel {
        /**
         * Must read exactly what writeTypedObject wrote: the flag int first, then the object only
         * if the flag is nonzero.
         */
        static private <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            if ((0 != parcel.readInt())) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * parcelableFlags is passed on to writeToParcel; the proxy passes 0.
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
    public static class Default implements com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface {
        @Override
        public void call(int serviceType, int func, java.util.Map<Object, Object> params) throws android.os.RemoteException {
        }

        @Override
        public java.util.Map<Object, Object> callSync(int serviceType, int func, java.util.Map<Object, Object> params) throws android.os.RemoteException {
            // A caller holding a Default gets a null map from callSync and from
            // queryPermissionString.
            return null;
        }

        @Override
        public void subscribe(int serviceType, int eventId, com.tencent.wemeet.sdk.appcommon.remote.ServiceEventCallback eventCallback) throws android.os.RemoteException {
        }

        @Override
        public void unsubscribe(int serviceType, int eventId) throws android.os.RemoteException {
        }

        @Override
        public java.util.Map<Object, Object> queryPermissionString(String permission) throws android.os.RemoteException {
            return null;
        }

        @Override
        public void onWebViewActivityLanunch() throws android.os.RemoteException {
        }

        @Override
        public void returnToMainProcess(android.os.Bundle result) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
