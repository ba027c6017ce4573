/*
 * Defines a cross-process command interface for web-view sessions over Android Binder. Most calls
 * are addressed by a long webId, and the rest carry no webId. Callers get an implementation from
 * Stub.asInterface, which returns the local Stub subclass when the binder lives in this process
 * and otherwise wraps the binder in a Proxy that writes each call into a Parcel. On the receiving
 * side, Stub.onTransact checks the interface token, reads the arguments in exactly the order the
 * Proxy wrote them, and calls the matching abstract method. Every call except query is sent
 * one-way, so it returns at once with no reply; query blocks and returns a Variant.
 */
package com.tencent.wemeet.websdk.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.appcommon.Variant;

/**
 * Each abstract method owns a fixed transaction code, 1 through 48 in declaration order, used both
 * by Proxy and by onTransact. Inserting or reordering a method means renumbering both ends
 * together, or the two ends will dispatch the same code to different methods.
 */
public interface CaptionSentence extends IInterface {
    /**
     * Transaction 1. The boolean travels as an int, 1 or 0, and the receiver treats any nonzero
     * int as true.
     */
    public abstract void injectCookie(long webId, String cookie, boolean readable);

    /**
     * Transaction 2. Only the webId follows the interface token.
     */
    public abstract void show(long webId);

    /**
     * Transaction 3. The callback crosses as a binder object and is rebuilt as a TmCallback on the
     * receiving side, so the receiver can call back into the caller's process.
     */
    public abstract void bindCallback(long webId, TmCallback callback);

    public abstract void setTitle(long webId, String title);

    public abstract void hide(long webId);

    public abstract void reload(long webId);

    /**
     * Transaction 7. After the webId it carries url, flags and callback in that order. The flags
     * value is passed through as a raw int and is not interpreted in this interface.
     */
    public abstract void loadRequest(long webId, String url, int flags, TmCallback callback);

    /**
     * Transaction 8. params may be null, because every Variant goes through Stub's presence-marked
     * read and write helpers.
     */
    public abstract void runScript(long webId, Variant params, TmCallback callback);

    public abstract void setHtml(long webId, String html);

    public abstract void setUrl(long webId, String url);

    public abstract void setScrollable(long webId, boolean res);

    public abstract void cancelTimer(long webId);

    public abstract void stopTimer(long webId);

    public abstract void startTimer(long webId);

    public abstract void freeze(long webId);

    public abstract void unfreeze(long webId);

    /**
     * removeObserver and addObserver (17 and 18) have the same wire shape, a webId then a callback
     * binder, so only the code decides which one runs.
     */
    public abstract void removeObserver(long webId, TmCallback callback);

    public abstract void addObserver(long webId, TmCallback callback);

    public abstract void goForward(long webId);

    public abstract void goBack(long webId);

    public abstract void setFocusable(long webId, boolean res);

    public abstract void setReferrer(long webId, String referrer);

    public abstract void unbindCallback(long webId, TmCallback callback);

    public abstract void setOrigin(long webId, String origin);

    public abstract void setEnabled(long webId, boolean res);

    public abstract void setVisible(long webId, boolean res);

    public abstract void setCallback(long webId, TmCallback callback);

    /**
     * setLayout, setStyle, setConfig and setOptions (28 to 31) share one wire shape: a webId, then
     * a presence-marked Variant. Only the code tells them apart, so swapping two codes silently
     * swaps which setter runs.
     */
    public abstract void setLayout(long webId, Variant layout);

    public abstract void setStyle(long webId, Variant style);

    public abstract void setConfig(long webId, Variant config);

    public abstract void setOptions(long webId, Variant config);

    /**
     * Transaction 32. From here on no method takes a webId, so their wire data starts right after
     * the interface token, with event first.
     */
    public abstract void sendEvent(String event, Variant params);

    /**
     * The only two-way call (transaction 33). The caller blocks until the receiver returns, and
     * the result is null when the receiver writes the absent marker.
     */
    public abstract Variant query(String filter);

    public abstract void setDefaultCallback(TmCallback callback);

    public abstract void attachCallback(String filter, TmCallback callback);

    /**
     * Transaction 36. Two strings in a row, key then value; the order is the only thing that keeps
     * them apart on the wire.
     */
    public abstract void setKeyValue(String key, String value);

    public abstract void navigate(String url);

    /**
     * refresh, pause, resume, destroy, stop and release carry nothing but the interface token, so
     * their code alone selects the action.
     */
    public abstract void refresh();

    public abstract void openUrl(String url);

    public abstract void pause();

    public abstract void resume();

