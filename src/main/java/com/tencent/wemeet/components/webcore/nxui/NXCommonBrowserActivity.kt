/*
 * Hosts an NXUI browser screen on a fixed layout and adds slide animations when the activity opens
 * and finishes. SplitWindowManager.isMultiWindowSplitDevice gates both animations, so on other
 * devices the default transitions are left alone.
 */
package com.tencent.wemeet.components.webcore.nxui

import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

/**
 * NXUI 浏览器容器
 */
open class NXCommonBrowserActivity : NXUIHostActivity() {

    override fun getLayoutId(): Int {
        // 通过这个 Layout 创建 Activity
        return R.layout.wm_webcore_activity_nxcommon_browser
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        // The parent setup runs first, so the transition is applied only after the activity is
        // initialised.
        super.onCreateSafely(savedInstanceState)
        // 打开动画
        if (SplitWindowManager.isMultiWindowSplitDevice()) {
            transitionWithVersionCheck(
                this,
                TransitionType.OPEN,
                BaseR.anim.slide_enter_left,
                BaseR.anim.slide_exit_left
            )
        }
    }

    override fun finish() {
        super.finish()

        // End 动画
        if (SplitWindowManager.isMultiWindowSplitDevice()) {
            // Closing reuses the same enter and exit animation pair as opening and differs only in
            // TransitionType.CLOSE.
            transitionWithVersionCheck(
                this,
                TransitionType.CLOSE,
                BaseR.anim.slide_enter_left,
                BaseR.anim.slide_exit_left
            )
        }
    }

    /**
     * The base value is false only on API level 26 and true on every other level; subclasses may
     * override it.
     */
    open val isSlideTransitionSupported: Boolean
        get() {
            // Android 8.0 上不启用
            return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
        }
}
