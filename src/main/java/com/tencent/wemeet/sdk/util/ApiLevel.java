/*
 * Compares the device's SDK_INT against API-level thresholds, with shortcuts for Android 11 and
 * 12L.
 */
package com.tencent.wemeet.sdk.util;

import android.os.Build;

public abstract class ApiLevel {
    public static final boolean isSdkAtLeast(int i) {
        return Build.VERSION.SDK_INT >= i;
    }

    public static final boolean isAndroid12LOrLater() {
        // S_V2 is API 32, so plain Android 12 (API 31) devices return false here.
        return isSdkAtLeast(Build.VERSION_CODES.S_V2);
    }

    public static final boolean isAndroid11OrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.R);
    }
}
