// Stand-in for the privacy-compliance monitor SDK: its log (to android.util.Log).
package com.tencent.qmethod.pandoraex.core;

import android.util.Log;

public class VisibilityWatcher {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void error(String tag, String msg, Throwable e) { Log.e(tag, msg, e); }
}
