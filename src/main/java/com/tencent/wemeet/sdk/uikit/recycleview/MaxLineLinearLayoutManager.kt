package com.tencent.wemeet.sdk.uikit.recycleview

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical LinearLayoutManager whose measured height stops at [maxLine] rows; further rows are
 * reached by scrolling.
 */
class MaxLineLinearLayoutManager(context: Context, private val maxLine: Int) : LinearLayoutManager(context) {

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        if (maxLine > 0 && childCount > maxLine) {
            getChildAt(maxLine - 1)?.let { childrenBounds.bottom = getDecoratedBottom(it) }
        }
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
    }
}
