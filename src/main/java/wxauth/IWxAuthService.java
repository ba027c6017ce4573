/*
 * Binder interface with a single call that hands a listener binder to the sign-in service. Proxy
 * writes the listener as a strong binder. Stub's onTransact reads it back and converts it with
 * AuthListener.Stub.asInterface. The service therefore gets either the caller's own object, when
 * both share a process, or a proxy through which events travel back to the caller.
 */
package wxauth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of WxLoginService: registering a listener starts a WeChat sign-in whose result
 * goes to that listener (written by hand in the style of com.tencent.wemeet.ipc.CreateBinderCallback).
 */
public interface IWxAuthService extends IInterface {

    void registerCallback(AuthListener callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IWxAuthService {

        static final String DESCRIPTOR = "wxauth.IWxAuthService";

        /**
         * This is the only code the interface defines; onTransact passes any other code to
         * Binder's default handling.
         */
        static final int CODE_REGISTER_CALLBACK = FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWxAuthService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IWxAuthService) {
                return (IWxAuthService) iin;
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
            if (code == CODE_REGISTER_CALLBACK) {
                data.enforceInterface(DESCRIPTOR);
                // A null listener written by the proxy arrives here as null, since asInterface
                // maps a null binder to null.
                registerCallback(AuthListener.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWxAuthService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(AuthListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The listener travels as a binder reference rather than as data, which is
                    // what lets the service call back into the caller's process later.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(CODE_REGISTER_CALLBACK, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
