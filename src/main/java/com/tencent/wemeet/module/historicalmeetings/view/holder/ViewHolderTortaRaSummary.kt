package com.tencent.wemeet.module.historicalmeetings.view.holder

import android.view.View
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import ixlaza.binding.SummaryCellBinding

/**
 * The past meeting's AI summary cell (item id 15): the shared cell header, and a tap on the cell
 * handed to [onCellClick]. [onSummaryItemClick] is kept for the summary rows, which take a
 * position of their own.
 */
class ViewHolderTortaRaSummary(
    itemView: View,
    private val onCellClick: (BindableViewHolder<*>) -> Unit,
    private val onSummaryItemClick: (BindableViewHolder<*>, Int) -> Unit,
) : HistoryMeetingInfoView.HeaderViewHolderBase(itemView) {

    private val binding = SummaryCellBinding.bind(itemView)

    override fun onBind(position: Int, item: Any?) {
        val meetingItem = item as HistoryMeetingInfoView.MeetingItem
        bindCellHeader(binding.header, meetingItem.data)
        itemView.setOnClickListener { onCellClick(this) }
    }
}
