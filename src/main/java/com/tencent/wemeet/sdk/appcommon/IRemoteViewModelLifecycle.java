/*
 * Defines a Binder interface with one synchronous call, create, which asks the other process to
 * build a remote view model and returns an IRemoteViewModel. The caller passes a component string,
 * an int id, an int array props and its own IRemoteViewModelCallbacks object. The callbacks travel
 * as a binder, so the receiver can later call back into the caller through that interface.
 * Stub.asInterface picks the local object or a Proxy; the Proxy marshals the arguments, and
 * Stub.onTransact unmarshals them in the same order and writes the resulting binder into the
 * reply.
 */
package com.tencent.wemeet.sdk.appcommon;

public interface IRemoteViewModelLifecycle extends android.os.IInterface {
    /**
     * Distinct from the callbacks descriptor, so tokens of the two interfaces cannot be mixed up
     * by enforceInterface.
     */
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle";

    public com.tencent.wemeet.sdk.appcommon.IRemoteViewModel create(String component, int id, int[] props, com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks callbacks) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle {
        public Stub() {
            // Registering under DESCRIPTOR lets asInterface return this object directly for
            // same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle))) {
                return ((com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                // For user codes this checks and consumes the token, so the reads below start at
                // the component string.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_create: {
                    // Unmarshals in the order the Proxy wrote: string, int, int array, then a
                    // binder that asInterface wraps as callbacks, with a null binder staying null.
                    com.tencent.wemeet.sdk.appcommon.IRemoteViewModel _result = this.create(data.readString(), data.readInt(), data.createIntArray(), com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks.Stub.asInterface(data.readStrongBinder()));
                    // Header first, because the Proxy calls readException before reading the
                    // binder.
                    reply.writeNoException();
                    // Writes the result's binder, or a null binder when create returned null.
                    reply.writeStrongInterface(_result);
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle {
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
            public com.tencent.wemeet.sdk.appcommon.IRemoteViewModel create(String component, int id, int[] props, com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks callbacks) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                com.tencent.wemeet.sdk.appcommon.IRemoteViewModel _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(component);
                    data.writeInt(id);
                    // writeIntArray records the length before the elements, with -1 standing for a
                    // null array, so createIntArray on the other side rebuilds either null or an
                    // array of the same length.
                    data.writeIntArray(props);
                    // Sends the callbacks object's binder, giving the receiving side a reference
                    // through which it can invoke the IRemoteViewModelCallbacks methods on the
                    // caller's object.
                    data.writeStrongInterface(callbacks);
                    mRemote.transact(Stub.TRANSACTION_create, data, reply, 0);
                    reply.readException();
                    _result = com.tencent.wemeet.sdk.appcommon.IRemoteViewModel.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

        /**
         * The only transaction code of this interface; it must match on both sides.
         */
        static final int TRANSACTION_create = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * Stand-alone implementation: create returns null and asBinder returns null.
     */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle {
        @Override
        public com.tencent.wemeet.sdk.appcommon.IRemoteViewModel create(String component, int id, int[] props, com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks callbacks) throws android.os.RemoteException {
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
