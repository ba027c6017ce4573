/*
 * Stores every per-view-type recycle limit set through setRecycledViewPoolMaxSize in a TreeMap. It
 * replays those limits onto any pool installed later with setRecycledViewPool, so swapping pools
 * keeps them.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.util.TreeMap

/**
 * 可以保存回收池大小的RecyclerView
 */
open class PoolSizeableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val recycledViewSizes: TreeMap<Int, Int> = TreeMap()

    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        super.setRecycledViewPool(pool)
        // A null pool receives nothing, and the stored entries wait for the next non-null pool,
        // which gets them in ascending viewType order.
        pool?.let {
            for ((viewType, maxScrapOfOneType) in recycledViewSizes) {
                it.setMaxRecycledViews(viewType, maxScrapOfOneType)
            }
        }
    }

    fun setRecycledViewPoolMaxSize(viewType: Int, maxScrapOfOneType: Int) {
        recycledViewPool.setMaxRecycledViews(viewType, maxScrapOfOneType)
        // Setting the same viewType again overwrites its entry, and a new pool receives the latest
        // value.
        recycledViewSizes[viewType] = maxScrapOfOneType
    }
}
