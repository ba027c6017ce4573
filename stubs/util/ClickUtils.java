// Stand-in for the picture selector library's repeated-tap guard (not served); only the members the
// app calls.
package util;

import android.os.SystemClock;

public final class ClickUtils {
    private static final long FAST_CLICK_MS = 500L;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True when the previous call was less than 500 ms ago; every call counts as a click. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0L && now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }
}
