/*
 * Declares a binder interface with no calls of its own, in the usual Binder layout. Stub is the
 * receiving side, Proxy wraps a binder from another process, and Default is a no-op object.
 * asInterface chooses between the local object and a proxy, and the descriptor string ties the two
 * sides together.
 */
package com.tencent.wemeet.sdk.appcommon;

/**
 * Binder token of the extension view lifecycle, shared by all remote callers; it declares no calls.
 */
public interface IRemoteExtensionViewLifecycle extends android.os.IInterface {
    /**
     * Both sides rely on this string: the stub registers under it and enforces it on call
     * transactions, so caller and receiver must agree on it.
     */
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle";

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle {
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object to callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process this finds the Stub itself, which is returned directly. Across
            // processes it yields null, and a Proxy wraps the binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle))) {
                return ((com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user call codes carry an interface token to check; system codes such as
            // INTERFACE_TRANSACTION are answered without one.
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
                default: {
                    // No call codes are defined here, so every other code gets Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle {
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

        }

    }

    /** No-op implementation; asBinder is null, so it is no binder endpoint. */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewLifecycle {
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