    public abstract void setUserAgent(String UA);

    public abstract void injectScript(String script);

    /**
     * Transaction 44. Same wire shape as injectScript, a single string, so 43 and 44 differ only
     * by code.
     */
    public abstract void evaluate(String script);

    public abstract void destroy();

    public abstract void postMessage(String msg);

    public abstract void stop();

    public abstract void release();

    /**
     * Receiving side. A concrete subclass supplies the abstract methods, and the Binder runtime
     * calls onTransact for each incoming transaction, usually on a binder thread when the caller
     * is in another process.
     */
    public static abstract class Stub extends Binder implements CaptionSentence {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it. That
            // lookup is what allows asInterface to hand back this object directly and skip the
            // Proxy within one process.
            this.attachInterface(this, "com.tencent.wemeet.websdk.internal.ITmWebKitSession");
        }

        /**
         * Returns null for a null binder, or the local Stub itself when the binder was attached in
         * this process. Otherwise it returns a new Proxy on every call, so callers that want one
         * proxy per binder must keep the result.
         */
        public static CaptionSentence asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds only objects attached under this same descriptor, so a
            // binder from another process, or one attached under another descriptor, yields null
            // and falls through to the Proxy.
            IInterface iin = binder.queryLocalInterface("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
            if (iin != null && iin instanceof CaptionSentence) {
                return (CaptionSentence) iin;
            }
            return new Proxy(binder);
        }

