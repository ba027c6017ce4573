/*
 * A splash-module screen that takes its layout from a constructor argument, defaulting to the
 * new-user guide layout. On every window focus change it logs the focus state and uploads a
 * startup-time sample before handing the event to the base activity.
 */
package com.tencent.wemeet.module.splash.activity

import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class NewUserGuideActivity(private val layoutId: Int = R.layout.wm_splash_activity_new_user_guide) :
    SplashBaseActivity() {


    override fun getLayoutId(): Int {
        return layoutId
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "NewUserGuideActivity onWindowFocusChanged, hasFocus: $hasFocus",
            null,
            "NewUserGuideActivity.kt",
            "onWindowFocusChanged",
            211
        )
        StartupTimeStatisticUtil.uploadStartupTime(StartupTimeStatisticUtil.StartSceneType.SCENE_NEW_USER_GUIDE_FOCUS_CHANGED_SCENE_CHANGED)
        super.onWindowFocusChanged(hasFocus)
    }
}
