/*
 * Shows participant search results as a RecyclerView: setResults hands rows to
 * SearchResultAdapter, which maps each row's "index" and "in_meeting_search_ui_type" keys to a
 * member, invite, section or waiting-room holder. The SearchCallback is passed into section
 * holders and receives waiting-room row events through itemListener. The menu dialog and callback
 * are read only when holders are created, so both should be set before results arrive.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter.ViewInflater
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.WaitingRoomItemHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.InviteHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.SectionHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.UserInfoHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom.WaitingRoomItemView

@WemeetModule(name = "app")
class InMeetingUserSearchResultListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : RecyclerView(context, attributeSet) {
    companion object {}

    private var memberMenuDialog: InMeetingMemberMenuDialogView? = null
    /**
     * Nullable, so clicks arriving before setCallBack are dropped by the safe calls.
     */
    private var callback: SearchCallback? = null
    private val listAdapter: BaseListAdapter<Variant.Map>

    init {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        listAdapter = SearchResultAdapter()
        adapter = listAdapter
    }

    fun setResults(data: List<Variant.Map>) {
        listAdapter.setData(data)
    }

    fun setMemberMenuDialogView(view: InMeetingMemberMenuDialogView?) {
        memberMenuDialog = view
    }

    fun setCallBack(callback: SearchCallback) {
        this.callback = callback
    }

    @WemeetModule(name = "app")
    private inner class SearchResultAdapter : BaseViewHolderAdapter<Variant.Map>() {
        /**
         * "index" forces a member row. Otherwise ui type 0 gives section 2, type 1 gives invite 1
         * if status is non-zero or member 0 if it is zero, type 2 gives section 3 and type 3 gives
         * waiting-room 4. Any other ui type throws.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getDataList()[position]
            if (item.has("index")) {
                return 0
            }
            return when (item.get("in_meeting_search_ui_type").asInt()) {
                0 -> 2
                1 -> if (item.getInt("status") != 0) 1 else 0
                2 -> 3
                3 -> 4
                else -> throw IllegalArgumentException()
            }
        }

        override fun onCreateViewHolder(
            inflater: ViewInflater,
            viewType: Int
        ): BaseViewHolder<Variant.Map> {
            return when (viewType) {
                0 -> UserInfoHolder(inflater.inflate(R.layout.in_meeting_user_info_item)).apply {
                    this.setMemberMenuDialogView(memberMenuDialog)
                }
                // Unlike member rows, invite rows here are not given the menu dialog.
                1 -> InviteHolder(inflater.inflate(R.layout.in_meeting_user_invite_item))
                // Types 2 and 3 share the layout and callback and differ only in the boolean
                // argument.
                2 -> SectionHolder(inflater.inflate(R.layout.in_meeting_section_item), true, callback)
                3 -> SectionHolder(inflater.inflate(R.layout.in_meeting_section_item), false, callback)
                4 -> WaitingRoomItemHolder(
                    inflater.inflate(R.layout.item_waiting_room) as WaitingRoomItemView, itemListener
                )
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * Declared after the init block but read only when a waiting-room holder is created during
     * layout, after construction has finished. It forwards click, invite and long-click events
     * from those rows to the callback.
     */
    private val itemListener = object : WaitingRoomItemHolder.UserItemListener {
        override fun onItemClick(item: Variant.Map) {
            callback?.onItemClick(item)
        }

        override fun onInviteClick(item: Variant.Map) {
            callback?.onInviteClick(item)
        }

        override fun onItemLongClick(item: Variant.Map) {
            callback?.onItemLongClick(item)
        }
    }

    /**
     * Implemented by the host to receive result-row events; the same instance reaches section
     * holders and waiting-room rows.
     */
    @WemeetModule(name = "app")
    interface SearchCallback {
        fun onEmptyStateChanged(isEmpty: Boolean)

        fun onInviteClick(item: Variant.Map)

        fun onItemClick(item: Variant.Map)

        fun onItemLongClick(item: Variant.Map)
    }
}
