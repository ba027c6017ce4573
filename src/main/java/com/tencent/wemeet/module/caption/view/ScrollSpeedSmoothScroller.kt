/*
 * A LinearSmoothScroller that snaps the target item to the top edge and uses a fixed, slow scroll
 * speed. The speed works out to 0.03 ms per pixel whenever both densities match: for example,
 * density 3 gives 0.09 / 3 = 0.03, so scrolling 1000 px takes about 30 ms.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * description：这是一个滚动器, 用于调整RecyclerView刷新滚动速度
 **/
class ScrollSpeedSmoothScroller : LinearSmoothScroller {
    private val context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    // 对齐到起始位置
    override fun getVerticalSnapPreference(): Int {
        // -1 is SNAP_TO_START, which lines the target child's top up with the RecyclerView's top.
        return -1
    }

    // 减速比
    private fun computeSlowFactor(): Float {
        val density = context.resources.displayMetrics.density
        val slowFacto = 0.03f
        return slowFacto * density
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        // This returns null when the layout manager does not implement ScrollVectorProvider, so no
        // scroll direction is given.
        val linearLayoutManager = layoutManager as? RecyclerView.SmoothScroller.ScrollVectorProvider
        return linearLayoutManager?.computeScrollVectorForPosition(targetPosition)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // The !! throws if the framework passes null metrics.
        return computeSlowFactor() / displayMetrics!!.density
    }
}
