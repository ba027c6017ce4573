/*
 * Defines a binder interface that lets one process drive view models held in another process, each
 * addressed by an integer id. Stub is the receiving side: the binder framework calls its
 * onTransact, which reads the arguments back out of the parcel and passes them to the abstract
 * methods a subclass implements. Proxy is the calling side: each method writes a descriptor token
 * and its arguments into a parcel and sends it under that method's transaction code. Every call is
 * one-way, so the caller never waits for the remote method to run and gets no result back. Default
 * is a do-nothing implementation with no binder behind it.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

/**
 * Binder interface of the main process's view models for the web process, addressed by view model id.
 */
public interface ViewModelInterface extends android.os.IInterface {
    /**
     * Each Proxy call writes this token at the start of its parcel, Stub checks it with
     * enforceInterface, and Stub returns it for INTERFACE_TRANSACTION, so both processes must be
     * built with the same string.
     */
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface";

    /**
     * The callback is sent as a binder, and the receiver turns it back into a
     * ViewModelCallbackInterface with that interface's asInterface, giving it a channel for
     * calling the sender back.
     */
    public void createViewModel(int viewType, com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface callback) throws android.os.RemoteException;

    public void attach(int id, int navigatorContextId) throws android.os.RemoteException;

    public void destroy(int id, int navigatorContextId) throws android.os.RemoteException;

    public void onNewIntent(int id, int navigatorContextId) throws android.os.RemoteException;

    /**
     * Proxy sends params with Parcel.writeMap, so every key and value must be a type a Parcel can
     * write, and Stub rebuilds them as a HashMap.
     */
    public void handle(int viewModelId, int action, java.util.Map<Object, Object> params) throws android.os.RemoteException;

    public void resume(int id) throws android.os.RemoteException;

    public void bindProp(int id, int prop) throws android.os.RemoteException;

    /**
     * The serving process subclasses Stub, and the constructor registers the object under
     * DESCRIPTOR so that queryLocalInterface can find it from the same process.
     */
    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface {
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. In the object's own process it returns the Stub itself,
         * so calls are plain Java calls with no parceling; from another process it wraps the
         * binder in a Proxy.
         */
        public static com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface))) {
                return ((com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only method codes carry the token, because system codes such as
            // INTERFACE_TRANSACTION are sent without one. enforceInterface throws when the token
            // differs from DESCRIPTOR.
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
                // Each case reads values in the same order Proxy wrote them; for attach, for
                // example, that is id and then navigatorContextId, and swapping the two reads
                // would swap the arguments.
                case TRANSACTION_createViewModel: {
                    this.createViewModel(data.readInt(), com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface.Stub.asInterface(data.readStrongBinder()));
                    break;
                }
                case TRANSACTION_attach: {
                    this.attach(data.readInt(), data.readInt());
                    break;
                }
                case TRANSACTION_destroy: {
                    this.destroy(data.readInt(), data.readInt());
                    break;
                }
                case TRANSACTION_onNewIntent: {
                    this.onNewIntent(data.readInt(), data.readInt());
                    break;
                }
                case TRANSACTION_handle: {
                    // The map is rebuilt with the Stub class's class loader, so values of custom
                    // types must be loadable by that loader.
                    this.handle(data.readInt(), data.readInt(), data.readHashMap(getClass().getClassLoader()));
                    break;
                }
                case TRANSACTION_resume: {
                    this.resume(data.readInt());
                    break;
                }
                case TRANSACTION_bindProp: {
                    this.bindProp(data.readInt(), data.readInt());
                    break;
                }
                // Codes this interface does not define go to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // True tells the binder framework the code was handled; no reply is written because
            // every call arrives one-way.
            return true;
        }

        /**
         * Proxy is created only by asInterface and holds the binder of the other process.
         */
        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface {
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
            public void createViewModel(int viewType, com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface callback) throws android.os.RemoteException {
                // The parcel is taken from the pool and recycled in finally, even when transact
                // throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(viewType);
                    // A null callback is written as a null binder, so on the receiving side
                    // asInterface turns it back into null.
                    data.writeStrongInterface(callback);
                    // FLAG_ONEWAY with a null reply parcel means transact returns once the call is
                    // queued; the remote method runs later, and exceptions it throws never reach
                    // this caller.
                    mRemote.transact(Stub.TRANSACTION_createViewModel, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void attach(int id, int navigatorContextId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(navigatorContextId);
                    mRemote.transact(Stub.TRANSACTION_attach, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void destroy(int id, int navigatorContextId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(navigatorContextId);
                    mRemote.transact(Stub.TRANSACTION_destroy, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onNewIntent(int id, int navigatorContextId) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(navigatorContextId);
                    mRemote.transact(Stub.TRANSACTION_onNewIntent, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void handle(int viewModelId, int action, java.util.Map<Object, Object> params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(viewModelId);
                    data.writeInt(action);
                    data.writeMap(params);
                    mRemote.transact(Stub.TRANSACTION_handle, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void resume(int id) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_resume, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void bindProp(int id, int prop) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(prop);
                    mRemote.transact(Stub.TRANSACTION_bindProp, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position. Proxy and Stub must use
         * the same numbering, so inserting a method in the middle would change the codes of every
         * method after it.
         */
        static final int TRANSACTION_createViewModel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_attach = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_destroy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onNewIntent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_handle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_resume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_bindProp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    /** No-op implementation; asBinder is null, so it is no binder endpoint. */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface {
        @Override
        public void createViewModel(int viewType, com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface callback) throws android.os.RemoteException {
        }

        @Override
        public void attach(int id, int navigatorContextId) throws android.os.RemoteException {
        }

        @Override
        public void destroy(int id, int navigatorContextId) throws android.os.RemoteException {
        }

        @Override
        public void onNewIntent(int id, int navigatorContextId) throws android.os.RemoteException {
        }

        @Override
        public void handle(int viewModelId, int action, java.util.Map<Object, Object> params) throws android.os.RemoteException {
        }

        @Override
        public void resume(int id) throws android.os.RemoteException {
        }

        @Override
        public void bindProp(int id, int prop) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // With a null binder this object cannot be handed to another process; it only serves
            // as a local do-nothing instance.
            return null;
        }
    }
}
