/*
 * Extends LinearLayoutManager so that recyclingView exposes the child being recycled while a
 * layout pass or an explicit remove-and-recycle call runs, and is null outside those windows. Each
 * constructor turns item prefetch off.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MVVMLinearLayoutManger : LinearLayoutManager, MVVMRecycleLayoutManager {

    override var recyclingView: View? = null

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
        isItemPrefetchEnabled = false
    }

    constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyle: Int = 0,
    ) : super(
        context,
        attr,
        defStyleAttr,
        defStyle
    ) {
        isItemPrefetchEnabled = false
    }

    constructor(context: Context) : super(
        context,
    ) {
        isItemPrefetchEnabled = false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Before the layout pass, the first child is recorded, or null when nothing is attached;
        // it stays set until onLayoutCompleted.
        recyclingView = if (childCount > 0) getChildAt(0) else null
        super.onLayoutChildren(recycler, state)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        recyclingView = null
    }

    override fun removeAndRecycleView(child: View, recycler: RecyclerView.Recycler) {
        // Set before the super call so that code reached during recycling can read it, then
        // cleared.
        recyclingView = child
        super.removeAndRecycleView(child, recycler)
        recyclingView = null
    }

    override fun removeAndRecycleViewAt(index: Int, recycler: RecyclerView.Recycler) {
        // The child is read before removal, because afterwards the index no longer refers to it.
        recyclingView = getChildAt(index)
        super.removeAndRecycleViewAt(index, recycler)
        recyclingView = null
    }
}
