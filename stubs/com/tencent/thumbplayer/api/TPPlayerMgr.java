// Stand-in for the media player core's older API (a player engine: plain; nothing is decoded,
// so preparing ends in an error): SDK set-up (kept).
package com.tencent.thumbplayer.api;

import android.content.Context;

public class TPPlayerMgr {
    public interface OnLogListener {
        int d(String tag, String msg);
        int i(String tag, String msg);
        int w(String tag, String msg);
        int e(String tag, String msg);
        int v(String tag, String msg);
    }

    private static OnLogListener logListener;
    private static boolean inited;

    public static void setOnLogListener(OnLogListener listener) { logListener = listener; }

    public static void initSdk(Context context, String guid, int platform) { inited = true; }
}
