package com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * A multi-type list with a load-more row at its end: rows come from [creator] by each item's type
 * (itemType), over the caller's own [items] list. Members carry the shrunk names the callers use:
 * d() refreshes the rows, e() is the data, h() the load-more row's controls.
 */
class LoadMoreAdapter<T : MultiItemEntity>(
    private val creator: (ViewGroup, Int) -> LoadMoreViewHolder<T>,
    items: MutableList<T>
) : BaseQuickAdapter<T, LoadMoreViewHolder<T>>(0, items), LoadMoreModule {

    private val loadMore = LoadMore()

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): LoadMoreViewHolder<T> =
        creator(parent, viewType)

    override fun convert(holder: LoadMoreViewHolder<T>, item: T) {
        holder.bindItem(item)
    }

    fun d() = notifyDataSetChanged()

    fun e(): MutableList<T> = data

    fun h(): LoadMore = loadMore

    /** The load-more row: its view, listener, enabling and states (loading, complete, end, failed). */
    inner class LoadMore {
        fun a(view: BaseLoadMoreView) {
            loadMoreModule.loadMoreView = view
        }

        fun a(auto: Boolean) {
            loadMoreModule.isAutoLoadMore = auto
        }

        fun a(listener: OnLoadMoreListener) {
            loadMoreModule.setOnLoadMoreListener { listener.onLoadMore() }
        }

        fun b(enable: Boolean) {
            loadMoreModule.isEnableLoadMore = enable
        }

        fun c(gone: Boolean) = loadMoreModule.loadMoreEnd(gone)

        fun e() = loadMoreModule.loadMoreToLoading()

        fun h() = loadMoreModule.loadMoreComplete()

        fun i() = loadMoreModule.loadMoreFail()
    }
}
