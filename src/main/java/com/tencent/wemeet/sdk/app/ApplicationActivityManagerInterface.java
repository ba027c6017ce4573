/*
 * Exposes an activity registry across processes over Binder. A process can attach itself with a
 * name, a pid and its own ProcessActivityManagerInterface. It can also fetch the ActivityRecord
 * list or an id for one record, check a Variant against an activity, and add or remove lifecycle
 * callback binders. asInterface hands out the local stub or a proxy; each proxy method writes the
 * token and its arguments, and onTransact reads them back in the same order. attachProcess and the
 * add and remove calls are oneway. getActivityId, getActivities and checkVariant block for a reply
 * that starts with an exception header.
 */
package com.tencent.wemeet.sdk.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.appcommon.Variant;

@SuppressWarnings({"SpellCheckingInspection", "UnnecessaryModifier"})
public interface ApplicationActivityManagerInterface extends IInterface {

    abstract class ApplicationActivityManagerStub extends Binder implements ApplicationActivityManagerInterface {

        public ApplicationActivityManagerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ApplicationActivityManagerInterface asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            android.os.IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof ApplicationActivityManagerInterface))) {
                return ((ApplicationActivityManagerInterface) iInterface);
            }
            return new ApplicationActivityManagerProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Incoming calls must start with the DESCRIPTOR token, which every proxy method
                // writes first.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            switch (code) {
                case TRANSACTION_attachProcess: {
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    ProcessActivityManagerInterface _arg2;
                    // The raw binder becomes a ProcessActivityManagerInterface here, a proxy when
                    // it comes from another process; a null binder gives null.
                    _arg2 = ProcessActivityManagerInterface.ProcessActivityManagerStub.asInterface(data.readStrongBinder());
                    // The attach, add and remove cases write nothing to reply, matching the oneway
                    // sends in the proxy.
                    attachProcess(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_getActivityId: {
                    ActivityRecord _arg0;
                    // readNullable consumes the presence int written by writeNullable; when that
                    // int is 0 it returns null without calling CREATOR.
                    _arg0 = ((ActivityRecord) NullableParcelHelper.readNullable(data, ActivityRecord.CREATOR));
                    int _result = getActivityId(_arg0);
                    // writeNoException must come before the result because the proxy calls
                    // readException before reading it.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getActivities: {
                    ActivityRecord[] _result = getActivities();
                    reply.writeNoException();
                    // writeTypedArray writes the length first, or -1 for a null array, which
                    // createTypedArray on the proxy side reads back as null.
                    reply.writeTypedArray(_result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_checkVariant: {
                    ActivityRecord _arg0;
                    _arg0 = ((ActivityRecord) NullableParcelHelper.readNullable(data, ActivityRecord.CREATOR));
                    Variant _arg1;
                    _arg1 = ((Variant) NullableParcelHelper.readNullable(data, Variant.CREATOR));
                    boolean _result = checkVariant(_arg0, _arg1);
                    reply.writeNoException();
                    // The boolean goes back as 1 or 0, and the proxy treats any non-zero int as
                    // true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_addLifecycleCallbacks: {
                    ApplicationActivityLifecycleCallbacks _arg0;
                    // For a remote binder, asInterface builds a new proxy on every call, so add
                    // and remove with the same remote callbacks yield distinct objects that match
                    // only through asBinder().
                    _arg0 = ApplicationActivityLifecycleCallbacks.ApplicationActivityLifecycleCallbacksStub.asInterface(data.readStrongBinder());
                    addLifecycleCallbacks(_arg0);
                    return true;
                }
                case TRANSACTION_removeLifecycleCallbacks: {
                    ApplicationActivityLifecycleCallbacks _arg0;
                    _arg0 = ApplicationActivityLifecycleCallbacks.ApplicationActivityLifecycleCallbacksStub.asInterface(data.readStrongBinder());
                    removeLifecycleCallbacks(_arg0);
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


        private static class ApplicationActivityManagerProxy implements ApplicationActivityManagerInterface {

            private IBinder remote;

            ApplicationActivityManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void attachProcess(String processName, int pid, ProcessActivityManagerInterface processActivityManager) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(processName);
                        data.writeInt(pid);
                        data.writeStrongInterface(processActivityManager);
                        // Oneway with a null reply: attachProcess returns before the stub has run
                        // and cannot report a failure.
                        remote.transact(TRANSACTION_attachProcess, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public ActivityRecord[] getActivities() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        // Flags 0 make this a blocking call; the reply holds the exception header
                        // and then the array.
                        remote.transact(TRANSACTION_getActivities, data, reply, 0);
                        // If the stub reported an exception in the reply header, it is rethrown
                        // here; after writeNoException this just consumes the header.
                        reply.readException();
                        return reply.createTypedArray(ActivityRecord.CREATOR);
                    } finally {
                        // Both parcels are recycled on every path, including when transact or
                        // readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public int getActivityId(ActivityRecord activity) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        // A null activity is sent as a single 0 and arrives at the stub's
                        // getActivityId as null.
                        NullableParcelHelper.writeNullable(data, activity, 0);
                        remote.transact(TRANSACTION_getActivityId, data, reply, 0);
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public boolean checkVariant(ActivityRecord activity, Variant variant) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        NullableParcelHelper.writeNullable(data, activity, 0);
                        NullableParcelHelper.writeNullable(data, variant, 0);
                        remote.transact(TRANSACTION_checkVariant, data, reply, 0);
                        reply.readException();
                        // For example, a reply int of 1 gives true and 0 gives false.
                        return reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            @Override
            public void addLifecycleCallbacks(ApplicationActivityLifecycleCallbacks callbacks) throws RemoteException {
                // Unlike the other proxy methods, this one has no sneakyThrow wrapper;
                // RemoteException propagates as the declared checked exception.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface sends the callbacks' asBinder() result, which the stub
                    // turns back into an interface with
                    // ApplicationActivityLifecycleCallbacksStub.asInterface.
                    data.writeStrongInterface(callbacks);
                    remote.transact(TRANSACTION_addLifecycleCallbacks, data, null, Binder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void removeLifecycleCallbacks(ApplicationActivityLifecycleCallbacks callbacks) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeStrongInterface(callbacks);
                        remote.transact(TRANSACTION_removeLifecycleCallbacks, data, null, FLAG_ONEWAY);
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

    // Shared by the stub and the proxy so that nullable parcelables use one layout: an int flag,
    // then the object only when the flag is 1.
    abstract static class NullableParcelHelper {

        // reads a presence flag, then the parcelable if there is one
        private static Object readNullable(Parcel in, Parcelable.Creator creator) {
            if ((in.readInt() != 0)) {
                return creator.createFromParcel(in);
            } else {
                return null;
            }
        }

        // writes a presence flag, then the parcelable if there is one
        private static void writeNullable(Parcel out, Parcelable parcelable, int flags) {
            if ((parcelable != null)) {
                out.writeInt(1);
                parcelable.writeToParcel(out, flags);
                return;
            }
            out.writeInt(0);
        }

    }

    String DESCRIPTOR = "com.tencent.wemeet.sdk.app.IApplicationActivityManager";
    // These offsets from FIRST_CALL_TRANSACTION must match on both ends; if only one side changes,
    // the stub dispatches to the wrong case or falls through to super.onTransact.
    int TRANSACTION_attachProcess = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_getActivityId = IBinder.FIRST_CALL_TRANSACTION + 1;
    int TRANSACTION_getActivities = IBinder.FIRST_CALL_TRANSACTION + 2;
    int TRANSACTION_checkVariant = IBinder.FIRST_CALL_TRANSACTION + 3;
    int TRANSACTION_addLifecycleCallbacks = IBinder.FIRST_CALL_TRANSACTION + 4;
    int TRANSACTION_removeLifecycleCallbacks = IBinder.FIRST_CALL_TRANSACTION + 5;

    void attachProcess(String metadata, int pid, ProcessActivityManagerInterface processActivityManager);

    ActivityRecord[] getActivities();

    int getActivityId(ActivityRecord activity);

    boolean checkVariant(ActivityRecord activity, Variant variant);

    void addLifecycleCallbacks(ApplicationActivityLifecycleCallbacks callbacks) throws RemoteException;

    void removeLifecycleCallbacks(ApplicationActivityLifecycleCallbacks callbacks);
}
