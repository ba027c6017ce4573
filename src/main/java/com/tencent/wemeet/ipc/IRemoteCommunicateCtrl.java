/*
 * Defines the reverse Binder contract, a single call asking the other side to build a Binder from
 * a named factory and a Bundle of params and hand it back through a CreateBinderCallback. It has
 * the same structure as IMainCommunicateCtrl. asInterface returns the local stub within one
 * process, or a proxy otherwise. The proxy writes the factory name, a presence-flagged Bundle and
 * the callback binder, and onTransact reads them in that order before calling requestRemoteBinder.
 * The method returns void, so the created Binder comes back only through the callback.
 */
package com.tencent.wemeet.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IRemoteCommunicateCtrl extends IInterface {

    /**
     * 请求 Remote 方提供一个 Binder 对象
     * 将通过 [callback] 回传给调用方
     *
     * @param factoryName Binder 工厂的名
     * @param params Binder 工厂的构造参数
     * @param callback Binder 创建完成的回调
     */
    void requestRemoteBinder(String factoryName, Bundle params, CreateBinderCallback callback);

    /**
     * The main-side stub decodes the ctrl argument of registerRemoteCtrl with this class's
     * asInterface, so a subclass of this stub is what a peer in another process registers there.
     */
    public static abstract class RemoteCommunicateCtrlStub extends Binder implements IRemoteCommunicateCtrl {
        static final String DESCRIPTOR = "com.tencent.wemeet.ipc.IRemoteCommunicateCtrl";

        /**
         * Only one code is defined, so any other call-range code is still token-checked but then
         * falls through to Binder's default handling.
         */
        static final int CODE_REQUEST_REMOTE_BINDER = FIRST_CALL_TRANSACTION;

        public RemoteCommunicateCtrlStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteCommunicateCtrl asInterface(IBinder binder) {
            if (binder == null) return null;
            // Within one process this returns the stub, so requestRemoteBinder runs directly on
            // the caller's thread with no Parcel copying of params.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IRemoteCommunicateCtrl)) {
                return (IRemoteCommunicateCtrl)iin;
            }
            return new RemoteCommunicateCtrlProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                // Rejects a transaction whose interface token is not this descriptor before any
                // argument is read.
                data.enforceInterface(descriptor);
            }

            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            if (code == CODE_REQUEST_REMOTE_BINDER) {
                String factoryName = data.readString();
                Bundle params = (Bundle) RemoteCommunicateCtrlParcelUtils.readParcelable(data, Bundle.CREATOR);
                // A null callback binder becomes a null callback here, and that null is passed on
                // to requestRemoteBinder.
                CreateBinderCallback callback = CreateBinderCallback.CreateBinderCallbackStub.asInterface(data.readStrongBinder());
                this.requestRemoteBinder(factoryName, params, callback);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Calling side: each call blocks in transact until the remote requestRemoteBinder has
         * returned.
         */
        private static class RemoteCommunicateCtrlProxy implements IRemoteCommunicateCtrl {

            private IBinder remote;

            RemoteCommunicateCtrlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void requestRemoteBinder(String factoryName, Bundle params, CreateBinderCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(RemoteCommunicateCtrlStub.DESCRIPTOR);
                    data.writeString(factoryName);
                    RemoteCommunicateCtrlParcelUtils.writeParcelable(data, params, 0);
                    data.writeStrongInterface(callback);
                    // Flags 0 make this a two-way call, and the reply is checked for a remote
                    // exception just below.
                    this.remote.transact(RemoteCommunicateCtrlStub.CODE_REQUEST_REMOTE_BINDER, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The checked RemoteException escapes undeclared, because requestRemoteBinder
                    // declares no exceptions.
                    throw sneakyThrow(e);
                } finally {
                    // Returns both pooled Parcels whether the transaction succeeded or threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            // rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /* package-private */ static abstract class RemoteCommunicateCtrlParcelUtils {

        private static void writeParcelable(Parcel parcel, Parcelable value, int flag) {
            if (null != value) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flag);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * Mirrors writeParcelable; if reader and writer disagree on the flag int, every later read
         * in the Parcel shifts.
         */
        private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            int has = parcel.readInt();

            return (has != 0)? creator.createFromParcel(parcel): null;
        }
    }
}
