/*
 * Caps the height that a grid RecyclerView layout manager reports when it measures. The measured
 * height is clamped to maxHeight, and the width passes through unchanged.
 */
package com.tencent.wemeet.module.mediaprocess.view.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 测量高度不超过 maxHeight 的布局管理器，maxHeight 为 Int.MAX_VALUE 时不限制高度
 */
class FixedHeightLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean,
    private val maxHeight: Int
) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        if (maxHeight == Int.MAX_VALUE) {
            super.setMeasuredDimension(widthSize, heightSize)
        } else {
            var fixHeight = heightSize
            // The clamp includes the limit itself. With maxHeight 300, a measured 450 becomes 300,
            // 300 stays 300, and 200 stays 200. Int.MAX_VALUE never reaches this branch.
            if (heightSize >= maxHeight) {
                fixHeight = maxHeight
            }
            super.setMeasuredDimension(widthSize, fixHeight)
        }
    }

}
