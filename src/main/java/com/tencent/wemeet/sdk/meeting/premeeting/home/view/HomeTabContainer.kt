/*
 * Lays out its children in one horizontal row and reports which child was tapped. Each child gets
 * this container as its click listener when added and loses it when removed. onClick turns the
 * tapped view into its child index for the listener. Every child is placed using the first child's
 * measured width. Spacing depends on whether the activity supports split windows.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

/**
 * <p>
 * 自定义导航容器
 * </p>
 */
@WemeetModule(name = "app")
class HomeTabContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * When null, taps are ignored.
     */
    var itemSelectedListener: OnItemSelectedListener? = null

    override fun onClick(v: View?) {
        // indexOfChild returns -1 for a view that is not a child.
        val index = indexOfChild(v)
        itemSelectedListener?.onItemSelected(index)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount <= 0) return
        // The context must resolve to an activity, because the non-null assertion throws
        // otherwise.
        if (SplitWindowManager.isActivitySplitSupported(context.asActivity()!!)) {
            // first and last child touch the paddings, the rest space is shared between them
            val childWidth = getChildAt(0).measuredWidth
            val paddingLeft = paddingLeft
            val paddingRight = right - left - paddingRight
            val paddingTop = paddingTop
            val paddingBottom = bottom - top - paddingBottom
            // For example, width 400, paddings 20, child width 60 and 4 children give (380 - 20 -
            // 240) / 3 = 40. The children sit at x 20, 120, 220 and 320, and the last one ends
            // exactly at 380.
            val sDiv = (paddingRight - paddingLeft - childWidth * childCount).toFloat() / (childCount - 1)
            var sum = paddingLeft.toFloat()
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                child.layout(sum.toInt(), paddingTop, sum.toInt() + childWidth, paddingBottom)
                sum += (childWidth + sDiv)
            }
        } else {
            // equal gaps before, between and after the children
            val itemWidth = getChildAt(0).measuredWidth
            // Padding is ignored horizontally here and integer division applies. Width 400 with 4
            // children of 60 gives 160 / 5 = 32, so the children sit at x 32, 124, 216 and 308.
            val sp = (right - left - itemWidth * childCount) / (childCount + 1)
            var offset = sp.toFloat()
            val paddingTop = paddingTop
            val paddingBottom = bottom - top - paddingBottom
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val x = offset.toInt()
                child.layout(x, paddingTop, x + itemWidth, paddingBottom)
                offset += (sp + itemWidth).toFloat()
            }
        }
    }

    /**
     * The width is raised to at least the offered spec size, so the row spreads across the full
     * width it is given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec).coerceAtLeast(measuredWidth),
            measuredHeight
        )
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child?.setOnClickListener(this)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        child?.setOnClickListener(null)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
