/*
 * Shows a list of map-shaped Variant entries as rows in a RecyclerView, with one of two row
 * layouts per entry. getItemViewType reads each entry to choose a type, and createViewHolder turns
 * that type into the matching inner view holder of the owning HistoryCloudRecordView, which does
 * the binding.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

@WemeetModule(name = "app")
class CloudRecordAdapter(
    list: List<Variant>,
    private val view: HistoryCloudRecordView
) : BaseViewHolderAdapter<Variant>(ArrayList(list)) {
    companion object {
        private const val ITEM_TYPE = 0
        private const val MORE_TIPS_TYPE = 1
    }

    override fun createViewHolder(
        inflater: BaseViewHolderAdapter.ViewInflater,
        viewType: Int
    ): BaseViewHolder<Variant> {
        // Any view type other than MORE_TIPS_TYPE gets the ordinary record row layout.
        return if (viewType == MORE_TIPS_TYPE) {
            view.MoreTipsViewHolder(inflater.inflate(R.layout.history_meeting_cloud_record_more_tips))
        } else {
            view.RecordViewHolder(inflater.inflate(R.layout.history_meeting_cloud_record_item))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each entry must be a map. The type is read again from the current entry on every call,
        // so entries replaced through setItems get the right layout.
        val item = items[position].asMap()
        // Entries flagged with key 95 use the more-tips layout
        return if (item.getBoolean(95)) {
            MORE_TIPS_TYPE
        } else {
            ITEM_TYPE
        }
    }
}
