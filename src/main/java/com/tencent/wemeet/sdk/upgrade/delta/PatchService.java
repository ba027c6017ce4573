/*
 * Exposes a Binder service with three calls: apply a patch and report the outcome to a callback,
 * cancel, and query an int status. Stub is the service side; its onTransact checks the interface
 * token, reads each call's arguments in order and writes the return value after writeNoException.
 * ApkPatchProxy is the client side; it writes arguments in that same order, transacts with the
 * matching code and reads the reply. Every endpoint must use the exact descriptor string passed to
 * attachInterface.
 */
package com.tencent.wemeet.sdk.upgrade.delta;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface PatchService extends IInterface {

    abstract class ApkParcelHelper {

        private static Object readParcelable(Parcel p, Parcelable.Creator<?> c) {
            return p.readInt() != 0 ? c.createFromParcel(p) : null;
        }

        private static void writeParcelable(Parcel dest, Parcelable p, int flags) {
            if (p != null) {
                dest.writeInt(1);
                p.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }

    abstract class Stub extends Binder implements PatchService {

        /**
         * Stub and ApkPatchProxy share these codes, so a change on one side must also be made on
         * the other.
         */
        static final int TRANSACTION_apply_patch = 1;
        static final int TRANSACTION_cancel = 2;
        static final int TRANSACTION_getStatus = 3;

        public Stub() {
            this.attachInterface(this, "com.tencent.wemeet.sdk.upgrade.delta.ApkPatchInterface");
        }

        public static PatchService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.tencent.wemeet.sdk.upgrade.delta.ApkPatchInterface");
                // Callers in the same process get the Stub itself; remote callers get a proxy that
                // marshals every call.
                return (iin != null && iin instanceof PatchService) ? (PatchService) iin : new ApkPatchProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            // Only user codes 1 to 16777215 carry the interface token. System codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.tencent.wemeet.sdk.upgrade.delta.ApkPatchInterface");
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.tencent.wemeet.sdk.upgrade.delta.ApkPatchInterface");
                    return true;
                case TRANSACTION_apply_patch: {
                    // Arguments are read in the order the proxy writes them: first the param with
                    // its null marker, then the callback binder.
                    PatchParam param = (PatchParam) ApkParcelHelper.readParcelable(data, PatchParam.CREATOR);

                    // A null binder gives a null callback. A binder from another process is
                    // wrapped in a PatchCallback proxy, so applyPatch can call back over IPC.
                    PatchCallback callback = PatchCallback.ResultListener.asInterface(data.readStrongBinder());
                    result = this.applyPatch(param, callback);
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false. The proxy treats
                    // any non-zero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancel:
                    // Any non-zero int counts as true; the proxy sends only 1 or 0.
                    result = data.readInt() != 0;
                    this.cancel(result);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getStatus:
                    // getStatus takes no arguments, so nothing beyond the token is read before it
                    // is called.
                    int status = this.getStatus();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class ApkPatchProxy implements PatchService {
            private IBinder remote;

            ApkPatchProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean applyPatch(PatchParam param, PatchCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.sdk.upgrade.delta.ApkPatchInterface");
                    ApkParcelHelper.writeParcelable(_data, param, 0);
                    // Writes the callback's binder, or null when callback is null, so the service
                    // can later reach onPatchResult in this process.
                    _data.writeStrongInterface(callback);

                    this.remote.transact(TRANSACTION_apply_patch, _data, _reply, 0);
                    _reply.readException();
                    // readException runs first, so a failure reported by the service throws here
                    // before the result int is read.
                    result = _reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled on every path, including when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void cancel(boolean forceExit) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken("com.tencent.wemeet.sdk.upgrade.delta.ApkPatchInterface");
                        _data.writeInt(forceExit ? 1 : 0);
                        this.remote.transact(TRANSACTION_cancel, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    // cancel declares no checked exceptions, so a RemoteException is rethrown
                    // unchanged rather than wrapped.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.sdk.upgrade.delta.ApkPatchInterface");

                    this.remote.transact(TRANSACTION_getStatus, _data, _reply, 0);
                    _reply.readException();
                    // The finally block still recycles both parcels after the int is read and
                    // returned.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    int getStatus() throws RemoteException;

    void cancel(boolean forceExit);

    boolean applyPatch(PatchParam param, PatchCallback callback) throws RemoteException;
}
