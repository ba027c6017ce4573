/*
 * Shows a content view as a popup above or below an anchor view and places an arrow view under the
 * anchor by setting its left margin. Callers set the geometry with configure, then call show,
 * which may wait for the content's view-ready callback before running internalShow. internalShow
 * measures the content and computes a window position with computePopupPosition. It positions the
 * arrow, shows the window, and registers a global layout listener that repeats the placement
 * whenever the content size or anchor location changes. inputData lets that listener skip layouts
 * where nothing changed, outputData gives the touch interceptor the popup bounds, and
 * pendingDismiss handles a dismiss that arrives before the window is showing.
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
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.uikit.widget.WidgetLifecycle
import java.lang.ref.WeakReference

/**
 * 带箭头的popup window
 * 箭头，主体内容，根布局也放这里
 */
@SuppressLint("ClickableViewAccessibility")
class WMArrowPopupWindowEx(
    private val context: Context,
    private val windowContentView: View,
    private val arrowView: View,
    private val shouldInterceptTouch: Boolean,
    private val shouldAutoDismissFunc: () -> Boolean = { true }
) : PopupWindow(context) {

    // Arrow and padding sizes in pixels, set only by configure and read by updateArrowPosition and
    // computePopupPosition; all start at 0.
    private var arrowHeightPadding = 0
    private var arrowWidth = 0
    private var imageLeftPadding = 0
    private var imageRightPadding = 0
    private var arrowAdjustWidth = 0

    /**
     * 锚点位置
     */
    private var inputData: PopupInputData? = null
    // The size and window position last applied; the touch interceptor hit-tests against it, and
    // while it is null every touch passes through untouched.
    private var outputData: PopupOutputData? = null
    private var arrowMarginPx: Int = 0
    // Set when dismiss runs while the window is not showing, so internalShow dismisses right after
    // showing; show clears it.
    private var pendingDismiss: Boolean = false

    init {
        // Make `PopupWindow` to respond to the `BACK` key, in addition to
        // allowing for touches to be intercepted by the touch interceptor below
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set custom root view
        contentView = windowContentView
        // Lets the popup window extend past the screen edges instead of being pushed back inside
        // them.
        isClippingEnabled = false

        if (shouldInterceptTouch) {
            // Important to make `PopupWindow` respond to the `BACK` key
            isFocusable = true
            // Custom touch interceptor to dismiss the popup when clicking outside of it
            setTouchInterceptor(View.OnTouchListener { v, ev ->
                outputData?.run {
                    // Only reached when outputData is non-null; otherwise the lambda falls through
                    // and returns false.
                    when (ev.action) {
                        // Triggered when the user taps outside the popup window area.
                        MotionEvent.ACTION_DOWN -> {
                            // Bounds test, e.g. locationX 50 and measuredWidth 200 treat rawX from
                            // 50 to 250 as inside, so only taps beyond that range dismiss.
                            if (ev.rawX < locationX
                                || ev.rawX > locationX + measuredWidth
                                || ev.rawY < locationY
                                || ev.rawY > locationY + measuredHeight
                            ) {
                                if (canAutoDismiss()) {
                                    dismiss()
                                }
                                // The touch is consumed even when shouldAutoDismissFunc refuses
                                // the dismiss, so outside taps never reach the views behind.
                                return@OnTouchListener true
                            }
                        }
                        // Triggered when the user taps outside the window itself.
                        MotionEvent.ACTION_OUTSIDE -> {
                            if (canAutoDismiss()) {
                                dismiss()
                            }
                            return@OnTouchListener true
                        }
                        else -> {}
                    }
                }

                // Inside touches and any other action are left to the popup's normal handling.
                return@OnTouchListener false
            })
        }
    }

    // The one active listener from internalShow; it is removed before a new one is added and
    // removed again in dismiss.
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Arrow left margin relative to the content view, kept between imageLeftPadding -
    // arrowAdjustWidth and maxX. Example: paddings 10, arrowAdjustWidth 4, width 200, arrowWidth
    // 20 give a range of 6..174; START with arrowMarginPx 8 gives 14, END gives 166.
    private fun updateArrowPosition(anchorView: View, contentViewX: Int) {
        var resultX = imageLeftPadding - arrowAdjustWidth
        val maxX = contentView.measuredWidth + arrowAdjustWidth - imageRightPadding - arrowWidth
        when (arrowGravity) {
            Gravity.START, Gravity.LEFT -> {
                resultX += arrowMarginPx
            }
            Gravity.END, Gravity.RIGHT -> {
                resultX = maxX - arrowMarginPx
            }
            // Centres the arrow under the anchor. Example: anchor x 100, contentViewX 50, anchor
            // width 40, arrow width 20 gives 100 - 50 + 20 - 10 = 60, then it is clamped.
            Gravity.CENTER_HORIZONTAL -> {
                val realAnchorX = anchorView.getLocationInWindow().x
                resultX = realAnchorX - contentViewX
                resultX += (anchorView.width / 2)
                resultX -= (arrowView.measuredWidth / 2)
                if (resultX < imageLeftPadding - arrowAdjustWidth) {
                    resultX = imageLeftPadding - arrowAdjustWidth
                } else if (resultX > maxX) {
                    resultX = maxX
                }
            }
        }
        setArrowMarginLeft(resultX)
    }

    /**
     * 计算弹出框位置
     */
    private fun computePopupPosition(anchorView: View, contentView: View, popupGravity: Int): Point {
        val displayMetrics = anchorView.resources.displayMetrics
        val anchorPoint = anchorView.getLocationInWindow()

        // In landscape the sides are swapped when needed so that screenWidth is the longer side.
        val orientation = anchorView.resources.configuration.orientation
        var screenWidth = displayMetrics.widthPixels
        var screenHeight = displayMetrics.heightPixels
        if ((orientation == Configuration.ORIENTATION_LANDSCAPE) && (screenWidth < screenHeight)) {
            screenWidth = displayMetrics.heightPixels
            screenHeight = displayMetrics.widthPixels
        }

        // 箭头高度本身也有一定 padding 的，所以上下都要减掉
        val shiftedBottom = edgeInsets.bottom - arrowHeightPadding
        // Both values take arrowHeightPadding off the edge insets, so the gap between anchor and
        // popup is smaller by that padding.
        val shiftedTop = edgeInsets.top - arrowHeightPadding

        // Allowed x keeps the popup inside the side insets, e.g. screenWidth 1080, width 400,
        // insets 16 give 16..664.
        val xRange = IntRange(edgeInsets.left, screenWidth - contentView.measuredWidth - edgeInsets.right)

        // TOP allows y from 0 up to the spot just above the anchor; other values place the popup
        // below the anchor.
        val yRange: IntRange = when (popupGravity) {
            Gravity.TOP -> IntRange(0, anchorPoint.y - contentView.measuredHeight - shiftedBottom)
            else -> IntRange(
                anchorPoint.y + anchorView.height + shiftedTop,
                screenHeight - contentView.measuredHeight
            )
        }
        var x = 0
        var y = 0
        // Centres the popup over the anchor, then clamps it: anchor x 900, width 100, content 400
        // gives 750, which becomes 664. If the content is too wide for the range, x stays 0.
        if (!xRange.isEmpty()) {
            x = (anchorPoint.x + (anchorView.width - contentView.measuredWidth) / 2).coerceIn(xRange)
        }
        // For TOP the upper bound equals the wanted y, so y keeps that value while it is
        // non-negative and stays 0 otherwise; below the anchor y is used without clamping.
        when (popupGravity) {
            Gravity.TOP -> {
                if (!yRange.isEmpty()) {
                    y = (anchorPoint.y - contentView.measuredHeight - shiftedBottom).coerceIn(yRange)
                }
            }
            else -> y = anchorPoint.y + anchorView.height + shiftedTop
        }
        return Point(x, y)
    }

    private fun internalShow(anchorView: View, gravity: Int) {
        // Drops the listener from an earlier show so repeated calls do not stack listeners.
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        // Resets the arrow margin before measuring so an old margin cannot widen the measured
        // content.
        setArrowMarginLeft(0)

        val orientation = anchorView.resources.configuration.orientation
        val displayMetrics = anchorView.resources.displayMetrics
        var screenWidth = displayMetrics.widthPixels
        var screenHeight = displayMetrics.heightPixels
        if ((orientation == Configuration.ORIENTATION_LANDSCAPE) && (screenWidth < screenHeight)) {
            screenWidth = displayMetrics.heightPixels
            screenHeight = displayMetrics.widthPixels
        }

        // AT_MOST lets the content take its natural size, limited to the screen.
        val measuredWidthSpec = View.MeasureSpec.makeMeasureSpec(
            screenWidth,
            View.MeasureSpec.AT_MOST
        )
        val measuredHeightSpec = View.MeasureSpec.makeMeasureSpec(
            screenHeight,
            View.MeasureSpec.AT_MOST
        )
        contentView.measure(measuredWidthSpec, measuredHeightSpec)

        val measuredW = contentView.measuredWidth
        val measuredH = contentView.measuredHeight

        _anchorRef = WeakReference(anchorView)
        // 监听 content view 的尺寸变化
        val listener = ViewTreeObserver.OnGlobalLayoutListener listener@{
            // The anchor is held weakly; once it is collected the listener does nothing.
            val innerAnchorView = _anchorRef?.get() ?: return@listener
            val newInputData =
                PopupInputData(contentView.measuredWidth, contentView.measuredHeight, innerAnchorView.getLocationInWindow())

            // data 没变就什么都不用干
            if (newInputData == inputData || newInputData.measuredW == 0 || newInputData.measuredH == 0) {
                // Also skips zero-sized measurements, which occur before the content has been laid
                // out.
                logInfo("same ignore", "WMArrowPopupWindowEx.kt", "internalShow\$lambda\$4", 160)
                return@listener
            }
            inputData = newInputData

            // 经过测量，此时就知道到底该如何显示，所以这里设置一下位置
            val point = computePopupPosition(innerAnchorView, contentView, gravity)
            logInfo(
                "x: ${point.x}, y: ${point.y}, width: ${contentView.measuredWidth}, height: ${contentView.measuredHeight}",
                "WMArrowPopupWindowEx.kt", "internalShow\$lambda\$4", 166
            )
            // The arrow is placed from the computed x even when the window is shown at the
            // anchor-based x below.
            updateArrowPosition(innerAnchorView, point.x)
            outputData = PopupOutputData(contentView.measuredWidth, contentView.measuredHeight, point.x, point.y)
            // With contentGravity LEFT or START the window x is the anchor x minus 22dp, not
            // point.x; this matches the offset used in showAtLocation.
            update(
                if (contentGravity == Gravity.LEFT || contentGravity == Gravity.START) innerAnchorView.getLocationInWindow().x - DimenUtil.dp2px(
                    22f
                ) else point.x,
                point.y,
                contentView.measuredWidth,
                contentView.measuredHeight
            )
        }
        layoutListener = listener
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // 先计算一次位置，并记录当前的尺寸数据
        val point = computePopupPosition(anchorView, contentView, gravity)
        // Stores the starting size and anchor location so the first global layout that repeats
        // them is ignored.
        inputData = PopupInputData(measuredW, measuredH, anchorView.getLocationInWindow())
        updateArrowPosition(anchorView, point.x)

        // Does not show when the activity is not running or the anchor's window token is missing
        // or dead; showing then would fail.
        if (context.isActivityNotRunning() || anchorView.windowToken == null || !anchorView.windowToken.isBinderAlive) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                " anchorView = $anchorView, anchorView.windowToken = ${anchorView.windowToken}, anchorView.windowToken.isBinderAlive = ${anchorView.windowToken?.isBinderAlive}",
                null,
                "WMArrowPopupWindowEx.kt",
                "internalShow",
                187
            )
            return
        }
        try {
            // Set before showing so the interceptor has bounds for the first touch.
            outputData = PopupOutputData(measuredW, measuredH, point.x, point.y)
            setWidth(measuredW)
            setHeight(measuredH)
            logInfo(
                "x: ${point.x}, y: ${point.y}, width: $measuredW, height: $measuredH",
                "WMArrowPopupWindowEx.kt", "internalShow", 196
            )
            // 显示在箭头方向根据布局的方向变动
            showAtLocation(
                anchorView, Gravity.START or Gravity.TOP,
                // 若内容方向为左，以 anchor 左侧偏移后的位置显示
                if (contentGravity == Gravity.LEFT || contentGravity == Gravity.START) anchorView.getLocationInWindow().x - DimenUtil.dp2px(
                    22f
                ) else point.x,
                point.y
            )
        } catch (e: WindowManager.BadTokenException) {
            // A bad window token is logged and the popup is simply not shown.
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "WindowManager.BadTokenException",
                e,
                "WMArrowPopupWindowEx.kt",
                "internalShow",
                204
            )
        }
        // A dismiss that arrived before the window was showing takes effect now.
        if (pendingDismiss) {
            dismiss()
        }
    }

    // Requires the arrow's layout params to be MarginLayoutParams, or the cast throws.
    private fun setArrowMarginLeft(margin: Int) {
        logInfo("margin: $margin", "WMArrowPopupWindowEx.kt", "setArrowMarginLeft", 269)
        val arrowLp = arrowView.layoutParams as ViewGroup.MarginLayoutParams
        arrowLp.leftMargin = margin
        arrowView.requestLayout()
    }

    private var _anchorRef: WeakReference<View>? = null

    // Screen-edge insets set through configure; left and right bound x, top and bottom set the
    // anchor gap.
    private var edgeInsets = Rect()

    private fun setEdgeInsetsSymmetric(vertical: Int, horizontal: Int) {
        setEdgeInsets(horizontal, vertical, horizontal, vertical)
    }

    private fun setEdgeInsets(left: Int, top: Int, right: Int, bottom: Int) {
        edgeInsets.set(left, top, right, bottom)
    }

    // Defaults to centring the arrow; configure accepts only the five horizontal values tested in
    // the when above.
    private var arrowGravity = Gravity.CENTER_HORIZONTAL
    // Only LEFT or START change the result: the window x then comes from the anchor instead of the
    // computed point.
    private var contentGravity = Gravity.CENTER_HORIZONTAL

    // 自动dismiss的方式
    private fun canAutoDismiss(): Boolean = shouldAutoDismissFunc()

    // Clearing the data turns off outside-touch handling, so later layouts recompute from scratch.
    override fun dismiss() {
        // Dismissing a popup that is not yet showing, such as one still waiting for
        // postOnViewReady, is remembered here for internalShow.
        pendingDismiss = !isShowing
        inputData = null
        outputData = null
        layoutListener?.let {
            // 先将监听器移除，以防外部调用导致dismiss的时候收到多余的尺寸变化事件
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }
        try {
            // The window is left alone when the activity is not running; IllegalArgumentException
            // from super.dismiss is caught and printed.
            if (!context.isActivityNotRunning()) {
                super.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * 更新锚点view
     */
    fun updateAnchor(anchorView: View?) {
        // A null anchor keeps the previous one; the listener then runs at once to reposition, and
        // does nothing after dismiss has removed it.
        if (anchorView != null) {
            _anchorRef = WeakReference(anchorView)
        }
        layoutListener?.onGlobalLayout()
    }

    /**
     * 配置参数
     */

    fun configure(
        verticalMargin: Int,
        arrowAdjustWidth: Int,
        arrowHeightPadding: Int,
        arrowWidth: Int,
        imageLeftPadding: Int,
        imageRightPadding: Int,
        arrowGravity: Int,
        arrowMarginPx: Int,
        horizontalMargin: Int,
        contentGravity: Int
    ) {
        // Horizontal margin sets the left and right insets, vertical margin the top and bottom.
        setEdgeInsetsSymmetric(horizontal = horizontalMargin, vertical = verticalMargin)
        this.arrowAdjustWidth = arrowAdjustWidth
        this.arrowHeightPadding = arrowHeightPadding
        this.arrowWidth = arrowWidth
        this.imageLeftPadding = imageLeftPadding
        this.imageRightPadding = imageRightPadding
        // Any other arrow gravity throws before arrowMarginPx and contentGravity are stored, so
        // those keep their old values.
        if (setOf(
                Gravity.CENTER_HORIZONTAL,
                Gravity.START,
                Gravity.END,
                Gravity.LEFT,
                Gravity.RIGHT
            ).contains(arrowGravity)
        ) {
            this.arrowGravity = arrowGravity
        } else {
            throw IllegalArgumentException("wrong input gravity")
        }
        this.arrowMarginPx = arrowMarginPx
        this.contentGravity = contentGravity
    }

    /**
     * 显示popup window
     * @param anchorView anchor view
     * @param gravity 希望显示在 anchor 上方还是下方
     */
    fun show(anchorView: View, gravity: Int) {
        // dismiss 到这步没执行完的又要 show 了，就取消 pendingDismiss
        pendingDismiss = false

        // Cleared so the next global layout is not mistaken for unchanged data.
        inputData = null
        outputData = null
        val content = windowContentView
        // Content implementing WidgetLifecycle is shown only after its view-ready callback, so
        // show can return before the window appears.
        when (content) {
            is WidgetLifecycle -> {
                content.postOnViewReady {
                    internalShow(anchorView, gravity)
                }
            }
            else -> internalShow(anchorView, gravity)
        }
    }

    /**
     * 输入数据
     */
    class PopupInputData(
        val measuredW: Int,
        val measuredH: Int,
        private val anchorLocation: Point
    ) {
        /**
         * Equality on size and anchor location is how the layout listener detects that nothing
         * changed.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is PopupInputData) return false
            return measuredW == other.measuredW && measuredH == other.measuredH && anchorLocation == other.anchorLocation
        }

        override fun hashCode(): Int {
            // Mixes the three fields with weights 1, 31 and 961, in line with equals.
            return measuredW + measuredH * 31 + 31 * 31 * anchorLocation.hashCode()
        }

        override fun toString(): String {
            return "InputData(measuredW=$measuredW, measuredH=$measuredH, anchorLocation=$anchorLocation)"
        }
    }

    /**
     * 输出数据
     */
    class PopupOutputData(
        val measuredWidth: Int,
        val measuredHeight: Int,
        val locationX: Int,
        val locationY: Int
    ) {
        /**
         * Value equality on all four fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopupOutputData) return false

            if (measuredWidth != other.measuredWidth) return false
            if (measuredHeight != other.measuredHeight) return false
            if (locationX != other.locationX) return false
            if (locationY != other.locationY) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier hash over the same fields as equals.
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
}
