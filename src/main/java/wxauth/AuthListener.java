/*
 * Binder interface that carries four sign-in events from the service to a client in another
 * process. Stub is the receiving side: onTransact checks the interface token and turns each
 * transaction code back into a method call. asInterface returns the local object when caller and
 * callee share a process; otherwise it wraps the binder in Proxy, which writes the arguments into
 * a parcel and sends them. Both sides must agree on the code numbers and on the order of the
 * arguments in the parcel. AuthCallback supplies empty start and cancel handlers.
 */
package wxauth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which WxLoginService reports a WeChat sign-in to a bound client
 * (written by hand in the style of com.tencent.wemeet.ipc.CreateBinderCallback).
 */
public interface AuthListener extends IInterface {

    void onAuthStart() throws RemoteException;

    void onAuthSuccess(String code) throws RemoteException;

    void onAuthError(int errCode, String errMsg) throws RemoteException;

    void onAuthCancel() throws RemoteException;

    public static abstract class Stub extends Binder implements AuthListener {

        /**
         * Proxy writes this string as the interface token, and enforceInterface in onTransact
         * checks it, so both sides must use exactly the same value.
         */
        static final String DESCRIPTOR = "wxauth.AuthListener";

        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION, so onTransact can check all
         * four with one range test. Adding a code between them changes that range.
         */
        static final int CODE_ON_AUTH_START = FIRST_CALL_TRANSACTION;
        static final int CODE_ON_AUTH_SUCCESS = FIRST_CALL_TRANSACTION + 1;
        static final int CODE_ON_AUTH_ERROR = FIRST_CALL_TRANSACTION + 2;
        static final int CODE_ON_AUTH_CANCEL = FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * queryLocalInterface returns the object attached in the constructor only when the binder
         * lives in this process, so same-process callers skip parcels entirely.
         */
        public static AuthListener asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof AuthListener) {
                return (AuthListener) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside start..cancel, such as the system's own, fall through to Binder's
            // default handling below.
            if (code >= CODE_ON_AUTH_START && code <= CODE_ON_AUTH_CANCEL) {
                data.enforceInterface(DESCRIPTOR);
                if (code == CODE_ON_AUTH_START) {
                    onAuthStart();
                } else if (code == CODE_ON_AUTH_SUCCESS) {
                    onAuthSuccess(data.readString());
                } else if (code == CODE_ON_AUTH_ERROR) {
                    // The int is read before the string because Proxy.call writes them in that
                    // order.
                    int errCode = data.readInt();
                    onAuthError(errCode, data.readString());
                } else {
                    onAuthCancel();
                }
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements AuthListener {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onAuthStart() throws RemoteException {
                call(CODE_ON_AUTH_START, 0, null, false);
            }

            @Override
            public void onAuthSuccess(String code) throws RemoteException {
                call(CODE_ON_AUTH_SUCCESS, 0, code, false);
            }

            @Override
            public void onAuthError(int errCode, String errMsg) throws RemoteException {
                call(CODE_ON_AUTH_ERROR, errCode, errMsg, true);
            }

            @Override
            public void onAuthCancel() throws RemoteException {
                call(CODE_ON_AUTH_CANCEL, 0, null, false);
            }

            /**
             * Shared sender in which withInt marks the one event that has an int argument. The
             * string is written only for success and error, matching what onTransact reads. For
             * example, onAuthError(5, "x") sends the token, then 5, then "x", while onAuthCancel
             * sends the token alone.
             */
            private void call(int code, int intArg, String text, boolean withInt) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (withInt) {
                        data.writeInt(intArg);
                    }
                    if (code == CODE_ON_AUTH_SUCCESS || withInt) {
                        data.writeString(text);
                    }
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply; flags 0 makes
                    // transact wait for that reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a pool, so they are returned even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Base for the app's own listeners: the events a caller does not need are no-ops. onAuthFinish
     * and onAuthFail are not sent by the binder.
     */
    public static abstract class AuthCallback extends Stub {

        @Override
        public void onAuthStart() {
        }

        @Override
        public void onAuthCancel() {
        }

        public void onAuthFinish() {
        }

        public void onAuthFail() {
        }
    }
}
