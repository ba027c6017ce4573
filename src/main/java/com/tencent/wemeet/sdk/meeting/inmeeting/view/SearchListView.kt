/*
 * Shows search results for one of three member groups (in meeting, waiting room or invite list) as
 * a RecyclerView whose adapter gets a flat list of Variant maps. bindSearchInfo or
 * refreshSearchData fill the per-group lists and tag each entry with an in_meeting_search_ui_type.
 * Both then call rebuildSections, which puts a header map in front of the group chosen by mScene
 * and hands the result to the adapter through setSearchData. setScene must come before these
 * calls, since the scene alone decides which group is shown and setting it does not redraw
 * anything. The adapter must already be a BaseBindableAdapter of Variant.Map before any data
 * arrives.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.ViewModelScope
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class SearchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    protected var mCallBack: SearchCallback? = null

    /**
     * Picks the group rebuildSections shows: 1 in meeting, 2 waiting room, 3 invite, and 0 the
     * default scene, which builds no list here; any other value leaves the adapter untouched.
     */
    protected var mScene: Int = 0

    //in meeting
    protected var mInMeetingData: MutableList<Variant.Map> = mutableListOf()

    protected var mInMeetingMaxCount: Int = 0

    /**
     * Only bindSearchInfo sets this; a later bind without in-meeting info keeps the old text.
     */
    var inMeetingSectionDesc: String = ""
        private set

    protected var mInMeetingNeedSectionDesc: Boolean = false

    protected var mInMeetingMoreDesc: String = ""

    //in Waiting
    protected var mInWaitingData: MutableList<Variant.Map> = mutableListOf()

    protected var mInWaitingMaxCount: Int = 0

    var inWaitingSectionDesc: String = ""
        private set

    protected var mInWaitingMoreDesc: String = ""

    protected var mInWaitingNeedSectionDesc: Boolean = false

    protected var mNeedSetionHeader: Boolean = false

    private var mIsWebinar: Boolean = false

    //invite
    protected var mInviteData: MutableList<Variant.Map> = mutableListOf()

    protected var mInviteMaxCount: Int = 0

    protected var mInviteMoreDesc: String = ""

    protected var mInviteSectionDesc: String = ""

    protected var mInviteNeedSectionDesc: Boolean = false

    protected var payGuideVisible: Boolean = false

    protected var onGuideViewAttachedCallback: (() -> Unit)? = null

    init {
        // 阻尼效果，列表到边缘时效果。
        overScrollMode = OVER_SCROLL_NEVER
    }


    /**
     * Count that rebuildSections returns in the default scene, where no list is built; it is 0
     * unless a subclass overrides it.
     */
    open fun getEmptyCount(): Int = 0

    fun isDefaultScene(): Boolean {
        return mScene == 0
    }

    protected fun isWebinar(): Boolean {
        return mIsWebinar
    }

    /**
     * The unchecked cast needs the adapter to be set to a BaseBindableAdapter<Variant.Map>
     * already; replaceAll gets the whole list, so headers and items change together.
     */
    open fun setSearchData(data: MutableList<Variant.Map>) {
        (adapter as BaseBindableAdapter<Variant.Map>).replaceAll(data)
    }

    /**
     * Parses all three groups whatever the scene, so after a later setScene a call to
     * rebuildSections shows the matching group without a new bind. A group missing from newValue
     * has its items cleared but keeps its previous texts and max count. Returns what
     * rebuildSections returns.
     */
    fun bindSearchInfo(newValue: Variant.Map, onGuideViewAttached: Function0<Unit>?) : Int {
        onGuideViewAttachedCallback = onGuideViewAttached
        val meetingItem = newValue.getMap("in_meeting_search_info")
        if (meetingItem != null) {
            inMeetingSectionDesc = meetingItem["section_desc"].asString()
            mInMeetingMoreDesc = meetingItem["show_more_desc"].asString()
            mInMeetingMaxCount = meetingItem["max_count"].asInt()
            mInMeetingData.clear()
            val searchList = meetingItem["search_list"].asList()
            for (i in 0 until searchList.sizeDeprecated()) {
                // In-meeting entries go through toSearchItemMap, so they may be plain integers;
                // waiting and invite entries below are read with asMap only.
                toSearchItemMap(searchList[i]).apply {
                    set("in_meeting_search_ui_type", 1)
                    mInMeetingData.add(this)
                }
            }
        } else {
            mInMeetingData.clear()
        }

        val waitItem = newValue.getMap("waiting_member_search_info")
        if (waitItem != null) {
            inWaitingSectionDesc = waitItem["section_desc"].asString()
            mInWaitingMoreDesc = waitItem["show_more_desc"].asString()
            mInWaitingMaxCount = waitItem["max_count"].asInt()
            mInWaitingData.clear()
            val searchList = waitItem["search_list"].asList()
            for (i in 0 until searchList.sizeDeprecated()) {
                // Item type 3 marks a waiting-room row and pairs with header type 2 built in
                // rebuildSections; the other pairs are item 1 with header 0 and item 5 with header
                // 4.
                searchList[i].asMap().copy().apply {
                    this.set("in_meeting_search_ui_type", 3)
                    mInWaitingData.add(this.copy())
                }
            }
        } else {
            mInWaitingData.clear()
        }
        val inviteItem = newValue.getMap("invite_list_search_info")
        if (inviteItem != null) {
            mInviteSectionDesc = inviteItem["section_desc"].asString()
            mInviteMoreDesc = inviteItem["show_more_desc"].asString()
            mInviteMaxCount = inviteItem["max_count"].asInt()
            mInviteData.clear()
            val searchList = inviteItem["search_list"].asList()
            for (i in 0 until searchList.sizeDeprecated()) {
                searchList[i].asMap().copy().apply {
                    this.set("in_meeting_search_ui_type", 5)
                    mInviteData.add(this.copy())
                }
            }
        } else {
            mInviteData.clear()
        }
        return rebuildSections()
    }

    fun updatePayGuideVisibility(visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "visible=$visible", null, "SearchListView.kt", "updatePayGuideVisibility", 134)
        // Unchanged visibility returns early, so the adapter list is not rebuilt for nothing.
        if (payGuideVisible == visible) return
        payGuideVisible = visible
        rebuildSections()
    }

    fun setCallBack(callback: SearchCallback) {
        mCallBack = callback
    }

    fun setIsWebinar(webinar: Boolean) {
        mIsWebinar = webinar
    }

    protected fun setWebianr(webinar: Boolean) {
        mIsWebinar = webinar
    }


    /**
     * Empties the adapter outright, with no header row, and leaves the section texts and the scene
     * as they are.
     */
    fun clearData() {
        mInMeetingData.clear()
        mInWaitingData.clear()
        mInviteData.clear()
        setSearchData(mutableListOf())
    }

    // No-op here; subclasses may make use of the scope.
    open fun setViewModelScope(scope: ViewModelScope) {
    }

    /**
     * Returns the result of copy() or a new map, so setting the ui type on the result does not
     * write into the entry of the source list.
     */
    private fun toSearchItemMap(userInfo: Variant): Variant.Map {
        // A plain integer entry is wrapped into a map under "index"
        if (userInfo.type() == 3) {
            return Variant.ofMap("index" to userInfo.asInteger().toLong())
        } else {
            return userInfo.asMap().copy()
        }
    }


    /**
     * Replaces only the list of the current scene and leaves the other two as the last bind or
     * refresh left them, then rebuilds. A null list counts as empty, so the view shows the header
     * alone and 0 is returned. Scene 0 clears all three lists. Unknown scenes return 0 and change
     * nothing.
     */
    fun refreshSearchData(inMeetingList: Variant.List?, inWaitingList: Variant.List?, inviteList: Variant.List?): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, inviteList.toString(), null, "SearchListView.kt", "handleSearchKeyNull", 83)
        when (mScene) {
            2 -> { // waiting room
                Log.i("MeetingSearchResultView", inWaitingList.toString())
                mInWaitingData.clear()
                inWaitingList?.run {
                    for (i in 0 until sizeDeprecated()) {
                        this[i].asMap().copy().apply {
                            this.set("in_meeting_search_ui_type", 3)
                            mInWaitingData.add(this)
                        }
                    }
                }
                return rebuildSections()
            }

            0 -> { // default scene
                mInWaitingData.clear()
                mInMeetingData.clear()
                mInviteData.clear()
                return rebuildSections()
            }
            3 -> { // member invite
                mInviteData.clear()
                inviteList?.run {
                    for (i in 0 until sizeDeprecated()) {

                        toSearchItemMap(this[i]).apply {
                            this.set("in_meeting_search_ui_type", 5)
                            mInviteData.add(this)
                        }
                    }
                }
                return rebuildSections()
            }
            1 -> { // in meeting
                Log.i("MeetingSearchResultView", inMeetingList.toString())
                mInMeetingData.clear()
                inMeetingList?.run {
                    for (i in 0 until sizeDeprecated()) {
                        toSearchItemMap(this[i]).apply {
                            set("in_meeting_search_ui_type", 1)
                            mInMeetingData.add(this)
                        }
                    }
                }
                return rebuildSections()
            }
        }
        return 0
    }

    /**
     * Returns the number of result rows without the header: with 3 waiting items the list holds 4
     * maps and 3 is returned. An empty group still shows its header row and returns 0.
     */
    fun rebuildSections(): Int {
        var dataSize = 0
        val searchList: MutableList<Variant.Map>
        when (mScene) {
            2 -> { // waiting room
                searchList = mutableListOf()
                val waitSection: Variant.Map = Variant.newMap().apply {
                    set("section_title", inWaitingSectionDesc)
                    set("show_more_title", mInWaitingMoreDesc)
                    set("section_had_more", false)
                    set("in_meeting_search_ui_type", 2)
                }
                searchList.add(waitSection)
                searchList.addAll(mInWaitingData)

                setSearchData(searchList)

                dataSize = searchList.size
            }
            0 -> { // default scene
                // No list is built here, and the adapter keeps whatever it showed last.
                return getEmptyCount()
            }
            3 -> { // member invite
                searchList = mutableListOf()
                val inviteSection: Variant.Map = Variant.newMap().apply {
                    set("section_title", mInviteSectionDesc)
                    set("show_more_title", mInviteMoreDesc)
                    set("section_had_more", false)
                    set("in_meeting_search_ui_type", 4)
                }
                searchList.add(inviteSection)
                searchList.addAll(mInviteData)
                setSearchData(searchList)
                dataSize = searchList.size
            }
            1 -> { // in meeting
                searchList = mutableListOf()
                val meetingSection: Variant.Map = Variant.newMap().apply {
                    set("section_title", inMeetingSectionDesc)
                    set("show_more_title", mInMeetingMoreDesc)
                    set("section_had_more", false)
                    set("in_meeting_search_ui_type", 0)
                }
                searchList.add(meetingSection)
                searchList.addAll(mInMeetingData)

                setSearchData(searchList)

                dataSize = searchList.size
            }
            else -> return 0
        }
        return dataSize - 1
    }

    fun setNeedSectionHeader(open: Boolean) {
        mNeedSetionHeader = open
    }

    /**
     * Only stores the value; call rebuildSections or refreshSearchData afterwards so the view
     * follows the new scene.
     */
    fun setScene(scene: Int) {
        mScene = scene
    }



    /**
     * 回调搜索类回调函数
     */
    interface SearchCallback {
        fun onItemClicked(item: Variant.Map)
        fun onItemAction(item: Variant.Map)
        fun onItemSelected(item: Variant.Map)
        fun onSearchStateChanged(searching: Boolean, more: Boolean, empty: Boolean)
        fun onListCleared()
    }

}
