// Stand-in for the crash-report SDK's helpers: SDK level checks.
package com.tencent.bugly.common.utils;

import android.os.Build;

public class AndroidVersion {
    public static boolean isOverO() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; }
}
