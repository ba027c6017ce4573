/*
 * Turns a gesture browser view into a dark, full-bleed image upload screen with a fixed custom
 * back icon. When inflation finishes, it styles the header for a dark theme, paints the status and
 * navigation bars black and hides the embedded web view. Header updates and resets from the base
 * class are each followed by putting the same back icon on the close button. Title bar mode
 * changes are ignored.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.settings.R as SettingsR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "settings")
class PmiUploadImageBrowserView(context: Context, attrs: AttributeSet) :
    GestureBrowserView(context, attrs) {

    private fun applyStatusBarStyle(isDarkTheme: Boolean) {
        with(getActivity(this).window) {
            // Window.statusBarColor and navigationBarColor only take effect while this flag is
            // set, so it is added before the colours are assigned.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = if (isDarkTheme) Color.BLACK else Color.TRANSPARENT
            this.navigationBarColor = if (isDarkTheme) Color.BLACK else Color.TRANSPARENT
            // Inside with(window), plain this is the Window, so the view is named explicitly to
            // find the activity; light mode is the inverse of the theme, so dark true gives light
            // mode false.
            NavigationBarUtil.setLightMode(getActivity(this@PmiUploadImageBrowserView), !isDarkTheme)
        }
    }

    private fun setProperNaviBarStyle(dark: Boolean) {
        val headerView = webViewHeaderView
        val titleTextSize = DimenUtil.getDimension(R.dimen.textSize16dp)
        headerView.apply {
            this.setRefreshBtnVisible(false)
            this.setTitleTextSize(titleTextSize)
            // Colour resources are loaded as drawables, so the header background gets a colour
            // fill from the settings title colour when dark, else a transparent one.
            this.setBackground(if (dark) ContextCompat.getDrawable(headerView.context, SettingsR.color.settings_lab_title_text_color)
            else ContextCompat.getDrawable(headerView.context, R.color.transparent))
            this.setTitleTextColor(if (dark) Color.WHITE else Color.BLACK)
            this.setCloseBtnImageRes(SettingsR.drawable.settings_pmi_upload_image_back)
        }
    }

    /**
     * Empty and never calls super, so base class handling of title bar mode does not run and the
     * header keeps the style from onFinishInflate.
     */
    override fun updateTitleBarMode(titleBarMode: Int) {

    }

    override fun handleUpdateHeaderView(value: Variant.Map) {
        super.handleUpdateHeaderView(value)
        // Set after super returns, so this icon is the last one applied whatever the base update
        // put on the close button.
        webViewHeaderView.setCloseBtnImageRes(SettingsR.drawable.settings_pmi_upload_image_back)
    }

    override fun resetHeaderView() {
        super.resetHeaderView()
        webViewHeaderView.setCloseBtnImageRes(SettingsR.drawable.settings_pmi_upload_image_back)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setProperNaviBarStyle(true)
        // Both style helpers are called with true here, which is their only call site, so the
        // screen always starts in the dark style.
        applyStatusBarStyle(true)
        ViewUtils.setVisible(tmWebView, false)
    }
}
