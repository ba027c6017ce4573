// Stand-in for the privacy-compliance monitor SDK: its log (to android.util.Log).
package com.tencent.qmethod.pandoraex.core;

import android.util.Log;

/**
 * Null messages are logged as the text "null" through String.valueOf.
 */
public class q_2 {
    public static void a(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void b(String tag, String msg, Throwable t) { Log.d(tag, String.valueOf(msg), t); }
    public static void c(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
    public static void e(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void f(String tag, String msg, Throwable t) { Log.w(tag, String.valueOf(msg), t); }
}
