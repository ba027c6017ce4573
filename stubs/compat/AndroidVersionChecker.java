// Stand-in for the picture selector library's SDK version helper (not served); only the members
// the app calls.
package compat;

import android.os.Build;

public final class AndroidVersionChecker {
    private AndroidVersionChecker() {
    }

    /** True on Android 10 (Q, API 29) and later, where scoped storage applies. */
    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
