package com.tencent.wemeet.sdk.appcommon.remote.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Cross process IBinder call back
 */
public interface ICreateBinderCallback extends IInterface {

    /**
     * callback(by TRANSACTION_onCreate)
     */
    public void onCreate(IBinder binder) throws RemoteException;

    /**
     * binder object
     */
    public abstract static class Stub extends Binder implements ICreateBinderCallback {
        /**
         * the binder's interface descriptor
         */
        private static final String DESCRIPTOR =
                "com.tencent.wemeet.sdk.appcommon.remote.base.ICreateBinderCallback";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly when caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * wraps a binder, returning the local object if in the same process or a proxy otherwise
         */
        public static ICreateBinderCallback asInterface(IBinder binder) {
            // A null binder maps to a null callback, so a caller that sent no callback receives
            // null.
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the object is returned as is, so calls run directly without
            // parcels. Otherwise every call is marshalled through a Proxy.
            if (iInterface != null && iInterface instanceof ICreateBinderCallback) {
                return (ICreateBinderCallback) iInterface;
            }
            return new ICreateBinderCallback.Stub.Proxy(binder);
        }

        /**
         * dispatch binder call
         * @param code  of TRANSACTION (see next Field TRANSACTION)
         * @param data  parameters
         * @param reply return value
         * @return true if the call was handled
         * @throws RemoteException
         */
        @Override
        public boolean onTransact(int code, Parcel data,
                                  Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION asks only for the descriptor, which is written back after this
            // block.
            if (code != INTERFACE_TRANSACTION) {
                if (code == TRANSACTION_onCreate) {
                    // Checks the interface token the Proxy wrote first. A mismatch throws before
                    // any argument is read.
                    data.enforceInterface(descriptor);
                    IBinder binder;
                    binder = data.readStrongBinder();
                    this.onCreate(binder);
                    reply.writeNoException();
                    return true;
                } else {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION. The sender and receiver must use the same value.
         */
        static final int TRANSACTION_onCreate = 1;

        /**
         * binder proxy
         */
        private static class Proxy implements ICreateBinderCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * @return the remote binder
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * @return descriptor
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * sends the call to the remote binder, falling back to the default implementation
             * if the transaction is not handled.
             * @param binder1
             * @throws RemoteException
             */
            @Override
            public void onCreate(final IBinder binder1) throws RemoteException {
                // Both parcels are recycled in the finally block, even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(binder1);
                    // Flag 0 makes this a blocking two-way call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCreate, _data, _reply, 0);
                    // When transact returns false and a default implementation is set, the call is
                    // served locally. Otherwise any exception recorded in the reply is rethrown
                    // here.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCreate(binder1);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared by every Proxy of this interface.
             */
            public static ICreateBinderCallback sDefaultImpl;
        }

        /**
         * sets the default implementation if none is set yet
         * @param impl
         * @return true if it was set
         */
        public static boolean setDefaultImpl(ICreateBinderCallback impl) {
            // The first non-null value wins. Later calls and null arguments leave it unchanged and
            // return false.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * get default  implementation
         * @return
         */
        public static ICreateBinderCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * no-op default implementation
     */
    public static class Default implements ICreateBinderCallback {
        @Override
        public void onCreate(IBinder binder) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // Has no binder, so it cannot be sent across processes.
            return null;
        }
    }
}
