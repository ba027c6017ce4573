/*
 * Forwards media cache bucket calls as Binder transactions. asInterface gives the manager itself
 * in the same process or a Proxy otherwise. The Proxy writes the interface token, the bucket key
 * and, for addPlayerInBucket, the params turned into a map by RemoteVariant.fromVariant; the
 * stub's onTransact reads them back in that order and calls the implementation. Neither call
 * returns a value, but the caller waits for the reply, and readException rethrows any remote
 * exception.
 */
package com.tencent.wemeet.components.webcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.sdk.appcommon.remote.RemoteVariant;

import java.util.Map;

/**
 * Binder interface through which the web process hands its media cache buckets to the main
 * process, where the players live. The params variant travels as a RemoteVariant map.
 */
public interface RemoteWebMediaCacheQueueManager extends IInterface {
    String DESCRIPTOR = "com.tencent.wemeet.components.webcore.RemoteWebMediaCacheQueueManager";

    void addPlayerInBucket(String bucketKey, Variant params) throws RemoteException;

    void removeAllMediaInBucket(String bucketKey) throws RemoteException;

    /** The server side: runs each transaction on the manager it implements. */
    abstract class RemoteWebMediaCacheQueueManagerStub extends Binder implements RemoteWebMediaCacheQueueManager {
        /**
         * Two consecutive codes from FIRST_CALL_TRANSACTION; onTransact matches each exactly and
         * passes any other code to Binder's default handling.
         */
        static final int TRANSACTION_addPlayerInBucket = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_removeAllMediaInBucket = IBinder.FIRST_CALL_TRANSACTION + 1;

        public RemoteWebMediaCacheQueueManagerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteWebMediaCacheQueueManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof RemoteWebMediaCacheQueueManager) {
                return (RemoteWebMediaCacheQueueManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_addPlayerInBucket) {
                data.enforceInterface(DESCRIPTOR);
                String bucketKey = data.readString();
                // The map is read with the loader of this object's class so that its values can be
                // unmarshalled.
                Map map = data.readHashMap(getClass().getClassLoader());
                Variant params = RemoteVariant.INSTANCE.toVariant(map);
                // If the map does not convert to a Variant, the implementation gets an empty map
                // variant instead, so addPlayerInBucket never receives null params.
                addPlayerInBucket(bucketKey, params != null ? params : Variant.CREATOR.ofMap().getVariant());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_removeAllMediaInBucket) {
                data.enforceInterface(DESCRIPTOR);
                // The bucket key is passed on as read, so a null key written by the Proxy arrives
                // as null.
                removeAllMediaInBucket(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements RemoteWebMediaCacheQueueManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void addPlayerInBucket(String bucketKey, Variant params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bucketKey);
                    // params is flattened to a plain map for the parcel, and the stub rebuilds the
                    // Variant with RemoteVariant.toVariant.
                    data.writeMap(RemoteVariant.INSTANCE.fromVariant(params));
                    remote.transact(TRANSACTION_addPlayerInBucket, data, reply, 0);
                    // Rethrows an exception that the stub side wrote into the reply; the finally
                    // still recycles both parcels.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeAllMediaInBucket(String bucketKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bucketKey);
                    remote.transact(TRANSACTION_removeAllMediaInBucket, data, reply, 0);
                    // Returns only after the stub has run removeAllMediaInBucket, since the
                    // transaction is not sent with the oneway flag.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
