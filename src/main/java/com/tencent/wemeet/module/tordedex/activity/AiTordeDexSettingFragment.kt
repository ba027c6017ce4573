/*
 * Shows a bottom sheet panel for an AI setting layout, sized and styled by screen orientation and
 * usable height. onStart and onConfigurationChanged run the same steps: pick fit-content mode from
 * isLandscape() and isSmallScreen(), let the base class run, then restyle the dialog window's
 * status bar.
 */
package com.tencent.wemeet.module.tordedex.activity

import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.logInfo

class AiTordeDexSettingFragment : PanelStackBottomSheetFragment() {
    override fun getPanelLayoutId(): Int = R.layout.wm_sim_interpret_ai_setting_bottom_sheet

    // True for every orientation except landscape.
    private fun isLandscape(): Boolean {
        return resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    // The usable height (screen minus navigation bar) is below 640dp.
    private fun isSmallScreen(): Boolean {
        // A null context, as when the fragment is detached, makes the comparison with true yield
        // false, so the screen counts as not small. If 640dp converts to 1920px, a 2000px screen
        // with a 120px navigation bar leaves 1880px, and the check is true.
        return this.context?.let {
            logInfo(
                "ai sim interpret setting screen height: " + DimenUtil.pxToDp((ScreenUtil.getScreenHeight(it) - NavigationBarUtil.getNavigationBarHeight()).toFloat())
            )
            ScreenUtil.getScreenHeight(it) - NavigationBarUtil.getNavigationBarHeight() < DimenUtil.dpToPx(640f)
        } == true
    }

    private fun isDragEnabled(): Boolean {
        return false
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    override fun getFixedHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun setLightStatusBar(light: Boolean) {
        dialog?.window?.also {
            // This assignment replaces all earlier flags rather than adding to them, so a light
            // status bar set by a previous call is cleared before the check below.
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older devices keep the
            // default status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && light) {
                it.decorView.systemUiVisibility =
                    it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // This is recomputed on each change because orientation and usable height can both differ
        // after rotation or resizing.
        setFitContent(isLandscape() && !isSmallScreen())
        super.onConfigurationChanged(newConfig)
        dialog?.also {
            it.window?.also { window ->
                setLightStatusBar(!isLandscape() && AppThemeUtil.isLightTheme())
            }
        }
    }

    override fun onStart() {
        val isLandscape = isLandscape()
        setFitContent(isLandscape && !isSmallScreen())
        super.onStart()
        // isDragEnabled() always returns false, so swiping never dismisses this sheet.
        setSwipeDismissEnabled(isDragEnabled())
        dialog?.also {
            it.window?.apply {
                // This lets the window extend past the system bars, along with the
                // layout-fullscreen flags that setLightStatusBar applies.
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
                setLightStatusBar(!isLandscape() && AppThemeUtil.isLightTheme())
            }
        }
    }
}
