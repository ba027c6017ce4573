/*
 * Wraps one Delegate at a time and forwards show, dismiss, picture-in-picture and app-list calls
 * to it. Every call does nothing while no delegate is set or after destroy. The delegate reports
 * status changes back through onStatusChanged.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * A sheet shown over the given container. Its Delegate makes and holds the view; the sheet hands
 * it the app lists and tells the OnSheetStateListener when it has opened or closed.
 */
class SweetSheet(private val container: ViewGroup) {

    enum class Status { SHOW, SHOWING, DISMISS, DISMISSING }

    interface OnSheetStateListener {
        fun onCollapsed()
        fun onExpanded()
    }

    private var delegate: Delegate? = null
    private var listener: OnSheetStateListener? = null
    private var rowCount = 0
    private var overflowViews: List<View> = emptyList()
    private var thirdPartViews: List<View> = emptyList()

    /**
     * The old delegate is released before the new one is bound, so it stops reporting status to
     * this sheet.
     */
    fun setDelegate(delegate: Delegate) {
        this.delegate?.release()
        this.delegate = delegate
        delegate.bind(this, container)
    }

    fun setOnSheetStateListener(listener: OnSheetStateListener?) {
        this.listener = listener
    }

    fun setRowCount(rowCount: Int) {
        this.rowCount = rowCount
    }

    fun isShowing() = delegate?.isShowing() == true

    fun expand() {
        delegate?.show()
    }

    fun collapse(animate: Boolean) {
        delegate?.dismiss()
    }

    fun dismiss() {
        delegate?.dismiss()
    }

    fun toggle() {
        if (isShowing()) dismiss() else expand()
    }

    fun setPipMode(isInPIPMode: Boolean) {
        delegate?.updatePIPMode(isInPIPMode)
    }

    /**
     * The delegate gets the overflow list alone, then the combined list with the overflow views
     * first; for example, 3 overflow and 2 third-party views give onAppsChanged 5 views, the
     * overflow ones at 0 to 2.
     */
    fun setOverflowViews(views: List<View>, rowCount: Int) {
        this.rowCount = rowCount
        overflowViews = views
        delegate?.updateOfficialApps(views, rowCount)
        delegate?.onAppsChanged(overflowViews + thirdPartViews, rowCount)
    }

    fun setThirdPartViews(views: List<View>, rowCount: Int) {
        this.rowCount = rowCount
        thirdPartViews = views
        delegate?.updateThirdPartyApps(views, rowCount)
        delegate?.onAppsChanged(overflowViews + thirdPartViews, rowCount)
    }

    fun setThirdPartMenuData(data: Variant) {
        delegate?.applyTitleAndButton(data)
    }

    fun detach() {
        delegate?.detach()
    }

    fun destroy() {
        delegate?.release()
        delegate = null
        listener = null
    }

    internal fun onStatusChanged(newValue: Status) {
        // Only SHOW and DISMISS reach the listener. Expand leaves the delegate in SHOWING, and
        // onExpanded fires only once Delegate.onSettled moves it to SHOW. Dismiss passes through
        // DISMISSING to DISMISS in one call.
        when (newValue) {
            Status.SHOW -> listener?.onExpanded()
            Status.DISMISS -> listener?.onCollapsed()
            else -> {}
        }
    }
}
