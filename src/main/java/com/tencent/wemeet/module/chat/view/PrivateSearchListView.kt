/*
 * Shows search results for picking a private chat member as one list that mixes member rows with
 * section headers for an in-meeting group and a waiting group. Each time the list asks for its
 * count, getItemCount rebuilds the rows from the two data lists held by SearchResultList, adds
 * header maps, cuts a group down to its maximum and passes the rows to updateItems. SearchAdapter
 * maps each row to a view type, and MemberViewHolder binds member rows and reports clicks through
 * the listener set with setItemOnClickListener.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchResultList
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import ji.SectionViewHolder
import vf.BaseRecyclerAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

@WemeetModule(name = "chat")
class PrivateSearchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchResultList(context, attrs, defStyleAttr) {

    companion object {}

    /**
     * Receives the map kept in lastItem, not the adapter's item; until setItemOnClickListener is
     * called, clicks are dropped.
     */
    private var itemClickListener: ((Variant.Map) -> Unit)? = null

    fun setItemOnClickListener(listener: (Variant.Map) -> Unit) {
        itemClickListener = listener
    }

    private inner class MemberViewHolder(itemView: View) : BaseViewHolder<Variant.Map>(itemView),
        PrivateChatSelectMemberUserItemView.ItemCallback {

        /**
         * Map that a click reports; while null, clicks on this holder do nothing.
         */
        private var lastItem: Variant.Map? = null

        override fun onBindItem(pos: Int, item: Variant.Map) {
            val container = itemView as PrivateChatSelectMemberUserItemView

            val type = item.getInt("status")
            when (type) {
                // For statuses 1, 6 and 7 the view binds itself from the raw variant, so lastItem
                // is cleared here and set again only when the view calls onUserInfoBound.
                1, 6, 7 -> {
                    lastItem = null
                    container.setCallback(this)
                    container.dispatchParams(item.variant)
                }
                2, 3, 4, 5 -> {
                    lastItem = item.copy()
                    val name = item.getString("title")
                    val suffixName = item.getString("corp_suffix_name") ?: ""
                    container.bindNames(name, null, suffixName)

                    container.setItemChecked(item.getBoolean("checked"))
                    // The raw status, one of 2 to 5, picks the icon.
                    container.setStatusIcon(type)
                }
                else -> {
                    // Any other status leaves the view as last bound and does not touch lastItem.
                    LoggerHolder.log(
                        1, LogTag.DEFAULT.name, "unknown type $type", null,
                        "PrivateSearchListView.kt", "onBind", 134
                    )
                }
            }
        }

        /**
         * The item argument is ignored, so a status 1, 6 or 7 row whose view never called
         * onUserInfoBound reports no click.
         */
        override fun onItemClick(pos: Int, item: Variant.Map) {
            val bound = lastItem
            if (bound != null) {
                itemClickListener?.invoke(bound)
            }
        }

        override fun onUserInfoBound(item: Variant.Map) {
            lastItem = item.copy()
        }

    }

    private inner class SearchAdapter : BaseRecyclerAdapter<Variant.Map>() {
        override fun getItemViewType(position: Int): Int {
            val item = this.getItems()[position]
            // Rows with user_index are members whatever their in_meeting_search_ui_type; other
            // rows map type 0 to the in-meeting header, 2 to the waiting header and 1 or 3 to
            // member rows, and any other value throws.
            return if (item.has("user_index")) {
                0
            } else {
                when (item.get("in_meeting_search_ui_type").asInt()) {
                    0 -> 1
                    1 -> 0
                    2 -> 2
                    3 -> 0
                    else -> throw IllegalArgumentException()
                }
            }
        }

        override fun onCreateViewHolder(inflater: ViewInflater, viewType: Int): BaseViewHolder<Variant.Map> {
            return when (viewType) {
                0 -> MemberViewHolder(inflater.inflate(R.layout.item_private_chat_member_select_item))
                // Both header kinds use one layout and differ only in which of hasInMeeting and
                // hasInWaiting is true.
                1 -> SectionViewHolder(
                    inflater.inflate(R.layout.in_meeting_section_item),
                    hasInMeeting = true,
                    hasInWaiting = false,
                    false,
                    mCallBack
                )
                2 -> SectionViewHolder(
                    inflater.inflate(R.layout.in_meeting_section_item),
                    hasInMeeting = false,
                    hasInWaiting = true,
                    false,
                    mCallBack
                )
                else -> throw IllegalArgumentException("viewType not find")
            }
        }
    }

    /**
     * Headers count as rows: with headers on, no limits, 5 in-meeting and 2 waiting rows, the
     * result is 1 + 5 + 1 + 2 = 9.
     */
    override fun getItemCount(): Int {
        val res = ArrayList<Variant.Map>()
        if (mInMeetingData.isNotEmpty()) {
            // Without section headers the in-meeting rows are added whole and never cut to
            // mInMeetingMaxCount.
            if (mNeedSetionHeader) {
                val inMeetingTitleMap = Variant.CREATOR.newMap().apply {
                    set("section_title", getInMeetingSectionDesc())
                    set("in_meeting_search_ui_type", 0)
                    // The more text appears only when a waiting group exists or hasWaitRole() is
                    // true.
                    val showMore: String =
                        if (mInWaitingData.size > 0 || hasWaitRole()) {
                            mInMeetingMoreDesc
                        } else {
                            ""
                        }
                    val needShowMeMore =
                        mInMeetingMaxCount > 0 && mInMeetingData.size > mInMeetingMaxCount && mInWaitingData.size > 0

                    set("show_more_title", showMore)
                    set("section_had_more", showMore.isNotEmpty() && (needShowMeMore || hasWaitRole()))
                }

                res.add(inMeetingTitleMap)

                // The group is cut only when a waiting group follows: with max 3, 5 in-meeting
                // rows and 2 waiting rows, rows 0 to 2 are kept; with no waiting rows all 5 stay.
                if (mInMeetingMaxCount > 0 && mInMeetingData.size > mInMeetingMaxCount && mInWaitingData.size > 0) {
                    res.addAll(mInMeetingData.subList(0, mInMeetingMaxCount))
                } else {
                    res.addAll(mInMeetingData)
                }
            } else {
                res.addAll(mInMeetingData)
            }
        }

        if (mInWaitingData.isNotEmpty()) {
            // 需要满足 被折叠的人数大于0才能折叠
            val needShowMeMore = mInWaitingMaxCount > 0 && mInWaitingData.size > mInWaitingMaxCount && mInMeetingData.size > 0
            // The waiting header is added whenever this group is non-empty, even when
            // mNeedSetionHeader is false.
            val inMeetingData = Variant.CREATOR.newMap().apply {
                set("section_title", getInWaitingSectionDesc())
                set("in_meeting_search_ui_type", 2)
                set("show_more_title", mInWaitingMoreDesc)
                set("section_had_more", mInWaitingMoreDesc.isNotEmpty() && (needShowMeMore || hasWaitRole()))
            }

            res.add(inMeetingData)
            // With max 2, 4 waiting rows and any in-meeting rows, only the first 2 are kept; with
            // no in-meeting rows all 4 stay.
            if (needShowMeMore) {
                res.addAll(mInWaitingData.subList(0, mInWaitingMaxCount))
            } else {
                res.addAll(mInWaitingData)
            }
        }
        updateItems(res)
        return res.size
    }

    init {
        layoutManager = LinearLayoutManager(context)
        // No item animator, so rebuilt rows change without animations.
        itemAnimator = null
        adapter = SearchAdapter()
    }
}
