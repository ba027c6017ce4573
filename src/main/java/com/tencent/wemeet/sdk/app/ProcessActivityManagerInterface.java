/*
 * Lets one process ask another, over Binder, whether a Variant applies to an ActivityRecord, and
 * waits for a boolean reply. asInterface returns the local stub or a proxy. The proxy writes the
 * token and both arguments as nullable parcelables via ProcessParcelHelper, waits for the reply,
 * checks it for an exception and reads an int. The stub reads the same fields in the same order,
 * calls checkVariant, then writes a no-exception header followed by 1 or 0.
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
public interface ProcessActivityManagerInterface extends IInterface {

    abstract class ProcessActivityManagerStub extends Binder implements ProcessActivityManagerInterface {

        public ProcessActivityManagerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ProcessActivityManagerInterface asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            android.os.IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (((iInterface != null) && (iInterface instanceof ProcessActivityManagerInterface))) {
                return ((ProcessActivityManagerInterface) iInterface);
            }
            return new ProcessActivityManagerProxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Rejects a parcel whose first entry is not this interface's DESCRIPTOR token.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            switch (code) {
                case TRANSACTION_checkVariant: {
                    ActivityRecord _arg0;
                    // The activity is read before the variant because the proxy writes them in
                    // that order, with no tags between them.
                    _arg0 = ((ActivityRecord) ProcessParcelHelper.readNullable(data, ActivityRecord.CREATOR));
                    Variant _arg1;
                    _arg1 = ((Variant) ProcessParcelHelper.readNullable(data, Variant.CREATOR));
                    boolean _result = checkVariant(_arg0, _arg1);
                    // Must come before the result, because the proxy's readException consumes this
                    // header first.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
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


        private static class ProcessActivityManagerProxy implements ProcessActivityManagerInterface {

            private IBinder remote;

            ProcessActivityManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean checkVariant(ActivityRecord activityRecord, Variant variant) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        ProcessParcelHelper.writeNullable(data, activityRecord, 0);
                        ProcessParcelHelper.writeNullable(data, variant, 0);
                        // Flags 0 block until the stub's reply arrives, unlike the oneway calls on
                        // the other interfaces.
                        remote.transact(TRANSACTION_checkVariant, data, reply, 0);
                        reply.readException();
                        // For example, a reply int of 1 yields true and 0 yields false.
                        return reply.readInt() != 0;
                    } finally {
                        // Both parcels go back to the pool even if transact or readException
                        // throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable t) {
                    // A RemoteException from transact reaches the caller undeclared, since
                    // checkVariant declares no checked exception.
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

    // Same layout as NullableParcelHelper; a flag of 1 must be followed by exactly what
    // writeToParcel wrote, or every later read in the parcel shifts.
    abstract static class ProcessParcelHelper {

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
            if (parcelable != null) {
                out.writeInt(1);
                parcelable.writeToParcel(out, flags);
                return;
            }
            // For example, a null Variant is sent as one 0 int, and readNullable returns null
            // without calling CREATOR.
            out.writeInt(0);
        }

    }


    String DESCRIPTOR = "com.tencent.wemeet.sdk.app.IProcessActivityManager";
    int TRANSACTION_checkVariant = IBinder.FIRST_CALL_TRANSACTION;

    boolean checkVariant(ActivityRecord activity, Variant variant);
}
