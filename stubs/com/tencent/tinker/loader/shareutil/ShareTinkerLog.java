// Stand-in for the hot-patch framework's log facade: hands each line to the set TinkerLogImp,
// else to android.util.Log.
package com.tencent.tinker.loader.shareutil;

import android.util.Log;

/**
 * A set implementation gets fmt and values raw; only the android.util.Log fallback formats,
 * skipping String.format with no values or a null fmt, which logs as "null" except in
 * printErrStackTrace.
 */
public class ShareTinkerLog {
    public interface TinkerLogImp {
        void v(String tag, String fmt, Object... values);
        void d(String tag, String fmt, Object... values);
        void i(String tag, String fmt, Object... values);
        void w(String tag, String fmt, Object... values);
        void e(String tag, String fmt, Object... values);
        void printErrStackTrace(String tag, Throwable tr, String format, Object... values);
    }

    private static volatile TinkerLogImp impl;

    public static void setTinkerLogImp(TinkerLogImp imp) { impl = imp; }
    public static TinkerLogImp getImpl() { return impl; }

    private static String format(String fmt, Object... values) {
        return (values == null || values.length == 0 || fmt == null) ? fmt : String.format(fmt, values);
    }

    public static void v(String tag, String fmt, Object... values) {
        if (impl != null) impl.v(tag, fmt, values); else Log.v(tag, String.valueOf(format(fmt, values)));
    }
    public static void d(String tag, String fmt, Object... values) {
        if (impl != null) impl.d(tag, fmt, values); else Log.d(tag, String.valueOf(format(fmt, values)));
    }
    public static void i(String tag, String fmt, Object... values) {
        if (impl != null) impl.i(tag, fmt, values); else Log.i(tag, String.valueOf(format(fmt, values)));
    }
    public static void w(String tag, String fmt, Object... values) {
        if (impl != null) impl.w(tag, fmt, values); else Log.w(tag, String.valueOf(format(fmt, values)));
    }
    public static void e(String tag, String fmt, Object... values) {
        if (impl != null) impl.e(tag, fmt, values); else Log.e(tag, String.valueOf(format(fmt, values)));
    }
    public static void printErrStackTrace(String tag, Throwable tr, String fmt, Object... values) {
        if (impl != null) impl.printErrStackTrace(tag, tr, fmt, values);
        else Log.e(tag, format(fmt, values), tr);
    }
}
