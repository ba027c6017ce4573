/*
 * Shows a popup bubble whose content view holds an arrow, placed beside an anchor view with the
 * arrow shifted to point at the anchor's center. setArrowContentView must run first, because it
 * sets both the content and the arrowView that show() and the margin logic depend on. Each show()
 * resets the arrow margin, measures the content, and computes a window position from the anchor
 * through calcLocation. It then lets resolveGravity swap the gravity and recomputes if it did,
 * moves the arrow, and shows or updates the window. The margin rect and the two offsets are shared
 * state read on every show, and subclasses change behaviour through the open hooks.
 */
package com.tencent.wemeet.sdk.uikit.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.PopupWindowCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.asPx
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 可配置箭头的气泡popupWindow, 支持配置window_type_XXX, see [WindowManager.LayoutParams.type]
 *
 * 使用前必须调用 setArrowContentView(contentView: View, @IdRes arrowViewId: Int)
 *
 * 1. 默认会校正箭头的位置, 通过重写 alignArrowToAnchor() 可修改箭头位置, 支持上下显示时的箭头位置, 左右不支持
 * 2. 可调用 setMargin*() 预留出四边的空间, 这些边距只用于计算popWindow的位置
 * 3. 当遇到无法在指定gravity下展示时, 会通过 resolveGravity() 获取最终可展示的 gravity,
 *    calcLocation() 会按最终的 gravity 重新计算位置
 */
open class ArrowBubblePopupWindow(private val context: Context?) : PopupWindow(context) {
    /**
     * Set only by setArrowContentView, and reading it earlier throws. Its layout params must be
     * MarginLayoutParams, since updateArrowMargin casts them.
     */
    protected lateinit var arrowView: View

    /**
     * Space reserved around the bubble, used only for position math. On the side facing the anchor
     * it is the gap: with Gravity.TOP, margin.bottom pixels separate bubble and anchor. Along the
     * centered axis it pads the window edges.
     */
    private val margin: Rect = Rect()
    private var arrowOffset: Int = 0
    private var arrowOffsetY: Int = 0

