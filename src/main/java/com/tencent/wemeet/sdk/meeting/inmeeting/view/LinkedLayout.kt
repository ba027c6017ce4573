/*
 * A horizontal row container that places visible children left to right and aligns each vertically
 * by a gravity read from XML. onMeasure walks the children from last to first, so later children
 * are measured first and each earlier child only gets the width that is still free. onLayout then
 * places the children from the left padding onward. Between neighbours it leaves the first child's
 * end margin plus the next visible child's start margin.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.base.R

class LinkedLayout : ViewGroup {

    /**
     * Gravity is compared only with exact values in onLayout, so a combined value such as BOTTOM
     * with a horizontal flag falls through to top alignment.
     */
    var gravity: Int = Gravity.CENTER_VERTICAL
        private set

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Without attributes, gravity keeps CENTER_VERTICAL and no typed array is obtained.
        attrs ?: return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkedLayout, defStyleAttr, 0)

        gravity = typedArray.getInt(R.styleable.LinkedLayout_android_gravity, Gravity.CENTER_VERTICAL)
        typedArray.recycle()
    }

    private fun getChildMarginParams(index: Int): MarginLayoutParams? = getMarginParams(getChildAt(index))

    private fun getMarginParams(child: View?): MarginLayoutParams? = (child?.layoutParams as? MarginLayoutParams)

    private fun getChildMarginEnd(child: View): Int = getMarginParams(child)?.marginEnd ?: 0

    private fun getChildMarginStartAt(index: Int): Int = getChildMarginParams(index)?.marginStart ?: 0

    private fun getChildMarginStart(child: View) = getMarginParams(child)?.marginStart ?: 0

    /**
     * When no visible child follows, this returns childCount; getChildAt then gives null, so the
     * start margin read for it is 0.
     */
    private fun nextVisibleIndex(from: Int): Int {
        var index = from
        while (index < childCount && getChildAt(index).visibility == View.GONE) index++
        return index
    }

    /**
     * The width limit shrinks by padding plus widthUsed. With an AT_MOST 300 parent, padding 20
     * and 100 used, a MATCH_PARENT child gets at most 180.
     */
    private fun measureChildBounded(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        val lp = child.layoutParams
        var childWidthMeasureSpec = getChildMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight + widthUsed,
            lp.width
        )
        var childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + heightUsed,
            lp.height
        )

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childLeft = paddingLeft
        childLeft += (getChildMarginParams(0)?.marginStart ?: 0)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                var childTop = paddingTop

                val verticalOffset: Int = when (gravity) {
                    // With height 100, vertical padding 10 and 10, and a child 40 tall, the offset
                    // is (80 - 40) / 2 = 20, so the child's top is 30.
                    Gravity.CENTER_VERTICAL, Gravity.CENTER -> ((height - paddingTop - paddingBottom - child.measuredHeight) / 2)
                    Gravity.BOTTOM -> height - paddingTop - paddingBottom - child.measuredHeight
                    else -> 0 // top default
                }

                childTop += verticalOffset

                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
                )

                // A child 50 wide with end margin 4, followed by a visible child with start margin
                // 6, moves the next left edge by 60.
                childLeft += child.measuredWidth + (getChildMarginEnd(child) + getChildMarginStartAt(nextVisibleIndex(i + 1)))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var maxHeight = 0
        var widthUsed = 0

        // Children are measured from last to first, each one limited by the width already taken
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                // The child's own margins are counted as used before it is measured, so its width
                // excludes them.
                widthUsed += getChildMarginEnd(child) + getChildMarginStart(child)
                measureChildBounded(
                    child,
                    widthMeasureSpec,
                    widthUsed,
                    heightMeasureSpec,
                    0
                )
                widthUsed += child.measuredWidth
                maxHeight = maxHeight.coerceAtLeast(child.measuredHeight)
            }
        }

        // Width ignores the children and comes from the spec alone. Height is the exact spec size,
        // or otherwise the tallest child with no padding added.
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else maxHeight
        )
    }
}
