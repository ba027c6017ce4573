/*
 * Carries a single PatchResult callback across a Binder boundary. ResultListener is the receiving
 * side: it registers itself under DESCRIPTOR and unpacks incoming calls in onTransact. Its nested
 * proxy is the sending side: it packs the result into a Parcel and transacts it to the remote
 * binder. Both sides must agree on the descriptor, transaction code 1 and the null-marker encoding
 * in CallbackParcelHelper.
 */
package com.tencent.wemeet.sdk.upgrade.delta;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface PatchCallback extends IInterface {

    abstract class CallbackParcelHelper {

        /**
         * Reads the int marker that writeParcelable writes. A 0 yields null; any other value
         * builds the object with the creator from the fields that follow.
         */
        private static Object readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Encodes a nullable Parcelable as 1 followed by its fields, or as 0 alone, so the reader
         * can tell null from an object.
         */
        private static void writeParcelable(Parcel parcel, Parcelable result, int flags) {
            if (result != null) {
                parcel.writeInt(1);
                result.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class ResultListener extends Binder implements PatchCallback {

        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.upgrade.delta.PatchCallback";

        static final int TRANSACTION_onPatchResult = 1;

        public ResultListener() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object when the
            // caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PatchCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // A binder from this process yields the listener itself, which is then called
                // directly. A remote binder is wrapped in a proxy that marshals each call.
                return (iin != null && iin instanceof PatchCallback) ? (PatchCallback) iin : new PatchCallbackProxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 16777215 are the user transaction range, so only they must begin with the
            // interface token. System codes such as INTERFACE_TRANSACTION skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPatchResult:
                    // A 0 marker delivers null to onPatchResult.
                    PatchResult result = (PatchResult) CallbackParcelHelper.readParcelable(data, PatchResult.CREATOR);
                    this.onPatchResult(result);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class PatchCallbackProxy implements PatchCallback {
            private IBinder remote;

            PatchCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onPatchResult(PatchResult result) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        CallbackParcelHelper.writeParcelable(_data, result, 0);
                        // Blocks until the remote side returns; readException then rethrows any
                        // exception the listener reported.
                        this.remote.transact(TRANSACTION_onPatchResult, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    // onPatchResult declares no checked exceptions, so a RemoteException is
                    // rethrown as is instead of being wrapped.
                    throw sneakyThrow(thrown);
                }
            }

            // rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    void onPatchResult(PatchResult result);
}
