/*
 * Serves the load-more row of a BRVAH adapter: the base class builds the row through getRootView,
 * then calls the four getters on the row's holder to reach the view for each load state it
 * switches between.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.wemeet.sdk.R

/** The load-more row of a red packet's receiver list (red_packet_load_more), one view per state. */
class RedPacketLoadMoreView : BaseLoadMoreView() {
    /**
     * The four ids looked up below must exist in this layout, since each getter finds its view by
     * id in the row's holder.
     */
    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.red_packet_load_more)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreLoadingView)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreLoadCompleteView)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreLoadEndView)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreLoadFailView)
}
