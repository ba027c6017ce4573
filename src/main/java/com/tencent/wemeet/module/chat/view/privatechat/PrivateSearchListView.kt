/*
 * A member search result list for private chat, built on SearchListView. getEmptyCount flattens
 * the in-meeting and waiting search results into one list with section header maps, passes it to
 * setSearchData and returns its size. The adapter chooses a row layout from each map's keys.
 * Member rows either let the item view bind itself or keep a copy of their data, and when a row
 * reports a change, that copy goes to the listener set with setItemOnClickListener.
 */
package com.tencent.wemeet.module.chat.view.privatechat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.NpaLinearLayoutManager
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import memberselect.MemberSelectTitleHolder
import chat.ui.ChatViewUtils

@WemeetModule(name = "chat")
class PrivateSearchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SearchListView(context, attrs, defStyleAttr) {

    companion object {}

    private var itemClickListener: ((Variant.Map) -> Unit)? = null

    init {
        layoutManager = NpaLinearLayoutManager(context)
        itemAnimator = null
        adapter = MemberAdapter()
    }

    override fun getEmptyCount(): Int {
        val dstData = arrayListOf<Variant.Map>()
        if (mInMeetingData.isNotEmpty()) {
            // The in-meeting section is cut to mInMeetingMaxCount only when a positive max is set,
            // the results exceed it, and waiting results also exist. For example, with a max of 3,
            // 5 in-meeting and 2 waiting results, the list gets a header plus the first 3 rows;
            // with 0 waiting results all 5 appear.
            val isInMeetingHadMore: Boolean = (mInMeetingMaxCount > 0) && (mInMeetingData.size > mInMeetingMaxCount) && (mInWaitingData.size > 0)

            if (mNeedSetionHeader) {
                val header: Variant.Map = Variant.CREATOR.newMap().apply {
                    set("section_title", inMeetingSectionDesc)
                    set("in_meeting_search_ui_type", 0)
                    // The "more" title is kept only when there are waiting results or the meeting
                    // is a webinar. section_had_more also needs that title to be non-empty, plus
                    // either truncation or a webinar.
                    val moreDesc = (if (mInWaitingData.size > 0 || isWebinar()) mInMeetingMoreDesc else "")
                    set("show_more_title", moreDesc)
                    set("section_had_more", moreDesc.isNotEmpty() && (isInMeetingHadMore || isWebinar()))
                }
                dstData.add(header)
                dstData.addAll(if (isInMeetingHadMore) mInMeetingData.subList(0, mInMeetingMaxCount) else mInMeetingData)
            } else {
                // Without section headers, the in-meeting rows are added in full and have no
                // header.
                dstData.addAll(mInMeetingData)
            }
        }
        if (mInWaitingData.isNotEmpty()) {
            // Mirrors the in-meeting rule: the waiting section is cut only when in-meeting results
            // exist. Its header is added whether or not mNeedSetionHeader is set.
            val isInWaitingHadMore: Boolean = (mInWaitingMaxCount > 0) && (mInWaitingData.size > mInWaitingMaxCount) && (mInMeetingData.size > 0)

            val header: Variant.Map = Variant.CREATOR.newMap().apply {
                set("section_title", inWaitingSectionDesc)
                set("in_meeting_search_ui_type", 2)
                set("show_more_title", mInWaitingMoreDesc)
                set("section_had_more", mInWaitingMoreDesc.isNotEmpty() && (isInWaitingHadMore || isWebinar()))
            }
            dstData.add(header)
            dstData.addAll(if (isInWaitingHadMore) mInWaitingData.subList(0, mInWaitingMaxCount) else mInWaitingData)
        }
        // The returned count includes the header maps as well as the member rows.
        setSearchData(dstData)
        return dstData.size
    }

    private inner class MemberAdapter : BaseListAdapter<Any>() {

        /**
         * View types 1 and 2 use the same title layout and differ only in the boolean flags passed
         * to the holder.
         */
        override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                0 -> MemberItemHolder(inflater.inflate(R.layout.item_private_chat_member_select_item))

                1 -> MemberSelectTitleHolder(
                    inflater.inflate(R.layout.item_private_chat_member_select_title),
                    true,
                    false,
                    false,
                    mCallBack
                )

                2 -> MemberSelectTitleHolder(
                    inflater.inflate(R.layout.item_private_chat_member_select_title),
                    false,
                    true,
                    false,
                    mCallBack
                )

                else -> throw IllegalArgumentException("viewType not find")
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Every item is cast to Variant.Map, so an item of any other type throws here.
            val item = items[position] as Variant.Map
            // Rows carrying "user_index" are always member rows. Other rows map by ui type: 0 is
            // the in-meeting header (type 1), 2 is the waiting header (type 2), and 1 or 3 is a
            // member row (type 0).
            if (item.has("user_index")) {
                return 0
            }
            return item["in_meeting_search_ui_type"].asInt().let {
                when (it) {
                    0 -> 1
                    1, 3 -> 0
                    2 -> 2
                    else -> throw IllegalArgumentException()
                }
            }
        }
    }

    private inner class MemberItemHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView), PrivateChatSelectMemberUserItemView.UserInfoCallback {

        /**
         * Holds the data forwarded on a change report; while it is null, change reports are
         * ignored.
         */
        private var boundItem: Variant.Map? = null

        override fun onBind(position: Int, item: Variant.Map) {
            val view = itemView as PrivateChatSelectMemberUserItemView
            when (val status = item.getInt("status")) {
                // For statuses 1, 6 and 7 the view binds itself and reports back through this
                // callback. boundItem stays null until onUserInfoReceived supplies data.
                1, 6, 7 -> {
                    boundItem = null
                    view.setCallback(this)
                    view.bindParams(item.variant)
                }

                2, 3, 4, 5 -> {
                    // Statuses 2 to 5 are drawn directly from the item, and a copy of it is kept
                    // for change reports.
                    boundItem = item.copy()
                    view.setNameAndTitle(
                        item.getString("title"),
                        null,
                        ChatViewUtils.getStringOrEmpty(item, "corp_suffix_name"),
                    )
                    view.setItemChecked(item.getBoolean("checked"))
                    view.setDefaultAvatar(status)
                }

                else -> {
                    // An unknown status is only logged, and nothing on the view is rebound.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type $status", null, "PrivateSearchListView.kt", "onBind", 147)
                }
            }
        }

        override fun onUserInfoReceived(userInfo: Variant.Map) {
            // Stores the info the view resolved, so later change reports forward it.
            boundItem = userInfo.copy()
        }

        override fun onItemChanged(position: Int, item: Variant.Map) {
            // The position and item arguments are not used; only the stored copy is sent to the
            // listener.
            val bound = boundItem
            if (bound != null) {
                itemClickListener?.invoke(bound)
            }
        }
    }

    /**
     * set item onClick listener
     */
    fun setItemOnClickListener(listener: (Variant.Map) -> Unit) {
        // Only one listener is kept, and a new call replaces the previous one.
        itemClickListener = listener
    }
}
