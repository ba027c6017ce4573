/*
 * Singleton reporting, from API 29 on, whether the app runs in legacy or scoped external-storage
 * mode.
 */
package com.tencent.wemeet.sdk.util;

import android.os.Build;
import android.os.Environment;

public final class ExternalStorageCompat {
    public static final ExternalStorageCompat instance = new ExternalStorageCompat();

    private ExternalStorageCompat() {
    }

    public final boolean isLegacyExternalStorage() {
        // Environment.isExternalStorageLegacy exists only from API 29, so older devices skip the
        // call and get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Environment.isExternalStorageLegacy();
        }
        return false;
    }

    public final boolean isScopedStorageEnforced() {
        // The short-circuit && keeps the legacy query from running below API 29, and those devices
        // report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy();
    }
}
