/*
 * Carries one theme integer across a Binder boundary as a oneway call.
 * AppThemeHostStub.asInterface turns a binder into either the local stub or a proxy. The proxy's
 * setTheme writes the interface token and the integer into a parcel and sends it. On the receiving
 * side, onTransact checks the token, reads the integer and calls the subclass's setTheme. Both
 * ends must agree on DESCRIPTOR and TRANSACTION_setTheme.
 */
package com.tencent.wemeet.sdk.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppThemeHost extends IInterface {

    abstract class AppThemeHostStub extends Binder implements AppThemeHost {

        public AppThemeHostStub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly when the caller shares its process, so no parcel is built.
            attachInterface(this, DESCRIPTOR);
        }

        public static AppThemeHost asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            // In the stub's own process this yields the attached stub; for a binder from another
            // process it yields null and a proxy is built instead.
            android.os.IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof AppThemeHost))) {
                return ((AppThemeHost) iInterface);
            }
            return new AppThemeHostProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Rejects a call whose parcel was not written with the same DESCRIPTOR token,
                // which the proxy always writes first.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            switch (code) {
                // No reply is written because the proxy sends this code oneway with a null reply
                // parcel.
                case TRANSACTION_setTheme: {
                    int _arg0 = data.readInt();
                    setTheme(_arg0);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class AppThemeHostProxy implements AppThemeHost {

            private IBinder remote;

            AppThemeHostProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setTheme(int theme) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(theme);
                        // FLAG_ONEWAY makes transact return without waiting for the stub, so no
                        // reply parcel is needed and errors on the remote side do not come back
                        // here.
                        remote.transact(TRANSACTION_setTheme, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
                    // A RemoteException from transact reaches the caller unchanged even though
                    // setTheme declares no checked exception.
                    throw sneakyThrow(t);
                }
            }

            // rethrows any throwable without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }

        }

    }

    String DESCRIPTOR = "com.tencent.wemeet.sdk.app.IAppThemeHost";
    int TRANSACTION_setTheme = IBinder.FIRST_CALL_TRANSACTION;

    void setTheme(int theme);
}
