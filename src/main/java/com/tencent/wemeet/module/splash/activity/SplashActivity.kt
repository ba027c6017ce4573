/*
 * Splash activity whose layout comes from a constructor argument. It records a startup-time
 * statistic on window focus changes.
 */
package com.tencent.wemeet.module.splash.activity

import android.annotation.SuppressLint
import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@SuppressLint("CustomSplashScreen")
class SplashActivity(
    @LayoutRes private val layoutId: Int = R.layout.wm_splash_activity_splash
) : SplashBaseActivity() {

    override fun getLayoutId() = layoutId

    /**
     * Runs when focus is gained and when it is lost, so an upload happens on every change.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LoggerHolder.e("${SplashActivity::class.java.simpleName} onWindowFocusChanged, hasFocus: $hasFocus")
        StartupTimeStatisticUtil.uploadStartupTime(StartupTimeStatisticUtil.StartSceneType.SCENE_SPLASH_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED)
        super.onWindowFocusChanged(hasFocus)
    }

}
