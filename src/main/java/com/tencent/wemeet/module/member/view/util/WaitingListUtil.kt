/*
 * Smoothly scrolls a RecyclerView to an adapter position through its LinearLayoutManager, building
 * a new TopSmoothScroller for each request.
 */
package com.tencent.wemeet.module.member.view.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WaitingListUtil(private val recyclerView: RecyclerView) {

    /**
     * Cast on first access throws ClassCastException unless the layout manager is a
     * LinearLayoutManager.
     */
    val layoutManager by lazy { recyclerView.layoutManager as LinearLayoutManager }
    private var scroller = TopSmoothScroller(recyclerView.context)

    fun scrollToPosition(position: Int) {
        // A fresh scroller per call, since a RecyclerView SmoothScroller is meant to run only
        // once.
        scroller = TopSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)

    }

}
