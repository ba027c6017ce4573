/*
 * Gets an identifier result and exposes it through IdInfo. obtainInfo asks IdNative for a status,
 * picks either an error record or a source loaded by IdProvider, and hands that to wrapSource. The
 * returned IdInfo reads each value from the wrapped object on every getter call rather than
 * copying it up front. NativeBridge declares native entry points that take and return SparseArray
 * values, plus a ServiceConnection whose connect handler is native.
 */
package com.tencent.turingfd.sdk.ams.aucommon;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.SparseArray;

import java.util.Map;

public class TuringDIDService {

    /**
     * Holds only declarations whose bodies are implemented outside Java through JNI, so this class
     * contains no Java logic of its own.
     */
    public static class NativeBridge {

        public static class NativeServiceConnection implements ServiceConnection {
            @Override
            public native void onServiceConnected(ComponentName name, IBinder service);

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }

        public static native SparseArray<Object> a(
                SparseArray<Object> session,
                Context context,
                Map<String, String> config,
                int idType);

        public static native SparseArray<Object> b(
                SparseArray<Object> session,
                byte[] amsCodeSeqRev,
                int amsCodeType);

        public static native SparseArray<Object> c(
                SparseArray<Object> session,
                Context context);

        public static native SparseArray<Object> d(SparseArray<Object> session);
    }

    public static IdInfo obtainInfo(Context context) {
        // A non-zero status becomes a record holding that code; otherwise the provider loads one
        int status = IdNative.checkStatus();
        IdSource source = status != 0 ?
                IdRecord.fromErrorCode(status) :
                IdProvider.instance.load(context);
        return wrapSource(source);
    }

    public static void setCallback(IdCallback callback) {
        IdNative.setCallback(callback);
    }

    /**
     * Every getter casts source to IdRecord at call time, so any other IdSource passes through
     * here but makes the first getter throw ClassCastException.
     */
    public static IdInfo wrapSource(IdSource source) {
        return new IdInfo() {
            @Override
            public int getErrorCode() {
                return ((IdRecord) source).errorCode;
            }

            @Override
            public long getTimestamp() {
                return ((IdRecord) source).timestamp;
            }

            @Override
            public String getPrimaryId() {
                return ((IdRecord) source).primaryId;
            }

            @Override
            public String getSecondaryId() {
                return ((IdRecord) source).secondaryId;
            }
        };
    }
}
