package com.tencent.wemeet.module.video.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out a custom video page: each item sits at the rect its provider gives for its position
 * (the frame coordinates the core sends per item), sized exactly to it; nothing scrolls.
 */
class CustomLayoutManager(private val rectProvider: ItemRectProvider) : RecyclerView.LayoutManager() {

    interface ItemRectProvider {
        fun getItemRect(position: Int): Rect
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        for (position in 0 until state.itemCount) {
            val rect = rectProvider.getItemRect(position)
            val view = recycler.getViewForPosition(position)
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}
