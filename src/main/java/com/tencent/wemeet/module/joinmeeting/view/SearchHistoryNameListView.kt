/*
 * Shows a vertical list of names from search history. Each item is a Variant.Map, and its
 * "nickname" string fills the item's text view. The items are bound through the ViewHolderAdapter
 * built in init. Clicks go to whatever listener the caller passes to setOnItemClickListener.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter

@WemeetModule(name = "join_meeting")
class SearchHistoryNameListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private val adapter: ViewHolderAdapter<Any?>

    init {
        layoutManager = LinearLayoutManager(context)
        // With no item animator, list changes are drawn at once, without change or move
        // animations.
        itemAnimator = null
        // The adapter inflates the item layout and wraps each inflated view in a NameViewHolder.
        adapter = ViewHolderAdapter({ NameViewHolder(it) }, R.layout.search_history_name_item)
        setAdapter(adapter)
    }

    fun setOnItemClickListener(itemClickListener: BaseBindableAdapter.OnItemClickListener) {
        adapter.setItemClickListener(itemClickListener)
    }

    private inner class NameViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tvSearchContactsName)

        override fun onBind(position: Int, data: Any?) {
            // Every data item must be a Variant.Map, or this cast throws.
            bindItem(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, info: Variant.Map) {
            nameView.text = info.getString("nickname")
        }
    }
}
