/*
 * Lays out horizontal children in reverse index order, packed from paddingLeft toward the right.
 * Vertical orientation is passed to LinearLayout unchanged. Sizes come from LinearLayout's own
 * measurement, because onMeasure is not overridden here.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class RightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private fun layoutChildrenRightAligned(top: Int, bottom: Int) {
        val childTop = paddingTop
        val innerHeight = bottom - top - paddingTop - paddingBottom
        val count = childCount
        var childRight = paddingLeft

        // Walk from the last child toward the first, placing them left to right,
        // so the last child sits at paddingLeft and the order appears reversed.
        for (i in count - 1 downTo 0) {
            val child = getChildAt(i)
            // Gone children are skipped and take no horizontal space.
            if (child == null || child.visibility == View.GONE) continue

            val w = child.measuredWidth
            val h = child.measuredHeight
            val lp = child.layoutParams as LinearLayout.LayoutParams

            // LinearLayout.LayoutParams.gravity is -1 when unset, so such children are centered
            // vertically.
            val gravity = lp.gravity.takeIf { it >= 0 } ?: Gravity.CENTER_VERTICAL
            // Centering uses the padded inner height. For example, a height of 100 with padding
            // 10/10 gives an inner height of 80, and a 20px child lands at (80-20)/2+10 = 40, then
            // shifts by topMargin minus bottomMargin. Any other vertical gravity pins the child at
            // paddingTop and ignores its margins.
            val childTopTarget =
                if ((gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                    (innerHeight - h) / 2 + childTop + lp.topMargin - lp.bottomMargin
                } else {
                    childTop
                }

            val childLeft = childRight + lp.leftMargin
            child.layout(childLeft, childTopTarget, childLeft + w, childTopTarget + h)

            // The next child starts after this child's width plus its right margin.
            childRight = childLeft + w + lp.rightMargin
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (orientation == VERTICAL) {
            super.onLayout(changed, l, t, r, b)
            return
        }
        // Horizontal orientation: lay the children out in reverse order.
        layoutChildrenRightAligned(t, b)
    }
}
