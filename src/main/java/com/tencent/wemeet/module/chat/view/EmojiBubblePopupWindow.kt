/*
 * Shows a transparent, outside-touchable popup next to an anchor view and keeps it there, with an
 * arrow inside the content pointing at the anchor. setContentViewWithArrow must be called first:
 * it stores the content and finds the arrow, while the plain setContentView throws. showAtAnchor
 * measures the content once within 350 by 200 dp, registers a global layout listener and shows the
 * popup. On every later layout pass, calculatePosition and updateArrowPosition run again and the
 * popup is updated with the size measured at the start. dismiss removes that listener before
 * closing.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class EmojiBubblePopupWindow(context: Context) : MVVMPopupWindow(context) {
    private lateinit var arrowView: View

    init {
        // 添加透明背景属性
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOutsideTouchable(true)
    }

    private val contentPadding = Rect()
    override fun setContentView(contentView: View?) {
        throw UnsupportedOperationException("use setContentView(contentView: View, @IdRes arrowViewId: Int) instead")
    }

    fun setContentViewWithArrow(contentView: View, @IdRes arrowViewId: Int) {
        super.setContentView(contentView)
        arrowView = contentView.findViewById(arrowViewId)
    }

    /**
     * Removing the listener first stops later layout passes from calling update on a popup that is
     * closing; an IllegalArgumentException from closing is logged, not thrown.
     */
    override fun dismiss() {
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(
                it
            )
            layoutListener = null
        }
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "EmojiBubblePopupWindow.kt", "dismiss", 109)
        }
    }

    override val allowReAttachRootView: AllowReAttachRootView get() {
        // Throws if the context is not an activity, and the cast throws unless that activity is a
        // LifecycleOwner.
        val activity = context.asActivity()!!
        return AllowReAttachRootView((activity as LifecycleOwner).lifecycle)
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun showAtAnchor(anchorView: View, gravity: Int) {
        // Throws if setContentViewWithArrow has not been called yet.
        val contentView = this.contentView ?: throw IllegalStateException("Check failed.")

        // 先获取预估尺寸
        val maxWidth = DimenUtil.dpToPx(350f)
        val maxHeight = DimenUtil.dpToPx(200f)
        // AT_MOST lets the content be smaller than 350 by 200 dp but not larger, and this one
        // result fixes the width and height used in every later update.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        )
        val measuredWidth = contentView.measuredWidth
        val measuredHeight = contentView.measuredHeight

        // 布局变化时重新定位
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updatePositionOnLayout(anchorView, contentView, gravity, measuredWidth, measuredHeight)
        }

        // 注册监听器
        layoutListener?.let {
            // Registered before showing, so the first layout pass after showAtLocation already
            // repositions the popup.
            contentView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        // 初始定位计算
        val position = calculatePosition(anchorView, contentView, gravity)
        // The arrow margin comes from the same x that the popup is shown at.
        updateArrowPosition(anchorView, position.x)
        showAtLocation(anchorView, Gravity.TOP or Gravity.START, position.x, position.y)

        // 强制更新位置
        update(position.x, position.y, measuredWidth, measuredHeight)
    }

    private fun updatePositionOnLayout(
        anchorView: View,
        contentView: View,
        gravity: Int,
        width: Int,
        height: Int
    ) {
        calculatePosition(anchorView, contentView, gravity).let {
            updateArrowPosition(anchorView, it.x)
            update(it.x, it.y, width, height)
        }
    }

    private fun updateArrowPosition(anchorView: View, x: Int) {
        // arrowX is the anchor's centre measured from the popup's left edge. For example, anchor x
        // 300, anchor width 80 and popup x 120 give 220, so an arrow 24 px wide gets leftMargin
        // 208 and its centre lines up with the anchor's. The arrow's layout params must be
        // MarginLayoutParams, or the cast throws.
        val arrowX = anchorView.getLocationInWindow().x - x + anchorView.width / 2
        val arrowOffset = arrowX - arrowView.measuredWidth / 2
        (arrowView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = arrowOffset
        }
        arrowView.requestLayout()
    }

    private fun calculatePosition(
        anchorView: View,
        contentView: View,
        gravity: Int
    ): Point {
        val metrics = anchorView.resources.displayMetrics
        val anchorLoc = anchorView.getLocationInWindow()

        // x is the anchor's left edge clamped into this range, so it equals anchorLoc.x whenever
        // that is at least contentPadding.left. If the anchor lies left of the padding, the range
        // is empty and x becomes 0.
        val xRange = contentPadding.left..anchorLoc.x

        val yRange = when (gravity) {
            Gravity.TOP -> contentPadding.top .. anchorLoc.y - contentView.measuredHeight - contentPadding.bottom
            else -> contentPadding.top .. metrics.heightPixels - contentView.measuredHeight
        }

        return Point(
            if (xRange.isEmpty()) 0 else anchorLoc.x.coerceIn(xRange),
            when (gravity) {
                // With TOP, the popup sits its own height above the anchor and is clamped to keep
                // the top and bottom padding. For example, anchor y 600, content height 200 and
                // padding 10 and 10 give range 10..390, so 400 becomes 390. If the anchor is too
                // high the range is empty and y is 0. Any other gravity puts the popup just below
                // the anchor's bottom edge.
                Gravity.TOP -> if (yRange.isEmpty()) 0 else (anchorLoc.y - contentView.measuredHeight).coerceIn(yRange)
                else -> anchorLoc.y + anchorView.height
            }
        )
    }
}
