/*
 * A PopupWindow that shows a given content view as a bubble next to an anchor view, placed above
 * it for Gravity.TOP and below it otherwise. It slides an arrow view sideways so the arrow points
 * at the anchor or sits at a fixed edge. configure sets the margins, arrow sizes and arrow
 * gravity; without it every offset stays zero and the arrow is centered. show measures the
 * content, computes a clamped position, places the arrow and calls showAtLocation. A global layout
 * listener repeats that placement whenever the content size or anchor position changes, and the
 * last computed bounds drive the outside-tap dismissal. A dismiss made before the window is
 * showing is remembered and replayed right after the window appears.
 */
package com.tencent.wemeet.module.member.view.interactive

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
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.WidgetLifecycle

import ui.drawable.DisplayUtils

/**
 * shouldInterceptTouch makes the window focusable and installs the outside-tap interceptor.
 * shouldAutoDismissFunc is asked on each such tap whether to really dismiss, and the tap is
 * consumed either way.
 */
@SuppressLint("ClickableViewAccessibility")
class EmojiReplyTipPopupWindow(
    private val context: Context,
    private val windowContentView: View,
    private val arrowView: View,
    private val shouldInterceptTouch: Boolean = true,
    private val shouldAutoDismissFunc: () -> Boolean = { true }
) : PopupWindow(context) {

    // Snapshot of content size and anchor position. Data-class equality, which includes the
    // private anchorLocation, lets onGlobalLayout skip recalculation when nothing has changed.
    data class InputData(
        /** 气泡 view measure 得到的 width */
        val measuredW: Int,
        /** 气泡 view measure 得到的 height */
        val measuredH: Int,
        /** anchorView 相对于父 view 的位置 */
        private val anchorLocation: Point
    )

    // Size and position of the window as last placed; the touch interceptor uses it as the
    // bubble's hit rectangle.
    data class OutputData(
        /** measure 之后的 width */
        val measuredW: Int,
        /** measure 之后的 height */
        val measuredH: Int,
        /** 微调后的 x 位置 */
        val locationX: Int,
        /** 微调后的 y 位置 */
        val locationY: Int
    )

    // Only top and bottom are set, both from verticalMargin. Left and right stay 0 and form the
    // horizontal bounds in computeLocation.
    private val padding = Rect()

    private var imageLeftPadding = 0

    private var imageRightPadding = 0

    private var arrowWidth = 0

    // Widens the allowed arrow range by this amount on both sides in updateArrowPosition.
    private var arrowAdjustWidth = 0

    // Subtracted from the vertical margin, so the gap between anchor and bubble is verticalMargin
    // minus this value.
    private var arrowHeightPadding = 0

    private var lastInputData: InputData? = null

    // Null until a position has been computed; while it is null the touch interceptor lets every
    // event through.
    private var lastOutputData: OutputData? = null

    // Kept so the listener can be removed on dismiss or before a re-show, so listeners never pile
    // up.
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var arrowMarginPx: Int = 0

    /**
     * arrow 的摆放方式
     */
    private var arrowGravity: Int = Gravity.CENTER_HORIZONTAL

    /**
     * 在未显示时调用过 dismiss，则显示后立即关闭
     */
    private var pendingDismiss = false

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(windowContentView)
        if (shouldInterceptTouch) {
            isFocusable = true
            setTouchInterceptor { _, event ->
                val outputData = lastOutputData ?: return@setTouchInterceptor false
                return@setTouchInterceptor when {
                    // A down event outside the recorded bounds counts as an outside tap, e.g. rawX
                    // 50 with locationX 100. It is consumed even when auto dismiss is refused, so
                    // it never reaches the popup content.
                    event.action == MotionEvent.ACTION_DOWN && (
                            event.rawX < outputData.locationX || event.rawX > outputData.locationX + outputData.measuredW ||
                                    event.rawY < outputData.locationY || event.rawY > outputData.locationY + outputData.measuredH
                            ) -> {
                        if (shouldAutoDismiss()) {
                            dismiss()
                        }
                        true
                    }
                    // An outside event is handled the same way as the outside down tap above.
                    event.action == MotionEvent.ACTION_OUTSIDE -> {
                        if (shouldAutoDismiss()) {
                            dismiss()
                        }
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun shouldAutoDismiss(): Boolean {
        return shouldAutoDismissFunc.invoke()
    }

    private fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
    }

    private fun setSymmetricPadding(verticalPadding: Int, horizontalPadding: Int) {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun configure(
        /**
         * popup 距离边界最小留出的垂直空间 px
         */
        verticalMargin: Int,
        /**
         * 动画效果下 arrow 的偏移量 px
         */
        arrowAdjustWidth: Int,
        /**
         * 三角高度
         */
        arrowHeightPadding: Int,
        /**
         * 三角宽度
         */
        arrowWidth: Int,
        /**
         * 可能存在透明像素的左边距
         */
        imageLeftPadding: Int,
        /**
         * 可能存在透明像素的右边距
         */
        imageRightPadding: Int,
        /**
         * arrow的摆放方式
         */
        arrowGravity: Int,
        /**
         * arrow和边缘的距离
         */
        arrowMarginPx: Int
    ) {
        // The vertical margin goes to top and bottom padding. Horizontal padding is 0, so the
        // bubble may reach the screen sides.
        setSymmetricPadding(verticalMargin, 0)
        this.arrowAdjustWidth = arrowAdjustWidth
        this.arrowHeightPadding = arrowHeightPadding
        this.arrowWidth = arrowWidth
        this.imageLeftPadding = imageLeftPadding
        this.imageRightPadding = imageRightPadding
        // Only horizontal gravities pass this check. Anything else, such as Gravity.TOP, throws
        // before arrowGravity and arrowMarginPx are stored, but after the size fields above have
        // already been changed.
        if (setOf(
                Gravity.CENTER_HORIZONTAL,
                Gravity.START,
                Gravity.END,
                Gravity.LEFT,
                Gravity.RIGHT
            ).contains(arrowGravity).not()
        ) {
            throw IllegalArgumentException("wrong input gravity")
        }
        this.arrowGravity = arrowGravity
        this.arrowMarginPx = arrowMarginPx
    }

    // Clears the state left by an earlier showing. If the content view is a WidgetLifecycle,
    // showing is passed to its setCloseAction callback instead of happening here.
    fun show(anchorView: View, gravity: Int) {
        pendingDismiss = false
        lastInputData = null
        lastOutputData = null
        if (windowContentView is WidgetLifecycle) {
            windowContentView.setCloseAction {
                internalShow(anchorView, gravity)
            }
        } else {
            internalShow(anchorView, gravity)
        }
    }

    override fun dismiss() {
        // When the window is not yet showing, the dismiss is remembered so internalShow closes the
        // window right after showAtLocation.
        pendingDismiss = !isShowing // !isShowing 意味着 dismiss 回调不会被触发
        lastInputData = null
        lastOutputData = null
        globalLayoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            globalLayoutListener = null
        }
        // super.dismiss is skipped while the activity is not running. An IllegalArgumentException
        // from it is printed and swallowed.
        try {
            if (context.isActivityNotRunning()) return
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * 测量并在 anchor 附近显示气泡
     */
    @SuppressLint("RestrictedApi")
    private fun internalShow(anchorView: View, actionGravity: Int) {
        // Removes a listener left from an earlier internalShow before a new one is added below.
        globalLayoutListener?.let { contentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // 在测了之前确保 arrow 一定是在最开始的位置
        setArrowLeftMargin(0)
        // The screen width and 400 dp are upper bounds, so the measured size never exceeds either.
        val parentWidthSpec =
            View.MeasureSpec.makeMeasureSpec(
                ScreenUtil.getScreenWidth(anchorView.context),
                View.MeasureSpec.AT_MOST
            )

        val parentHeightSpec =
            View.MeasureSpec.makeMeasureSpec(
                DisplayUtils.dpToPx(400F),
                View.MeasureSpec.AT_MOST
            )
        contentView.measure(
            parentWidthSpec,
            parentHeightSpec
        )
        val initMeasuredW = contentView.measuredWidth
        val initMeasuredH = contentView.measuredHeight
        // Re-runs placement on each global layout of the content, which covers size changes after
        // the window appears.
        this.globalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                onGlobalLayout(this, anchorView, actionGravity)
            }.apply {
                contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
            }

        val point = computeLocation(anchorView, contentView, actionGravity)

        // Recording the initial size and anchor here lets the first layout pass match it and skip
        // a redundant update.
        lastInputData = InputData(
            measuredW = initMeasuredW,
            measuredH = initMeasuredH,
            anchorLocation = anchorView.getLocationInWindow()
        )

        updateArrowPosition(anchorView, point.x)

        // The window is shown only while the activity runs and the anchor's window token binder is
        // alive; otherwise the call only logs and nothing appears.
        if (!this.context.isActivityNotRunning() && anchorView.windowToken?.isBinderAlive == true) {
            try {
                // Set before showAtLocation so the interceptor has bounds as soon as touches
                // arrive. The window size is fixed to the measured size.
                lastOutputData = OutputData(
                    measuredW = initMeasuredW,
                    measuredH = initMeasuredH,
                    locationX = point.x,
                    locationY = point.y
                )
                width = initMeasuredW
                height = initMeasuredH
                showAtLocation(anchorView, Gravity.START or Gravity.TOP, point.x, point.y)
            } catch (e: WindowManager.BadTokenException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "WindowManager.BadTokenException", e,
                    "EmojiReplyTipPopupWindow.kt", "internalShow", 173
                )
            }
            // Replays a dismiss that was requested while the window was not yet showing.
            if (pendingDismiss) {
                dismiss()
            }
        } else {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                " anchorView = $anchorView, anchorView.windowToken = ${anchorView.windowToken}, anchorView.windowToken.isBinderAlive = ${anchorView.windowToken?.isBinderAlive}",
                null,
                "EmojiReplyTipPopupWindow.kt",
                "internalShow",
                162
            )
        }
    }

    private fun onGlobalLayout(
        window: EmojiReplyTipPopupWindow, anchorView: View, actionGravity: Int
    ) {
        // Zero width or height means the content has not been laid out yet. Such passes, and
        // passes whose size and anchor position equal the last input, are ignored.
        val inputData = InputData(window.contentView.measuredWidth, window.contentView.measuredHeight, anchorView.getLocationInWindow())
        if (inputData != window.lastInputData && inputData.measuredW != 0 && inputData.measuredH != 0) {
            // 布局变化后重新计算位置并更新
            window.lastInputData = inputData
            val contentView = window.contentView
            val point = window.computeLocation(
                anchorView,
                contentView,
                actionGravity
            )

            updateArrowPosition(anchorView, point.x)
            window.lastOutputData =
                OutputData(
                    measuredW = window.contentView.measuredWidth,
                    measuredH = window.contentView.measuredHeight,
                    locationX = point.x,
                    locationY = point.y
                )
            // Moves and resizes the already shown window to the recomputed bounds.
            window.update(
                point.x,
                point.y,
                window.contentView.measuredWidth,
                window.contentView.measuredHeight
            )
        }
    }

    // The arrow's left margin is limited to the range minX to maxX. For example, imageLeftPadding
    // 10, arrowAdjustWidth 4, content width 200, imageRightPadding 10 and arrowWidth 20 give minX
    // 6 and maxX 174. START and END add or subtract arrowMarginPx from those ends without
    // clamping.
    private fun updateArrowPosition(anchorView: View, popupX: Int) {
        val minX = imageLeftPadding - arrowAdjustWidth
        val maxX = contentView.measuredWidth + arrowAdjustWidth - imageRightPadding - arrowWidth
        val arrowX = when (arrowGravity) {
            Gravity.LEFT, Gravity.START -> {
                minX + arrowMarginPx
            }
            Gravity.END, Gravity.RIGHT -> {
                maxX - arrowMarginPx
            }
            else -> {
                // For centered gravity, the anchor's center is taken relative to the popup and
                // then shifted by half the arrow width. For example, anchor x 300, popupX 250,
                // anchor width 40 and arrow width 20 give 70 and then 60, which lies within the
                // range and is kept.
                val anchorCenterInPopup =
                    anchorView.getLocationInWindow().x - popupX + anchorView.width / 2
                val arrowCenterInPopup = anchorCenterInPopup - arrowView.measuredWidth / 2
                when {
                    arrowCenterInPopup < minX -> minX
                    arrowCenterInPopup > maxX -> maxX
                    else -> arrowCenterInPopup
                }
            }
        }
        setArrowLeftMargin(arrowX)
    }

    // arrowView's layout params must be MarginLayoutParams; otherwise this cast throws.
    private fun setArrowLeftMargin(arrowX: Int) {
        val lp = arrowView.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = arrowX
        arrowView.requestLayout()
    }

    private fun computeLocation(
        anchorView: View, contentView: View, actionGravity: Int
    ): Point {
        val metrics = anchorView.resources.displayMetrics
        val anchorLocationInWindow = anchorView.getLocationInWindow()
        val configOrientation =
            anchorView.resources.configuration.orientation
        // In landscape, when the metrics still report width smaller than height, the two are
        // swapped so screenW is the longer side.
        val screenW = if (
            configOrientation == Configuration.ORIENTATION_LANDSCAPE &&
            metrics.widthPixels < metrics.heightPixels
        ) {
            metrics.heightPixels
        } else {
            metrics.widthPixels
        }

        val screenH = if (
            configOrientation == Configuration.ORIENTATION_LANDSCAPE &&
            metrics.widthPixels < metrics.heightPixels
        ) {
            metrics.widthPixels
        } else {
            metrics.heightPixels
        }

        // margin is the gap above the anchor and marginHorizontal the gap below it. Both come from
        // verticalMargin minus arrowHeightPadding, so they are equal.
        val margin = padding.bottom - arrowHeightPadding
        val marginHorizontal = padding.top - arrowHeightPadding

        /**
         * 对 popupWindow.x 的取值范围
         */
        val popupXRange =
            IntRange(padding.left, screenW - contentView.measuredWidth - padding.right)

        // 对 popupWindow.y 的取值范围
        val yRange = if (actionGravity == Gravity.TOP) {
            IntRange(
                0,
                anchorLocationInWindow.y - contentView.measuredHeight - margin
            )
        } else {
            IntRange(
                anchorLocationInWindow.y + anchorView.height + marginHorizontal,
                (screenH - contentView.measuredHeight)

            )
        }

        // Centers the bubble on the anchor, then clamps. For example, anchor x 100, anchor width
        // 40 and content width 200 give 100 + (40 - 200) / 2 = 20.
        val popupX = if (popupXRange.isEmpty()) {
            0
        } else {
            (anchorLocationInWindow.x +
                    (anchorView.width - contentView.measuredWidth) / 2).coerceIn(
                popupXRange
            )
        }

        // For TOP, the bubble sits above the anchor, clamped to start at 0 or lower; when there is
        // no room above, the range is empty and y is 0. Otherwise it sits directly below the
        // anchor by the gap, with no clamping against the bottom.
        val popupY = if (actionGravity == Gravity.TOP) {
            if (yRange.isEmpty()) {
                0
            } else {
                (anchorLocationInWindow.y - contentView.measuredHeight - margin).coerceIn(
                    yRange
                )
            }
        } else {
            anchorLocationInWindow.y + anchorView.height + marginHorizontal
        }

        return Point(popupX, popupY)
    }
}
