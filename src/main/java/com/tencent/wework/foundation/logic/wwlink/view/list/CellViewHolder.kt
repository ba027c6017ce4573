/*
 * Links a row view to the cell bound to it; unbindCell notifies that cell through onLoadMore and
 * then clears the link.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<Any>()
    var cell: LoadMoreListener? = null

    /**
     * 现在这个 view 不属于这个绑定的 cell 了
     * 但是这个 cell 还存在
     */
    fun unbindCell() {
        val cell = cell
        cell?.onLoadMore()
        this.cell = null
    }
}
