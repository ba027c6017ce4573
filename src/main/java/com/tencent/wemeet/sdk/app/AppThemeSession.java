/*
 * Sends a dark-mode flag and a theme integer across a Binder boundary in one oneway call.
 * asInterface returns the local stub when the binder lives in this process and a proxy otherwise.
 * The proxy packs the token, then the flag as an int, then the theme. The stub's onTransact checks
 * the token and unpacks the values in the same order before calling applyThemeState. The parcel
 * carries no field names, so the write order and the read order must stay identical.
 */
package com.tencent.wemeet.sdk.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppThemeSession extends IInterface {

    abstract class AppThemeSessionStub extends Binder implements AppThemeSession {

        public AppThemeSessionStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AppThemeSession asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            android.os.IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof AppThemeSession))) {
                return ((AppThemeSession) iInterface);
            }
            return new AppThemeSessionProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // A parcel without the matching DESCRIPTOR token is rejected here, before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            switch (code) {
                case AppThemeSession.TRANSACTION_applyThemeState: {
                    boolean _arg0;
                    // Booleans travel as ints: the proxy writes 1 for true and 0 for false, and
                    // any non-zero value reads back as true.
                    _arg0 = data.readInt() != 0;
                    int _arg1 = data.readInt();
                    // Nothing is written to reply, matching the oneway send in the proxy.
                    applyThemeState(_arg0, _arg1);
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

        private static class AppThemeSessionProxy implements AppThemeSession {

            private IBinder remote;

            AppThemeSessionProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void applyThemeState(boolean darkMode, int theme) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeInt(darkMode ? 1 : 0);
                        data.writeInt(theme);
                        // The oneway flag means this returns once the parcel is handed off; the
                        // reply parcel is null and no result or remote exception comes back.
                        remote.transact(AppThemeSession.TRANSACTION_applyThemeState, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
                    // A RemoteException from transact is rethrown unchanged even though
                    // applyThemeState declares no checked exception.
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

    String DESCRIPTOR = "com.tencent.wemeet.sdk.app.IAppThemeSession";
    int TRANSACTION_applyThemeState = IBinder.FIRST_CALL_TRANSACTION;

    void applyThemeState(boolean darkMode, int theme);
}
