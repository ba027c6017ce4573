/*
 * Defines a Binder IPC contract with three calls: tell the main side it is ready, register an
 * IRemoteCommunicateCtrl under a pid and remote id, and ask for a Binder to be built by a named
 * factory, with the result coming back through a CreateBinderCallback. A caller turns an IBinder
 * into an IMainCommunicateCtrl with asInterface. In the same process that yields the stub itself;
 * otherwise it yields a proxy that writes the arguments into a Parcel and transacts. The stub's
 * onTransact reads them back in the same order and calls the abstract method a subclass
 * implements. Proxy write order, stub read order and transaction codes must stay in step, since
 * both ends read one byte stream.
 */
package com.tencent.wemeet.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IMainCommunicateCtrl extends IInterface {

    /**
     * 通知 main 已经准备好
     */
    void notifyReady();

    /**
     * 注册 IRemoteCommunicateCtrl
     */
    void registerRemoteCtrl(int pid, int remoteId, IRemoteCommunicateCtrl ctrl);

    /**
     * 发送创建 Binder 的请求
     */
    void requestCreateBinder(String factoryName, Bundle params, CreateBinderCallback callback);

    /**
     * Receiving side: a subclass supplies the three methods, and Binder calls onTransact for each
     * incoming transaction.
     */
    public static abstract class MainCommunicateCtrlStub extends Binder implements IMainCommunicateCtrl {

        static final String DESCRIPTOR = "com.tencent.wemeet.ipc.IMainCommunicateCtrl";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, so a new method takes the next free
         * offset on both ends; renumbering an existing one makes a peer built with the old numbers
         * run the wrong method.
         */
        static final int CODE_NOTIFY_READY = FIRST_CALL_TRANSACTION;
        static final int CODE_REGISTER_REMOTE_CTRL = FIRST_CALL_TRANSACTION + 1;
        static final int CODE_REQUEST_CREATE_BINDER = FIRST_CALL_TRANSACTION + 2;

        public MainCommunicateCtrlStub() {
            // Registering the descriptor lets queryLocalInterface on this Binder return this
            // object, which is how asInterface avoids a proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMainCommunicateCtrl asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IMainCommunicateCtrl)) {
                return (IMainCommunicateCtrl)iin;
            }
            // No local object is registered under this descriptor, so every call is marshalled
            // through the Binder as a transaction.
            return new MainCommunicateCtrlProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            // enforceInterface checks the token the proxy wrote with writeInterfaceToken and
            // throws on a mismatch; INTERFACE_TRANSACTION lies outside this range, so it is
            // answered without a token.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(descriptor);
            }

            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            if (code == CODE_NOTIFY_READY) {
                this.notifyReady();
                reply.writeNoException();
                return true;
            }

            if (code == CODE_REGISTER_REMOTE_CTRL) {
                int pid = data.readInt();
                int remoteId = data.readInt();
                // asInterface returns null for a null binder, so the implementation can receive a
                // null ctrl.
                IRemoteCommunicateCtrl ctrl = IRemoteCommunicateCtrl.RemoteCommunicateCtrlStub.asInterface(data.readStrongBinder());
                this.registerRemoteCtrl(pid, remoteId, ctrl);
                reply.writeNoException();
                return true;
            }

            if (code == CODE_REQUEST_CREATE_BINDER) {
                String factoryName = data.readString();
                // Reads the presence int written by writeParcelable first: 0 gives a null Bundle,
                // and anything else unparcels one.
                Bundle params = (Bundle) MainCommunicateCtrlParcelUtils.readParcelable(data, Bundle.CREATOR);
                CreateBinderCallback callback = CreateBinderCallback.CreateBinderCallbackStub.asInterface(data.readStrongBinder());
                this.requestCreateBinder(factoryName, params, callback);
                reply.writeNoException();
                return true;
            }
            // Codes not handled here fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Calling side, used when the implementation lives in another process.
         */
        private static class MainCommunicateCtrlProxy implements IMainCommunicateCtrl {

            private IBinder remote;

            MainCommunicateCtrlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifyReady() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(MainCommunicateCtrlStub.DESCRIPTOR);
                    // Flags 0 make the call synchronous, so this thread waits until the stub has
                    // run the method and written the reply.
                    this.remote.transact(MainCommunicateCtrlStub.CODE_NOTIFY_READY, data, reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply in place of
                    // writeNoException.
                    reply.readException();
                } catch (RemoteException e) {
                    // RemoteException is checked but the interface methods do not declare it, so
                    // it is rethrown unchanged and reaches callers as an undeclared checked
                    // exception.
                    throw sneakyThrow(e);
                } finally {
                    // Both Parcels come from a pool via obtain, so they are handed back on every
                    // path, including failed transactions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerRemoteCtrl(int pid, int remoteId, IRemoteCommunicateCtrl ctrl) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(MainCommunicateCtrlStub.DESCRIPTOR);
                    // The order here (pid, remoteId, then the binder) must match the reads in
                    // onTransact.
                    data.writeInt(pid);
                    data.writeInt(remoteId);
                    data.writeStrongInterface(ctrl);
                    this.remote.transact(MainCommunicateCtrlStub.CODE_REGISTER_REMOTE_CTRL, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void requestCreateBinder(String factoryName, Bundle params, CreateBinderCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(MainCommunicateCtrlStub.DESCRIPTOR);
                    data.writeString(factoryName);
                    // Writes 1 and then the Bundle, or only 0 for null, matching readParcelable on
                    // the stub side.
                    MainCommunicateCtrlParcelUtils.writeParcelable(data, params, 0);
                    data.writeStrongInterface(callback);
                    this.remote.transact(MainCommunicateCtrlStub.CODE_REQUEST_CREATE_BINDER, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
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

    /* package-private */ static abstract class MainCommunicateCtrlParcelUtils {

        /**
         * Example: a null Bundle writes just the int 0; a non-null one writes 1 followed by its
         * own contents.
         */
        private static void writeParcelable(Parcel parcel, Parcelable value, int flag) {
            if (null != value) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flag);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * The raw Creator is unchecked, so callers cast the result to the type their creator
         * builds.
         */
        private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            int has = parcel.readInt();

            return (has != 0)? creator.createFromParcel(parcel): null;
        }
    }
}
