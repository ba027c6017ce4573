/*
 * Hosts the in-meeting member list and the waiting-room list as children of userListContainer,
 * showing only one at a time, with a search result view laid over them. The view model pushes data
 * through the @VMProperty methods. Member lists are reshaped before they reach the in-meeting
 * list, waiting lists switch the visible page, and headers, counts and host visibility go out as
 * EventBus events. Search input callbacks feed the nested SearchStateController, whose state
 * changes set the visibility of the result view, the list container and the control bar, and save
 * and later restore the member list scroll position. Menu dialog views come from
 * setMenuDialogViews; until then the lists receive null.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.event.HeaderUpdateEvent
import com.tencent.wemeet.sdk.event.HostControlVisibilityEvent
import com.tencent.wemeet.sdk.event.MemberCountEvent
import com.tencent.wemeet.sdk.event.SearchLeaveEvent
import com.tencent.wemeet.sdk.event.SearchResultToggleEvent
import com.tencent.wemeet.sdk.event.ShowWaitingMembersEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingMemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom.WaitingMemberMenuDialogView
import com.tencent.wemeet.sdk.ui.DimenHelper
import com.tencent.wemeet.sdk.util.InputUtils

import kotlinx.android.synthetic.main.user_list_member_view.view.*
import kotlinx.android.synthetic.main.member_in_meeting_view.view.*
import kotlinx.android.synthetic.main.waiting_room_tab_view.view.*
import kotlinx.android.synthetic.main.search_input_view.view.*

/**
 * 管理会中成员列表和等候室列表的容器
 * 等候室为空时显示会中成员页，否则显示等候室页
 */
