/*
 * Lets one side of a process boundary drive a web-view host and exchange events with it; Stub
 * receives the calls and Proxy2 sends them. Stub.asInterface chooses the path. A caller in the
 * same process gets the Stub object and calls it directly. Any other caller gets a Proxy2, which
 * writes the interface token and the arguments into a Parcel and sends them under a TRANSACTION_
 * code. Stub.onTransact reads the same values back in the same order and calls the matching
 * abstract method. Nullable Variant values travel through ParcelHelper behind an int marker, and
 * every method except evaluate is sent one-way.
 */
package com.tencent.wemeet.websdk.internal;

/**
 * Extending IInterface gives every implementation asBinder, which is the handle passed between
 * processes. The 35 abstract methods map one-to-one onto the 35 TRANSACTION_ codes declared in
 * Stub.
 */
public interface ITmWebKitHost extends android.os.IInterface {


    /**
     * A concrete subclass implements the 35 methods, and its instance is the Binder that other
     * processes call into. Incoming transactions reach those methods only through onTransact, so a
     * subclass never decodes a Parcel itself.
     */
    abstract class Stub extends android.os.Binder implements com.tencent.wemeet.websdk.internal.ITmWebKitHost {

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it for callers in the same process. Without it, even local callers
            // would be wrapped in a Proxy2 and pay for parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into an ITmWebKitHost. A local object is used directly, so its
         * methods run synchronously on the caller's thread even where the remote path would be
         * one-way.
         */
        public static com.tencent.wemeet.websdk.internal.ITmWebKitHost asInterface(android.os.IBinder binder) {
            // A null binder gives a null interface rather than a Proxy2 around nothing.
            if ((binder == null)) {
                return null;
            }
            // This returns non-null only when the binder was created in this process and
            // registered under the same descriptor string by the Stub constructor.
            android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast in case another interface was registered under
            // this descriptor.
            if ((iin != null) && (iin instanceof com.tencent.wemeet.websdk.internal.ITmWebKitHost)) {
                return (com.tencent.wemeet.websdk.internal.ITmWebKitHost) iin;
            }
            // Remote or unmatched binders are wrapped, so every method call from here on becomes a
            // transact on that binder.
            return new com.tencent.wemeet.websdk.internal.ITmWebKitHost.Stub.Proxy2(binder);
        }

