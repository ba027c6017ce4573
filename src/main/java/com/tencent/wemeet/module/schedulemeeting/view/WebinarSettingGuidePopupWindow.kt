/*
 * Shows a popup of fixed size next to an anchor view, above it by default, and keeps it placed
 * there as the anchor's layout changes. showAtAnchor measures the content, then registers a global
 * layout listener on the anchor. That listener reruns computeLocation through updatePosition on
 * each layout pass. Padding and offset must be set before showing, since every position pass reads
 * them. dismiss unregisters the listener before closing the window.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WebinarSettingGuidePopupWindow(context: Context) : MVVMPopupWindow(context) {

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var layoutAnchor: View? = null

    /**
     * Margins from the window edges; computeLocation reads the left, top and bottom values.
     */
    private var padding = Rect()

    /** Added to the computed position, e.g. a negative x moves the popup left. */
    private val offset = Point()

    private fun computeLocation(anchor: View, content: View, gravity: Int): Point {
        val displayMetrics = anchor.resources.displayMetrics

        val anchorOffset = anchor.getLocationInWindow()

        // With a non-empty range x is just the anchor's x (e.g. 40 with left padding 16); if the
        // anchor sits left of the padding (x 10, range 16..10) the range is empty and x becomes 0.
        val xRange = padding.left..anchorOffset.x
        // 尽量在anchor上面展示contentView
        val yRange = when (gravity) {
            Gravity.TOP -> padding.top..anchorOffset.y - content.measuredHeight - padding.bottom
            else -> padding.top..displayMetrics.heightPixels - content.measuredHeight
        }

        val x = if (xRange.isEmpty()) 0 else anchorOffset.x.coerceIn(xRange)
        val y = when (gravity) {
            // Example: anchor y 500, content height 120, top and bottom padding 20 give range
            // 20..360, so 380 is clamped to 360, leaving a 20 px gap above the anchor. Other
            // gravities place the popup right below the anchor.
            Gravity.TOP -> if (yRange.isEmpty()) 0 else (anchorOffset.y - content.measuredHeight).coerceIn(yRange)
            else -> anchorOffset.y + anchor.height
        }

        // The offset is added after clamping, so it can push the popup past the padding.
        return Point(x + offset.x, y + offset.y)
    }

    private fun updatePosition(
        window: WebinarSettingGuidePopupWindow, anchor: View,
        content: View,
        gravity: Int,
        width: Int,
        height: Int
    ) {
        val point = window.computeLocation(anchor, content, gravity)
        window.update(point.x, point.y, width, height)
    }

    fun setOffset(x: Int, y: Int) {
        offset.set(x, y)
    }

    /**
     * The left value is used for both sides and the top value for both top and bottom.
     */
    fun setPaddingSymmetric(top: Int, left: Int) {
        setPadding(left, top, left, top)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
    }

    override fun dismiss() {
        this.layoutListener?.let { layoutAnchor?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        this.layoutListener = null
        this.layoutAnchor = null
        // An IllegalArgumentException from closing is logged at level 3 rather than thrown.
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "WebinarSettingMeetingInfoView.kt", "dismiss", 292)
        }
    }

    fun showAtAnchor(anchor: View, gravity: Int = Gravity.TOP) {
        val content = checkNotNull(contentView)

        // The content is measured at exactly 210×120 dp, so the popup size does not depend on what
        // the content wants.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dpToPx(210f), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dpToPx(120f), View.MeasureSpec.EXACTLY)
        content.measure(widthSpec, heightSpec)
        val width = content.measuredWidth
        val height = content.measuredHeight

        // Removes an earlier listener from this anchor so repeated calls don't stack listeners.
        layoutListener?.let { anchor.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updatePosition(this@WebinarSettingGuidePopupWindow, anchor, content, gravity, width, height)
        }
        anchor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        layoutAnchor = anchor

        val point = computeLocation(anchor, content, gravity)
        // TOP|START makes x and y window-relative, matching getLocationInWindow.
        showAtLocation(anchor, Gravity.TOP or Gravity.START, point.x, point.y)
        update(point.x, point.y, width, height)
    }

    override val allowReAttachRootView: AllowReAttachRootView? get() {
        // Throws unless the context resolves to an activity that is a LifecycleOwner.
        return AllowReAttachRootView((context.asActivity()!! as LifecycleOwner).lifecycle)
    }

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }
}
