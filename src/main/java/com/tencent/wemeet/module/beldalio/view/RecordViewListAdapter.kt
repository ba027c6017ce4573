/*
 * Turns a list of Variant.Map entries into record cards and a loading row. getItemViewType picks
 * the row kind from each map, and onCreateViewHolder inflates the matching layout. For cards, it
 * also applies backgrounds chosen by isPartMode. Each holder's onBind casts the item back to a
 * map. Card holders pass the data and the shared view model to RecordViewCardListItem, while the
 * loading holder only sets its text.
 */
package com.tencent.wemeet.module.beldalio.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.beldalio.R
import beldalio.binding.RecordCoverLoadingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

/**
 * 录制卡片列表适配器
 */
class RecordViewListAdapter(
    private val viewModel: StatefulViewModel,
    private var isPartMode: Boolean = true,
) : BaseListAdapter<Any?>() {

    /**
     * This method throws for every view type it is given. Holder creation for this adapter happens
     * in onCreateViewHolder, which does not call this method.
     */
    override fun createViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
        throw IllegalArgumentException("invalid item view type$viewType")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<Any?> {
        return when (viewType) {
            ViewType.LOAD_MORE.ordinal -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wm_quick_record_load_more, parent, false)
                LoadMoreViewHolder(itemView)
            }
            ViewType.LIST_ITEM.ordinal -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.wm_quick_record_record_view_list_item, parent, false)
                val holder = ListItemViewHolder(itemView, viewModel)
                val listBg: Int
                val moreBtnBg: Int
                // The background is chosen once, when the holder is created. A recycled holder
                // keeps the backgrounds of the mode that was in effect when it was inflated.
                if (isPartMode) {
                    listBg = R.drawable.wm_quick_record_part_meetlog_list_bg
                    moreBtnBg = R.drawable.wm_quick_record_round_more_icon_back
                } else {
                    listBg = R.drawable.wm_quick_record_all_meetlog_list_bg
                    moreBtnBg = R.drawable.wm_quick_record_all_meetlog_more_bg
                }
                holder.setItemBackground(listBg)
                holder.setMoreButtonBackground(moreBtnBg)
                holder
            }
            else -> throw IllegalArgumentException("invalid item view type$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must be a Variant.Map, and any other item fails the cast with
        // ClassCastException. For example, a map that contains "has_more" returns 1 (LOAD_MORE),
        // and a map without it returns 0 (LIST_ITEM). The value stored under that key is never
        // read.
        val data = items[position] as Variant.Map
        return if (data.has("has_more")) ViewType.LOAD_MORE.ordinal else ViewType.LIST_ITEM.ordinal
    }

    companion object {
        /**
         * The ordinals serve as the view type ints that onCreateViewHolder matches against.
         */
        enum class ViewType {
            LIST_ITEM, LOAD_MORE
        }
    }

    class ListItemViewHolder(itemView: View, private val viewModel: StatefulViewModel) :
        BindableViewHolder<Any?>(itemView) {
        private val listItem: RecordViewCardListItem = itemView.findViewById(R.id.list_item)
        fun setItemBackground(res: Int) {
            listItem.setBackgroundResource(res)
        }

        fun setMoreButtonBackground(res: Int) {
            listItem.setMoreBtnBackground(res)
        }

        override fun onBind(position: Int, item: Any?) {
            bindListItem(position, item as Variant.Map)
        }

        protected open fun bindListItem(position: Int, item: Variant.Map) {
            listItem.bindData(item, position, viewModel)

            // 整个条目的点击交给列表项处理
            listItem.setOnClickListener {
                listItem.onItemClick()
            }
        }
    }

    private inner class LoadMoreViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding: RecordCoverLoadingBinding =
            RecordCoverLoadingBinding.bind(itemView)

        override fun onBind(position: Int, item: Any?) {
            bindLoadMore(position, item as Variant.Map)
        }

        /**
         * The item map is not read here. The row only shows the shared loading text from
         * MeetlogListView.
         */
        protected open fun bindLoadMore(position: Int, item: Variant.Map) {
            binding.loadingText.setText(
                MeetlogListView.loadingText
            )
        }
    }
}
