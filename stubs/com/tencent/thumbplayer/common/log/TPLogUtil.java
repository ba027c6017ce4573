// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): its log (to android.util.Log).
package com.tencent.thumbplayer.common.log;

import android.util.Log;

public class TPLogUtil {
    public static void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
