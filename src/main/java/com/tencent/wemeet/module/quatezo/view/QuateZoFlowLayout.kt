/*
 * Lays its children out in one row, or splits them into two rows when their summed measured widths
 * exceed the available width and the first child is visible. In the split case the first child
 * sits alone on top and the rest form a row 10dp below. onMeasure picks the mode and stores it in
 * wrapped, and onLayout reads that flag, so layout depends on a prior measure pass. A registered
 * wrap listener hears only changes of mode. In wrapped mode, or whenever the first child is not
 * visible, the last child is measured again against the width the middle children leave.
 */
package com.tencent.wemeet.module.quatezo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlin.math.max

/**
 * 流式布局
 * 1. 所有 Child 宽度之和超过容器宽度时，第一个 Child 单独占据第一行，剩下的 Child 放在第二行
 * 2. 否则所有 Child 排成一行
 * 3. 第一个 Child 之后的最后一个 Child 宽度会被压缩到剩余宽度，其他都不压缩
 */
@WemeetModule(name = "after_meeting")
class QuateZoFlowLayout : ViewGroup {


    /**
     * Called from onMeasure with the new mode, only when the mode flips.
     */
    private var wrapListener: ((Boolean) -> Unit)? = null
    private var wrapped = false

    companion object {
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun layoutChild(index: Int, xPos: Int, yPos: Int) {
        val child: View = getChildAt(index)
        child.layout(xPos, yPos, xPos + child.measuredWidth, yPos + child.measuredHeight)
    }

    fun isWrapped(): Boolean {
        return wrapped
    }

    fun setWrapListener(listener: ((Boolean) -> Unit)) {
        wrapListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        if (count == 0) {
            return
        }
        var xPos = 0
        if (wrapped) {
            // Layout first child
            layoutChild(0, 0, 0)
            // The second row's top is the first child's height plus the same 10dp gap used for the
            // height in onMeasure; that row starts again at x 0.
            val yPos = getChildAt(0).measuredHeight + DensityUtil.dpToPx(10)
            for (i in 1 until count) {
                layoutChild(i, xPos, yPos)
                xPos += getChildAt(i).measuredWidth
            }
        } else {
            for (i in 0 until count) {
                layoutChild(i, xPos, 0)
                xPos += getChildAt(i).measuredWidth
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)

        val count = childCount
        if (count == 0) {
            // With no children the view keeps the given width and takes zero height.
            setMeasuredDimension(parentWidth, 0)
            return
        }
        // 计算所有 child 的宽度之和，并取得 childH 的最大值
        var totalChildWidth = 0
        var firstChildMaxH = 0
        var secondChildMaxH = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Each child is first measured with the parent's own specs, so it may claim up to the
            // full width before any squeezing.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            totalChildWidth += child.measuredWidth

            if (i == 0) {
                // first child h
                firstChildMaxH = child.measuredHeight
            } else {
                // other children h max
                secondChildMaxH = max(secondChildMaxH, child.measuredHeight)
            }
        }
        var finalHeight: Int
        // For a 300px width with children 120, 100 and 150 wide, the total of 370 exceeds 300. The
        // view wraps, and its height is the first child's height plus 10dp plus the taller of the
        // other two.
        if (totalChildWidth > parentWidth && ViewUtils.isVisible(getChildAt(0))) {    // 换行模式
            if (!wrapped) {
                wrapped = true
                wrapListener?.invoke(true)
            }
            // 第一行高度 + 间距 + 第二行高度
            finalHeight = firstChildMaxH + DensityUtil.dpToPx(10) + secondChildMaxH
        } else { // 单行模式
            if (wrapped) {
                wrapped = false
                wrapListener?.invoke(false)
            }
            // 横向所有 childH 取最大值
            finalHeight = max(firstChildMaxH, secondChildMaxH)
        }

        // When the first child is hidden, this squeeze also runs in single-row mode.
        if (wrapped || !ViewUtils.isVisible(getChildAt(0))) {
            // 给最后一个 Child 分配宽度，前面的 Child 宽度不变
            var hasUsed = 0
            for (i in 0 until count) {
                val child = getChildAt(i)

                // The first child is skipped because it has its own row or is not visible; each
                // middle width is added to hasUsed before that child is measured again.
                if (i > 0 && i < childCount - 1) {
                    hasUsed += child.measuredWidth
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                } else if (i == childCount - 1) {
                    // 最后一个 child 的宽度会被压缩
                    val remain = run {
                        // Continuing the example, the middle child uses 100, so the last child
                        // gets at most 200; a negative remainder is clamped to 0.
                        val ret = MeasureSpec.getSize(widthMeasureSpec) - hasUsed
                        if (ret <= 0) 0 else ret
                    }
                    val newWidthSpec = MeasureSpec.makeMeasureSpec(remain, MeasureSpec.AT_MOST)
                    measureChild(child, newWidthSpec, heightMeasureSpec)
                }
            }
        }

        // The width always takes the given size, whatever the children need.
        setMeasuredDimension(parentWidth, finalHeight)
    }
}
