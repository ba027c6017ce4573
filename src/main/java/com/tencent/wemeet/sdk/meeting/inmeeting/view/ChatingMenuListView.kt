/*
 * Rows are bound on demand from the shared [data] list. Assigning data rebinds every row at once.
 * Each bind reads its entry as a map, shows its title and ties a tap on the row to that map.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 消息Menu的列表: one row (R.layout.chatting_menu_list_item) per item map of [data], showing its
 * "title"; a tap hands the row's map to [onItemClickListener].
 */
class ChatingMenuListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnItemClickListener {
        fun onItemClick(data: Variant.Map)
    }

    var onItemClickListener: OnItemClickListener? = null

    /**
     * Assigning a new list is the only way to refresh rows; there is no per-item update, so every
     * row is rebound.
     */
    var data: Variant.List? = null
        set(value) {
            field = value
            // The safe call guards against a missing adapter; after init the adapter is always the
            // MenuAdapter set there.
            adapter?.notifyDataSetChanged()
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = MenuAdapter()
    }

    private inner class MenuHolder(itemView: View) : ViewHolder(itemView)

    private inner class MenuAdapter : Adapter<MenuHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder =
            MenuHolder(LayoutInflater.from(parent.context).inflate(R.layout.chatting_menu_list_item, parent, false))

        /**
         * A null list shows zero rows, e.g. before data is first assigned.
         */
        override fun getItemCount(): Int = data?.size ?: 0

        override fun onBindViewHolder(holder: MenuHolder, position: Int) {
            // When the entry is missing or does not read as a map, binding stops early and the
            // recycled row keeps whatever it showed last.
            val item = data?.get(position)?.asMap() ?: return
            holder.itemView.findViewById<TextView>(R.id.chattingMenuListItemTv)?.text = item.getString("title")
            // The listener is read at tap time, so one set after binding still receives taps; the
            // map passed is the one captured at bind.
            holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(item) }
        }
    }
}
