/*
 * Hosts the splash ad screen. Its layout, activity_splash_ams_ad by default, holds an
 * AmsAdSplashView that is looked up in onActivityCreated, resumed with the activity and released
 * when the activity finishes.
 */
package com.tencent.wemeet.module.splash.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.module.splash.activity.SplashBaseActivity

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * the system needs to create activities.
 */
@SuppressLint("CustomSplashScreen")
internal class SplashAmsActivity(private val layoutRes: Int = R.layout.activity_splash_ams_ad) :
    SplashBaseActivity() {

    override fun getLayoutId(): Int {
        return layoutRes
    }

    private var adSplashView: AmsAdSplashView? = null

    /**
     * Releases the ad view before finishing; if onActivityCreated has not run, the view is still
     * null and release is skipped.
     */
    override fun finish() {
        adSplashView?.release()
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        adSplashView?.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "SplashActivity onWindowFocusChanged, hasFocus: $hasFocus", null,
            "SplashAmsActivity.kt", "onWindowFocusChanged", 19)
        // Startup time is uploaded only when focus is gained, never when it is lost.
        if (hasFocus) {
            StartupTimeStatisticUtil.uploadStartupTime(
                StartupTimeStatisticUtil.StartSceneType.SCENE_SPLASH_ACTIVITY_FOCUS_CHANGED_SCENE_CHANGED
            )
        }
        super.onWindowFocusChanged(hasFocus)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 除 Android 8.0 外固定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        adSplashView = findViewById(R.id.splashAmsLayout)
    }

    override fun isSwipeBackEnabled(): Boolean = false
}
