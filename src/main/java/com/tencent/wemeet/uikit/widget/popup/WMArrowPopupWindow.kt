/*
 * Shows a content view in a popup with an arrow. The popup is placed above or below an anchor view
 * within configurable screen margins, and the arrow slides sideways to point at the anchor. show()
 * clears cached state and calls internalShow, waiting until the view is ready if the content is a
 * WidgetLifecycle. internalShow measures the content under size caps, computes the position, sets
 * the arrow margin, shows the window and registers a global layout listener. On later layout
 * passes, onGlobalLayoutUpdate repositions only when the size or anchor location changed.
 * configure supplies the margins and arrow settings that positioning reads, so it belongs before
 * show.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.uikit.widget.WidgetLifecycle
import ui.drawable.DisplayUtils
import java.lang.ref.WeakReference

/**
 * Popup whose background is transparent, so only the content view's own drawing is visible;
 * optionally it consumes outside touches and asks shouldAutoDismissFunc whether such a touch
 * should close it.
 */
@SuppressLint("ClickableViewAccessibility")
internal class WMArrowPopupWindow (
    private val context: Context,
    private val windowContentView: View,
    private val arrowView: View,
    private val shouldInterceptTouch: Boolean,
    private val shouldAutoDismissFunc: () -> Boolean = { true },
) : PopupWindow(context) {
    // Size and anchor location of the last placement; an identical value on a later layout pass
    // means no reposition is needed.
    private var lastInputData: PopupInputData? = null
    // Bounds last handed to showAtLocation/update; the touch interceptor tests touches against
    // this rectangle.
    private var lastOutputData: PopupOutputData? = null
    private var arrowMarginPx: Int = 0
    // Set when dismiss arrives while the window is not yet showing, so internalShow can dismiss
    // right after showing.
    private var pendingDismiss = false

    // Held weakly so the popup does not keep a detached anchor alive; a cleared reference makes
    // layout updates do nothing.
    private var anchorRef: WeakReference<View>? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // Minimum gaps to the screen edges, filled by configure and read in calculatePosition.
    private val screenMargins = Rect()
    private var arrowGravity = Gravity.CENTER_HORIZONTAL
    private var arrowAdjustWidth: Int = 0
    private var arrowHeightPadding: Int = 0
    private var arrowWidth: Int = 0
    private var imageLeftPadding: Int = 0
    private var imageRightPadding: Int = 0
    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = windowContentView

        if( shouldInterceptTouch ) {
            isFocusable = true
            // 点击弹框外部关闭弹窗，并且拦截点击事件
            setTouchInterceptor { v, event ->
                val lod = this.lastOutputData
                if (lod != null) {
                    // A press outside the last shown rectangle, in raw screen coordinates, is
                    // consumed whether or not auto-dismiss allows closing.
                    if (event.action == MotionEvent.ACTION_DOWN &&
                        (event.rawX < lod.getLocationX() ||
                                event.rawX > lod.getLocationX() + lod.getMeasuredWidth() ||
                                event.rawY<lod.getLocationY() ||
                                event.rawY > lod.getLocationY() + lod.getMeasuredHeight())
                    ) {
                        if (this.shouldAutoDismiss()) {
                            this.dismiss()
                        }
                        true
                    } else if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        if (this.shouldAutoDismiss()) {
                            this.dismiss()
                        }
                        true
                    } else {
                        // Touches inside the popup pass through to the content.
                        false
                    }
                } else {
                    // Before the first placement there are no bounds to test, so nothing is
                    // intercepted.
                    false
                }
            }
        }
    }

    /* equals/hash 用于更新判断，只要输入的数据没变化，后续就不更新内容。 */
    internal class PopupInputData(
        private val measuredWidth: Int,
        private val measuredHeight: Int,
        private val anchorLocation: Point)
    {
        fun getMeasuredHeight() = measuredHeight
        fun getMeasuredWidth() = measuredWidth

        /**
         * Anchor location is part of equality, so a scrolled or moved anchor counts as a change
         * and triggers repositioning.
         */
        override fun equals(other: Any?): Boolean {
            if ( other !is PopupInputData ) return false
            return measuredWidth == other.measuredWidth &&
                    measuredHeight == other.measuredHeight &&
                    anchorLocation == other.anchorLocation
        }

        override fun hashCode(): Int {
            var hash = measuredWidth
            hash += measuredHeight * 31
            // For width 10 and height 20 the sum is 10 + 620 + anchorLocation.hashCode() * 961,
            // matching the fields compared in equals.
            hash += anchorLocation.hashCode() * 31*31
            return hash
        }

        override fun toString(): String {
            return "InputData(measuredW=$measuredWidth, measuredH=$measuredHeight, anchorLocation=$anchorLocation)"
        }
    }

    internal class PopupOutputData(
        private val measuredWidth: Int,
        private val measuredHeight: Int,
        private val locationX: Int,
        private val locationY: Int
    ) {
        fun getMeasuredWidth() = measuredWidth
        fun getMeasuredHeight() = measuredHeight
        fun getLocationX() = locationX
        fun getLocationY() = locationY


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if ( other !is PopupOutputData ) return false
            if ( measuredWidth != other.measuredWidth ) return false
            if ( measuredHeight != other.measuredHeight ) return false
            if ( locationX != other.locationX ) return false
            if ( locationY != other.locationY ) return false

            return true
        }

        override fun hashCode(): Int {
            var result = measuredWidth
            result = 31 * result + measuredHeight
            result = 31 * result + locationX
            result = 31 * result + locationY
            return result
        }

        override fun toString(): String {
            return "OutputData(measuredW=$measuredWidth, measuredH=$measuredHeight, locationX=$locationX, locationY=$locationY)"
        }
    }

    private fun setArrowMarginLeft(xPosition: Int) {
        logInfo("margin: $xPosition")
        // Requires the arrow's layout params to be MarginLayoutParams; any other type throws
        // ClassCastException here.
        val params = arrowView.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = xPosition
        arrowView.requestLayout()
    }

    private fun setSymmetricMargins(vertical: Int, horizontal: Int) {
        setRectMargins(horizontal, vertical, horizontal, vertical)
    }

    private fun setRectMargins(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        screenMargins.set(left, top, right, bottom)
    }

    private fun shouldAutoDismiss(): Boolean = shouldAutoDismissFunc()

    override fun dismiss() {
        // When dismiss comes before the window is showing, such as while show waits for view
        // readiness, the flag makes internalShow close the window once it appears.
        pendingDismiss = !isShowing

        lastInputData = null
        lastOutputData = null
        // Removing the listener stops layout passes from calling update on a closed window.
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }

        try {
            // With the activity gone, the window is not dismissed through super, while the cached
            // data is already cleared.
            if (context.isActivityNotRunning()) return
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    // A null anchor keeps the previous one. The listener call recomputes at once while a show is
    // active, but only if size or location differs from the last placement.
    fun updateAnchor(anchorView: View?) {
        if (anchorView != null) {
            anchorRef = WeakReference(anchorView)
        }
        layoutListener?.onGlobalLayout()
    }

    private fun internalShow(anchor: View, gravity: Int) {
        // Drops the listener of an earlier show so repeated shows do not stack listeners.
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }

        // Resets the arrow before measuring so a margin from an earlier placement does not
        // influence the content's measured width.
        setArrowMarginLeft(0)

        val maxWidthDp = 300f
        // Width is capped at 300dp; a WMPopupView content may replace that cap with its own value.
        var pxWidth = DisplayUtils.dpToPx(maxWidthDp)
        ( contentView as? WMPopupView )?.let {
            val adjust = it.adjustAvailableWidth(pxWidth)
            pxWidth = adjust
        }

        val maxHeightDp = 400f
        val pxHeight = DisplayUtils.dpToPx(maxHeightDp)
        // AT_MOST lets the content be smaller than the caps but never larger.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(pxWidth, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(pxHeight, View.MeasureSpec.AT_MOST)
        contentView.measure(widthSpec, heightSpec)
        val measuredWidth = contentView.measuredWidth
        val measuredHeight = contentView.measuredHeight

        anchorRef = WeakReference(anchor)
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            onGlobalLayoutUpdate(gravity)
        }
        layoutListener?.let {
            contentView.viewTreeObserver.addOnGlobalLayoutListener(it) }

        // 处理主内容
        val point = calculatePosition(anchor, contentView, gravity)
        // Recording the input now lets the first layout pass after showing see unchanged data and
        // skip a redundant update.
        lastInputData = PopupInputData(measuredWidth, measuredHeight, anchor.getLocationInWindow())
        updateArrowPosition(anchor, point.x)

        // 如果activity running & anchor view 正在显示在屏幕，显示弹窗
        if( !context.isActivityNotRunning() &&
            anchor.windowToken != null &&
            anchor.windowToken.isBinderAlive ) {
            try {
                lastOutputData = PopupOutputData(measuredWidth, measuredHeight, point.x, point.y)
                width = measuredWidth
                height = measuredHeight
                logInfo("x: ${point.x}, y: ${point.y}, width: $measuredWidth, height: $measuredHeight")
                showAtLocation(anchor, Gravity.TOP or Gravity.START, point.x, point.y)
            } catch ( e: WindowManager.BadTokenException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "WindowManager.BadTokenException", e,
                    "WMArrowPopupWindow.kt", "internalShow", 186)
            }
            // Honors a dismiss requested while the show was pending.
            if( this.pendingDismiss ) {
                this.dismiss()
            }
        } else {
            LoggerHolder.log(4, LogTag.DEFAULT.name,
                " anchorView = ${anchor}, anchorView.windowToken = ${anchor.windowToken}, anchorView.windowToken.isBinderAlive = ${anchor.windowToken?.isBinderAlive}",
                null, "WMArrowPopupWindow.kt", "internalShow", 174)
        }
    }

    // Stores margins and arrow settings used by later placements; vertical and horizontal margins
    // are applied to both opposite edges.
    fun configure(
        verticalMargin: Int,
        arrowAdjustWidth: Int,
        arrowHeightPadding: Int,
        arrowWidth: Int,
        imageLeftPadding: Int,
        imageRightPadding: Int,
        arrowGravity: Int,
        arrowMarginPx: Int,
        horizontalMargin: Int
    ) {
        setSymmetricMargins(verticalMargin, horizontalMargin)
        this.arrowAdjustWidth = arrowAdjustWidth
        this.arrowHeightPadding = arrowHeightPadding
        this.arrowWidth = arrowWidth
        this.imageLeftPadding = imageLeftPadding
        this.imageRightPadding = imageRightPadding
        // Only horizontal gravities are accepted; anything else throws IllegalArgumentException
        // after the earlier fields are already assigned.
        this.arrowGravity = if (arrowGravity !in setOf(Gravity.CENTER_HORIZONTAL, Gravity.START, Gravity.END, Gravity.LEFT, Gravity.RIGHT)) {
            throw IllegalArgumentException("wrong input gravity")
        } else arrowGravity
        this.arrowMarginPx = arrowMarginPx
    }

    fun show(anchorView: View, gravity: Int) {
        // Clearing the flag and cached data makes every show compute a fresh placement rather than
        // being skipped as unchanged.
        pendingDismiss = false

        lastInputData = null
        lastOutputData = null
        if (windowContentView is WidgetLifecycle) {
            windowContentView.postOnViewReady {
                internalShow( anchorView, gravity )
            }
        } else {
            internalShow( anchorView, gravity )
        }
    }

    private fun calculatePosition(anchor: View, contentView: View, gravity: Int): Point {
        val metrics = anchor.resources.displayMetrics
        val location = anchor.getLocationInWindow()

        val config = anchor.resources.configuration
        var screenWidth = metrics.widthPixels
        var screenHeight = metrics.heightPixels
        // Swaps the dimensions when the configuration says landscape but the metrics report a
        // taller-than-wide size.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && screenWidth < screenHeight) {
            val temp = screenWidth
            screenWidth = screenHeight
            screenHeight = temp
        }

        val leftMargin = screenMargins.left
        // Largest x that keeps the content's right edge the configured margin away from the screen
        // edge.
        val rightMargin = screenWidth - contentView.measuredWidth - screenMargins.right
        // The arrow padding is subtracted so the arrow's height counts toward the gap between
        // popup and anchor.
        val bottomMargin = screenMargins.bottom - arrowHeightPadding
        val topMargin = screenMargins.top - arrowHeightPadding
        val yRange = if (gravity == Gravity.TOP) {
            0..(location.y - contentView.measuredHeight -  bottomMargin)
        } else {
            val start = location.y + anchor.height + topMargin
            val end = screenHeight - contentView.measuredHeight
            start..end
        }
        val xRange = leftMargin..rightMargin

        // Centers the popup on the anchor, then clamps. With screen 1080, content 600 and 32px
        // margins, xRange is 32..448; an anchor at x 900 and width 100 gives 650, clamped to 448.
        // An empty range, when the content is wider than the space, falls back to 0.
        var x = if (xRange.isEmpty()) {
            0
        } else {
            (location.x + (anchor.width - contentView.measuredWidth) /2).coerceIn(xRange)
        }
        // For TOP the target equals the range's upper end, so y stays at that value when it is
        // non-negative and becomes 0 otherwise. Below the anchor, y is used without clamping.
        val y = if (gravity == Gravity.TOP) {
            if (yRange.isEmpty()) {
                0
            } else {
                (location.y - contentView.measuredHeight - bottomMargin ).coerceIn(yRange)
            }
        } else {
            location.y + anchor.height + topMargin
        }

        return Point(x, y)

    }

    // Runs on every global layout of the content view while the listener is registered.
    private fun onGlobalLayoutUpdate(gravity: Int) {
        anchorRef?.get()?.let { anchor ->
            val measuredWidth = contentView.measuredWidth
            val measuredHeight = contentView.measuredHeight
            val anchorLocation = anchor.getLocationInWindow()
            val inputData = PopupInputData(measuredWidth, measuredHeight, anchorLocation)

            // Repositions only when size or anchor location changed and the content has a non-zero
            // measured size.
            if (inputData != this@WMArrowPopupWindow.lastInputData &&
                inputData.getMeasuredWidth() != 0 && inputData.getMeasuredHeight() != 0) {
                this@WMArrowPopupWindow.lastInputData = inputData
            } else {
                logInfo("same ignore")
                // Returns from the let block only, leaving the window where it is.
                return@let
            }
            val point = calculatePosition(anchor, contentView, gravity)

            logInfo("x: ${point.x}, y: ${point.y}, width: ${contentView.measuredWidth}, height: ${contentView.measuredHeight}")
            this@WMArrowPopupWindow.updateArrowPosition(anchor, point.x)
            // update ：update所需的数据，可以覆写，提供最后一次覆写的结果
            this@WMArrowPopupWindow.lastOutputData = PopupOutputData(
                contentView.measuredWidth, contentView.measuredHeight,
                point.x, point.y)
            // Moves and resizes the already showing window instead of showing it again.
            this@WMArrowPopupWindow.update(point.x, point.y,
                contentView.measuredWidth, contentView.measuredHeight)
        }
    }

    // Computes the arrow's left margin inside the popup. With content width 600, arrowAdjustWidth
    // 4, image paddings 10 and arrowWidth 20, the range is 6..574.
    private fun updateArrowPosition(anchor: View, popupContentViewX: Int) {
        val minMargin = imageLeftPadding - arrowAdjustWidth
        val maxMargin = contentView.measuredWidth + arrowAdjustWidth - imageRightPadding - arrowWidth
        // START/LEFT and END/RIGHT offset the arrow by arrowMarginPx from the range's ends.
        // Otherwise it centers under the anchor: with the anchor at 900, width 100, popup x 448
        // and arrow width 20, 900 - 448 + 50 - 10 = 492, which lies within range.
        val finalMargin = when (arrowGravity) {
            Gravity.START, Gravity.LEFT -> {
                minMargin + arrowMarginPx
            }
            Gravity.END,Gravity.RIGHT -> {
                maxMargin-arrowMarginPx
            }
            else -> {
                (anchor.getLocationInWindow().x -
                        popupContentViewX +
                        anchor.width/2 -
                        arrowView.measuredWidth/2).let {
                    // If minMargin exceeds maxMargin, the first branch wins for small values, so
                    // the result can still be minMargin.
                    when{
                        it < minMargin -> minMargin
                        it > maxMargin -> maxMargin
                        else -> it
                    }
                }
            }
        }
        setArrowMarginLeft(finalMargin)
    }
}
