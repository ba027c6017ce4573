// Stand-in for the media engine SDK: its log facade (to android.util.Log).
package com.tencent.xcast;

public class Log {
    public static final int INFO = android.util.Log.INFO;

    public static boolean isDebugBuild() { return false; }
    public static void d(String tag, String msg) { android.util.Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { android.util.Log.i(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { android.util.Log.w(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { android.util.Log.e(tag, String.valueOf(msg)); }
}
