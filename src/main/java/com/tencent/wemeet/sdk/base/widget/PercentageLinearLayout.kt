/*
 * Sizes every child along the layout's orientation to a fixed fraction of the layout's own
 * measured size on that axis. onFinishInflate records each child's inflated width or height by
 * index, so that a percentage of zero can restore them. setChildPercentage applies a new fraction
 * at once, and onMeasure reapplies a nonzero fraction before each measure pass.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag

@WemeetModule(name = "app")
open class PercentageLinearLayout : LinearLayout {
    companion object {}

    private var childPercentage: Float = 0f
    /**
     * Maps child index to its inflated width (horizontal) or height (vertical) layout param.
     * Children added after inflation have no entry.
     */
    private val originalSizes = SparseIntArray()

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    private fun applyPercentage(percentage: Float) {
        val size = if (orientation == HORIZONTAL) measuredWidth else measuredHeight
        LogTag.DEFAULT
        // Before the first measure pass the size is 0, so nothing changes here and onMeasure
        // applies the fraction later.
        if (size == 0) return
        // For example, a measured width of 1000 and 0.25 give each child 250, so four children
        // fill the row.
        val percentageSize = (size * percentage).toInt()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (orientation == HORIZONTAL) {
                if (percentage == 0f) {
                    // Keeps the current width when no size was recorded for this index.
                    child.layoutParams.width = originalSizes.get(i, child.layoutParams.width)
                } else {
                    child.layoutParams.width = percentageSize
                }
            } else {
                if (percentage == 0f) {
                    child.layoutParams.height = originalSizes.get(i, child.layoutParams.height)
                } else {
                    child.layoutParams.height = percentageSize
                }
            }
        }
        requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (orientation == HORIZONTAL) {
                originalSizes.put(i, child.layoutParams.width)
            } else {
                originalSizes.put(i, child.layoutParams.height)
            }
        }
        LogTag.DEFAULT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured size read by applyPercentage comes from the previous pass, because
        // super.onMeasure has not run yet.
        if (childPercentage != 0f) {
            applyPercentage(childPercentage)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setChildPercentage(percentage: Float) {
        // Setting 0 restores the recorded sizes once, here. After that, onMeasure leaves the
        // children alone.
        if (childPercentage == percentage) return
        childPercentage = percentage
        applyPercentage(percentage)
    }
}
