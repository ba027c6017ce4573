package com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * A multi-type list with a load-more row at its end: rows come from [creator] by each item's type
 * (itemType), over the caller's own [items] list.
 */
class LoadMoreAdapter<T : MultiItemEntity>(
    private val creator: (ViewGroup, Int) -> LoadMoreViewHolder<T>,
    items: MutableList<T>
) : BaseQuickAdapter<T, LoadMoreViewHolder<T>>(0, items), LoadMoreModule {

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): LoadMoreViewHolder<T> =
        creator(parent, viewType)

    override fun convert(holder: LoadMoreViewHolder<T>, item: T) {
        holder.bindItem(item)
    }
}
