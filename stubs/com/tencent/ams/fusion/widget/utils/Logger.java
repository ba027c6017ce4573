// Stand-in for the ad SDK: its widgets' log, to android.util.Log.
package com.tencent.ams.fusion.widget.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
