// Stand-in for the player core's log bridge (the player library is not in the project): writes
// the line to android.util.Log at the given priority (0..5 = verbose..error, as the core numbers them).
package com.tencent.thumbplayer.core.utils;

import android.util.Log;

public class TPNativeLog {
    public static void printLog(int level, String tag, String msg) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + Log.VERBOSE)), tag, String.valueOf(msg));
    }
}
