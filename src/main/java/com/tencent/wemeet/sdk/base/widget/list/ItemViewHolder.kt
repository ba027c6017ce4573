package com.tencent.wemeet.sdk.base.widget.list

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a single item view (e.g. a list decoration's header); getView finds a child by id and
 * keeps it for later calls.
 */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T? {
        val cached = views.get(id)
        if (cached != null) {
            return cached as T
        }
        val view = itemView.findViewById<T>(id) ?: return null
        views.put(id, view)
        return view
    }
}
