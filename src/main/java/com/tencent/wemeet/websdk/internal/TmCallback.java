/*
 * Binder IPC interface carrying one one-way call, onCallback, with a Bundle. Stub is the receiving
 * side: asInterface returns the local object when the binder lives in this process and otherwise
 * wraps it in Proxy, and onTransact checks the interface token and routes the transaction code to
 * onCallback. Proxy is the sending side: it writes the token and the Bundle behind a null marker
 * from TmCallbackParcels, then transacts without waiting for a reply.
 */
package com.tencent.wemeet.websdk.internal;

public interface TmCallback extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.tencent.wemeet.websdk.internal.TmCallback {
    /**
     * Interface token that Proxy writes and onTransact enforces; both ends must use the same
     * string or enforceInterface throws.
     */
    private static final java.lang.String DESCRIPTOR = "com.tencent.wemeet.websdk.internal.ITmCallback";

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an TmCallback interface,
     * generating a proxy if needed.
     */
    public static com.tencent.wemeet.websdk.internal.TmCallback asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A binder from the same process returns its local object directly, so calls skip parceling.
      if (((iin != null) && (iin instanceof com.tencent.wemeet.websdk.internal.TmCallback))) {
        return ((com.tencent.wemeet.websdk.internal.TmCallback)iin);
      }
      return new com.tencent.wemeet.websdk.internal.TmCallback.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only user call codes carry the token; system codes such as INTERFACE_TRANSACTION are
      // answered without the check.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_onCallback: {
          android.os.Bundle _arg0;
          // The null marker is read first, so a marker of 0 delivers a null Bundle to onCallback.
          _arg0 = com.tencent.wemeet.websdk.internal.TmCallback.TmCallbackParcels.readParcelable(data, android.os.Bundle.CREATOR);
          this.onCallback(_arg0);
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements com.tencent.wemeet.websdk.internal.TmCallback {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      public android.os.IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void onCallback(android.os.Bundle response) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          com.tencent.wemeet.websdk.internal.TmCallback.TmCallbackParcels.writeParcelable(_data, response, 0);
          // FLAG_ONEWAY with a null reply parcel means the call returns at once and nothing comes
          // back from the remote onCallback.
          mRemote.transact(Stub.TRANSACTION_onCallback, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          // Recycling in finally returns the pooled parcel even when transact throws.
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_onCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }

  abstract class TmCallbackParcels {
    private static <T> T readParcelable(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
      T arg;
      int mode = parcel.readInt();
      // Mirrors writeParcelable: 1 means a value follows, 0 means null and nothing else is read.
      if (mode != 0) {
        arg = c.createFromParcel(parcel);
      } else {
        arg = null;
      }
      return arg;
    }


    private static <T extends android.os.Parcelable> void writeParcelable(android.os.Parcel parcel, T arg, int flags) {
      if (arg != null) {
        parcel.writeInt(1);
        arg.writeToParcel(parcel, flags);
      } else {
        parcel.writeInt(0);
      }
    }

  }

  void onCallback(android.os.Bundle response) throws android.os.RemoteException;
}
