/*
 * Defines a Binder interface with one call, onViewCreated, which carries a nullable Variant and a
 * view id across processes. The stub is the receiving side: onTransact decodes incoming parcels
 * and calls the stub's own onViewCreated. asInterface gives a caller either the stub itself, when
 * it lives in the same process, or a proxy that encodes the arguments and sends them one-way. The
 * proxy's write order (token, Variant, long) must match the stub's read order, or the arguments
 * are misread.
 */
package com.tencent.wemeet.sdk.wmp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface ExtensionViewServiceCallback extends IInterface {
    void onViewCreated(Variant result, long viewId);
    abstract class ExtensionViewServiceCallbackHelper {
        /**
         * A leading int of 0 means null, and any other value means an object follows. For example,
         * writeParcelable with null writes only 0, so this returns null and the long that comes
         * after is read next.
         */
        private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            Object result = null;
            if (parcel.readInt() != 0) {
                result = creator.createFromParcel(parcel);
            }
            return result;
        }

        private static void writeParcelable(Parcel parcel, Parcelable p, int parcelableFlags) {
            if (p != null) {
                parcel.writeInt(1);
                p.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }
    abstract class ExtensionViewServiceCallbackStub extends Binder implements ExtensionViewServiceCallback {
        static final int TRANSACTION_onViewCreated = 1;
        public ExtensionViewServiceCallbackStub() {
            // Registering the descriptor here lets queryLocalInterface in asInterface find this
            // object when it is in the same process.
            attachInterface(this, "com.tencent.wemeet.sdk.wmp.IExtensionViewServiceCallbackInterface");
        }
        public static ExtensionViewServiceCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.tencent.wemeet.sdk.wmp.IExtensionViewServiceCallbackInterface");
            if (((iin !=null) && (iin instanceof ExtensionViewServiceCallback))) {
                return ((ExtensionViewServiceCallback) iin);
            }
            return new ExtensionViewServiceCallback.ExtensionViewServiceCallbackStub.ExtensionViewServiceCallbackProxy(obj);
        }
        @Override
        public IBinder asBinder() {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call codes from 1 to 0x00ffffff must begin with the interface token; a
            // mismatched token makes enforceInterface throw.
            if (code >= 0x00000001 && code <= 0x00ffffff) {
                data.enforceInterface("com.tencent.wemeet.sdk.wmp.IExtensionViewServiceCallbackInterface");
            }
            // For this code the stub answers with its descriptor string and returns without
            // checking a token.
            if (code == 0x5f4e5446) {
                reply.writeString("com.tencent.wemeet.sdk.wmp.IExtensionViewServiceCallbackInterface");
                return true;
            }
            switch (code) {
                case TRANSACTION_onViewCreated: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = ((com.tencent.wemeet.sdk.appcommon.Variant) com.tencent.wemeet.sdk.wmp.ExtensionViewServiceCallback.ExtensionViewServiceCallbackHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    long _arg1;
                    _arg1 = data.readLong();
                    this.onViewCreated(_arg0, _arg1);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        private static class ExtensionViewServiceCallbackProxy implements ExtensionViewServiceCallback {
            private android.os.IBinder binder;
            ExtensionViewServiceCallbackProxy(android.os.IBinder _binder) {
                binder = _binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return binder;
            }

            /**
             * Sends with FLAG_ONEWAY and a null reply, so the call returns without waiting and
             * nothing the remote implementation throws comes back. The parcel is recycled in
             * finally even if transact fails. The interface declares no RemoteException, so any
             * failure is rethrown unchanged through sneakyThrow.
             */
            @Override
            public void onViewCreated(com.tencent.wemeet.sdk.appcommon.Variant result, long viewId){
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.tencent.wemeet.sdk.wmp.IExtensionViewServiceCallbackInterface");
                        com.tencent.wemeet.sdk.wmp.ExtensionViewServiceCallback.ExtensionViewServiceCallbackHelper.writeParcelable(_data, result, 0);
                        _data.writeLong(viewId);
                        binder.transact(ExtensionViewServiceCallback.ExtensionViewServiceCallbackStub.TRANSACTION_onViewCreated, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    }
                    finally {
                        _data.recycle();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            // Rethrows a checked exception (the binder's RemoteException) without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
