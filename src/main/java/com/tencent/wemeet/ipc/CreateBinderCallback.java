/*
 * Defines a one-method Binder interface that carries a created IBinder back to the caller, either
 * across processes or within one. CreateBinderCallbackStub is the receiving side: it registers
 * itself under DESCRIPTOR and turns incoming transactions into onBinderCreated calls. asInterface
 * gives callers either that local stub or a CreateBinderCallbackProxy, which packs the binder into
 * a Parcel and sends it through the remote IBinder.
 */
package com.tencent.wemeet.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CreateBinderCallback extends IInterface {

    /**
     * 当 Remote 的 binder 创建完成时回调
     *
     * @param binder 创建完成的 binder
     */
    void onBinderCreated(IBinder binder);

    public static abstract class CreateBinderCallbackStub extends Binder implements CreateBinderCallback {

        static final String DESCRIPTOR = "com.tencent.wemeet.ipc.ICreateBinderCallback";

        static final int CODE_ON_BINDER_CREATED = FIRST_CALL_TRANSACTION;

        public CreateBinderCallbackStub() {
            // Registering the stub under DESCRIPTOR makes queryLocalInterface on this same object
            // return it, so asInterface skips the proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICreateBinderCallback interface,
         * generating a proxy if needed.
         */
        public static CreateBinderCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof CreateBinderCallback)) {
                return (CreateBinderCallback)iin;
            }
            return new CreateBinderCallbackProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;

            // Only user-defined codes carry an interface token, and enforceInterface rejects a
            // call whose token does not match DESCRIPTOR before any argument is read.
            if ((code >= FIRST_CALL_TRANSACTION) && (code <= LAST_CALL_TRANSACTION)) {
                data.enforceInterface(descriptor);
            }

            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }

            if (code == CODE_ON_BINDER_CREATED) {
                // Reads the binder from the same position where the proxy wrote it, right after
                // the interface token.
                IBinder binder = data.readStrongBinder();
                this.onBinderCreated(binder);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class CreateBinderCallbackProxy implements CreateBinderCallback {

            private IBinder remote;

            CreateBinderCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onBinderCreated(IBinder binder) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(CreateBinderCallbackStub.DESCRIPTOR);
                    data.writeStrongBinder(binder);
                    // Flags of 0 make this a two-way call, so the caller blocks until the stub has
                    // run onBinderCreated and written its reply; readException then rethrows any
                    // exception the reply carries.
                    this.remote.transact(CreateBinderCallbackStub.CODE_ON_BINDER_CREATED, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    // Both parcels are recycled on every path, including when sneakyThrow
                    // rethrows.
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
}
