/*
 * Maps an int code to the activity class to open next, first recording a named startup stage time
 * from the elapsed-realtime clock. Code 3 gives the new-user guide, and every other value,
 * negatives included, gives the splash screen.
 */
package com.tencent.wemeet.module.splash.activity;

import com.tencent.wemeet.module.base.StartupTimeStatisticUtil;

public final class SplashActivityRouter {

    public static final SplashActivityRouter INSTANCE = new SplashActivityRouter();

    private SplashActivityRouter() {
    }

    public final Class<?> getActivityClass(int splashActivity) {
        switch (splashActivity) {
            case 3:
                StartupTimeStatisticUtil.INSTANCE.putStageTime("go_to_new_user_guide_act", android.os.SystemClock.elapsedRealtime());
                return NewUserGuideActivity.class;
            default:
                StartupTimeStatisticUtil.INSTANCE.putStageTime("go_to_splash_act", android.os.SystemClock.elapsedRealtime());
                return SplashActivity.class;
        }
    }
}
