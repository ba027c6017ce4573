/*
 * Lays out caption rows in a list that the user cannot drag vertically, and sends programmatic
 * smooth scrolls through ScrollSpeedSmoothScroller. A layout pass that throws is logged instead of
 * propagating. smoothScrollToPosition ignores a missing RecyclerView or NO_POSITION, and otherwise
 * starts a new scroller aimed at the requested item.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * description：这是一个线性布局管理器, 通过重写smoothScrollToPosition和canScrollVertically来控制滚动方式
 **/
class ScrollSpeedLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout
) {
    /**
     * Defaults to a vertical, non-reversed layout.
     */
    constructor(context: Context) : this(context, LinearLayoutManager.VERTICAL, false)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Any exception from the base layout pass is caught and logged at level 3, so the list
        // keeps its previous layout instead of crashing.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "layout children exception. $e",
                null,
                "ScrollSpeedLinearLayoutManager.kt",
                "onLayoutChildren",
                43
            )
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        if (recyclerView == null || position == RecyclerView.NO_POSITION) {
            return
        }
        val scroller: RecyclerView.SmoothScroller =
            ScrollSpeedSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * 禁止竖直滑动
     */
    override fun canScrollVertically(): Boolean = false
}
