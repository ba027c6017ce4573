/*
 * Shows a popup next to an anchor view at a fixed measured width and keeps it placed as the
 * anchor's layout changes. showAtAnchor measures the content once and registers a global-layout
 * listener on the anchor. It then shows the popup at the point from computePosition. On every
 * layout pass the listener recomputes that point and calls update with the same measured size.
 * After each placement, updateArrowLocation is posted to the arrow view so the arrow's right
 * margin lines it up under the anchor's horizontal center. The listener and its anchor are kept in
 * fields so that a later showAtAnchor or dismiss can remove the listener.
 */
package com.tencent.wemeet.sdk.base.widget.popwindow

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.ktextensions.locationOnScreen as pointOnScreen
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.base.widget.meeting.roundToInt
import com.tencent.wemeet.sdk.util.isActivityValid
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisibleOrGone

class MeetingInviteContactsPopupWindow(context: Context) : MVVMPopupWindow(context) {

    /**
     * Insets kept out of the placement ranges in computePosition; only left, top and bottom are
     * read.
     */
    private var margins = Rect()

    /**
     * Target view's OnGlobalLayoutListener
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Anchor whose view tree observer holds layoutListener; dismiss needs it to unregister the
     * listener, then clears it.
     */
    private var layoutAnchor: View? = null

    init {
        // ColorDrawable(0) is fully transparent, so only the content view's own drawing shows.
        setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Returns window coordinates for the popup's top-left corner. With gravity TOP the popup sits
     * above the anchor; with any other gravity it sits below it.
     */
    private fun computePosition(
        anchorView: View,
        contentView: View,
        gravity: Int,
    ): Point {
        val dm = anchorView.resources.displayMetrics
        val point = anchorView.locationInWindow
        // x may not go left of margins.left or right of the anchor's x. If the anchor's x is below
        // margins.left the range is empty and x falls back to 0.
        val xRange = margins.left..point.x
        // For TOP the popup's bottom must stay margins.bottom above the anchor's top. The other
        // branch's range is built but not read, because y below the anchor is not clamped.
        val yRange = if (gravity == Gravity.TOP)
            margins.top..(point.y - contentView.measuredHeight - margins.bottom)
        else
            margins.top..(dm.heightPixels - contentView.measuredHeight)
        val x = if (xRange.isEmpty()) {
            0
        } else {
            // Starts from the screen width minus the content width minus roundToInt(50f), then
            // clamps. If roundToInt(50f) gives 150, with width 1080, content 720 and anchor x 100:
            // 210 clamped to 0..100 gives 100.
            val x = (dm.widthPixels - contentView.measuredWidth - roundToInt(50f))
            x.coerceIn(xRange)
        }
        // With zero margins, anchor y 800 and content height 300, the range is 0..500 and y is
        // 500. With anchor y 200 the range 0..-100 is empty, so y is 0.
        val y = if (gravity == Gravity.TOP) {
            if (yRange.isEmpty()) {
                0
            } else {
                (point.y - contentView.measuredHeight).coerceIn(yRange)
            }
        } else {
            point.y + anchorView.height
        }
        return Point(x, y)
    }

    fun showAtAnchor(
        anchorView: View,
        arrowView: View,
        gravity: Int = Gravity.TOP,
    ) {
        val contentView: View? = contentView
        // Throws IllegalStateException when no content view has been set.
        check(contentView != null)
        val popupWidth: Int
        val popupHeight: Int
        // Width is forced exactly and height is unspecified, so measuredHeight is the content's
        // natural height. These two sizes are reused by every later update.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(roundToInt(240f), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        popupWidth = contentView.measuredWidth
        popupHeight = contentView.measuredHeight

        // Drops the listener from an earlier call so that only one listener repositions this
        // popup.
        layoutListener?.also {
            anchorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        (object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // update position
                computePosition(anchorView, contentView, gravity).also {
                    update(it.x, it.y, popupWidth, popupHeight)
                }
                // Arrow position needs to be adjusted after popupWindow layout layout is complete
                arrowView.post {
                    updateArrowLocation(contentView, anchorView, arrowView)
                }
            }
        }).also {
            layoutListener = it
            anchorView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
        layoutAnchor = anchorView

        // TOP or START makes x and y offsets from the window's top-left corner. The following
        // update applies the measured width and height to the shown window.
        computePosition(anchorView, contentView, gravity).also {
            showAtLocation(
                anchorView,
                Gravity.TOP or Gravity.START,
                it.x,
                it.y
            )
            update(it.x, it.y, popupWidth, popupHeight)
        }
        // Arrow position needs to be adjusted after popupWindow layout layout is complete
        arrowView.post {
            updateArrowLocation(contentView, anchorView, arrowView)
        }
    }

    private fun updateArrowLocation(
        contentView: View,
        targetView: View,
        arrowView: View,
    ) {
        // Skips the arrow update, logging it, when the context is not a valid activity.
        if (!context.isActivityValid()) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "context is not SafeContext",
                null,
                "MeetingInviteContactsPopupWindow.kt",
                "updateArrowLocation",
                78
            )
            return
        }
        // If the container is missing, nothing is changed and the container keeps its current
        // visibility.
        val container = contentView.findViewById<View>(R.id.inviteContactsTipsParent) ?: return
        val targetCenterX = targetView.pointOnScreen.x + targetView.measuredWidth / 2
        val popupContentEnd =
            contentView.pointOnScreen.x + contentView.measuredWidth - container.paddingEnd
        // Example: target at screen x 600, width 100, gives center 650. Content at x 300, width
        // 480, paddingEnd 20, gives end 760. With arrow width 24 the margin is 760 - 650 - 12 =
        // 98.
        val rightMargin =
            popupContentEnd - targetCenterX - arrowView.measuredWidth / 2
        arrowView.layoutParams =
            (arrowView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                this.rightMargin = rightMargin
            }
        // The container is made visible only after the arrow has been placed.
        container.setVisibleOrGone(true)
    }

    /**
     * Unregisters the layout listener before dismissing, so later layouts of the anchor no longer
     * call update on this window.
     */
    override fun dismiss() {
        val listener = layoutListener
        if (listener != null) {
            layoutAnchor?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            layoutListener = null
        }
        layoutAnchor = null
        // An IllegalArgumentException thrown by the base dismiss is logged rather than propagated.
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                e.message,
                null,
                "MeetingInviteContactsPopupWindow.kt",
                "dismiss",
                129
            )
        }
    }

    /**
     * Built from the hosting activity's lifecycle; asActivity()!! throws if the context does not
     * resolve to an activity.
     */
    override val allowReAttachRootView: AllowReAttachRootView?
        get() = AllowReAttachRootView((context.asActivity()!! as LifecycleOwner).lifecycle)
}
