/*
 * Lets one process call into another over Android Binder: a holder of IMainCommunicateCtrl calls a
 * method, the Proxy packs its arguments into a Parcel and sends it with transact under a fixed
 * code, and Stub.onTransact in the receiving process unpacks them and calls the abstract
 * implementation. Three calls cross this way: a readiness wait, registering an
 * IRemoteCommunicateCtrl under an integer index, and a request to create a binder by string key
 * with an optional Bundle, whose outcome is meant to come back through an ICreateBinderCallback.
 * Proxy and Stub must write and read each call's arguments in the same order and under the same
 * code. A static default implementation, shared by every Proxy, takes a call when the other side
 * reports the transaction unhandled.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Main Process Cross process communication control interface
 */
public interface IMainCommunicateCtrl extends IInterface {

    /**
     * main process call back: waitAppCommonReady(by TRANSACTION_waitAppCommonReady)
     */
    public void waitAppCommonReady() throws RemoteException;

    /**
     * main process call back: setRemoteCommunicateCtrl(by TRANSACTION_setRemoteCommunicateCtrl)
     */
    public void setRemoteCommunicateCtrl(final int index, final IRemoteCommunicateCtrl remoteCommunicateCtrl) throws RemoteException;

    /**
     * main process call back: createMainBinder(by TRANSACTION_createMainBinder)
     */
    public void createMainBinder(final String name, final android.os.Bundle bundle, final ICreateBinderCallback callback) throws RemoteException;

