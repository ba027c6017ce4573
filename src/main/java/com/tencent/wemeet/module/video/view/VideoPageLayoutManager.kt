/*
 * Lays out video tiles in a paged grid. Items before the list's headerSize span a whole page, and
 * the rest use the default span. Each item's VideoViewType, read from its list entry, places it by
 * orientation and position, and visible-range changes go back to the list host.
 */
package com.tencent.wemeet.module.video.view

import android.content.res.Configuration
import android.graphics.Rect
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.util.ImageSize
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap

class VideoPageLayoutManager(
    rows: Int,
    columns: Int,
    private val listAdapter: ListHost
) : PageLayoutManager(rows, columns), PageLayoutManager.SpanSizeLookup {

    /**
     * Full-page span covering all columns and rows.
     */
    private val pageConfig = SpanSize(columns, columns, rows, rows)

    init {
        setSpanSizeLookup(this)
    }

    override fun isCustomPlacement(position: Int, itemSize: ImageSize, rect: Rect): Boolean {
        val list = listAdapter.getCurrentList()
        val landscape = getRootView().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val videoViewType = VideoViewType.fromMap((list[position] as Variant).asMap())
        videoViewType.layout(getRootView(), list, landscape, position, itemSize, rect)
        // The item size follows the rect that the view type filled.
        itemSize.setWidth(rect.width())
        itemSize.setHeight(rect.height())
        // Returning true applies custom placement to every position.
        return true
    }

    override fun getSpanSize(i: Int): SpanSize {
        return if (i < listAdapter.getCurrentList().headerSize) pageConfig else defaultSpanSize
    }

    override fun onVisibleRangeChanged(page: Int, firstVisibleItem: Int, lastVisibleItem: Int) {
        listAdapter.onVisibleRangeChanged(this)
    }
}
