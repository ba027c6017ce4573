/*
 * Defines a Binder interface through which one process pushes view-model events to another: a
 * ready signal, property changes keyed by an int id, build, show, update and dispose commands for
 * toasts and alerts keyed by a long id, and a loading indicator. A caller turns an IBinder into
 * this interface with Stub.asInterface, which returns the local object when it lives in the same
 * process and a Proxy otherwise. Each Proxy method writes the descriptor token and its arguments
 * into a Parcel and calls transact with a numbered code. Stub.onTransact reads them back in the
 * same order and calls the matching method on the implementation. Every call except onPropChanged
 * is one-way, so only onPropChanged waits for the receiver and relays its exception back; Variant
 * arguments cross through _Parcel's presence-flagged encoding, which lets them be null.
 */
package com.tencent.wemeet.sdk.appcommon;

public interface IRemoteViewModelCallbacks extends android.os.IInterface {
    /**
     * Token written first in every call and checked by enforceInterface on the receiving side;
     * both processes must use this exact string, or calls with codes in the user transaction range
     * are rejected.
     */
    public static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks";

    public void onViewModelCreated() throws android.os.RemoteException;

    /**
     * The only callback sent synchronously: the caller blocks until the receiver has run it, and
     * an exception that the receiver reports in the reply is rethrown to the caller.
     */
    public void onPropChanged(int id, Variant value) throws android.os.RemoteException;

    /**
     * The long id is the same kind of handle that showToast and disposeToast take; here a single
     * call carries both the id and the parameters.
     */
    public void buildAndShowToast(long id, Variant params) throws android.os.RemoteException;

    public void showToast(long id) throws android.os.RemoteException;

    public void disposeToast(long id) throws android.os.RemoteException;

    /**
     * The alert calls all share the long id parameter; unlike toasts, building and showing are
     * separate calls, and updateAlert can send new parameters for an id.
     */
    public void buildAlert(long id, Variant params) throws android.os.RemoteException;

    public void showAlert(long id) throws android.os.RemoteException;

    public void disposeAlert(long id) throws android.os.RemoteException;

    public void updateAlert(long id, Variant params) throws android.os.RemoteException;

    /**
     * Carries no id, only a Variant that may be null; hideLoading takes no arguments at all.
     */
    public void showLoading(Variant params) throws android.os.RemoteException;

