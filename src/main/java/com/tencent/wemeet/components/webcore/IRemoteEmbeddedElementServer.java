/*
 * Lets one process ask another to build an embedded element and get back a binder to it.
 * asInterface returns the server object itself in the same process or a Proxy otherwise. The Proxy
 * writes the token, the class and the attributes map into one transaction.
 * ElementServerBase.onTransact reads them in that order, calls createRemoteEmbeddedElement and
 * writes the element's binder, which the Proxy wraps again through RemoteElementBase.asInterface.
 */
package com.tencent.wemeet.components.webcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.lang.ParcelableClass;

import java.util.Map;

/**
 * Binder interface of the main process's embedded element server: it builds an element of the
 * given class from its attributes and hands back the element's binder.
 */
public interface IRemoteEmbeddedElementServer extends IInterface {
    String DESCRIPTOR = "com.tencent.wemeet.components.webcore.IRemoteEmbeddedElementServer";

    IRemoteEmbeddedElement createRemoteEmbeddedElement(ParcelableClass elementClass, Map attrs) throws RemoteException;

    /** The server side: a binder that runs each transaction on the server it implements. */
    abstract class ElementServerBase extends Binder implements IRemoteEmbeddedElementServer {
        /**
         * The interface's only transaction code; any other code goes to Binder's default handling.
         */
        static final int TRANSACTION_createRemoteEmbeddedElement = IBinder.FIRST_CALL_TRANSACTION;

        public ElementServerBase() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteEmbeddedElementServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRemoteEmbeddedElementServer) {
                return (IRemoteEmbeddedElementServer) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != TRANSACTION_createRemoteEmbeddedElement) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The class is preceded by a presence flag, as the Proxy writes it: 1 means a
            // parcelled ParcelableClass follows, and 0 means null.
            ParcelableClass elementClass = data.readInt() != 0 ? ParcelableClass.CREATOR.createFromParcel(data) : null;
            Map attrs = data.readHashMap(getClass().getClassLoader());
            IRemoteEmbeddedElement element = createRemoteEmbeddedElement(elementClass, attrs);
            reply.writeNoException();
            // A null element is sent as a null binder, which asInterface on the caller's side
            // turns back into null.
            reply.writeStrongBinder(element != null ? element.asBinder() : null);
            return true;
        }

        private static class Proxy implements IRemoteEmbeddedElementServer {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IRemoteEmbeddedElement createRemoteEmbeddedElement(ParcelableClass elementClass, Map attrs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (elementClass != null) {
                        data.writeInt(1);
                        elementClass.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The map goes after the class, the order in which onTransact reads them.
                    data.writeMap(attrs);
                    remote.transact(TRANSACTION_createRemoteEmbeddedElement, data, reply, 0);
                    reply.readException();
                    // The returned binder is the element object itself when server and caller
                    // share a process, otherwise a RemoteElementBase Proxy, so calls on it may
                    // cross processes.
                    return IRemoteEmbeddedElement.RemoteElementBase.asInterface(reply.readStrongBinder());
                } finally {
                    // Both parcels are recycled whether the transaction succeeds or readException
                    // rethrows the server's exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