@WemeetModule(name = "app")
class UserListMemberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    @WemeetModule(name = "app")
    companion object {
        /**
         * Template rows that head every list built by updateInMeetingUserList: a search holder,
         * then an indicator holder. Each update adds copy() results, not these instances.
         */
        private val searchTabMaps =
            arrayListOf<Variant.Map>(
                Variant.ofMap("holder_view_type" to "search"),
                Variant.ofMap("holder_view_type" to "indicator")
            )
    }

    // Stays null until setMenuDialogViews is called; it is handed to the in-meeting list and to
    // the search result view.
    private var memberMenuDialogView: InMeetingMemberMenuDialogView? = null
    // Only showWaitingMemberMenu uses this; while it is null, taps on waiting members do nothing.
    private var waitingMemberMenuDialogView: WaitingMemberMenuDialogView? = null
    var mTargetTab = 0
    // Holds the last waiting list received, copied so that later changes to the view model's list
    // do not reach the tab.
    private var waitingUserList: Variant.List? = null
    private val tag = "UserListMemberView"
    private val userList = Variant.newList()
    // Created with the view; it is attached and detached with the view model in
    // onViewModelAttached and onViewModelDetached.
    private val searchStateHelper = SearchStateController()


    // onViewTreeInflated may already have passed a null dialog to the lists, so calling this
    // afterwards pushes the real member dialog to both the in-meeting list and the search result.
    fun setMenuDialogViews(
        memberMenuDialogView: InMeetingMemberMenuDialogView?,
        waitingMemberMenuDialogView: WaitingMemberMenuDialogView?
    ) {
        this.memberMenuDialogView = memberMenuDialogView
        this.waitingMemberMenuDialogView = waitingMemberMenuDialogView
        inMeetingTab.userListView.setMemberMenuDialogView(this.memberMenuDialogView)
        searchresult.setMemberMenuDialogView(this.memberMenuDialogView)
    }

    // Routes taps in the search result back into this view: member taps go to the view model,
    // waiting-member taps open the waiting dialog, and cancel leaves search.
    private val searchResultObserver: InMeetingSearchResultView.SearchResultObserver = object : InMeetingSearchResultView.SearchResultObserver {
        override fun onSearchMemberOne(item: Variant.Map) {
            handleSearchMemberOne(item)
        }

        override fun onSearchMemberTwo(item: Variant.Map) {
            handleSearchMemberTwo(item)
        }

        override fun onWaitingMemberClick(item: Variant.Map) {
            showWaitingMemberMenu(item)
        }

        override fun onResultToggle(show: Boolean) {
            // Posted sticky, so a subscriber that registers later still gets the latest shown or
            // hidden state.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(SearchResultToggleEvent(show))
        }

        override fun onCancelSearch() {
            // Cancel takes the same controller path as the back button in onSearchBack, but leaves
            // the back button's visibility as it is.
            searchStateHelper.leaveSearch()
        }

    }


    // Both search callbacks first send the tapped item with action 17, then a follow-up action
    // with no payload: 18 here, 19 in handleSearchMemberTwo.
    fun handleSearchMemberOne(item: Variant.Map) {
        viewModel.handle(17, item)
        viewModel.handle(18)
    }

    fun handleSearchMemberTwo(item: Variant.Map) {
        viewModel.handle(17, item)
        viewModel.handle(19)
    }

    fun showWaitingMemberMenu(item: Variant.Map) {
        // Safe-call: when no waiting dialog has been set, the tap is dropped.
        waitingMemberMenuDialogView?.sendUserInfo(item)
    }

    // 设置当前显示的UI
    private fun setCurrentItem(index: Int) {
        // Indexes past the end are clamped to the last child. With two children, index 5 becomes
        // 1, so the waiting-room page shows. A negative index matches no child, so every child is
        // hidden.
        var index = index
        if (index >= userListContainer.childCount) {
            index = userListContainer.childCount - 1
        }

        // GONE rather than INVISIBLE, so hidden pages take no layout space.
        for (i in 0 until userListContainer.childCount) {
            if (index == i) {
                userListContainer.getChildAt(i).visibility = View.VISIBLE
            } else {
                userListContainer.getChildAt(i).visibility = View.GONE
            }
        }
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        WeMeetLog.i("Log", "onViewTreeInflated")
        // Both tabs share one listener, so the tab switcher in either page flips the container
        // through setCurrentItem.
        val itemIndexListener: (Int) -> Unit = {
            setCurrentItem(it)
        }
        inMeetingTab.userListView.setSwitchTabListener(itemIndexListener)
        inMeetingTab.userListView.setMemberMenuDialogView(memberMenuDialogView)
        waitingRoomTab.setSwitchTabListener(itemIndexListener)
        searchresult.setMemberMenuDialogView(memberMenuDialogView)

        initMemberControlBar()
        initSearchInputView()

        //设置点击标题栏监听
        titlelayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                inMeetingTab.userListView.d(0)
                waitingRoomTab.waitingRoomMembersRV.d(0)
            }
        })
        // The waiting room tab sends its member actions through this view's own view model.
        waitingRoomTab.memberActionViewModel = viewModel
    }

    fun onSearchBack() {
        // 搜索返回时重置UI
        userSearchBar.search_input_searchBack.visibility = View.GONE
        searchStateHelper.leaveSearch()
    }

    private fun initSearchInputView() {
        searchresult.setObserver(searchResultObserver)
        userSearchBar.setCallBack(object : SearchInputView.Callback {
            override fun onBackClick() {
                onSearchBack()
            }

            override fun onSearchClick() {
                searchStateHelper.enterSearch()
            }

            override fun onTextChanged(text: String?) {
                searchStateHelper.onSearchTextChanged(text.toString())
            }

        })
    }

    // The control bar is 69dp high in landscape and 94dp otherwise. A null configuration counts as
    // portrait. onConfigurationChanged repeats this for later rotations.
    private fun initMemberControlBar() {
        val configuration = context.resources.configuration
        val height = if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DimenHelper.dpToPx(69)
        } else {
            DimenHelper.dpToPx(94)
        }
        val controlBarFrameLp = inMeetingTab.controlButtonsFrame.layoutParams
        controlBarFrameLp.height = height
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Pairs with detach in onViewModelDetached, so the controller is active only while a view
        // model is bound.
        searchStateHelper.attach()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        searchStateHelper.detach()
    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        Log.d(tag, "VIEW onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // Both button containers get the landscape flag, with a null config taken as portrait.
        // Then the frame height is set again with the same 69/94dp rule as initMemberControlBar.
        hostControlBtnContainer.updateButtonHeight(newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        memberControlBtnContainer.updateButtonHeight(newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val height = if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DimenHelper.dpToPx(69)
        } else {
            DimenHelper.dpToPx(94)
        }
        val controlBarFrameLp = inMeetingTab.controlButtonsFrame.layoutParams
        controlBarFrameLp.height = height
    }


    override val viewModelType get(): Int = 11

    @VMProperty(name = 180027)
    fun onUpdateHeader(newValue: String) {
        // Unlike the toggle and visibility events, this one is not sticky, so only subscribers
        // registered now receive it.
        org.greenrobot.eventbus.EventBus.getDefault().post(HeaderUpdateEvent(newValue))
    }

    @VMProperty(name = 180040)
    fun onUpdateContactsOrgInfo(size: Int) {
        WeMeetLog.i("Log", "onUpdateContactsOrgInfo size = $size")
        // The size is only logged; any value clears the in-meeting list.
        clearUserList()
    }

    @VMProperty(name = 180020)
    fun onUpdateUserList(newValue: Variant.List) {
        WeMeetLog.i("Log", "onUpdateUserList MembersVm_kUserList:$newValue")
        // The list view gets a reshaped copy. The search result gets the raw list, but only while
        // it is visible with an empty search word, that is, after search was entered but before
        // anything was typed.
        updateInMeetingUserList(newValue.copy())
        if (searchresult.visibility == View.VISIBLE && TextUtils.isEmpty(searchStateHelper.getSearchWord())) {
            //* 搜索的时候变化*
            searchresult.updateLists(newValue, null)
        }
    }

    @VMProperty(name = 180021)
    fun onInmeetingUserCount(newValue: Int) {
        org.greenrobot.eventbus.EventBus.getDefault().post(MemberCountEvent(0, newValue))
    }


    @VMProperty(name = 180025)
    fun onUpdateSelfInfo(newValue: Variant.Map) {
        // A user who is host or co-host posts 0, anyone else posts 4. The event is sticky, so
        // subscribers created later see the current role.
        val selfHost = newValue["host"].asBoolean() || newValue["co_host"].asBoolean()
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(HostControlVisibilityEvent(if (selfHost) 0 else 4))
        // Passes the user_id so the in-meeting list knows which row is the current user.
        inMeetingTab.userListView.setUserId(newValue.getString("user_id"))
    }

    @VMProperty(name = 180035)
    fun onSearchResult(newValue: Variant.Map) {
        Log.i(tag, "onSearchResult MembersVm_kUpdateSearchUI")
        handleSearch(newValue)
    }

    private fun handleSearch(result: Variant.Map) {
        Log.i(tag, "handleSearch")
        // The result view renders the map and returns how many results it shows. The controller
        // uses that count to move to a found or not-found state.
        val resultCount = searchresult.showSearchResult(result)
        searchStateHelper.onSearchResultCount(resultCount)
    }



    private fun clearUserList() {
        inMeetingTab.userListView.clearList()
    }


    private fun updateInMeetingUserList(newValue: Variant.List) {
        WeMeetLog.i("Log", "onUserListUpdate")
        // 拷贝搜索和指示条到已有的新列表
        val newList = searchTabMaps.mapTo(ArrayList<Variant.Map>()) {
            it.copy()
        }

        for (i in 0 until newValue.sizeDeprecated()) {
            val roster = newValue.get(i)
            // Entries whose type() is 6 or 4 are read with asInteger and wrapped as an index row.
            // Every other entry is treated as a map.
            if (roster.type() == 6 || roster.type() == 4) {
                // 整型条目转成索引项
                newList.add(Variant.ofMap("index" to roster.asInteger().toLong()))
                continue
            }
            // Each member map is copied, so the list view never holds the view model's own maps.
            newList.add(roster.asMap().copy())
        }
        inMeetingTab.userListView.updateMembers(newList)
    }

    @VMProperty(name = 180031)
    fun onWaitingUserListChanged(list: Variant.List) {
        waitingUserList = list.copy()
        WeMeetLog.i("Log", "onWaitingUserListChanged mWaitingRoomUserList = $waitingUserList")
        // The !! cannot fail here, because the field was assigned just above.
        waitingRoomTab.updateWaitingList(waitingUserList!!)

        // An empty waiting list shows page 0, the in-meeting list; any waiting member shows page
        // 1. This runs on every update and overrides whichever tab the user picked.
        if (list.isEmpty()) {
            setCurrentItem(0)
        } else {
            setCurrentItem(1)
        }
        if (searchresult.visibility == View.VISIBLE && TextUtils.isEmpty(searchStateHelper.getSearchWord())) {
            // This mirrors onUpdateUserList: only the waiting side is refreshed, with null for the
            // members, and only when search is open with no word typed.
            searchresult.updateLists(null, list)
        }
    }

    @VMProperty(name = 180033)
    fun onWaitinglistScrollTopChanged(scrollTop: Variant) {
        if (scrollTop.asBoolean()) {
            (waitingRoomTab.waitingRoomMembersRV.layoutManager as LinearLayoutManager).b(0, 0)
        }
    }

    @VMProperty(name = 180034)
    fun onShowWaitingMembersChanged(showWaiting: Boolean) {
        WeMeetLog.i("Log", "MembersVm_kShowWaitingMembers $showWaiting")
        // The flag controls section headers in the search result, is posted as a sticky event, and
        // sets the in-meeting list's search mode. When it is false, the view goes back to page 0
        // so the hidden waiting page cannot stay on screen.
        searchresult.setNeedSectionHeader(showWaiting)
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(ShowWaitingMembersEvent(showWaiting))
        inMeetingTab.userListView.setSearchMode(showWaiting)
        if (showWaiting == false) {
            setCurrentItem(0)
        }
    }


    @VMProperty(name = 180036)
    fun onMeetingUserTitleChanged(title: Variant) {
        // Title 0 is written to both tabs so the two switchers show the same text;
        // onWaitingUserTitleChanged does the same for title 1.
        inMeetingTab.userListView.setTabTitle(0, title.asString())
        waitingRoomTab.setTabTitle(0, title.asString())
    }


    @VMProperty(name = 180037)
    fun onWaitingUserTitleChanged(title: Variant) {
        inMeetingTab.userListView.setTabTitle(1, title.asString())
        waitingRoomTab.setTabTitle(1, title.asString())
    }

    @VMProperty(name = 180035)
    fun onUpdateSearchUI(newValue: Variant) {
        WeMeetLog.i("Log", "$newValue")
    }

    @WemeetModule(name = "app")
    private inner class SearchStateController : SearchStateListener() {
        /**
         * Holds the opaque scroll state saved when search starts. It is cleared after restore, so
         * a second leave passes null.
         */
        private var savedResultState: Any? = null

        override fun getSearchWord(): String {
            return userSearchBar.searchWord
        }

        override fun onSearchStateChanged(state: Int) {
            Log.i(tag, "onStateChanged: $state")
            when (state) {
                2 -> {
                    Log.i(tag, "onStateChanged: STATE_ENTER")
                    // The member list stays visible under the result view while nothing is typed,
                    // and the control bar is hidden. The scroll position is saved before
                    // resetUserListTab, so leaving returns to where the user was.
                    searchresult.visibility = View.VISIBLE
                    searchresult.setSearchState(0)
                    userListContainer.visibility = View.VISIBLE
                    controlButtonsFrame.visibility = View.GONE
                    userSearchBar.search_input_userSearchCancel.visibility = View.VISIBLE
                    saveSearchResultState()
                    resetUserListTab()
                }
                3 -> {
                    Log.i(tag, "onStateChanged: STATE_READY")
                    searchresult.visibility = View.VISIBLE
                    searchresult.setSearchState(1)
                    userListContainer.visibility = View.VISIBLE
                    resetUserListTab()

                }
                4 -> {
                    Log.i(tag, "onStateChanged: STATE_RESULT_NONE")
                    searchresult.visibility = View.VISIBLE
                    searchresult.setSearchState(2)
                    // When there are no results, the member list is hidden but its tab is not
                    // reset, unlike the other search states.
                    userListContainer.visibility = View.GONE
                }
                5 -> {
                    Log.i(tag, "onStateChanged: STATE_RESULT_FOUND")
                    searchresult.visibility = View.VISIBLE
                    searchresult.setSearchState(3)
                    userListContainer.visibility = View.GONE
                    resetUserListTab()
                }
                6 -> {
                    Log.i(tag, "onStateChanged: STATE_LEAVE")
                    // The leave event is posted before the views are reset. Then the keyboard is
                    // hidden, input focus is cleared, the control bar comes back and the saved
                    // scroll position is restored.
                    org.greenrobot.eventbus.EventBus.getDefault().post(SearchLeaveEvent())
                    // 恢复初始状态
                    userSearchBar.visibility = View.GONE
                    searchresult.visibility = View.GONE
                    searchresult.setSearchState(4)
                    userListContainer.visibility = View.VISIBLE
                    userSearchBar.setSearchNull()
                    InputUtils.hideKeyboard(userSearchBar)
                    userSearchBar.clearInputFocus()
                    controlButtonsFrame.visibility = View.VISIBLE
                    userSearchBar.search_input_userSearchCancel.visibility = View.GONE
                    restoreSearchResultState()
                }
            }
        }

        private fun saveSearchResultState() {
            savedResultState = inMeetingTab.userListView.saveScrollPosition()
        }

        private fun restoreSearchResultState() {
            inMeetingTab.userListView.restoreScrollPosition(savedResultState)
            savedResultState = null
        }

        private fun resetUserListTab() {
            inMeetingTab.userListView.b(0)
        }


        override val hasSearchResults: Boolean
            get() = searchresult.hasResults()

        override fun doSearchUsers(text: String?) {
            val param = Variant.newMap()
            // A null search text is sent as an empty string under the search_text key with action
            // 9.
            param["search_text"] = text.orEmpty()
            Log.i(tag, "doSearchUsers: ${text.orEmpty()}")
            viewModel.handle(9, param)
        }

    }

    // Public entry to setCurrentItem, with the same clamping to the last child.
    fun selectTab(index: Int) {
        setCurrentItem(index)
    }

    // Returns the controller typed as its base class, so callers can use only the members that
    // SearchStateListener declares.
    fun getSearchStateHelper(): SearchStateListener {
        return searchStateHelper
    }

}
