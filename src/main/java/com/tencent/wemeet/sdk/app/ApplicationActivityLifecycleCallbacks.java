/*
 * Defines six activity lifecycle notifications that travel over Binder, each carrying an
 * ActivityRecord. Only the sending side is built here: asInterface wraps a binder in a proxy, or
 * returns a local object. Each proxy method writes the interface token, then the record through
 * ParcelableWriter as a presence flag plus contents. It then fires a oneway transaction with its
 * own code. A receiver must read the token, flag and record in that order and map each code back
 * to the matching method.
 */
package com.tencent.wemeet.sdk.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public interface ApplicationActivityLifecycleCallbacks extends IInterface {

    abstract class ApplicationActivityLifecycleCallbacksStub extends Binder implements ApplicationActivityLifecycleCallbacks {

        public static ApplicationActivityLifecycleCallbacks asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            android.os.IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local object is returned only if something in this process registered itself under
            // DESCRIPTOR; otherwise every call goes through the proxy and a parcel.
            if (((iInterface != null) && (iInterface instanceof ApplicationActivityLifecycleCallbacks))) {
                return ((ApplicationActivityLifecycleCallbacks) iInterface);
            }
            // The proxy only keeps the raw binder; nothing is sent until one of the lifecycle
            // methods is called.
            return new ApplicationActivityLifecycleCallbacksProxy(binder);
        }


        private static class ApplicationActivityLifecycleCallbacksProxy implements ApplicationActivityLifecycleCallbacks {

            private IBinder remote;

            ApplicationActivityLifecycleCallbacksProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onActivityPaused(ActivityRecord activity) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        // A null activity is sent as a single 0 int, so the receiver has to check
                        // the flag before reading a record.
                        ParcelableWriter.writeParcelable(data, activity, 0);
                        // Oneway: the call does not wait for the receiver, so lifecycle events are
                        // not confirmed and the reply parcel is null.
                        remote.transact(TRANSACTION_onActivityPaused, data, null, FLAG_ONEWAY);
                    } finally {
                        // The parcel is recycled in finally so it returns to the pool even when
                        // transact throws.
                        data.recycle();
                    }
                } catch (Throwable t) {
                    // Checked exceptions from transact, such as RemoteException, leave here
                    // undeclared, since the interface methods declare none.
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void onActivityResumed(ActivityRecord activity) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        ParcelableWriter.writeParcelable(data, activity, 0);
                        // Same layout as the paused call; only the transaction code differs, so
                        // that code alone tells the receiver which event happened.
                        remote.transact(TRANSACTION_onActivityResumed, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void onActivityStarted(ActivityRecord activity) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        ParcelableWriter.writeParcelable(data, activity, 0);
                        remote.transact(TRANSACTION_onActivityStarted, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void onActivityStopped(ActivityRecord activity) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        ParcelableWriter.writeParcelable(data, activity, 0);
                        remote.transact(TRANSACTION_onActivityStopped, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }


            @Override
            public void onActivityDestroyed(ActivityRecord activity) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        ParcelableWriter.writeParcelable(data, activity, 0);
                        remote.transact(TRANSACTION_onActivityDestroyed, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void onActivityCreated(ActivityRecord activity) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        ParcelableWriter.writeParcelable(data, activity, 0);
                        remote.transact(TRANSACTION_onActivityCreated, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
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

    String DESCRIPTOR = "com.tencent.wemeet.sdk.app.IApplicationActivityLifecycleCallbacks";
    /**
     * Codes come from these constants, not from declaration order: created is offset 3 and stopped
     * offset 4, so both ends must use these names rather than counting methods.
     */
    int TRANSACTION_onActivityPaused = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_onActivityResumed = IBinder.FIRST_CALL_TRANSACTION + 1;
    int TRANSACTION_onActivityStarted = IBinder.FIRST_CALL_TRANSACTION + 2;
    int TRANSACTION_onActivityCreated = IBinder.FIRST_CALL_TRANSACTION + 3;
    int TRANSACTION_onActivityStopped = IBinder.FIRST_CALL_TRANSACTION + 4;
    int TRANSACTION_onActivityDestroyed = IBinder.FIRST_CALL_TRANSACTION + 5;

    void onActivityPaused(ActivityRecord activity);

    void onActivityResumed(ActivityRecord activity);

    void onActivityStarted(ActivityRecord activity);

    void onActivityCreated(ActivityRecord activity);

    void onActivityStopped(ActivityRecord activity);

    void onActivityDestroyed(ActivityRecord activity);


    abstract static class ParcelableWriter {

        // writes a presence flag, then the parcelable if there is one
        private static void writeParcelable(Parcel out, Parcelable parcelable, int flags) {
            if ((parcelable != null)) {
                out.writeInt(1);
                // The flags argument is passed straight to writeToParcel; every caller here passes
                // 0.
                parcelable.writeToParcel(out, flags);
                return;
            }
            // Absence is a lone 0 with no payload; for example, a null record adds exactly one int
            // to the parcel.
            out.writeInt(0);
        }

    }

}
