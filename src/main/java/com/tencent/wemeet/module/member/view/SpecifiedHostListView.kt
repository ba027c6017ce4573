/*
 * Shows the host candidate rows in a vertical list with exactly one selected position. Each row
 * binds its "index" value and a marker that is visible only at selectIndex. Selection changes come
 * in through ItemHolder.onItemChanged, which rebinds the old and new rows and then notifies the
 * listener set with setOnItemClickCallback. setData replaces the rows and the selection without
 * notifying that listener.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.InMeetingSpecifiedHostItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserListView

@WemeetModule(name = "member")
class SpecifiedHostListView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    style: Int = 0
) : BaseUserListView<Variant.Map>(context, attributes, style) {

    fun interface ItemClickListener {
        fun onItemClick(position: Int, user: Variant.Map?)
    }

    val selectItem: Variant.Map?
        get() {
            // Returns null when the selection is at or past the end, for example after an empty
            // setData.
            if (selectIndex >= adapter.itemCount) return null

            return adapter.getItem(selectIndex) as Variant.Map?
        }


    /**
     * This is a row position, not the row's "index" field. It defaults to 0, so the first row is
     * marked until setData runs.
     */
    private var selectIndex = 0

    private fun refreshItem(position: Int) {
        // Skips positions beyond the current list, such as an old selection after a shorter
        // setData.
        if (position >= adapter.itemCount) return
        adapter.notifyItemChanged(position)
    }

    /**
     * Declared before the init block, so it is already initialized when setAdapter runs.
     */
    private val adapter = ViewHolderAdapter({ ItemHolder(it) }, R.layout.in_meeting_specified_host_item)

    private inner class ItemHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, item: Any?) {
            @Suppress("UNCHECKED_CAST")
            bindItem(position, item as Variant.Map)
        }

        // This is the only path from a row into updateSelection.
        override fun onItemChanged(position: Int, item: Any?) {
            @Suppress("UNCHECKED_CAST")
            onItemClicked(position, item as Variant.Map)
        }

        protected open fun bindItem(position: Int, item: Variant.Map) {
            (itemView as? InMeetingSpecifiedHostItemView)?.run {
                // Rows without "index" keep whatever index the view last showed.
                if (item.has("index")) setUserIndexValue(Variant.ofInteger(item.getInteger("index")))
                setSelectVisible(position == selectIndex)
            }
        }

        open fun onItemClicked(position: Int, item: Variant.Map) {
            updateSelection(position)
        }
    }

    private var itemClickListener: ItemClickListener? = null

    init {
        layoutManager = LinearLayoutManager(context)
        // Qualified as this class's adapter field so the call passes the private adapter declared
        // above.
        setAdapter(this@SpecifiedHostListView.adapter)
    }

    private fun updateSelection(position: Int) {
        // Picking the current row again causes no rebind and no callback. Example: moving from 0
        // to 2 rebinds rows 0 and 2, then sends (2, the item at row 2).
        if (position == selectIndex) return
        val lastSelected = selectIndex
        selectIndex = position
        refreshItem(lastSelected)
        refreshItem(selectIndex)
        itemClickListener?.onItemClick(position, selectItem)
    }

    fun setData(data: List<Variant.Map>, selectIndex: Int) {
        // Set before submitItems so rows bind with the new selection.
        this.selectIndex = selectIndex
        submitItems(data)
    }

    fun setOnItemClickCallback(callback: ItemClickListener) {
        this.itemClickListener = callback
    }
}
