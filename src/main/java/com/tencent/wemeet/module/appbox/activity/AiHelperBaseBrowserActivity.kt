/*
 * Base browser activity for AI helper pages that tracks screen orientation and manages one
 * optional overlay view. A change to a new orientation re-applies a full-screen,
 * tap-outside-to-close window layout and records that orientation. Back presses and new intents
 * remove the overlay from containerView first. Subclasses reach the orientation and a separate
 * shown flag through protected accessors.
 */
package com.tencent.wemeet.module.appbox.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.components.webcore.activity.CommonBrowserActivity
import com.tencent.wemeet.module.appbox.view.AIHelperMeetingSettingView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * AI 助手相关浏览器 Activity 的公共基类。
 * 处理横竖屏旋转与设置浮层视图的移除。
 */
open class AiHelperBaseBrowserActivity : CommonBrowserActivity() {

    // ──────────────────────────────────────────────
    // 横竖屏旋转处理
    // ──────────────────────────────────────────────

    private fun applyWindowLayout() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            browserView?.requestOrientationSafely(true)
        }
        // Recording the orientation here is what lets onConfigurationChanged skip a repeated
        // event; for example, after rotating to landscape (2), a second landscape change matches
        // and does nothing.
        savedOrientation = resources.configuration.orientation
        // 全屏尺寸，覆盖整个屏幕
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // 外部区域可点击关闭
        setFinishOnTouchOutside(true)
    }

    /**
     * Starts at 0, which equals neither the portrait nor the landscape value, so the first
     * portrait or landscape change applies the layout.
     */
    private var savedOrientation: Int = 0
    private var overlayShown = false

    /**
     * 浏览器页面回调接口
     */
    interface BrowserCallback {
        fun onPageStateChanged(isLoading: Boolean, hasError: Boolean)

        fun onFullscreenChanged(isFullscreen: Boolean)

        fun onDismiss()

        fun getCurrentTheme(): Resources.Theme
    }

    open fun updateSettingsTips(isPageSettingsVisible: Boolean, tipText: String?) { }
    open fun onSettingsReady() { }
    open fun onSettingsHidden() { }

    // ──────────────────────────────────────────────
    // 生命周期
    // ──────────────────────────────────────────────
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            savedOrientation -> { /* 已响应过 */ }
            else -> {
                applyWindowLayout()
                // On API 26 exactly, the activity finishes after applying the layout; newer
                // versions keep running with the refreshed layout.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    finish()
                    return
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first removes an open overlay and is consumed; the default back handling runs only
        // when there is no overlay.
        if (overlayView != null) {
            removeOverlayView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        removeOverlayView()
    }

    protected var overlayView: View? = null

    private fun removeOverlayView() {
        overlayView?.let {
            // The overlay must be an AIHelperMeetingSettingView or this cast throws. Its back
            // listener is cleared before removal, and the field is nulled so a second call does
            // nothing.
            it as AIHelperMeetingSettingView
            it.setOnBackListener(null)
            containerView.removeView(overlayView)
            overlayView = null
        }
    }

    protected fun isOverlayShown(): Boolean {
        return overlayShown
    }

    protected fun setOverlayShown(shown: Boolean) {
        overlayShown = shown
    }

    protected fun getSavedOrientation(): Int {
        return savedOrientation
    }

    protected fun setSavedOrientation(orientation: Int) {
        savedOrientation = orientation
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDestroy", null,
            "AiHelperBaseBrowserActivity.kt", "onDestroy", 21)
        super.onDestroy()
    }
}