    /**
     * With clipping disabled, computed positions such as a LEFT placement with a negative x are
     * passed to the window as they are.
     */
    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isClippingEnabled = false
    }

    /**
     * Returns the live Rect, so changing it alters the margins used by the next show.
     */
    fun getMargin(): Rect = margin
    /**
     * Each omitted side keeps its current value, so setMargin(top = 8) changes only the top.
     */
    fun setMargin(
        left: Int = margin.left,
        top: Int = margin.top,
        right: Int = margin.right,
        bottom: Int = margin.bottom
    ) {
        margin.set(left, top, right, bottom)
    }

    /**
     * vertical goes to top and bottom, horizontal to left and right.
     */
    fun setMarginSymmetric(vertical: Int, horizontal: Int) = setMargin(horizontal, vertical, horizontal, vertical)

    /**
     * Moves the arrow [offsetX] pixels right of its computed place, and the whole bubble, arrow
     * included, [offsetY] pixels down from its computed place; both take effect on the next show.
     */
    fun setArrowOffset(offsetX: Int = 0, offsetY: Int = 0) {
        arrowOffset = offsetX
        arrowOffsetY = offsetY
    }

    override fun setWindowLayoutType(type: Int) {
        super.setWindowLayoutType(type)
    }


    /**
     * 重写此方法以设置箭头的偏移和形状和尺寸.
     * 默认箭头位置和锚点的中心对齐的
     * @param desiredScreenPositionX 最后气泡结果左上角横坐标
     */
    protected open fun alignArrowToAnchor(anchorView: View, desiredScreenPositionX: Int) {
        positionArrow(anchorView, desiredScreenPositionX)
    }

    /**
     * Left margin that puts the arrow's center under the anchor's center, in the bubble's own
     * coordinates. For example, anchor x 900, anchor width 100, bubble x 480 and arrow width 20
     * give 900 - 480 + 50 - 10 = 460. Relies on arrowView having been measured.
     */
    protected open fun calcArrowMargin(anchorView: View, desiredScreenPositionX: Int): Int {
        return anchorView.getLocationInWindow().x -
                desiredScreenPositionX + anchorView.width / 2 - arrowView.measuredWidth / 2
    }

    protected open fun getAnchorLocation(anchorView: View): Point = anchorView.getLocationInWindow()

    /**
     * Hook that receives the first computed location. Returning a different gravity makes show()
     * measure and place the bubble again with it, while the default keeps the requested gravity.
     */
    protected open fun resolveGravity(anchorView: View, contentView: View, location: Point, gravity: Int): Int {
        return gravity
    }

    /**
     * Calls the superclass setter directly, because the override below rejects the one-argument
     * form.
     */
    open fun setArrowContentView(contentView: View, @IdRes arrowViewId: Int) {
        super.setContentView(contentView)
        arrowView = contentView.findViewById(arrowViewId)
    }

    override fun setContentView(contentView: View) {
        throw UnsupportedOperationException("use setContentView(contentView: View, @IdRes arrowViewId: Int) instead")
    }

    /**
     * 气泡展示, 展示前重置并校正arrow的位置
     */
    fun show(
        anchorView: View,
        gravity: Int = Gravity.TOP,
        /** 指定最小宽, 0表示不生效 */
        minUserDefineWidth: Int = 0,
        /** 指定最大高, 0表示不生效 */
        maxUserDefineHeight: Int = 0,
        maxContentWidth: Float = 300f,
        maxContentHeight: Float = 200f
    ) {
        // The whole block runs inside postOnUiThreadAfterWindowAttached, so the activity and token
        // checks below apply when the block runs, not when show() is called.
        context.postOnUiThreadAfterWindowAttached {
            val contentView = contentView
            // Fails with IllegalStateException if no content view has been set.
            check(contentView != null)
            // Clears the arrow margin left by a previous show, keeping only arrowOffset, before
            // the content is measured again.
            updateArrowMargin(0)
            var location = measureAndCalcLocation(
                anchorView,
                contentView,
                gravity,
                minUserDefineWidth,
                maxUserDefineHeight,
                maxContentWidth,
                maxContentHeight
            )
            val finalGravity = resolveGravity(anchorView, contentView, location, gravity)
            if (finalGravity != gravity) {
                location = measureAndCalcLocation(
                    anchorView,
                    contentView,
                    finalGravity,
                    minUserDefineWidth,
                    maxUserDefineHeight,
                    maxContentWidth,
                    maxContentHeight
                )
            }

            // Only the requested gravity is tested here, so the arrow is moved only for TOP or
            // BOTTOM requests, whatever finalGravity became.
            if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
                alignArrowToAnchor(anchorView, location.x)
            }
            // Added after the arrow is aligned, so the vertical offset moves bubble and arrow
            // together.
            location.y += arrowOffsetY

            // 仅在 activity 仍在运行且锚点的 windowToken 有效时展示
            if (context.isActivityNotRunning() || anchorView.windowToken == null || !anchorView.windowToken.isBinderAlive) {
                LoggerHolder.log(
                    4, LogTag.DEFAULT.name,
                    " anchorView = $anchorView, anchorView.windowToken = ${anchorView.windowToken}," +
                        " anchorView.windowToken.isBinderAlive = ${anchorView.windowToken?.isBinderAlive}",
                    null, "ArrowBubblePopupWindow.kt", "invoke", 94
                )
                return@postOnUiThreadAfterWindowAttached
            }
            try {
                // An open popup is moved and resized in place, using the width and height set by
                // measureContent.
                if (isShowing) {
                    update(location.x, location.y, width, height)
                } else {
                    showAtLocation(anchorView, Gravity.TOP or Gravity.START, location.x, location.y)
                }
            } catch (e: WindowManager.InvalidDisplayException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "WindowManager.InvalidDisplayException: the specified display can't be found", e,
                    "ArrowBubblePopupWindow.kt", "invoke", 107
                )
            } catch (e: WindowManager.BadTokenException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "WindowManager.BadTokenException", e,
                    "ArrowBubblePopupWindow.kt", "invoke", 110
                )
            }
        }
    }

    private fun measureAndCalcLocation(
        anchorView: View,
        contentView: View,
        gravity: Int,
        minUserDefineWidth: Int,
        maxUserDefineHeight: Int,
        maxContentWidth: Float,
        maxContentHeight: Float
    ): Point {
        measureContent(
            anchorView = anchorView,
            contentView = contentView,
            minUserDefineWidth = minUserDefineWidth,
            maxUserDefineHeight = maxUserDefineHeight,
            maxContentWidth = maxContentWidth,
            maxContentHeight = maxContentHeight
        )
        return calcLocation(anchorView, contentView, gravity)
    }

    protected open fun measureContent(
        anchorView: View,
        contentView: View,
        minUserDefineWidth: Int,
        maxUserDefineHeight: Int,
        maxContentWidth: Float,
        maxContentHeight: Float
    ) {
        // The content is measured no larger than the limits passed through asPx, and the popup's
        // size starts from that measurement.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(maxContentWidth.asPx(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(maxContentHeight.asPx(), View.MeasureSpec.AT_MOST),
        )
        var finalWidth = contentView.measuredWidth
        var finalHeight = contentView.measuredHeight
        // The height cap only shrinks: a measured 400 with a cap of 250 gives 250, a cap of 500
        // keeps 400, and 0 skips the cap.
        if (maxUserDefineHeight in 1..finalHeight) {
            finalHeight = maxUserDefineHeight
        }
        // The width floor only grows the popup and never narrows it.
        if (minUserDefineWidth > 0 && finalWidth < minUserDefineWidth) {
            finalWidth = minUserDefineWidth
        }
        // Only the popup's size changes here; calcLocation still works from the content's measured
        // size.
        width = finalWidth
        height = finalHeight
    }


    protected open fun calcLocation(anchorView: View, contentView: View, gravity: Int): Point {
        // Without a root view the bubble falls back to (0, 0).
        val rootView = anchorView.rootView ?: run {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "rootView is null", null,
                "ArrowBubblePopupWindow.kt", "calcLocation", 171
            )
            return Point(0, 0)
        }
        val anchorLocation = getAnchorLocation(anchorView)
        val x = calcHorizontalLocation(gravity, anchorLocation, anchorView, contentView, rootView)
        val y = calcVerticalLocation(gravity, anchorLocation, anchorView, contentView, rootView)
        return Point(x, y)
    }

    protected open fun calcHorizontalLocation(
        gravity: Int, anchorLocation: Point, anchorView: View, contentView: View, rootView: View
    ): Int = when (gravity) {
        Gravity.LEFT -> {  // 横坐标超出屏幕界限时不做校正
            anchorLocation.x - contentView.measuredWidth - margin.right
        }

        Gravity.RIGHT -> anchorLocation.x + anchorView.width + margin.left
        else -> {
            // For TOP, BOTTOM and any other gravity, the bubble is centered on the anchor and then
            // clamped between the system-bar insets plus margins. For example, root 1080, content
            // 600 and no insets or margins give a range of 0..480. An anchor at x 900 with width
            // 100 gives 900 - 250 = 650, clamped to 480.
            val insets = getWindowInsets()
            val range =
                (insets.left + margin.left)..(rootView.width - contentView.measuredWidth - margin.right - insets.right)
            // A bubble wider than the free space starts at the left limit.
            if (range.isEmpty()) {
                insets.left + margin.left
            } else {
                // 居中显示
                (anchorLocation.x + (anchorView.width - contentView.measuredWidth) / 2).coerceIn(range)
            }
        }
    }

    protected open fun calcVerticalLocation(
        gravity: Int, anchorLocation: Point, anchorView: View, contentView: View, rootView: View
    ): Int = when (gravity) {
        // TOP puts the bubble's bottom edge margin.bottom above the anchor, and BOTTOM puts its
        // top edge margin.top below the anchor's bottom.
        Gravity.TOP -> {
            anchorLocation.y - contentView.measuredHeight - margin.bottom
        }

        Gravity.BOTTOM -> {
            anchorLocation.y + anchorView.height + margin.top
        }

        else -> {
            (anchorLocation.y + (anchorView.height - contentView.measuredHeight) / 2).coerceIn(margin.top..(rootView.height - contentView.measuredHeight - margin.bottom))
        }
    }

    /**
     * Sets leftMargin to arrowMargin plus arrowOffset and requests a layout pass so the arrow
     * moves.
     */
    private fun updateArrowMargin(
        arrowMargin: Int
    ) {
        val params = arrowView.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = arrowMargin + arrowOffset
        arrowView.requestLayout()
    }

    private fun positionArrow(anchorView: View, desiredScreenPositionX: Int) {
        val arrowMargin = calcArrowMargin(anchorView, desiredScreenPositionX)
        updateArrowMargin(arrowMargin)
    }

    /**
     * Does nothing once the activity is not running. An IllegalArgumentException from the
     * superclass dismiss is printed rather than thrown.
     */
    override fun dismiss() {
        try {
            if (context.isActivityNotRunning()) {
                return
            }
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the system-bar insets of the activity's decor view, or Insets.NONE when asActivity
     * yields no activity or no root insets are available.
     */
    protected fun getWindowInsets(): Insets {
        return context?.asActivity()?.window?.decorView?.let {
            ViewCompat.getRootWindowInsets(it)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
        } ?: Insets.NONE
    }


}
