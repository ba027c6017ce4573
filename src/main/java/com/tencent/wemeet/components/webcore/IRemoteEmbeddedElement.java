/*
 * Carries an embedded element's calls across processes as Binder transactions. A caller turns an
 * IBinder into the interface with asInterface, which gives the object itself in the same process
 * or a Proxy otherwise. Each Proxy method writes the interface token and its argument into a
 * Parcel and sends it under a fixed code, and RemoteElementBase.onTransact reads them back in the
 * same order and calls the implementation. No call is oneway, so each returns only after the other
 * side has replied, and only onTouchEvent sends back a value.
 */
package com.tencent.wemeet.components.webcore;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.Surface;

import java.util.Map;

/**
 * Binder interface of an embedded web element that lives in the main process; the web process
 * forwards the element's load, lifecycle, surface, region and touch calls to it.
 */
public interface IRemoteEmbeddedElement extends IInterface {
    /**
     * The interface token written first into every request and checked by enforceInterface on
     * receipt; both sides must use the same string.
     */
    String DESCRIPTOR = "com.tencent.wemeet.components.webcore.IRemoteEmbeddedElement";

    void load(Map params) throws RemoteException;

    void unload() throws RemoteException;

    void onVisibilityChanged(boolean visible) throws RemoteException;

    void onRegionChanged(Rect rect) throws RemoteException;

    void onSurfaceCreated(Surface surface) throws RemoteException;

    void onSurfaceDestroyed(Surface surface) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onRequestRedraw() throws RemoteException;

    boolean onTouchEvent(MotionEvent event) throws RemoteException;

    /** The server side: a binder that runs each transaction on the element it implements. */
    abstract class RemoteElementBase extends Binder implements IRemoteEmbeddedElement {
        /**
         * Transaction codes run consecutively from FIRST_CALL_TRANSACTION, and onTransact relies
         * on that to range-check load through onTouchEvent, so a new method has to take the code
         * after onTouchEvent and the range check has to move with it.
         */
        static final int TRANSACTION_load = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unload = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onVisibilityChanged = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onRegionChanged = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onSurfaceCreated = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onSurfaceDestroyed = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onDestroy = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onRequestRedraw = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onTouchEvent = IBinder.FIRST_CALL_TRANSACTION + 8;

        public RemoteElementBase() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteEmbeddedElement asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from this process yields the implementation itself and skips parceling; a
            // binder from another process has no local interface, so a Proxy wraps it.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRemoteEmbeddedElement) {
                return (IRemoteEmbeddedElement) iin;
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
            // Codes outside the interface's range, such as system codes, go to Binder's default
            // handling.
            if (code < TRANSACTION_load || code > TRANSACTION_onTouchEvent) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the request does not start with this interface's token.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_load:
                    // The map is read with the loader of this object's class so that values of app
                    // classes in it can be unmarshalled.
                    load(data.readHashMap(getClass().getClassLoader()));
                    break;
                case TRANSACTION_unload:
                    unload();
                    break;
                case TRANSACTION_onVisibilityChanged:
                    // Booleans travel as an int, 1 for true and 0 for false, matching what the
                    // Proxy writes.
                    onVisibilityChanged(data.readInt() != 0);
                    break;
                case TRANSACTION_onRegionChanged:
                    onRegionChanged(Rect.CREATOR.createFromParcel(data));
                    break;
                case TRANSACTION_onSurfaceCreated:
                    onSurfaceCreated(Surface.CREATOR.createFromParcel(data));
                    break;
                case TRANSACTION_onSurfaceDestroyed:
                    onSurfaceDestroyed(Surface.CREATOR.createFromParcel(data));
                    break;
                case TRANSACTION_onDestroy:
                    onDestroy();
                    break;
                case TRANSACTION_onRequestRedraw:
                    onRequestRedraw();
                    break;
                // Only onTouchEvent remains after the range check, so the default case handles it;
                // it is the one call that writes a result after the no-exception marker.
                default: {
                    boolean result = onTouchEvent(MotionEvent.CREATOR.createFromParcel(data));
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Void calls reply with just the no-exception marker, which the Proxy's readException
            // consumes.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IRemoteEmbeddedElement {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one request and hands back the reply, which the caller must recycle. The
             * request Parcel is always recycled here, and if the transaction fails or
             * readException rethrows a remote exception, the reply is recycled too before the
             * error propagates.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Every request begins with the interface token that onTransact enforces.
             */
            private Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void load(Map params) throws RemoteException {
                Parcel data = request();
                data.writeMap(params);
                call(TRANSACTION_load, data).recycle();
            }

            @Override
            public void unload() throws RemoteException {
                call(TRANSACTION_unload, request()).recycle();
            }

            @Override
            public void onVisibilityChanged(boolean visible) throws RemoteException {
                Parcel data = request();
                data.writeInt(visible ? 1 : 0);
                call(TRANSACTION_onVisibilityChanged, data).recycle();
            }

            @Override
            public void onRegionChanged(Rect rect) throws RemoteException {
                Parcel data = request();
                // Arguments are written without a null marker, so the server reads each one
                // straight through CREATOR; passing a null rect, surface or event here throws
                // before anything is sent.
                rect.writeToParcel(data, 0);
                call(TRANSACTION_onRegionChanged, data).recycle();
            }

            @Override
            public void onSurfaceCreated(Surface surface) throws RemoteException {
                Parcel data = request();
                surface.writeToParcel(data, 0);
                call(TRANSACTION_onSurfaceCreated, data).recycle();
            }

            @Override
            public void onSurfaceDestroyed(Surface surface) throws RemoteException {
                Parcel data = request();
                surface.writeToParcel(data, 0);
                call(TRANSACTION_onSurfaceDestroyed, data).recycle();
            }

            @Override
            public void onDestroy() throws RemoteException {
                call(TRANSACTION_onDestroy, request()).recycle();
            }

            @Override
            public void onRequestRedraw() throws RemoteException {
                call(TRANSACTION_onRequestRedraw, request()).recycle();
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) throws RemoteException {
                Parcel data = request();
                event.writeToParcel(data, 0);
                Parcel reply = call(TRANSACTION_onTouchEvent, data);
                try {
                    // The result int is read before the finally recycles the reply; nonzero maps
                    // to true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }
        }
    }

    /** A placeholder element that does nothing; handed out when the real element cannot be made. */
    class EmptyRemoteElement extends RemoteElementBase {
        @Override
        public void load(Map params) {
        }

        @Override
        public void unload() {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onRegionChanged(Rect rect) {
        }

        @Override
        public void onSurfaceCreated(Surface surface) {
        }

        @Override
        public void onSurfaceDestroyed(Surface surface) {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onRequestRedraw() {
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Reports every touch as not handled.
            return false;
        }
    }
}
