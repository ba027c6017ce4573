/*
 * Shows the raised-hand member list as one flat RecyclerView list built from a Variant map.
 * setData turns each section's loaded count into a header entry plus one placeholder entry per
 * member, each tagged with a view type and an index, and passes the list to submitItems.
 * HandupAdapter picks a view holder for each type, and member holders receive the menu dialog view
 * set on this view. An optional trailing "more data" row shows either text or a progress bar,
 * depending on moreDataState. When scrolling stops away from the bottom, the index of the top
 * visible attendee is sent to the MeetingControlListener.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingControlListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import holder.HeaderViewHolder
import holder.UserInfoViewHolder

@WemeetModule(name = "app")
class InMeetingHandupUserListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : BaseUserListView<Variant.Map>(context, attributeSet, defStyleAttrs) {

    private var userId:String? = null
    private var memberMenuDialogView :InMeetingHandupMemberMenuDialogView? = null

    /**
     * 与会者与成员的总人数。
     */
    private var panelistTotalCount = 0
    /**
     * Loaded counts decide how many placeholder rows setData adds for each section; the total
     * counts are stored from the same maps.
     */
    private var panelistLoadedCount = 0
    private var attendeeTotalCount = 0
    private var attendeeLoadedCount =0

    /**
     * Receives onStatusChanged from scrolling and onClosed from the more-data holder; while it is
     * null before setCallback, both calls are skipped.
     */
    private var callback :MeetingControlListener? =null

    /**
     * Last list passed to submitItems. It is kept so setMoreDataState can resubmit it and
     * onScrollStateChanged can map a position back to its type and index; it is null before the
     * first setData.
     */
    private var items: ArrayList<Variant.Map>? = null

    /**
     * Values for moreDataState: stateLoading shows the progress bar in the more-data row, and any
     * other value shows its text.
     */
    val stateEnd = 0
    val stateLoading = 1

    private val adapter = HandupAdapter()

    private var moreDataState= stateEnd
    /**
     * A single map reused across setData calls; when it is empty, no more-data row is added.
     */
    private val moreDataItem = Variant.CREATOR.newMap()

    /**
     * True when the last adapter position is fully visible. With an empty list both sides are -1
     * (NO_POSITION and 0 - 1), so it also reports true.
     */
    val isInBottom :Boolean
        get(){
            val layoutManager = layoutManager as LinearLayoutManager
            return (layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.itemCount -1 )).apply {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "isInBottom  mInBottom = $this", null,
                    "InMeetingHandupUserListView.kt", "isInBottom", 69)
            }
        }

    init {
        setAdapter(adapter)
        // Caps the recycled pools of both member row types at 20 holders each.
        setRecycledViewPoolMaxSize(VIEW_TYPE_ITEM_PANELIST, 20)
        setRecycledViewPoolMaxSize(VIEW_TYPE_ITEM_ATTENDEE, 20)
    }

    /**
     * Rewrites the shared map in place. Whether the row appears is decided only on the next
     * setData, which appends the map if it is non-empty.
     */
    fun updateMoreDataItem(show:Boolean,txt:String){
        if(show) {
            moreDataItem.clear()
            moreDataItem["type"] = VIEW_TYPE_MORE_DATA
            moreDataItem["more_data_txt"] = txt
        }else{
            moreDataItem.clear()
        }
    }

    /**
     * 设置回调
     * @param callback MeetingControlListener
     */
    fun setCallback(callback: MeetingControlListener) {
        this.callback = callback
    }

    /**
     * 设置数据
     * @param data Variant.Map
     */
    fun setData(data: Variant.Map){
        // Each section is read on its own, so a missing key or a loaded_count of 0 leaves that
        // section out. Example: panelist loaded 2 and attendee loaded 3 give a header at 0,
        // panelist rows at 1-2, the attendee header at 3, attendee rows at 4-6 and, if set, the
        // more-data row at 7.
        val listData = ArrayList<Variant.Map>()
        if (data.has("RaiseHandMemberListRaiseHandListFields_kPtrPanelist")){
            val panelistDataMap = data["RaiseHandMemberListRaiseHandListFields_kPtrPanelist"].asMap()
            val panelistTitle = panelistDataMap.getString("section_name")
            panelistTotalCount = panelistDataMap.getInt("total_count")
            panelistLoadedCount = panelistDataMap.getInt("loaded_count")

            if (panelistLoadedCount > 0){
                val panelistTitleMap = Variant.CREATOR.newMap()
                panelistTitleMap["type"] = VIEW_TYPE_HEADER_PANELIST
                panelistTitleMap["section_name"] = panelistTitle
                panelistTitleMap["index"] = 0
                listData.add(panelistTitleMap)

                for (index in 0 until panelistLoadedCount) {
                    val panelistDataMap = Variant.CREATOR.newMap()
                    panelistDataMap["type"] = VIEW_TYPE_ITEM_PANELIST
                    // Member rows carry an index counted from 0 within their own section, not
                    // their list position.
                    panelistDataMap["index"] = index
                    listData.add(panelistDataMap)
                }
            }
        }
        if (data.has("RaiseHandMemberListRaiseHandListFields_kPtrAttendee")){
            val attendeeDataMap = data["RaiseHandMemberListRaiseHandListFields_kPtrAttendee"].asMap()
            val attendeeTitle = attendeeDataMap.getString("section_name")
            attendeeTotalCount = attendeeDataMap.getInt("total_count")
            attendeeLoadedCount = attendeeDataMap.getInt("loaded_count")

            if (attendeeLoadedCount > 0){
                val attendeeTitleMap = Variant.CREATOR.newMap()
                attendeeTitleMap["type"] = VIEW_TYPE_HEADER_ATTENDEE
                attendeeTitleMap["section_name"] = attendeeTitle
                // The header index is its absolute list position (3 in the example above), unlike
                // the member rows below it.
                attendeeTitleMap["index"] = listData.size
                listData.add(attendeeTitleMap)

                for (index in 0 until attendeeLoadedCount) {
                    val attendeeDataMap = Variant.CREATOR.newMap()
                    attendeeDataMap["type"] = VIEW_TYPE_ITEM_ATTENDEE
                    attendeeDataMap["index"] = index
                    listData.add(attendeeDataMap)
                }
                // The more-data row is appended only after a non-empty attendee section.
                if(moreDataItem.isNotEmpty()) {
                    listData.add(moreDataItem)
                }
            }
        }
        // Stored before submitting, so later scroll lookups and setMoreDataState work from the
        // same list.
        items = listData
        super.submitItems(listData)
    }

    /**
     * 设置memberMenuDialogView
     * @param view InMeetingHandupMemberMenuDialogView?
     */
    fun setMemberMenuDialogView(view: InMeetingHandupMemberMenuDialogView?){
        this.memberMenuDialogView = view
    }

    /**
     * Resubmits the unchanged list so the more-data holder binds again with the new state. Before
     * any setData, only the state is stored.
     */
    fun setMoreDataState(state: Int){
        moreDataState = state
        val currentItems = items
        if (currentItems != null) {
            super.submitItems(currentItems)
        }
    }

    fun setUserId(userId:String){
        this.userId = userId
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if(state == RecyclerView.SCROLL_STATE_IDLE){
            val inBottom =  isInBottom
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isInbottom = $inBottom", null,
                "InMeetingHandupUserListView.kt", "onScrollStateChanged", 49)
            if(!inBottom){
                // Report the attendee shown at the top once scrolling stops away from the bottom
                val firstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val type=items?.get(firstVisiblePosition)?.getInt("type")
                val index=items?.get(firstVisiblePosition)?.getInt("index")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "type = ${type}  index = ${index}", null,
                    "InMeetingHandupUserListView.kt", "onScrollStateChanged", 55)
                // Headers, panelist rows and the more-data row are ignored. The value passed on is
                // the attendee's index within its section, for example 0 for the first attendee
                // row.
                if(type== VIEW_TYPE_ITEM_ATTENDEE){
                    callback?.onStatusChanged(index!!)
                    return
                }
            }
        }
    }

    private inner class HandupAdapter : BaseListAdapter<Any?>() {

        /**
         * Both member types share one layout and both header types share another. Any view type
         * that setData never writes is rejected with IllegalArgumentException.
         */
        override fun createViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                VIEW_TYPE_ITEM_PANELIST -> UserInfoViewHolder(
                    inflater.inflate(
                        R.layout.in_meeting_handup_list_user_info_item
                    ) ).apply {
                    // The dialog view is handed over only when a holder is created, so holders
                    // created before setMemberMenuDialogView keep the earlier value.
                    setMemberMenuDialogView(this@InMeetingHandupUserListView.memberMenuDialogView)

                }
                VIEW_TYPE_ITEM_ATTENDEE -> UserInfoViewHolder(
                    inflater.inflate(
                        R.layout.in_meeting_handup_list_user_info_item
                    ) ).apply {
                    setMemberMenuDialogView(this@InMeetingHandupUserListView.memberMenuDialogView)
                }

                VIEW_TYPE_HEADER_PANELIST -> HeaderViewHolder(
                    inflater.inflate(
                        R.layout.in_meeting_handup_list_header_item
                    )
                )
                VIEW_TYPE_HEADER_ATTENDEE -> HeaderViewHolder(
                    inflater.inflate(
                        R.layout.in_meeting_handup_list_header_item
                    )
                )
                VIEW_TYPE_MORE_DATA -> MoreDataViewHolder(
                    inflater.inflate(
                        R.layout.in_meeting_handup_list_more_data_item
                    ))
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Reads the type key that setData stored on each entry.
         */
        override fun getItemViewType(position: Int): Int {
            return (this.items[position] as Variant.Map).getInt("type")
        }
    }

    private inner class MoreDataViewHolder(itemView:View): BindableViewHolder<Any?>(itemView){

        override fun onBind(position: Int, data: Any?) {
            bindMoreData(position, data as Variant.Map)
        }

        /**
         * A change on this row goes through onUserItemBound, which runs the base change handling
         * and then calls the listener's onClosed.
         */
        override fun onItemChanged(position: Int, data: Any?) {
            onUserItemBound(position, data as Variant.Map)
        }

        protected fun  bindMoreData(position: Int, item: Variant.Map){
            // The text is replaced only when the entry carries more_data_txt; otherwise the
            // previous text stays. Visibility then switches between the text and the progress bar
            // according to moreDataState.
            val moreDataTxt = itemView.findViewById<TextView>(R.id.handupHeaderTitle)
            val moreDataLoading = itemView.findViewById<ProgressBar>(R.id.loadMoreLoading)
            if(item.has("more_data_txt")) {
                val moreDataHeaderTitle = item.getString("more_data_txt")
                moreDataTxt.setText(moreDataHeaderTitle)
            }
            if(moreDataState == stateLoading){
                moreDataTxt.visibility = View.GONE
                moreDataLoading.visibility = View.VISIBLE
            }else {
                moreDataTxt.visibility = View.VISIBLE
                moreDataLoading.visibility = View.GONE
            }
        }

        fun onUserItemBound(position: Int, any: Variant.Map) {
            super.onItemChanged(position, any)
            this@InMeetingHandupUserListView.callback?.onClosed()
        }
    }

    /**
     * View-type tags written into each entry's type key and matched in createViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_ITEM_PANELIST = 1
        private const val VIEW_TYPE_ITEM_ATTENDEE = 2
        private const val VIEW_TYPE_HEADER_PANELIST = 3
        private const val VIEW_TYPE_HEADER_ATTENDEE = 4
        private const val VIEW_TYPE_MORE_DATA = 5
    }
}