    /**
     * binder object
     */
    public abstract static class Stub extends Binder implements IMainCommunicateCtrl {
        /**
         * the binder's interface descriptor
         */
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.base.IMainCommunicateCtrl";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface hand it back directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * wraps a binder, returning the local object if in the same process or a proxy otherwise
         */
        public static IMainCommunicateCtrl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only when the binder is a local Stub attached under this same descriptor;
            // the caller then gets plain Java calls with no parceling, otherwise every call goes
            // through a Proxy that marshals it.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IMainCommunicateCtrl) {
                return (IMainCommunicateCtrl)iInterface;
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
        public boolean onTransact(int code, Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION is the Binder framework's query for the descriptor and is
            // answered at the bottom; each known code is handled by one branch, and any other code
            // is passed to Binder's own handling.
            if (code != INTERFACE_TRANSACTION) {
                if (code != TRANSACTION_waitAppCommonReady) {
                    if (code != TRANSACTION_setRemoteCommunicateCtrl) {
                        if (code != TRANSACTION_createMainBinder) {
                            return super.onTransact(code, data, reply, flags);
                        } else {
                            // Checks the interface token that the Proxy writes first with
                            // writeInterfaceToken, so a parcel meant for another interface is
                            // refused before any argument is read.
                            data.enforceInterface(descriptor);
                            String key;
                            key = data.readString();
                            Bundle bundle;
                            // A leading int says whether a Bundle follows: 0 means null, any other
                            // value means a Bundle is read next, matching the 1 or 0 that the
                            // Proxy writes.
                            if (0 != data.readInt()) {
                                bundle = android.os.Bundle.CREATOR.createFromParcel(data);
                            } else {
                                bundle = null;
                            }
                            IBinder callbackBinder;
                            callbackBinder = data.readStrongBinder();
                            ICreateBinderCallback callback;
                            // A null callback binder gives a null callback, so the implementation
                            // must accept null here.
                            callback = ICreateBinderCallback.Stub.asInterface(callbackBinder);
                            this.createMainBinder(key, bundle, callback);
                            // Marks the reply as successful, so the Proxy's readException returns
                            // normally.
                            reply.writeNoException();
                            return true;
                        }
                    }
                    // Reached only for TRANSACTION_setRemoteCommunicateCtrl, after the nested
                    // checks above have ruled out the other codes.
                    data.enforceInterface(descriptor);
                    int index;
                    index = data.readInt();
                    IRemoteCommunicateCtrl remoteCtrl;
                    IBinder locIBinder;
                    locIBinder = data.readStrongBinder();
                    // The implementation receives a usable controller, a local object or a Proxy,
                    // and can call createRemoteBinder on it.
                    remoteCtrl = IRemoteCommunicateCtrl.Stub.asInterface(locIBinder);
                    this.setRemoteCommunicateCtrl(index, remoteCtrl);
                    reply.writeNoException();
                    return true;
                } else {
                    // No arguments follow the token. Because the Proxy transacts with flags 0, the
                    // caller blocks until the implementation returns and this reply is written.
                    data.enforceInterface(descriptor);
                    this.waitAppCommonReady();
                    reply.writeNoException();
                    return true;
                }
            }
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Codes are per interface: the Proxy and onTransact must use the same numbers, and
         * IRemoteCommunicateCtrl uses 1 for its own call without clashing.
         */
        static final int TRANSACTION_waitAppCommonReady = 1;
        static final int TRANSACTION_setRemoteCommunicateCtrl = 2;
        static final int TRANSACTION_createMainBinder = 3;

        /**
         * binder proxy
         */
        private static class Proxy implements IMainCommunicateCtrl {
            /**
             * Binder of the other side; every proxied call transacts on it.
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
             * sends the call to the remote binder, falling back to the default implementation
             * if the transaction is not handled.
             * @throws RemoteException
             */
            @Override
            public void waitAppCommonReady() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous. A false status means the other side did
                    // not handle the code; only then, and only if a default is set, is the call
                    // run locally instead.
                    boolean status = mRemote.transact(Stub.TRANSACTION_waitAppCommonReady, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().waitAppCommonReady();
                        return;
                    }
                    // Rethrows an exception that the other side wrote into the reply; otherwise
                    // the call completes normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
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
             * @param index
             * @param remoteCommunicateCtrl
             * @throws RemoteException
             */
            @Override
            public void setRemoteCommunicateCtrl(final int index, final IRemoteCommunicateCtrl remoteCommunicateCtrl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    // A null controller is sent as a null binder, which the receiving asInterface
                    // turns back into null.
                    _data.writeStrongBinder(remoteCommunicateCtrl != null ? remoteCommunicateCtrl.asBinder() : null);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setRemoteCommunicateCtrl, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setRemoteCommunicateCtrl(index, remoteCommunicateCtrl);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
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
            public void createMainBinder(final String key, final Bundle bundle, final ICreateBinderCallback binderCallback)
                throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order is key, Bundle flag, Bundle, callback binder, the same order
                    // onTransact reads them in.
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
                    boolean _status = mRemote.transact(Stub.TRANSACTION_createMainBinder, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().createMainBinder(key, bundle, binderCallback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default serves every Proxy of this interface in the process.
             */
            public static IMainCommunicateCtrl sDefaultImpl;
        }

        /**
         * sets the default implementation if none is set yet
         * @param impl
         * @return true if it was set
         */
        public static boolean setDefaultImpl(IMainCommunicateCtrl impl) {
            // Only the first non-null implementation is stored; a null argument or any later call
            // returns false and leaves the stored one unchanged.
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
        public static IMainCommunicateCtrl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * no-op default implementation
     */
    public static class Default implements IMainCommunicateCtrl {
        /**
         * Every method does nothing, so registering a Default through setDefaultImpl turns
         * unhandled transactions into silent no-ops.
         */
        @Override
        public void waitAppCommonReady() throws RemoteException {
        }

        @Override
        public void setRemoteCommunicateCtrl(final int index,
                                             final IRemoteCommunicateCtrl remoteCommunicateCtrl) throws RemoteException {
        }

        @Override
        public void createMainBinder(final String key, final Bundle bundle,
                                     final ICreateBinderCallback binderCallback) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // With no binder, a Default passed as an argument to a Proxy call is sent as a null
            // binder.
            return null;
        }
    }
}