    public void hideLoading() throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks {
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly
            // for callers in the same process, so asInterface skips the Proxy and calls run
            // without parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder belongs to this
         * process and was registered with the same descriptor, and otherwise a new Proxy that
         * marshals each call across processes.
         */
        public static com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks))) {
                return ((com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks) iin);
            }
            return new com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only codes in the user range carry an interface token, so system codes such as
            // INTERFACE_TRANSACTION skip the check; for user codes enforceInterface also consumes
            // the token, leaving the read position at the first argument.
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    // Answers a descriptor query from the other side without going through the
                    // dispatch switch below.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            switch (code) {
                // Each case reads its arguments in exactly the order the matching Proxy method
                // wrote them; for example buildAlert reads a long id, then an int presence flag,
                // then the Variant body only when that flag is non-zero.
                case TRANSACTION_onViewModelCreated: {
                    this.onViewModelCreated();
                    break;
                }
                case TRANSACTION_onPropChanged: {
                    this.onPropChanged(data.readInt(), _Parcel.readTypedObject(data, Variant.CREATOR));
                    // Only this case writes a reply header, because onPropChanged is the only call
                    // the Proxy sends without FLAG_ONEWAY and then reads the reply with
                    // readException.
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_buildAndShowToast: {
                    this.buildAndShowToast(data.readLong(), _Parcel.readTypedObject(data, Variant.CREATOR));
                    break;
                }
                case TRANSACTION_showToast: {
                    this.showToast(data.readLong());
                    break;
                }
                case TRANSACTION_disposeToast: {
                    this.disposeToast(data.readLong());
                    break;
                }
                case TRANSACTION_buildAlert: {
                    this.buildAlert(data.readLong(), _Parcel.readTypedObject(data, Variant.CREATOR));
                    break;
                }
                case TRANSACTION_showAlert: {
                    this.showAlert(data.readLong());
                    break;
                }
                case TRANSACTION_disposeAlert: {
                    this.disposeAlert(data.readLong());
                    break;
                }
                case TRANSACTION_updateAlert: {
                    this.updateAlert(data.readLong(), _Parcel.readTypedObject(data, Variant.CREATOR));
                    break;
                }
                case TRANSACTION_showLoading: {
                    this.showLoading(_Parcel.readTypedObject(data, Variant.CREATOR));
                    break;
                }
                case TRANSACTION_hideLoading: {
                    this.hideLoading();
                    break;
                }
                default: {
                    // Codes not listed here go to Binder's own handling, which returns false for
                    // codes it does not recognise.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Returning true tells Binder the code was handled.
            return true;
        }

        private static class Proxy implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks {
            /**
             * The remote binder that every call goes through; asBinder hands out this same object.
             */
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
            public void onViewModelCreated() throws android.os.RemoteException {
                // One-way call: no reply parcel is obtained, transact returns without waiting for
                // the receiver, and an exception on the receiving side never reaches this caller.
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onViewModelCreated, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public void onPropChanged(int id, Variant value) throws android.os.RemoteException {
                // The one synchronous call, so it needs a reply parcel; both parcels are recycled
                // in the finally block.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    // A null value is written as a single 0 int and a present one as 1 followed by
                    // its own fields, which is the layout _Parcel.readTypedObject expects on the
                    // other side.
                    _Parcel.writeTypedObject(data, value , 0);
                    mRemote.transact(Stub.TRANSACTION_onPropChanged, data, reply, 0);
                    // Rethrows an exception the receiver wrote into the reply header; with no
                    // exception it only moves past the header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void buildAndShowToast(long id, Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as buildAlert and updateAlert: token, long id, then a
                    // presence-flagged Variant.
                    data.writeLong(id);
                    _Parcel.writeTypedObject(data, params , 0);
                    mRemote.transact(Stub.TRANSACTION_buildAndShowToast, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void showToast(long id) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // showToast, disposeToast, showAlert and disposeAlert all send only the token
                    // and the long id.
                    data.writeLong(id);
                    mRemote.transact(Stub.TRANSACTION_showToast, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void disposeToast(long id) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    mRemote.transact(Stub.TRANSACTION_disposeToast, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void buildAlert(long id, Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    _Parcel.writeTypedObject(data, params , 0);
                    mRemote.transact(Stub.TRANSACTION_buildAlert, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void showAlert(long id) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    mRemote.transact(Stub.TRANSACTION_showAlert, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void disposeAlert(long id) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    mRemote.transact(Stub.TRANSACTION_disposeAlert, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void updateAlert(long id, Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    _Parcel.writeTypedObject(data, params , 0);
                    mRemote.transact(Stub.TRANSACTION_updateAlert, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void showLoading(Variant params) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Unlike the toast and alert calls, no id is written; only the
                    // presence-flagged Variant follows the token.
                    _Parcel.writeTypedObject(data, params , 0);
                    mRemote.transact(Stub.TRANSACTION_showLoading, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void hideLoading() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hideLoading, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order, for example
         * hideLoading is FIRST_CALL_TRANSACTION + 10; both processes must use the same numbering,
         * so inserting a method before others shifts every later code.
         */
        static final int TRANSACTION_onViewModelCreated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPropChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_buildAndShowToast = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_showToast = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_disposeToast = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_buildAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_showAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_disposeAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_updateAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_showLoading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_hideLoading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * Helpers that let a nullable Parcelable share the parcel stream with other arguments by
     * prefixing it with an int flag.
     */
    public static class _Parcel {
        static private <T> T readTypedObject(
            android.os.Parcel parcel,
            android.os.Parcelable.Creator<T> c) {
            // Any non-zero flag means an object follows; a 0 flag yields null and reads nothing
            // more.
            if ((0!=parcel.readInt())) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        static private <T extends android.os.Parcelable> void  writeTypedObject(
            android.os.Parcel parcel, T value, int parcelableFlags) {
            // Writes 1 and then the object's fields, or 0 alone for null; for example a null
            // Variant adds just one 4-byte int to the parcel.
            if ((value!=null)) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
    /**
     * No-op implementation: every callback does nothing and asBinder returns null, so an instance
     * is not tied to any Binder object.
     */
    public static class Default implements com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks {
        @Override
        public void onViewModelCreated() throws android.os.RemoteException {
        }

        @Override
        public void onPropChanged(int id, Variant value) throws android.os.RemoteException {
        }

        @Override
        public void buildAndShowToast(long id, Variant params) throws android.os.RemoteException {
        }

        @Override
        public void showToast(long id) throws android.os.RemoteException {
        }

        @Override
        public void disposeToast(long id) throws android.os.RemoteException {
        }

        @Override
        public void buildAlert(long id, Variant params) throws android.os.RemoteException {
        }

        @Override
        public void showAlert(long id) throws android.os.RemoteException {
        }

        @Override
        public void disposeAlert(long id) throws android.os.RemoteException {
        }

        @Override
        public void updateAlert(long id, Variant params) throws android.os.RemoteException {
        }

        @Override
        public void showLoading(Variant params) throws android.os.RemoteException {
        }

        @Override
        public void hideLoading() throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
