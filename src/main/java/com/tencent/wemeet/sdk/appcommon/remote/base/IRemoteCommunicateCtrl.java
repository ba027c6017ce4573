/*
 * Carries one call, createRemoteBinder, across processes through Android Binder. The Proxy writes
 * the key, a Bundle-present flag with the optional Bundle, and the callback binder into a Parcel,
 * and Stub.onTransact reads them back in that order before calling the abstract method. An
 * instance reaches the main side as the argument of IMainCommunicateCtrl.setRemoteCommunicateCtrl,
 * whose Stub rebuilds it with asInterface. A static default implementation, shared by all Proxy
 * objects, takes the call when the transaction is reported unhandled.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote Process Cross process communication control interface
 */
public interface IRemoteCommunicateCtrl extends IInterface {

    /**
     * remote process call back : createRemoteBinder(by TRANSACTION_createRemoteBinder)
     */
    public void createRemoteBinder(final String key, final android.os.Bundle bundle,
                                   final ICreateBinderCallback binderCallback) throws RemoteException;

    /**
     * binder object
     */
    public abstract static class Stub extends Binder implements IRemoteCommunicateCtrl {
        /**
         * the binder's interface descriptor
         */
        private static final String DESCRIPTOR =
                "com.tencent.wemeet.sdk.appcommon.remote.base.IRemoteCommunicateCtrl";

        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface return this object itself when the
            // binder never left its process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * wraps a binder, returning the local object if in the same process or a proxy otherwise
         */
        public static IRemoteCommunicateCtrl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only for a local Stub with this descriptor; a binder from another process
            // is wrapped in a Proxy.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IRemoteCommunicateCtrl) {
                return (IRemoteCommunicateCtrl)iInterface;
            } else {
                return new Proxy(binder);
            }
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
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            String descriptor = DESCRIPTOR;
            // The descriptor query writes DESCRIPTOR into the reply; the only other code handled
            // here is TRANSACTION_createRemoteBinder.
            if (code != INTERFACE_TRANSACTION) {
                if (code == TRANSACTION_createRemoteBinder) {
                    data.enforceInterface(descriptor);
                    String key;
                    key = data.readString();
                    Bundle bundle;
                    // 0 means no Bundle was sent; any other value means a Bundle follows. The
                    // Proxy writes 1 or 0 in the same position.
                    if (0 != data.readInt()) {
                        bundle = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    IBinder callbackBinder;
                    callbackBinder = data.readStrongBinder();
                    ICreateBinderCallback binderCallback;
                    // A null callback binder becomes a null callback for the implementation.
                    binderCallback = ICreateBinderCallback.Stub.asInterface(callbackBinder);
                    this.createRemoteBinder(key, bundle, binderCallback);
                    reply.writeNoException();
                    return true;
                } else {
                    // Unknown codes go to Binder's own handling, which lets the Proxy see a false
                    // status and fall back to its default.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Must match on both sides; the number is separate from the codes IMainCommunicateCtrl
         * uses.
         */
        static final int TRANSACTION_createRemoteBinder = 1;

        /**
         * binder proxy
         */
        private static class Proxy implements IRemoteCommunicateCtrl {
            /**
             * Binder of the process hosting the real implementation; every proxied call transacts
             * on it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * @return the remote binder
             */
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
             * @param key
             * @param bundle
             * @param binderCallback
             * @throws RemoteException
             */
            @Override
            public void createRemoteBinder(final String key, final Bundle bundle,
                                           final ICreateBinderCallback binderCallback) throws RemoteException {
                // Pooled parcels are recycled in finally, whatever transact or readException does.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Argument order must stay as key, flag, Bundle, callback, or onTransact will
                    // read them misaligned.
                    _data.writeString(key);
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    IBinder iBinder;
                    if (binderCallback != null) {
                        iBinder = binderCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    _data.writeStrongBinder(iBinder);
                    // Flags 0 blocks until the other side returns. A false status with a default
                    // set runs the default instead and skips readException.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_createRemoteBinder, _data,
                            _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().createRemoteBinder(key, bundle, binderCallback);
                        return;
                    }
                    // Rethrows any exception the other side reported in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default serves every Proxy of this interface in the process.
             */
            public static IRemoteCommunicateCtrl sDefaultImpl;
        }

        /**
         * sets the default implementation if none is set yet
         * @param impl
         * @return true if it was set
         */
        public static boolean setDefaultImpl(IRemoteCommunicateCtrl impl) {
            // First non-null wins; null or any later call returns false with no change.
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
        public static IRemoteCommunicateCtrl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * no-op default implementation
     */
    public static class Default implements IRemoteCommunicateCtrl {
        /**
         * Does nothing, so registering it through setDefaultImpl makes an unhandled
         * createRemoteBinder transaction succeed silently.
         */
        @Override
        public void createRemoteBinder(final String key, final Bundle bundle,
                                       final ICreateBinderCallback binderCallback) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