        /**
         * Decodes one incoming call: it verifies the token, reads the arguments in the Proxy's
         * write order, invokes the abstract method and returns true. The one-way cases write
         * nothing back, and only query fills the reply.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 0xFFFFFF are the range Binder leaves for application calls. For these the
            // data must start with this descriptor, and enforceInterface throws on a mismatch, so
            // no case reads arguments from a parcel meant for another interface.
            if (code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
            }

            // INTERFACE_TRANSACTION: report the interface descriptor
            if (code == 1598968902) {
                // This system code lies outside the checked range, so no token was consumed before
                // the descriptor is written back.
                reply.writeString("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                return true;
            }

            switch (code) {
                // Reads mirror the Proxy's writes for injectCookie: long, string, then int. An int
                // of 1 becomes true and 0 becomes false.
                case 1: {
                    long webId = data.readLong();
                    String cookie = data.readString();
                    boolean readable = (0 != data.readInt());
                    this.injectCookie(webId, cookie, readable);
                    break;
                }
                case 2: {
                    long webId = data.readLong();
                    this.show(webId);
                    break;
                }
                case 3: {
                    long webId = data.readLong();
                    // readStrongBinder yields the caller's callback binder, and
                    // TmCallback.Stub.asInterface turns it into something bindCallback can invoke.
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.bindCallback(webId, callback);
                    break;
                }
                case 4: {
                    long webId = data.readLong();
                    String title = data.readString();
                    this.setTitle(webId, title);
                    break;
                }
                case 5: {
                    long webId = data.readLong();
                    this.hide(webId);
                    break;
                }
                case 6: {
                    long webId = data.readLong();
                    this.reload(webId);
                    break;
                }
                // Example: Proxy.loadRequest(5, url, 2, cb) wrote token, 5L, url, 2 and the cb
                // binder. These four reads consume them in the same order, so a new argument must
                // be added at the same position on both sides.
                case 7: {
                    long webId = data.readLong();
                    String url = data.readString();
                    int flag = data.readInt();
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.loadRequest(webId, url, flag, callback);
                    break;
                }
                case 8: {
                    long webId = data.readLong();
                    // A leading int says whether a Variant follows. A 0 gives null without
                    // touching Variant.CREATOR.
                    Variant params = readParcelable(data, Variant.CREATOR);
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.runScript(webId, params, callback);
                    break;
                }
                case 9: {
                    long webId = data.readLong();
                    String html = data.readString();
                    this.setHtml(webId, html);
                    break;
                }
                case 10: {
                    long webId = data.readLong();
                    String url = data.readString();
                    this.setUrl(webId, url);
                    break;
                }
                case 11: {
                    long webId = data.readLong();
                    // Example: the Proxy's setScrollable(9, false) wrote 9L and then 0, so res
                    // becomes false here.
                    boolean res = (0 != data.readInt());
                    this.setScrollable(webId, res);
                    break;
                }
                case 12: {
                    long webId = data.readLong();
                    this.cancelTimer(webId);
                    break;
                }
                case 13: {
                    long webId = data.readLong();
                    this.stopTimer(webId);
                    break;
                }
                case 14: {
                    long webId = data.readLong();
                    this.startTimer(webId);
                    break;
                }
                case 15: {
                    long webId = data.readLong();
                    this.freeze(webId);
                    break;
                }
                case 16: {
                    long webId = data.readLong();
                    this.unfreeze(webId);
                    break;
                }
                // Same data as case 18; only the code separates removing an observer from adding
                // one.
                case 17: {
                    long webId = data.readLong();
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.removeObserver(webId, callback);
                    break;
                }
                case 18: {
                    long webId = data.readLong();
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.addObserver(webId, callback);
                    break;
                }
                case 19: {
                    long webId = data.readLong();
                    this.goForward(webId);
                    break;
                }
                case 20: {
                    long webId = data.readLong();
                    this.goBack(webId);
                    break;
                }
                case 21: {
                    long webId = data.readLong();
                    boolean res = (0 != data.readInt());
                    this.setFocusable(webId, res);
                    break;
                }
                case 22: {
                    long webId = data.readLong();
                    String referrer = data.readString();
                    this.setReferrer(webId, referrer);
                    break;
                }
                case 23: {
                    long webId = data.readLong();
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.unbindCallback(webId, callback);
                    break;
                }
                case 24: {
                    long webId = data.readLong();
                    String origin = data.readString();
                    this.setOrigin(webId, origin);
                    break;
                }
                case 25: {
                    long webId = data.readLong();
                    boolean res = (0 != data.readInt());
                    this.setEnabled(webId, res);
                    break;
                }
                case 26: {
                    long webId = data.readLong();
                    boolean res = (0 != data.readInt());
                    this.setVisible(webId, res);
                    break;
                }
                case 27: {
                    long webId = data.readLong();
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(webId, callback);
                    break;
                }
                // Cases 28 to 31 are byte-for-byte alike apart from the code: a long, then a
                // presence-marked Variant.
                case 28: {
                    long webId = data.readLong();
                    Variant layout = readParcelable(data, Variant.CREATOR);
                    this.setLayout(webId, layout);
                    break;
                }
                case 29: {
                    long webId = data.readLong();
                    Variant style = readParcelable(data, Variant.CREATOR);
                    this.setStyle(webId, style);
                    break;
                }
                case 30: {
                    long webId = data.readLong();
                    Variant config = readParcelable(data, Variant.CREATOR);
                    this.setConfig(webId, config);
                    break;
                }
                case 31: {
                    long webId = data.readLong();
                    Variant config = readParcelable(data, Variant.CREATOR);
                    this.setOptions(webId, config);
                    break;
                }
                // No webId here; the event string is the first field after the token.
                case 32: {
                    String event = data.readString();
                    Variant params = readParcelable(data, Variant.CREATOR);
                    this.sendEvent(event, params);
                    break;
                }
                case 33: {
                    String filter = data.readString();
                    // query runs synchronously while the caller waits, and its result travels back
                    // in the reply parcel.
                    Variant result = this.query(filter);
                    // writeNoException must come first, because the Proxy calls readException
                    // before reading the Variant. In the other order, the caller would misread the
                    // result's presence marker as an exception header.
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value. A null result goes out as the single 0 marker.
                    writeParcelable(reply, result, 1);
                    break;
                }
                case 34: {
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.setDefaultCallback(callback);
                    break;
                }
                case 35: {
                    String filter = data.readString();
                    TmCallback callback = TmCallback.Stub.asInterface(data.readStrongBinder());
                    this.attachCallback(filter, callback);
                    break;
                }
                case 36: {
                    String key = data.readString();
                    String value = data.readString();
                    this.setKeyValue(key, value);
                    break;
                }
                case 37: {
                    String url = data.readString();
                    this.navigate(url);
                    break;
                }
                // No arguments are read; the token check above was the only read from data.
                case 38: {
                    this.refresh();
                    break;
                }
                case 39: {
                    String url = data.readString();
                    this.openUrl(url);
                    break;
                }
                case 40: {
                    this.pause();
                    break;
                }
                case 41: {
                    this.resume();
                    break;
                }
                case 42: {
                    String UA = data.readString();
                    this.setUserAgent(UA);
                    break;
                }
                case 43: {
                    String s = data.readString();
                    this.injectScript(s);
                    break;
                }
                case 44: {
                    String s = data.readString();
                    this.evaluate(s);
                    break;
                }
                // Like every case besides query, it returns true without writing to reply.
                case 45: {
                    this.destroy();
                    break;
                }
                case 46: {
                    String msg = data.readString();
                    this.postMessage(msg);
                    break;
                }
                case 47: {
                    this.stop();
                    break;
                }
                case 48: {
                    this.release();
                    break;
                }
                // Codes outside 1 to 48 go to Binder's own handling, which answers other system
                // transactions and returns false for codes it doesn't know.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // Returning true tells Binder this code was handled.
            return true;
        }

        /**
         * The Stub is its own binder, so handing it out through asBinder exposes this very object
         * to callers in other processes.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads the presence int written by writeParcelable. A 0 means null; any other value means
         * the object's bytes follow and the creator rebuilds the object from them.
         */
        private static <T extends Parcelable> T readParcelable(Parcel data, Parcelable.Creator<T> creator) {
            return (0 != data.readInt()) ? creator.createFromParcel(data) : null;
        }

