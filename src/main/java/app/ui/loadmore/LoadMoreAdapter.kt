/*
 * Feeds load-more items into a multi-type RecyclerView adapter. It builds view holders through the
 * supplied factory, keyed by view type, and binds each item by handing it to the holder's
 * bindItem.
 */
package app.ui.loadmore

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle.LoadMoreViewHolder
import loadmore.ItemBinder
import model.LoadMoreItem

internal class LoadMoreAdapter(
    private val viewHolderCreator: (ViewGroup, Int) -> LoadMoreViewHolder,
    dataList: MutableList<LoadMoreItem>?
) : BaseMultiItemQuickAdapter<LoadMoreItem, LoadMoreViewHolder>(dataList), ItemBinder<LoadMoreItem> {

    override fun convert(holder: LoadMoreViewHolder, item: LoadMoreItem) {
        holder.bindItem(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): LoadMoreViewHolder {
        return viewHolderCreator.invoke(parent, viewType)
    }
}
