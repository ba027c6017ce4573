package app.common

import android.app.Activity
import android.view.View

/**
 * Applies status and navigation bar options to the activity it is attached to.
 */
interface StatusBarDelegate {

    /**
     * A null field leaves that part of the status bar as it is.
     */
    class StatusOptions {
        var ignoreStatusBar: Boolean? = null
        var statusBarColor: Int? = null
        var isStatusBarLightColor: Boolean? = null
        var lightStatusBar: Boolean = false
    }

    class NavOptions {
        var topInsetZero: Boolean = false
        var navigationBarColor: Int? = null
    }

    fun attach(activity: Activity)

    /**
     * Height of the status bar the content sits under, 0 when unknown.
     */
    fun topInset(): Int

    /**
     * True when the content is drawn under the status bar and needs its height as top margin.
     */
    fun shouldApplyPadding(): Boolean

    /**
     * Returns false when no activity is attached.
     */
    fun applyOptions(anchorView: View?, statusOptions: StatusBarDelegate.StatusOptions, navOptions: StatusBarDelegate.NavOptions): Boolean
}
