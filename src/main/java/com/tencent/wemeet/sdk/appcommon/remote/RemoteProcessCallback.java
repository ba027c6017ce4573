/*
 * Carries three calls through one binder. handleActionDelay and handleAcvitivityStack are sent
 * one-way, while handleActionOnTime blocks the caller until the stub returns a result bundle.
 * Proxy writes the interface token, then the arguments in a fixed order, and writeBundle puts a
 * presence flag before each Bundle. Stub's onTransact reads them back in the same order with
 * readBundle and calls the matching method. The result bundle travels both ways: the caller's
 * contents go out with the request, and the handler's filled copy comes back and is merged into
 * the caller's object.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

/**
 * Binder callback the main process uses to hand web actions to the web process: delayed actions
 * (one-way, no result), on-time actions (synchronous, the handler fills result) and activity-stack
 * syncs (one-way).
 */
public interface RemoteProcessCallback extends android.os.IInterface {
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback";

    public void handleActionDelay(int action, android.os.Bundle params) throws android.os.RemoteException;

    public void handleActionOnTime(int action, android.os.Bundle params, android.os.Bundle result) throws android.os.RemoteException;

    public void handleAcvitivityStack(android.os.Bundle params) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback {
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback))) {
                return ((com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        private static android.os.Bundle readBundle(android.os.Parcel data) {
            // Counterpart of writeBundle: a leading 0 gives null, and any other value means a full
            // Bundle follows.
            return data.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(data) : null;
        }

        private static void writeBundle(android.os.Parcel data, android.os.Bundle bundle) {
            if (bundle != null) {
                // The flag lets the reader tell null apart from an empty Bundle. If a read and a
                // write fall out of step, every later field in the parcel is misread.
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                // The proxy's writeInterfaceToken must match DESCRIPTOR here, or enforceInterface
                // rejects the call before any argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_handleActionDelay: {
                    int action = data.readInt();
                    // Unlike handleAcvitivityStack, params can reach the handler as null here.
                    this.handleActionDelay(action, readBundle(data));
                    return true;
                }
                case TRANSACTION_handleActionOnTime: {
                    int action = data.readInt();
                    android.os.Bundle params = readBundle(data);
                    // result is read after params because the proxy writes them in that order.
                    android.os.Bundle result = readBundle(data);
                    // An empty Bundle means the handler always has a result to fill, even when the
                    // caller sent null.
                    if (result == null) {
                        result = new android.os.Bundle();
                    }
                    this.handleActionOnTime(action, params, result);
                    // The exception header must come before the bundle, because the proxy calls
                    // readException before readBundle.
                    reply.writeNoException();
                    // result is never null at this point, so the reply always carries flag 1
                    // followed by the Bundle.
                    writeBundle(reply, result);
                    return true;
                }
                case TRANSACTION_handleAcvitivityStack: {
                    android.os.Bundle params = readBundle(data);
                    // A null params is replaced by an empty Bundle, so this handler never receives
                    // null.
                    this.handleAcvitivityStack(params != null ? params : new android.os.Bundle());
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void handleActionDelay(int action, android.os.Bundle params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(action);
                    writeBundle(data, params);
                    // Sent one-way: the caller does not wait for the handler and gets nothing
                    // back.
                    mRemote.transact(Stub.TRANSACTION_handleActionDelay, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            /** The handler's answer is copied back into result. */
            @Override
            public void handleActionOnTime(int action, android.os.Bundle params, android.os.Bundle result) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(action);
                    writeBundle(data, params);
                    // The caller's result goes out too, so the handler sees any entries already in
                    // it.
                    writeBundle(data, result);
                    // Flags 0 makes transact block until the remote onTransact has returned and
                    // filled reply.
                    mRemote.transact(Stub.TRANSACTION_handleActionOnTime, data, reply, 0);
                    reply.readException();
                    android.os.Bundle answer = readBundle(reply);
                    // putAll only adds or overwrites keys, so a key the handler removed from its
                    // copy stays in the caller's bundle. With a null result, the answer is read
                    // and then dropped.
                    if (result != null && answer != null) {
                        result.putAll(answer);
                    }
                } finally {
                    // Both pooled parcels are returned here, also when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void handleAcvitivityStack(android.os.Bundle params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, params);
                    mRemote.transact(Stub.TRANSACTION_handleAcvitivityStack, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

        /**
         * These codes are 1, 2 and 3. Each must be distinct and the same on both ends, since the
         * stub's switch selects the handler by them.
         */
        static final int TRANSACTION_handleActionDelay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_handleActionOnTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_handleAcvitivityStack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }
}
