/*
 * Defines a Binder interface with one one-way call, onAlertAction, which passes an id, a button
 * number and a nullable Variant between processes. Callers obtain an implementation through
 * asInterface: the local stub when it is in-process, otherwise a proxy that parcels the arguments.
 * The stub's onTransact reads long, int, then Variant, mirroring the proxy's write order; changing
 * either side alone shifts every later field.
 */
package com.tencent.wemeet.sdk.wmp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.appcommon.Variant;

public interface WebUIActionCallback extends IInterface {
    void onAlertAction(long id, int btnNum, Variant webViewDialogData) throws RemoteException;
    abstract class WebUIActionCallbackHelper {
        /**
         * Reads the null flag written by writeParcelable: 0 yields null without consuming more
         * data, and any other value makes the creator read the object.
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
    abstract class WebUIActionCallbackStub extends Binder implements WebUIActionCallback {
        static final int TRANSACTION_onAlertAction = 1;
        public WebUIActionCallbackStub() {
            // Attaching under the same descriptor that asInterface queries lets in-process callers
            // get this object directly.
            attachInterface(this, "com.tencent.wemeet.sdk.wmp.IWebUIActionCallback");
        }
        public static WebUIActionCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.tencent.wemeet.sdk.wmp.IWebUIActionCallback");
            if (((iin !=null) && (iin instanceof WebUIActionCallback))) {
                return ((WebUIActionCallback) iin);
            }
            return new WebUIActionCallback.WebUIActionCallbackStub.WebUIActionCallbackProxy(obj);
        }
        @Override
        public IBinder asBinder() {
            return this;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check applies only to call codes 1 through 0x00ffffff; the descriptor
            // query below bypasses it.
            if (code >= 0x00000001 && code <= 0x00ffffff) {
                data.enforceInterface("com.tencent.wemeet.sdk.wmp.IWebUIActionCallback");
            }
            if (code == 0x5f4e5446) {
                reply.writeString("com.tencent.wemeet.sdk.wmp.IWebUIActionCallback");
                return true;
            }
            switch (code) {
                // Arguments are consumed strictly in parcel order. For example, id 7, btnNum 1 and
                // a null Variant arrive as long 7, int 1, then int 0.
                case TRANSACTION_onAlertAction: {
                    long _arg0;
                    _arg0 = data.readLong();
                    int _arg1;
                    _arg1 = data.readInt();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg2;
                    _arg2 = ((com.tencent.wemeet.sdk.appcommon.Variant) com.tencent.wemeet.sdk.wmp.WebUIActionCallback.WebUIActionCallbackHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR));
                    this.onAlertAction(_arg0, _arg1, _arg2);
                    return true;
                }
            }
            // Any other code is left to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        private static class WebUIActionCallbackProxy implements WebUIActionCallback {
            private android.os.IBinder binder;
            WebUIActionCallbackProxy(android.os.IBinder _binder) {
                binder = _binder;
            }

            @Override
            public android.os.IBinder asBinder() {
                return binder;
            }

            /**
             * Unlike ExtensionViewServiceCallback, this method declares RemoteException, so a
             * transact failure reaches the caller as a checked exception, and the parcel is still
             * recycled in finally. With FLAG_ONEWAY and no reply parcel, the call does not wait
             * for the remote method.
             */
            @Override
            public void onAlertAction(long id, int btnNum, com.tencent.wemeet.sdk.appcommon.Variant webViewDialogData) throws RemoteException{
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.sdk.wmp.IWebUIActionCallback");
                    _data.writeLong(id);
                    _data.writeInt(btnNum);
                    com.tencent.wemeet.sdk.wmp.WebUIActionCallback.WebUIActionCallbackHelper.writeParcelable(_data, webViewDialogData, 0);
                    binder.transact(WebUIActionCallback.WebUIActionCallbackStub.TRANSACTION_onAlertAction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
        }
    }
}