        /**
         * Writes 1 followed by the object's bytes, or just 0 for null, so readParcelable can
         * restore null without calling a creator. flags are passed through to writeToParcel.
         */
        private static <T extends Parcelable> void writeParcelable(Parcel data, T p, int flags) {
            if (p != null) {
                data.writeInt(1);
                p.writeToParcel(data, flags);
            } else {
                data.writeInt(0);
            }
        }

        private static class Proxy implements CaptionSentence {
            /**
             * The binder that receives every transaction. asBinder returns it, so passing this
             * Proxy on passes the remote object itself.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void injectCookie(long webId, String cookie, boolean readable) {
                Parcel _data = Parcel.obtain();
                try {
                    // The token lets enforceInterface on the receiving side reject parcels meant
                    // for another interface, so it must be written before any argument.
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeString(cookie);
                    // The receiver reads an int here and treats nonzero as true, hence 1 or 0.
                    _data.writeInt(readable ? 1 : 0);
                    // Flag 1 is IBinder.FLAG_ONEWAY. transact returns without waiting and uses no
                    // reply parcel, so exceptions thrown by the receiver never reach this caller.
                    this.remote.transact(1, _data, null, 1);
                } catch (RemoteException e) {
                    // transact can throw RemoteException, for instance DeadObjectException when
                    // the receiving process is gone. rethrow raises it although the interface
                    // declares no checked exceptions, and the leading throw only satisfies the
                    // compiler.
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void show(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    // Only the webId follows the token, matching case 2, which reads a single
                    // long.
                    this.remote.transact(2, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void bindCallback(long webId, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    // writeStrongInterface writes the callback's binder, or a null binder for a
                    // null callback, matching readStrongBinder on the receiving side.
                    _data.writeStrongInterface(callback);
                    this.remote.transact(3, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setTitle(long webId, String title) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeString(title);
                    this.remote.transact(4, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void hide(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    this.remote.transact(5, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void reload(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    this.remote.transact(6, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void loadRequest(long webId, String url, int flags, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeString(url);
                    _data.writeInt(flags);
                    _data.writeStrongInterface(callback);
                    // Field order here (webId, url, flags, callback) is the exact order case 7
                    // reads back.
                    this.remote.transact(7, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void runScript(long webId, Variant params, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    // Flags 0, unlike the 1 on query's reply, because this Variant is an argument
                    // rather than a return value. A null params is written as the 0 marker.
                    writeParcelable(_data, params, 0);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(8, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setHtml(long webId, String html) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeString(html);
                    this.remote.transact(9, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setUrl(long webId, String url) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeString(url);
                    this.remote.transact(10, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setScrollable(long webId, boolean res) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    // Example: setScrollable(9, false) writes 9L then 0.
                    _data.writeInt(res ? 1 : 0);
                    this.remote.transact(11, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void cancelTimer(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    // cancelTimer, stopTimer and startTimer (12 to 14) differ on the wire only by
                    // this code.
                    this.remote.transact(12, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void stopTimer(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    this.remote.transact(13, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void startTimer(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    this.remote.transact(14, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void freeze(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    // freeze and unfreeze (15 and 16) also send just the webId, so the code alone
                    // picks the action.
                    this.remote.transact(15, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unfreeze(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    this.remote.transact(16, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void removeObserver(long webId, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeStrongInterface(callback);
                    // Same data as addObserver; code 17 rather than 18 is what makes the receiver
                    // remove instead of add.
                    this.remote.transact(17, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void addObserver(long webId, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(18, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void goForward(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    this.remote.transact(19, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void goBack(long webId) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    this.remote.transact(20, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setFocusable(long webId, boolean res) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeInt(res ? 1 : 0);
                    // A boolean written as 1 or 0, read back in case 21.
                    this.remote.transact(21, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setReferrer(long webId, String referrer) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeString(referrer);
                    this.remote.transact(22, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unbindCallback(long webId, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeStrongInterface(callback);
                    // Code 23, distinct from bindCallback's 3 though the data has the same shape.
                    this.remote.transact(23, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setOrigin(long webId, String origin) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeString(origin);
                    this.remote.transact(24, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setEnabled(long webId, boolean res) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeInt(res ? 1 : 0);
                    // setEnabled and setVisible (25 and 26) write the same webId-and-int pair.
                    this.remote.transact(25, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setVisible(long webId, boolean res) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeInt(res ? 1 : 0);
                    // Example: setVisible(7, true) writes the token, 7L and 1 under code 26. The
                    // receiver enforces the token, reads 7 and 1, and calls setVisible(7, true).
                    this.remote.transact(26, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setCallback(long webId, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(27, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setLayout(long webId, Variant layout) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    // Like setStyle, setConfig and setOptions, this writes the Variant with flags
                    // 0 behind a presence marker.
                    writeParcelable(_data, layout, 0);
                    this.remote.transact(28, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setStyle(long webId, Variant style) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    writeParcelable(_data, style, 0);
                    this.remote.transact(29, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setConfig(long webId, Variant config) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    writeParcelable(_data, config, 0);
                    this.remote.transact(30, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setOptions(long webId, Variant config) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeLong(webId);
                    writeParcelable(_data, config, 0);
                    this.remote.transact(31, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void sendEvent(String event, Variant params) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // No webId: the event string directly follows the token, as case 32 expects.
                    _data.writeString(event);
                    writeParcelable(_data, params, 0);
                    this.remote.transact(32, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            /**
             * The only synchronous call. It allocates a reply parcel, transacts with flags 0, then
             * reads the exception header and the presence-marked Variant.
             */
            @Override
            public Variant query(String filter) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeString(filter);
                    // Flags 0 means a normal two-way transaction, so the calling thread waits here
                    // until the receiver's query returns.
                    this.remote.transact(33, _data, _reply, 0);
                    // readException rethrows an exception the receiver wrote into the reply.
                    // Otherwise it consumes the header written by writeNoException.
                    _reply.readException();
                    // Returns null when the receiver wrote the 0 marker.
                    return readParcelable(_reply, Variant.CREATOR);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    // Both parcels are recycled whether transact succeeded or threw. The return
                    // value has already been read out of the reply before this block runs.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDefaultCallback(TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // Only the callback binder follows the token, matching case 34.
                    _data.writeStrongInterface(callback);
                    this.remote.transact(34, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void attachCallback(String filter, TmCallback callback) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // filter goes before the callback, matching case 35's read order.
                    _data.writeString(filter);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(35, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setKeyValue(String key, String value) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeString(key);
                    // Two consecutive strings. Changing the order on either side alone would
                    // silently swap key and value.
                    _data.writeString(value);
                    this.remote.transact(36, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void navigate(String url) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeString(url);
                    this.remote.transact(37, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void refresh() {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // Only the token is written, and code 38 alone selects refresh.
                    this.remote.transact(38, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void openUrl(String url) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeString(url);
                    // openUrl and navigate (39 and 37) both send one string and differ only by
                    // code.
                    this.remote.transact(39, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void pause() {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // pause and resume (40 and 41) carry no arguments.
                    this.remote.transact(40, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void resume() {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    this.remote.transact(41, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setUserAgent(String UA) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // A single string after the token, read back in case 42.
                    _data.writeString(UA);
                    this.remote.transact(42, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void injectScript(String script) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeString(script);
                    // The script text is sent as one string, and code 43 is what separates it from
                    // evaluate.
                    this.remote.transact(43, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void evaluate(String script) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    _data.writeString(script);
                    this.remote.transact(44, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void destroy() {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // Being one-way, destroy returns before the receiver has acted on it.
                    this.remote.transact(45, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void postMessage(String msg) {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // One string after the token, read back in case 46.
                    _data.writeString(msg);
                    this.remote.transact(46, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void stop() {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // stop and release (47 and 48), like destroy, send only the token.
                    this.remote.transact(47, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void release() {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tencent.wemeet.websdk.internal.ITmWebKitSession");
                    // Code 48 is the highest code onTransact handles. Any new method needs the
                    // next unused code on both sides.
                    this.remote.transact(48, _data, null, 1);
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _data.recycle();
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so no ClassCastException occurs and the
                // original RemoteException propagates. At each call site T is inferred as
                // RuntimeException, which lets callers omit a throws clause.
                throw (T) thrown;
            }
        }
    }
}
