/*
 * createView sends a Variant to the web process and gets a boolean back. On the calling side, the
 * Proxy writes the interface token and the nullable Variant, transacts TRANSACTION_createView and
 * reads the reply. On the receiving side, Stub.onTransact checks the token, reads the Variant with
 * the same _Parcel encoding, calls the subclass's createView, and writes the no-exception header
 * and then the result. Both sides must write and read the same fields in the same order.
 */
package com.tencent.wemeet.sdk.appcommon;

/**
 * Binder interface through which the main process asks the web process to create an extension view.
 */
public interface IRemoteExtensionViewServiceInterface extends android.os.IInterface {
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface";

    /**
     * params may be null; it then travels as a single 0 marker.
     */
    public boolean createView(com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface {
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface))) {
                return ((com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                // A caller whose token is not DESCRIPTOR makes enforceInterface throw a
                // SecurityException before any argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            switch (code) {
                case TRANSACTION_createView: {
                    // The argument is read with the 0/1 marker the proxy writes, so a null Variant
                    // arrives as null.
                    boolean _result = this.createView(_Parcel.readTypedObject(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    // The no-exception header comes before the result because the proxy's
                    // readException reads it first and would rethrow a remote exception in its
                    // place.
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false. The proxy takes
                    // any nonzero value as true.
                    reply.writeInt(((_result)?(1):(0)));
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface {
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
            public boolean createView(com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(data, params, 0);
                    // Flags 0 make a blocking two-way call: transact returns once the remote side
                    // has filled reply.
                    mRemote.transact(Stub.TRANSACTION_createView, data, reply, 0);
                    reply.readException();
                    _result = (0!=reply.readInt());
                } finally {
                    // Both parcels go back to the pool whether the call returned or threw, and
                    // they are not used afterwards.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

        }

        /**
         * Call codes start at FIRST_CALL_TRANSACTION. This single call uses offset 0, and both
         * sides must map the same code.
         */
        static final int TRANSACTION_createView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /** Nullable Parcelable encoding: an int 0 means null, any other int is followed by the object. */
    public static class _Parcel {
        static private <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            // For example, a non-null Variant is stored as 1 followed by its own fields, and null
            // is stored as 0 alone.
            if ((0 != parcel.readInt())) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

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
    public static class Default implements com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface {
        @Override
        public boolean createView(com.tencent.wemeet.sdk.appcommon.Variant params) throws android.os.RemoteException {
            // Nothing is created; the call only answers false.
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
