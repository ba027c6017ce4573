/*
 * Measures its children in reversed order by flipping the child list before LinearLayout's
 * onMeasure and flipping it back right after, so child indices stay as added outside measurement.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ReverseLinearLayout @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style) {
    private fun reverseChildOrder() {
        val childCount = childCount
        val newTopIndex = childCount - 1
        val oldTopIndex = childCount - 2
        // Each pass moves child i to the end. For A,B,C, i=1 gives A,C,B and i=0 gives C,B,A. With
        // fewer than two children the loop does not run.
        for (i in oldTopIndex downTo 0) {
            val child = getChildAt(i)
            detachViewFromParent(i)
            attachViewToParent(child, newTopIndex, child.layoutParams)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        reverseChildOrder()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        reverseChildOrder()
    }
}
