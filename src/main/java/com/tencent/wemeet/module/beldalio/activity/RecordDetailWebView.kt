/*
 * Adapts the common browser view to the record-detail page. It recolours the status bar and header
 * on theme changes and allows one header reset per back-navigation notice. It also has
 * MeetlogRecordDetailActivity refresh its bottom sheets after title bar mode changes and action
 * 801. Those calls cast the host to that activity, so it must be the host.
 */
package com.tencent.wemeet.module.beldalio.activity

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.R

@WemeetModule(name = "quick_record")
class RecordDetailWebView(context: Context, attrs: AttributeSet) :
    CommonBrowserView(context, attrs) {
    /**
     * Set by the first resetHeaderView and cleared by notifyCanGoBack; while true, further resets
     * are skipped.
     */
    private var initialized = false

    /**
     * Last mode passed to updateTitleBarMode, 0 until then; only mode 0 lets applyWindowTheme
     * recolour.
     */
    private var titleBarMode2 = 0

    fun applyWindowTheme(
        resources: Resources,
        lightMode: Boolean,
        windowInsetsController: WindowInsetsControllerCompat,
        window: Window,
    ) {
        if (titleBarMode2 == 0) {
            val statusBarColor = resources.getColor(R.color.wm_color_background_quaternary)
            window.statusBarColor = statusBarColor
            windowInsetsController.isAppearanceLightStatusBars = lightMode
            webViewHeaderView.apply {
                setBackgroundColor(statusBarColor)
                setTintColor(resources.getColor(R.color.wm_color_text_secondary))
                setTitleTextColor(resources.getColor(R.color.wm_color_text_primary))
            }
        }
    }

    /**
     * The action is tested before super runs, and super's result is returned unchanged.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        val shouldNotifyChange = action == 801
        val ret = super.handleCustomAction(action, value)
        if (shouldNotifyChange) {
            val activity = getActivity() as MeetlogRecordDetailActivity
            activity.refreshBottomSheets()
        }
        return ret
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        resetHeaderView()
        // The extra defaults to false, so only an intent that sets it switches to mode 1, which
        // also stops later theme recolouring.
        if (getActivity().intent.extras?.getBoolean("is_header_transparent", false) == true) {
            updateTitleBarMode(1)
            useWebTitle = false
        }
        binding.contentWhiteBg.visibility = GONE
    }

    override fun notifyCanGoBack() {
        // Clearing the flag lets the next resetHeaderView run in full.
        initialized = false
        super.notifyCanGoBack()
    }

    override fun resetHeaderView() {
        if (initialized) {
            return
        }
        initialized = true
        super.resetHeaderView()
    }

    override fun updateTitleBarMode(titleBarMode: Int) {
        super.updateTitleBarMode(titleBarMode)
        titleBarMode2 = titleBarMode
        val activity = getActivity() as MeetlogRecordDetailActivity
        activity.refreshBottomSheets()
    }
}
