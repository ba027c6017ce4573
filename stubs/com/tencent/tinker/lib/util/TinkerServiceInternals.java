// Stand-in for the hot-patch framework's service helpers: no patch service process exists here.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class TinkerServiceInternals {
    public static String getTinkerPatchServiceName(Context context) {
        return null;
    }

    public static void killTinkerPatchServiceProcess(Context context) {}
}