        @Override
        public android.os.IBinder asBinder() {
            // Stub is itself a Binder, so it hands out itself and no separate object.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only user call codes carry the interface token that Proxy2 writes first.
            // enforceInterface must therefore be the first read, and it rejects a parcel whose
            // token does not match DESCRIPTOR. System codes such as INTERFACE_TRANSACTION fall
            // outside this range and skip the check.
            if ((code >= android.os.IBinder.FIRST_CALL_TRANSACTION) && (code <= android.os.IBinder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface(descriptor);
            }
            // Answers the standard descriptor query by writing DESCRIPTOR into the reply, with no
            // method call.
            if ((code == INTERFACE_TRANSACTION)) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                // The payload is a single binder, which TmCallback.Stub.asInterface turns back
                // into a callable TmCallback.
                case TRANSACTION_setCallback: {
                    com.tencent.wemeet.websdk.internal.TmCallback _arg0;
                    _arg0 = com.tencent.wemeet.websdk.internal.TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(_arg0);
                    break;
                }
                case TRANSACTION_close: {
                    // The reads mirror Proxy2.close exactly: one long after the token.
                    long _arg0;
                    _arg0 = data.readLong();
                    this.close(_arg0);
                    break;
                }
                case TRANSACTION_loadUrl: {
                    // The read order is long, String, long, binder, matching the write order in
                    // Proxy2.loadUrl. Swapping any two reads would hand the wrong bytes to each
                    // field.
                    long _arg0;
                    _arg0 = data.readLong();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    long _arg2;
                    _arg2 = data.readLong();
                    com.tencent.wemeet.websdk.internal.TmCallback _arg3;
                    _arg3 = com.tencent.wemeet.websdk.internal.TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.loadUrl(_arg0, _arg1, _arg2, _arg3);
                    break;
                }
                case TRANSACTION_removeView: {
                    // Like close, removeView carries only the single long.
                    long _arg0;
                    _arg0 = data.readLong();
                    this.removeView(_arg0);
                    break;
                }
                case TRANSACTION_setEnabled: {
                    long _arg0;
                    _arg0 = data.readLong();
                    boolean _arg1;
                    // Booleans travel as ints, and any nonzero value reads as true. For example, a
                    // sender writing 1 for enabled and 0 for flush yields true and false here.
                    _arg1 = (0 != data.readInt());
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    this.setEnabled(_arg0, _arg1, _arg2);
                    break;
                }
                case TRANSACTION_invoke: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // readParcelable returns null when the sender wrote marker 0, so a null
                    // message reaches invoke as null. The callback binder is read only after the
                    // Variant, which is the order Proxy2.invoke writes them.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    com.tencent.wemeet.websdk.internal.TmCallback _arg2;
                    _arg2 = com.tencent.wemeet.websdk.internal.TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.invoke(_arg0, _arg1, _arg2);
                    break;
                }
                case TRANSACTION_sendMessage: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Same long-then-marked-Variant layout as most handle-based calls below.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.sendMessage(_arg0, _arg1);
                    break;
                }
                case TRANSACTION_notifyVisibility: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // The Variant is named visible on the sending side and is read exactly like
                    // any other marked Variant.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.notifyVisibility(_arg0, _arg1);
                    break;
                }
                case TRANSACTION_resize: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Reads the long and a possibly null Variant, then calls resize.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.resize(_arg0, _arg1);
                    break;
                }
                case TRANSACTION_notifyStatus: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Reads the long and a possibly null Variant, then calls notifyStatus.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.notifyStatus(_arg0, _arg1);
                    break;
                }
                case TRANSACTION_notifyChange: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Reads the long and a possibly null Variant, then calls notifyChange.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.notifyChange(_arg0, _arg1);
                    break;
                }
                // This is the only case that writes anything into reply, because evaluate is the
                // only method whose proxy waits for an answer.
                case TRANSACTION_evaluate: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    // If evaluate throws, the exception propagates out of onTransact before
                    // writeNoException, so nothing below runs.
                    com.tencent.wemeet.sdk.appcommon.Variant _result = this.evaluate(_arg0, _arg1);
                    // Writing the no-exception header first lets Proxy2.evaluate's readException
                    // pass and go on to read the result.
                    reply.writeNoException();
                    // A null result is written as marker 0, so the proxy reads it back as null.
                    // PARCELABLE_WRITE_RETURN_VALUE tells Variant's writer that the object is a
                    // return value.
                    ParcelHelper.writeParcelable(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_openWindow: {
                    // Five values in this order: long, String, String, int, binder. They must
                    // match Proxy2.openWindow's writes one for one.
                    long _arg0;
                    _arg0 = data.readLong();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    com.tencent.wemeet.websdk.internal.TmCallback _arg4;
                    _arg4 = com.tencent.wemeet.websdk.internal.TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.openWindow(_arg0, _arg1, _arg2, _arg3, _arg4);
                    break;
                }
                case TRANSACTION_postMessage: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Reads the long and a possibly null Variant, then calls postMessage.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.postMessage(_arg0, _arg1);
                    break;
                }
                case TRANSACTION_setBounds: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Reads the long and a possibly null Variant, then calls setBounds.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.setBounds(_arg0, _arg1);
                    break;
                }
                case TRANSACTION_updateConfig: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Reads the long and a possibly null Variant, then calls updateConfig.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.updateConfig(_arg0, _arg1);
                    break;
                }
                case TRANSACTION_attach: {
                    long _arg0;
                    _arg0 = data.readLong();
                    com.tencent.wemeet.sdk.appcommon.Variant _arg1;
                    // Reads the long and a possibly null Variant, then calls attach.
                    _arg1 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.attach(_arg0, _arg1);
                    break;
                }
                // Calls from show through goForward carry no payload beyond the token that was
                // already checked, so they dispatch straight away.
                case TRANSACTION_show: {
                    this.show();
                    break;
                }
                case TRANSACTION_stop: {
                    this.stop();
                    break;
                }
                case TRANSACTION_hide: {
                    this.hide();
                    break;
                }
                case TRANSACTION_pause: {
                    this.pause();
                    break;
                }
                case TRANSACTION_reload: {
                    this.reload();
                    break;
                }
                case TRANSACTION_goBack: {
                    this.goBack();
                    break;
                }
                case TRANSACTION_goForward: {
                    this.goForward();
                    break;
                }
                // The on-prefixed calls, from onRequest to onError, carry only a marked Variant
                // with no leading long.
                case TRANSACTION_onRequest: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onRequest(_arg0);
                    break;
                }
                case TRANSACTION_onTitle: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onTitle(_arg0);
                    break;
                }
                case TRANSACTION_onMessage: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onMessage(_arg0);
                    break;
                }
                case TRANSACTION_onResult: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onResult(_arg0);
                    break;
                }
                // clearCache and destroy, like show, have no payload.
                case TRANSACTION_clearCache: {
                    this.clearCache();
                    break;
                }
                case TRANSACTION_destroy: {
                    this.destroy();
                    break;
                }
                case TRANSACTION_onClose: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onClose(_arg0);
                    break;
                }
                // Reads one possibly null Variant and calls onEvent.
                case TRANSACTION_onEvent: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onEvent(_arg0);
                    break;
                }
                case TRANSACTION_onFocus: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onFocus(_arg0);
                    break;
                }
                case TRANSACTION_onLoad: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onLoad(_arg0);
                    break;
                }
                case TRANSACTION_onError: {
                    com.tencent.wemeet.sdk.appcommon.Variant _arg0;
                    _arg0 = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(data, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    this.onError(_arg0);
                    break;
                }
                default: {
                    // Codes outside the 35 known ones reach Binder.onTransact, whose return value
                    // is passed back unchanged.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Reached after any handled case, telling the binder layer that the transaction was
            // consumed.
            return true;
        }

        /**
         * Sends every call across the binder as a transaction. Each method obtains a Parcel,
         * writes the token and then the arguments, calls transact, and recycles the Parcel in
         * finally.
         */
        private static class Proxy2 implements com.tencent.wemeet.websdk.internal.ITmWebKitHost {
            /**
             * The binder of the receiving Stub. It is set once in the constructor and used by
             * every method.
             */
            private android.os.IBinder remote;

            Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning the wrapped binder means a Proxy2 handed back through asInterface
                // resolves to the same remote object.
                return remote;
            }

            @Override
            public void setCallback(com.tencent.wemeet.websdk.internal.TmCallback callback) {
                // Any Throwable, including the checked RemoteException from transact, is caught
                // and rethrown unchanged through sneakyThrow, because the interface methods
                // declare no exceptions.
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        // The token must come first, since Stub.onTransact enforces it before
                        // reading any argument.
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // The callback goes as its binder, so the receiver can call back into this
                        // process.
                        _data.writeStrongInterface(callback);
                        // A null reply with FLAG_ONEWAY makes transact return without waiting for
                        // setCallback to run, and nothing the remote method throws can come back
                        // here.
                        remote.transact(Stub.TRANSACTION_setCallback, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        // The Parcel is recycled even when transact throws, so a pooled Parcel is
                        // never leaked.
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void close(long this_) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Only the long follows the token, matching the single readLong in the
                        // close case.
                        _data.writeLong(this_);
                        remote.transact(Stub.TRANSACTION_close, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void loadUrl(long this_, java.lang.String url, long id, com.tencent.wemeet.websdk.internal.TmCallback callback) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // url and id are written between the handle and the callback, in the order
                        // the Stub case reads them.
                        _data.writeString(url);
                        _data.writeLong(id);
                        // The callback binder goes last, so it is read after both longs and the
                        // String.
                        _data.writeStrongInterface(callback);
                        remote.transact(Stub.TRANSACTION_loadUrl, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void removeView(long this_) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token then the long, as with close.
                        _data.writeLong(this_);
                        remote.transact(Stub.TRANSACTION_removeView, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void setEnabled(long this_, boolean enabled, boolean flush) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Each boolean is written as 1 or 0; for example, enabled false and flush
                        // true produce the ints 0 then 1.
                        _data.writeInt((enabled) ? 1 : 0);
                        _data.writeInt((flush) ? 1 : 0);
                        remote.transact(Stub.TRANSACTION_setEnabled, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void invoke(long this_, com.tencent.wemeet.sdk.appcommon.Variant message, com.tencent.wemeet.websdk.internal.TmCallback callback) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Marker and Variant first, then the callback binder. Flags 0 here are the
                        // Parcelable write flags, not transaction flags.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        _data.writeStrongInterface(callback);
                        remote.transact(Stub.TRANSACTION_invoke, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void sendMessage(long this_, com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // writeParcelable puts marker 0 alone for a null message, and the receiver
                        // then sees null.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_sendMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void notifyVisibility(long this_, com.tencent.wemeet.sdk.appcommon.Variant visible) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // The visible Variant is sent like any other marked Variant.
                        ParcelHelper.writeParcelable(_data, visible, 0);
                        remote.transact(Stub.TRANSACTION_notifyVisibility, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void resize(long this_, com.tencent.wemeet.sdk.appcommon.Variant bounds) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Token, long, then marked bounds, then a one-way send.
                        ParcelHelper.writeParcelable(_data, bounds, 0);
                        remote.transact(Stub.TRANSACTION_resize, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void notifyStatus(long this_, com.tencent.wemeet.sdk.appcommon.Variant status) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Token, long, then marked status, then a one-way send.
                        ParcelHelper.writeParcelable(_data, status, 0);
                        remote.transact(Stub.TRANSACTION_notifyStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void notifyChange(long this_, com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Token, long, then marked message, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_notifyChange, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public com.tencent.wemeet.sdk.appcommon.Variant evaluate(long this_, com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    // A reply Parcel is needed here alone, because every other method is one-way
                    // and passes null.
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    com.tencent.wemeet.sdk.appcommon.Variant _result;
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        ParcelHelper.writeParcelable(_data, message, 0);
                        // Transaction flags of 0, rather than FLAG_ONEWAY, make transact block
                        // until onTransact has filled _reply.
                        remote.transact(Stub.TRANSACTION_evaluate, _data, _reply, 0);
                        // readException throws if the remote side wrote an exception header.
                        // Otherwise it consumes the header that writeNoException put there.
                        _reply.readException();
                        // Reads the marker the Stub wrote; marker 0 gives a null result.
                        _result = (com.tencent.wemeet.sdk.appcommon.Variant) ParcelHelper.readParcelable(_reply, com.tencent.wemeet.sdk.appcommon.Variant.CREATOR);
                    } finally {
                        // Both Parcels are recycled on every path, including when readException
                        // throws.
                        _reply.recycle();
                        _data.recycle();
                    }
                    // _result is returned only after the finally block has recycled both Parcels,
                    // which is safe because the Variant has already been read out of _reply.
                    return _result;
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void openWindow(long lHandler, java.lang.String url, java.lang.String windowName, int cWindowInfo, com.tencent.wemeet.websdk.internal.TmCallback callback) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // lHandler, url, windowName, cWindowInfo and callback are written in this
                        // order, which the openWindow case in Stub reads identically.
                        _data.writeLong(lHandler);
                        _data.writeString(url);
                        _data.writeString(windowName);
                        _data.writeInt(cWindowInfo);
                        _data.writeStrongInterface(callback);
                        remote.transact(Stub.TRANSACTION_openWindow, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void postMessage(long this_, com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Token, long, then marked message, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_postMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void setBounds(long this_, com.tencent.wemeet.sdk.appcommon.Variant bounds) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Token, long, then marked bounds, then a one-way send.
                        ParcelHelper.writeParcelable(_data, bounds, 0);
                        remote.transact(Stub.TRANSACTION_setBounds, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void updateConfig(long this_, com.tencent.wemeet.sdk.appcommon.Variant param) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Token, long, then marked param, then a one-way send.
                        ParcelHelper.writeParcelable(_data, param, 0);
                        remote.transact(Stub.TRANSACTION_updateConfig, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void attach(long this_, com.tencent.wemeet.sdk.appcommon.Variant view) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        _data.writeLong(this_);
                        // Token, long, then marked view, then a one-way send.
                        ParcelHelper.writeParcelable(_data, view, 0);
                        remote.transact(Stub.TRANSACTION_attach, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void show() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        // The payload is only the interface token, which Stub still enforces
                        // before calling show.
                        _data.writeInterfaceToken(DESCRIPTOR);
                        remote.transact(Stub.TRANSACTION_show, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void stop() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_stop, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void hide() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_hide, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void pause() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_pause, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void reload() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_reload, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void goBack() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_goBack, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void goForward() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_goForward, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onRequest(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // No long precedes the message, matching the onRequest case, which reads
                        // just one marked Variant.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onRequest, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onTitle(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onTitle, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onMessage(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onResult(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void clearCache() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_clearCache, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void destroy() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token only, then a one-way send.
                        remote.transact(Stub.TRANSACTION_destroy, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onClose(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onClose, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onEvent(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onFocus(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onFocus, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onLoad(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onLoad, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onError(com.tencent.wemeet.sdk.appcommon.Variant message) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Token and one marked Variant, then a one-way send.
                        ParcelHelper.writeParcelable(_data, message, 0);
                        remote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    } finally {
                        _data.recycle();
                    }
                } catch (java.lang.Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Rethrows any throwable, including checked ones, without declaring it.
             */
            @SuppressWarnings("unchecked")
            private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original throwable is thrown as
                // is. The RuntimeException return type lets callers write throw
                // sneakyThrow(thrown), although the method never returns.
                throw (T) thrown;
            }
        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so setCallback travels as code 1 and each later method adds
         * one. Both sides must use the same numbering; inserting or reordering a code shifts every
         * later one and sends calls to the wrong case.
         */
        static final int TRANSACTION_setCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_close = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_loadUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_removeView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_invoke = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_sendMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_notifyVisibility = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_resize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_notifyStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_notifyChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        /**
         * evaluate is code 12, the only code whose handler writes a reply.
         */
        static final int TRANSACTION_evaluate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_openWindow = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_postMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_setBounds = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_updateConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_attach = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_show = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_hide = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_reload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_goBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_goForward = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_onRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_onTitle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_onMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_clearCache = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_destroy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_onClose = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_onFocus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_onLoad = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        /**
         * onError is code 35, the highest in use, far below LAST_CALL_TRANSACTION, so every code
         * passes the enforceInterface range check.
         */
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    }

    /**
     * Holds only static helpers and is never instantiated. Stub and Proxy2 both go through it so
     * that the marker layout for nullable Parcelables is defined in one place.
     */
    abstract class ParcelHelper {

        /**
         * Reads the int marker first; nonzero means a Parcelable follows and the creator builds
         * it. For example, marker 1 followed by Variant data yields a Variant, while marker 0
         * yields null and consumes nothing more.
         */
        private static Object readParcelable(android.os.Parcel in, android.os.Parcelable.Creator creator) {
            // Any nonzero marker is accepted, although writeParcelable only ever writes 1.
            if ((in.readInt() != 0)) {
                return creator.createFromParcel(in);
            }
            return null;
        }

        /**
         * Writes marker 1 and then the object's own data, or marker 0 alone for null.
         * readParcelable must be used on the other side so the marker is consumed.
         */
        private static void writeParcelable(android.os.Parcel dest, android.os.Parcelable in, int flags) {
            // Without this null check, a null argument would throw when writeToParcel is called.
            // The marker instead lets null cross the binder.
            if ((in != null)) {
                dest.writeInt(1);
                in.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }

    /**
     * The ID of this interface.
     */
    static public final java.lang.String DESCRIPTOR = "com.tencent.wemeet.websdk.internal.ITmWebKitHost";

    /**
     * One-way: on the remote path the caller returns before the callback is registered, and any
     * failure there is not reported back.
     */
    void setCallback(com.tencent.wemeet.websdk.internal.TmCallback callback);

    /**
     * Carries only the long handle and returns nothing.
     */
    void close(long this_);

    /**
     * The TmCallback is passed as a binder, so the receiving side can call back into the caller's
     * process after this one-way call has returned.
     */
    void loadUrl(long this_, java.lang.String url, long id, com.tencent.wemeet.websdk.internal.TmCallback callback);

    void removeView(long this_);

    /**
     * Both flags cross as ints 1 or 0.
     */
    void setEnabled(long this_, boolean enabled, boolean flush);

    /**
     * The message may be null, which arrives as null on the other side.
     */
    void invoke(long this_, com.tencent.wemeet.sdk.appcommon.Variant message, com.tencent.wemeet.websdk.internal.TmCallback callback);

    void sendMessage(long this_, com.tencent.wemeet.sdk.appcommon.Variant message);

    void notifyVisibility(long this_, com.tencent.wemeet.sdk.appcommon.Variant visible);

    void resize(long this_, com.tencent.wemeet.sdk.appcommon.Variant bounds);

    void notifyStatus(long this_, com.tencent.wemeet.sdk.appcommon.Variant status);

    void notifyChange(long this_, com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * The only method that returns a value. On the remote path the caller blocks until the host
     * replies, and a remote exception is rethrown here unchecked.
     */
    com.tencent.wemeet.sdk.appcommon.Variant evaluate(long this_, com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * Unlike the handle-based methods, this one carries two Strings and an int between the long
     * and the callback.
     */
    void openWindow(long lHandler, java.lang.String url, java.lang.String windowName, int cWindowInfo, com.tencent.wemeet.websdk.internal.TmCallback callback);

    void postMessage(long this_, com.tencent.wemeet.sdk.appcommon.Variant message);

    void setBounds(long this_, com.tencent.wemeet.sdk.appcommon.Variant bounds);

    void updateConfig(long this_, com.tencent.wemeet.sdk.appcommon.Variant param);

    /**
     * The last of the 17 methods that take a long first. The methods declared below take either
     * nothing or a single Variant.
     */
    void attach(long this_, com.tencent.wemeet.sdk.appcommon.Variant view);

    /**
     * Show web view
     */
    void show();

    /**
     * Stop web view
     */
    void stop();

    /**
     * Hide web view
     */
    void hide();

    /**
     * Pause web view
     */
    void pause();

    /**
     * Reload web view
     */
    void reload();

    /**
     * Go back
     */
    void goBack();

    /**
     * Go forward
     */
    void goForward();

    /**
     * On request
     */
    void onRequest(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * On title
     */
    void onTitle(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * On message
     */
    void onMessage(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * On result
     */
    void onResult(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * Clear cache
     */
    void clearCache();

    /**
     * Destroy
     */
    void destroy();

    /**
     * On close
     */
    void onClose(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * On event
     */
    void onEvent(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * On focus
     */
    void onFocus(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * On load
     */
    void onLoad(com.tencent.wemeet.sdk.appcommon.Variant message);

    /**
     * On error
     */
    void onError(com.tencent.wemeet.sdk.appcommon.Variant message);
}
