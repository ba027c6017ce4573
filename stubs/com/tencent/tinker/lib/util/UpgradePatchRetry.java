// Stand-in for the hot-patch framework's retry switch.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class UpgradePatchRetry {
    private static UpgradePatchRetry sInstance;
    private boolean retryEnable;

    /**
     * Ignores the context, which the framework's version keeps for its retry files.
     */
    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (sInstance == null) sInstance = new UpgradePatchRetry();
        return sInstance;
    }

    public void setRetryEnable(boolean enable) { retryEnable = enable; }
}
