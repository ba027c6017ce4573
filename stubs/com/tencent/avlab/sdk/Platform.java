// Stand-in for the media engine SDK: its log (to android.util.Log).
package com.tencent.avlab.sdk;

import android.util.Log;

public class Platform {
    public static boolean isDebugBuild = false;
    private static int logLevel = Log.INFO;

    public static boolean debug() { return isDebugBuild; }
    public static boolean isLogLevel(int level) { return level >= logLevel; }
    public static String getTrace(Throwable t) { return Log.getStackTraceString(t); }
    public static void log(int level, String tag, String msg) { Log.println(Math.max(Log.VERBOSE, Math.min(level, Log.ASSERT)), tag, String.valueOf(msg)); }
    public static void logInfo(String msg) { Log.i("xcast", String.valueOf(msg)); }
    public static void logInfo(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void logInfo(String tag, String msg, Object extra) { Log.i(tag, msg + " " + extra); }
    public static void logDebug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void logError(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void logError(String tag, String msg, Object extra) { Log.e(tag, msg + " " + extra); }
}
