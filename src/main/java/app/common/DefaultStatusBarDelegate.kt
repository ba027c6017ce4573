/*
 * Applies status-bar and navigation-bar options to the window of the activity given to attach, and
 * reports the system status bar height. attach must run first: until then, topInset returns 0 and
 * applyOptions returns false without changing anything. applyOptions also records whether content
 * draws under the status bar, and shouldApplyPadding reports that flag.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

/**
 * StatusBarDelegate that sets the window's bar colours and the light-bar flag.
 */
class DefaultStatusBarDelegate : StatusBarDelegate {

    private var activity: Activity? = null

    private var drawsUnderStatusBar = false

    override fun attach(activity: Activity) {
        this.activity = activity
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun topInset(): Int {
        val resources = activity?.resources ?: return 0
        // If the platform has no such dimen, getIdentifier returns 0, and the height falls back to
        // 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    override fun shouldApplyPadding(): Boolean = drawsUnderStatusBar

    override fun applyOptions(
        anchorView: View?,
        statusOptions: StatusBarDelegate.StatusOptions,
        navOptions: StatusBarDelegate.NavOptions
    ): Boolean {
        val window = activity?.window ?: return false
        // The flag changes only when ignoreStatusBar is non-null. For example, false with
        // topInsetZero false gives true, while any true gives false.
        statusOptions.ignoreStatusBar?.let { drawsUnderStatusBar = !it && !navOptions.topInsetZero }
        statusOptions.statusBarColor?.let { window.statusBarColor = it }
        navOptions.navigationBarColor?.let { window.navigationBarColor = it }
        val light = statusOptions.isStatusBarLightColor
        val decor = window.decorView
        // A null value leaves the flag untouched. Setting or clearing only the light bit keeps
        // every other system UI flag.
        if (light != null) decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return true
    }
}
