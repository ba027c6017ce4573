/*
 * Shows the meeting dashboard as a translucent, bottom-sheet-style screen drawn edge to edge
 * behind the system bars. On creation it enables cutout use and turns off enforced bar contrast,
 * then applySystemBarStyle sets bar flags and the navigation bar colour for the current
 * orientation. applySystemBarStyle runs again on each configuration change, so the bars follow
 * rotation. Open and close animations are chosen by orientation: vertical sheet animations in
 * portrait, horizontal ones otherwise. The base class is told to leave the status bar and system
 * UI alone, so this class alone styles them.
 */
package com.tencent.wemeet.module.meetingdashboard.activity

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.meetingdashboard.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as UtilR

/**
 * layoutId defaults to the dashboard layout and is returned unchanged from getLayoutId.
 */
class ValvaZaActivity(
    private val layoutId: Int = R.layout.wm_meeting_dashboard_activity
) : BaseActivity() {

    /**
     * 主要是设置状态栏和导航栏相关的一些内容
     */
    private fun applySystemBarStyle() {


        // The window must draw the system bar backgrounds itself for the navigationBarColor set
        // below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // 内容布局延伸到状态栏和导航栏下方
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // Read once, so every branch below styles for the same orientation.
        val portrait = isPortrait

        // The assignment above replaces the flags instead of ORing them, so a portrait pass starts
        // without LIGHT_STATUS_BAR even if an earlier landscape pass set it. The light status flag
        // needs API 23.
        if (!portrait) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 横屏时状态栏使用深色图标
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }


        // The light navigation flag needs API 26. Landscape at ROTATION_270 clears it; every other
        // case, including landscape at ROTATION_90, sets it. getBackgroundColor() is passed to
        // ContextCompat.getColor, so it must return a colour resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 横屏且旋转 270 度时，清除浅色导航栏标志
            if (!portrait && windowManager.defaultDisplay.rotation == Surface.ROTATION_270) {
                // ANDing with inv() clears only that bit and keeps the layout flags set earlier.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                // 其他情形使用浅色导航栏
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            // 横竖屏状态控制 Navigation Bar 的背景颜色
            window.navigationBarColor =
                ContextCompat.getColor(
                    this,
                    if (portrait) getBackgroundColor() else BaseR.color.transparent
                )
        } else {
            // 8.0 以下竖屏使用黑色导航栏背景，横屏使用透明背景
            window.navigationBarColor = ContextCompat.getColor(
                this,
                if (portrait) BaseR.color.black else BaseR.color.transparent
            )
        }
    }

    /**
     * Reads the current configuration on every access, so after a rotation it reflects the new
     * orientation.
     */
    private val isPortrait: Boolean
        get() {
            return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }



    /**
     * Cutout and contrast settings are applied once, before the first styling pass.
     * onConfigurationChanged repeats only applySystemBarStyle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SHORT_EDGES lets the window extend into the cutout on the short edges, to match the
            // full-screen layout flags.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without this, the system may draw a contrast scrim over the transparent bars on API
            // 29 and above.
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }
        applySystemBarStyle()

    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        super.onPreInit(savedInstanceState)
        // The orientation at pre-init picks which sheet enter animation plays.
        if (isPortrait) {
            transitionWithVersionCheck(
                this,
                TransitionType.OPEN,
                UtilR.anim.vertical_bottom_sheet_dialog_enter,
                0
            )

        } else {
            transitionWithVersionCheck(
                this,
                TransitionType.OPEN,
                UtilR.anim.horizontal_bottom_sheet_dialog_enter,
                0
            )
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Together with the next two overrides, this keeps the base class from touching the bars, so
     * applySystemBarStyle stays the only place that styles them.
     */
    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }

    /**
     * overridePendingTransition comes after super.finish() so it replaces the close animation.
     * Enter 0 gives the returning activity no animation, and the exit animation matches the
     * current orientation.
     */
    override fun finish() {
        super.finish()
        if (isPortrait) {
            overridePendingTransition(
                0,
                UtilR.anim.vertical_bottom_sheet_dialog_out
            )
        } else {
            overridePendingTransition(
                0,
                UtilR.anim.horizontal_bottom_sheet_dialog_out
            )

        }

    }

    /**
     * Runs only when the activity handles the change itself instead of being recreated. It then
     * restyles the bars for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applySystemBarStyle()
    }


}
