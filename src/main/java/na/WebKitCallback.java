/*
 * Defines a Binder interface with seven calls, along with the stub and proxy that carry those
 * calls between processes. Callers get an instance through Factory.asInterface, which returns the
 * local implementation inside the same process and a Proxy otherwise. The Proxy packs the
 * arguments into a Parcel and sends it one-way. On the receiving side, Factory.onTransact unpacks
 * the Parcel by transaction code and calls the matching method on the subclass that implements it.
 * Both sides rely on the same DESCRIPTOR and the same numbering of transaction codes.
 */
package na;

/**
 * Binder interface between the file preview process and the main process: the preview screen
 * reports its host, its process id and its load, display and play states, and asks the main
 * process to share the previewed file or to close the download panel.
 */
public interface WebKitCallback extends android.os.IInterface {
    /**
     * Written first into every outgoing Parcel and checked on arrival by enforceInterface, so both
     * processes must agree on this exact string.
     */
    public static final java.lang.String DESCRIPTOR = "na.WebKitCallback";

    /**
     * Hands over the binder of another instance of this interface, which the receiver can call
     * back on. A null host is written as a null binder and arrives as null through asInterface.
     */
    public void createPreview(na.WebKitCallback host) throws android.os.RemoteException;

    public void onIntCoordinatesUpdate(int x, int y) throws android.os.RemoteException;

    /**
     * Has the same wire shape as onIntCoordinatesUpdate, x then y as two ints; only the
     * transaction code tells the two apart.
     */
    public void onIntCoordinates(int x, int y) throws android.os.RemoteException;

    public void onIndex(int indexValue) throws android.os.RemoteException;

    public void onLevel(int levelValue) throws android.os.RemoteException;

    /**
     * writeString and readString also carry null, so the implementation may receive a null path.
     */
    public void onFilePath(java.lang.String path) throws android.os.RemoteException;

    public void onFileRecordCleared() throws android.os.RemoteException;

    public static abstract class Factory extends android.os.Binder implements na.WebKitCallback {
        public Factory() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static na.WebKitCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the implementation is returned as is. Calls on it then run
            // synchronously on the caller's thread instead of going one-way through a Parcel.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof na.WebKitCallback))) {
                return ((na.WebKitCallback) iin);
            }
            return new na.WebKitCallback.Factory.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only real call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are handled without it.
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case android.os.IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Each case reads its arguments in the exact order the Proxy method wrote them.
            // Reading x and y the other way round would swap the coordinates without any error.
            switch (code) {
                case TRANSACTION_createPreview: {
                    this.createPreview(na.WebKitCallback.Factory.asInterface(data.readStrongBinder()));
                    break;
                }
                case TRANSACTION_onIntCoordinatesUpdate: {
                    int x = data.readInt();
                    int y = data.readInt();
                    this.onIntCoordinatesUpdate(x, y);
                    break;
                }
                case TRANSACTION_onIntCoordinates: {
                    int x = data.readInt();
                    int y = data.readInt();
                    this.onIntCoordinates(x, y);
                    break;
                }
                case TRANSACTION_onIndex: {
                    this.onIndex(data.readInt());
                    break;
                }
                case TRANSACTION_onLevel: {
                    this.onLevel(data.readInt());
                    break;
                }
                case TRANSACTION_onFilePath: {
                    this.onFilePath(data.readString());
                    break;
                }
                case TRANSACTION_onFileRecordCleared: {
                    this.onFileRecordCleared();
                    break;
                }
                default: {
                    // Unknown codes go to Binder, which handles its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // No method writes a reply; returning true only tells Binder the code was handled.
            return true;
        }

        private static class Proxy implements na.WebKitCallback {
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

            /**
             * With FLAG_ONEWAY and a null reply, transact returns without waiting for the other
             * process to run the method, and nothing thrown there comes back. The Parcel is
             * recycled in finally even when transact throws.
             */
            private void send(int code, android.os.Parcel data) throws android.os.RemoteException {
                try {
                    mRemote.transact(code, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            /**
             * The interface token goes in first, and the receiver's enforceInterface checks it
             * before reading any argument.
             */
            private android.os.Parcel obtain() {
                android.os.Parcel data = android.os.Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void createPreview(na.WebKitCallback host) throws android.os.RemoteException {
                android.os.Parcel data = obtain();
                data.writeStrongInterface(host);
                send(Factory.TRANSACTION_createPreview, data);
            }

            @Override
            public void onIntCoordinatesUpdate(int x, int y) throws android.os.RemoteException {
                android.os.Parcel data = obtain();
                data.writeInt(x);
                data.writeInt(y);
                send(Factory.TRANSACTION_onIntCoordinatesUpdate, data);
            }

            @Override
            public void onIntCoordinates(int x, int y) throws android.os.RemoteException {
                android.os.Parcel data = obtain();
                data.writeInt(x);
                data.writeInt(y);
                send(Factory.TRANSACTION_onIntCoordinates, data);
            }

            @Override
            public void onIndex(int indexValue) throws android.os.RemoteException {
                android.os.Parcel data = obtain();
                data.writeInt(indexValue);
                send(Factory.TRANSACTION_onIndex, data);
            }

            @Override
            public void onLevel(int levelValue) throws android.os.RemoteException {
                android.os.Parcel data = obtain();
                data.writeInt(levelValue);
                send(Factory.TRANSACTION_onLevel, data);
            }

            @Override
            public void onFilePath(java.lang.String path) throws android.os.RemoteException {
                android.os.Parcel data = obtain();
                data.writeString(path);
                send(Factory.TRANSACTION_onFilePath, data);
            }

            @Override
            public void onFileRecordCleared() throws android.os.RemoteException {
                send(Factory.TRANSACTION_onFileRecordCleared, obtain());
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. Inserting or
         * reordering one shifts the meaning of every later code for a peer that keeps the current
         * numbering.
         */
        static final int TRANSACTION_createPreview = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onIntCoordinatesUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onIntCoordinates = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onIndex = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onFilePath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onFileRecordCleared = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    }
}
