package com.tencent.wemeet.sdk.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Helpers shared by screens that hold several lists.
 */
object RecyclerUtils {
    /**
     * Ties the lists' scrolling to [owner]: as soon as the user starts dragging any of [lists],
     * the soft keyboard opened from [owner] is closed.
     */
    fun bindScrolling(owner: View, vararg lists: RecyclerView) {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtil.hide(owner)
                }
            }
        }
        lists.forEach { it.addOnScrollListener(listener) }
    }
}
