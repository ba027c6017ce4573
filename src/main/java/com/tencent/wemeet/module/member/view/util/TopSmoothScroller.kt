package com.tencent.wemeet.module.member.view.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that stops with the target item at the start of the list instead of the nearest
 * edge.
 */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    // Aligns the target item with the top edge of the list.
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
