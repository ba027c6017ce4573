/*
 * Shows the in-meeting member panel: a search bar, a search result view and three tabs stacked in
 * one container, where tab 0 is in-meeting members, tab 1 the waiting room and tab 2 the invite
 * list. The view model pushes data through the @VMProperty methods, which copy it into the tab
 * views, and user actions go back through viewModel.handle calls. Shared state is kept in a few
 * fields: the header-row flags, the current tab, the last waiting list and the menu dialogs
 * injected by the setters. Search runs through the inner SearchHelper, whose state changes swap
 * the member list for the result view and save and restore scroll. onViewTreeInflated wires the
 * listeners, and the button-state provider is registered on view-model attach and removed on
 * detach.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus as AppEventBus
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.waitingroom.WaitingMemberMenuDialogView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wwlink.IWeWorkLinkSDK
import com.tencent.wemeet.sdk.wwlink.WeWorkLinkSDKProxy
import com.tencent.wemeet.sdk.wwlink.WeakTargetCallback
import app.listcontrol.ControllerHost
import membercontroller.MembersController
import event.HeaderTextEvent
import event.HostControlVisibilityEvent
import event.MemberPopupUpdateEvent
import event.ShowUnShowWaitingTabEvent
import event.UserCountChangeEvent
import event.UserListUpdateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.torvirio.MVVMViewUtils
import viewbinding.FragmentUserListMeetingMembersBinding
import com.tencent.wemeet.sdk.util.R as UtilR

/**
 * 参会成员列表
 * 作用：管理参会成员的显示
 */

@WemeetModule(name = "member")
class UserListMemberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, ControllerHost<MembersController> {
    /**
     * Inflated into this layout at construction, so every child view reached through binding
     * already exists when the view-model callbacks start arriving.
     */
    val binding = FragmentUserListMeetingMembersBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Written into the search header row under the key contacts_switch by updateUserList and
     * refreshContactsFlags. It is set from onStatelessInit data.
     */
    private var showInviteEntry = false // 是否显示邀请入口
    /**
     * Changed by setContactsVisible, which search leave (state 6) resets to true. It goes into the
     * header row as contacts_visible.
     */
    private var contactsVisible = true // 是否展示组织架构
    /**
     * Read from stateless-init data together with showInviteEntry. It starts as true, so the
     * header row gets invite_btn_disable = true until init data arrives.
     */
    private var inviteBtnDisable = true // 邀请按钮是否禁用

    /**
     * Holds the allow-button enabled state, starting at true. onAllowButtonEnableChange emits new
     * values into it, and consumers read them through the provider below.
     */
    private val stateFlow = MutableStateFlow(true)
    /**
     * Wraps stateFlow in a StateFlowProvider keyed by its class. onViewModelAttached registers it
     * on the base activity and onViewModelDetached unregisters it.
     */
    private val providerBinding = ProviderRegistry.ProviderBinding(StateFlowProvider::class.java, ProviderValue(StateFlowProvider(stateFlow)) as ValueProvider<StateFlowProvider>)

    /**
     * The menu dialogs and the sub-search view are null until the public setters run, so every use
     * goes through a safe call.
     */
    private var inMeetingMemberMenu: InMeetingMemberMenuDialogView? = null
    private var waitingMemberMenu: WaitingMemberMenuDialogView? = null
    private var virtualMemberMenu: VirtualMemberMenuDialogView? = null
    private var memberSubSearch: MemberSubSearchView? = null

    /**
     * Index passed to the last showTab call. onUpdateMemberTabs compares it against 1 and 2 to
     * decide whether the visible tab has been hidden.
     */
    private var currentTab = 0
    /**
     * Copy of the last waiting-room list. onWaitingRoomPayGuideInfo reuses it and falls back to an
     * empty list while no list has arrived yet.
     */
    private var waitingUserList: Variant.List? = null
    private val searchHelper = SearchHelper()

    /**
     * Must be assigned before controller is read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var membersController: MembersController

    override val controller: MembersController
        get() = membersController

    /**
     * Exposes the inner SearchHelper under its base type, so callers can drive search without
     * reaching this view's internals.
     */
    val searchStateHelper: SearchStateHelper
        get() = searchHelper

    @VMProperty(name = 1167288116)
    fun onAnchorAnimationMemberCountChange(isSupported: Boolean) {
        // Logged at level 6. Every other progress log in this class uses the same level, and the
        // failure path in onViewModelAttached uses 3.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "support anchor animation : $isSupported", null, "UserListMeetingFragment.kt", "onAnchorAnimationMemberCountChange", 494)
        // Only stores the flag on the in-meeting list; that list decides how to animate with it.
        binding.memberInMeetingTab.binding.userList.mSupportSmoothAnimation = isSupported
    }

    private fun notifyWaitingListChanged() {
        // Rebinds the whole waiting-room list. It does nothing when no adapter has been set yet.
        binding.waitingRoomTab.binding.waitingRoomMembersRV.adapter?.notifyDataSetChanged()

    }

    /**
     * Builds the adapter rows: the search header, then the tab indicator, then one row per member.
     * For input [5, {name…}] the result is [search header, indicator, {index: 5}, copy of the
     * map], so member i sits at adapter position i + 2.
     */
    private fun updateUserList(list: Variant.List) {
        // Header row state comes from the three flag fields. refreshContactsFlags later rewrites
        // these same keys in place.
        val listData = Variant.newMap().apply {
            set("holder_view_type", "search")
            set("contacts_switch", showInviteEntry)
            set("contacts_visible", contactsVisible)
            set("invite_btn_disable", inviteBtnDisable)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUserListUpdate", null, "UserListMeetingFragment.kt", "onUserListUpdate", 653)
        val mappedList = mutableListOf<Variant.Map>()
        mappedList.addSearchHeaders(listData)
        for (i in 0 until list.sizeDeprecated()) {
            val item = list.get(i)
            // 整数项只携带成员下标
            val itemData = if (item.type() == 3) {
                Variant.ofMap("index" to item.asInteger())
            } else {
                // Map items are copied, so later edits to the adapter rows do not touch the view
                // model's list.
                item.asMap().copy()
            }
            mappedList.add(itemData)
        }
        binding.memberInMeetingTab.binding.userList.setUserList(mappedList)
    }

    /**
     * Maps the tab index to the type sent to the view model: 1 and 2 pass through, and any other
     * value, such as 0 or 5, becomes 0.
     */
    private fun notifyCurrentTabState(idx: Int, fromInit: Boolean) {
        val type = when (idx) {
            1 -> 1
            2 -> 2
            else -> 0
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, fromInit.toString(), null, "UserListMeetingFragment.kt", "notifyCurrentTabState", 343)
        // The handle call is wrapped in launchWhenAttached, so it waits for an attached view model
        // instead of calling viewModel directly.
        runTabAction(fromInit) {
            viewModelScope.launchWhenAttached {
                viewModel.handle(579278564, Variant.ofInteger(type.toLong()))
            }
        }
    }

    /**
     * Shows exactly one child of userListContainer and hides the rest with GONE. An index past the
     * end is clamped to the last child for visibility: with 3 children, idx 5 shows child 2.
     */
    private fun showTab(idx: Int, fromInit: Boolean = false) {
        var index = idx
        if (index >= binding.userListContainer.childCount) {
            index = binding.userListContainer.childCount - 1
        }
        currentTab = idx
        for (i in 0 until binding.userListContainer.childCount) {
            if (index == i) {
                binding.userListContainer.getChildAt(i).visibility = View.VISIBLE
            } else {
                binding.userListContainer.getChildAt(i).visibility = View.GONE
            }
        }
        // Reports the requested idx, not the clamped one, to the view model.
        notifyCurrentTabState(currentTab, fromInit)
    }

    private fun clearInMeetingUserList() {
        binding.memberInMeetingTab.binding.userList.clearUserList()
    }

    /**
     * Rewrites the flags on the existing header rows and refreshes only those rows, instead of
     * rebuilding the list with updateUserList. It relies on the adapter being a
     * BaseBindableAdapter whose items are Variant.Map.
     */
    private fun refreshContactsFlags() {
        binding.memberInMeetingTab.binding.userList.adapter?.let { adapter ->
            (adapter as BaseBindableAdapter<*>).items.forEachIndexed { index, item ->
                val map = item as Variant.Map
                // Only rows tagged "search" are header rows. addSearchHeaders puts one at position
                // 0, and the indicator and member rows are skipped.
                if (map.has("holder_view_type") && map.getString("holder_view_type") == "search") {
                    map.set("contacts_switch", showInviteEntry)
                    map.set("contacts_visible", contactsVisible)
                    map.set("invite_btn_disable", inviteBtnDisable)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Keeps all three tabs consistent: the in-meeting header row through refreshContactsFlags, and
     * the waiting-room and invite tabs directly.
     */
    fun setContactsVisible(visible: Boolean) {
        contactsVisible = visible
        refreshContactsFlags()
        binding.waitingRoomTab.setContactsVisible(visible)
        binding.inviteMemberTab.setContactsVisible(visible)
    }

    /**
     * The result view reports how many users it bound. That count drives the SearchHelper state,
     * for example which of the result states it moves to.
     */
    private fun handleSearch(newValue: Variant.Map, onGuideViewAttached: () -> Unit) {
        Log.i(TAG, "handleSearch")
        val count = binding.searchResult.bindSearchResult(newValue, onGuideViewAttached)
        searchHelper.onUserCountChanged(count)
    }

    /**
     * Emits in viewModelScope because emit suspends. The value reaches whatever reads the
     * registered StateFlowProvider.
     */
    fun onAllowButtonEnableChange(buttonEnable: Boolean) {
        viewModelScope.launch {
            stateFlow.emit(buttonEnable)
        }
    }

    /**
     * When fromInit is true the action is queued with post and runs on a later pass of the UI
     * thread's message loop. Otherwise it runs right away.
     */
    private fun runTabAction(fromInit: Boolean, tabAction: () -> Unit) {
        if (fromInit) {
            post {
                tabAction.invoke()
            }
        } else {
            tabAction.invoke()
        }
    }

    /**
     * The observer must be set before the search bar can trigger a search, so result callbacks are
     * never missed.
     */
    private fun bindSearchInput() {
        binding.searchResult.setObserver(searchResultObserver)

        binding.userSearchBar.setCallBack(object : SearchInputView.SearchCallback {
            override fun onSearch(text: String) {
                // Assigning the keyword goes through SearchHelper's setter, which sends the text
                // to the view model.
                searchHelper.onKeywordChanged(text.toString())
            }

            override fun onFocus() {
                searchHelper.startSearch()
            }

            override fun onCancel() {
                cancelSearch()
            }
        })
    }

    /**
     * Clears the in-meeting rows and rebinds the waiting list. The waiting data itself is kept.
     */
    fun clearAndRefresh() {
        clearInMeetingUserList()
        notifyWaitingListChanged()
    }

    /**
     * Relays the result view's events. Selection, action and detail go to the view-model helpers,
     * the footer closes search, and dismissal reuses handleMemberMenuShow.
     */
    private val searchResultObserver = object : InMeetingSearchResultView.SearchResultObserver {
        override fun onDataChanged(updateAll: Boolean, hasInMeetingData: Boolean, hasWaitingData: Boolean) {
            // Posted as a sticky event, so a subscriber that registers later still gets the latest
            // update flags.
            AppEventBus.getDefault().postSticky(UserListUpdateEvent(updateAll, hasInMeetingData, hasWaitingData))
        }

        override fun onItemSelected(item: Variant.Map) {
            onSearchItemSelected(item)
        }

        override fun onItemAction(item: Variant.Map) {
            onSearchItemAction(item)
        }

        override fun onItemDetail(item: Variant.Map) {
            onSearchItemDetail(item)
        }

        override fun onFooterClick() {
            searchHelper.dismiss()
        }

        override fun onDismiss() {
            handleMemberMenuShow.invoke()
        }
    }

    override val viewParams get(): Variant = Variant.ofString("from_list").variant

    /**
     * Hides the cancel control first, then lets the helper end the search.
     */
    fun cancelSearch() {
        binding.userSearchBar.hideCancelView()
        searchHelper.dismiss()
    }

    fun onSearchItemDetail(item: Variant.Map) {
        // from_type 1 marks a waiting-room request. onQueryProfileWWLinkOrgInfo uses the same
        // value to route the reply back to waitingMemberMenu.
        waitingMemberMenu?.updateOrgInfo(item)
        viewModel.handle(1128242867, Variant.ofMap("from_type" to 1))
    }

    /**
     * The item is handed over first, so the follow-up command that comes right after can act on
     * it. onSearchItemAction uses the same two-step order.
     */
    fun onSearchItemSelected(item: Variant.Map) {
        viewModel.handle(1052742469, item)
        viewModel.handle(63844178)
    }

    fun onSearchItemAction(item: Variant.Map) {
        viewModel.handle(1052742469, item)
        viewModel.handle(952478575)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        Log.d(TAG, "VIEW onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // A null configuration counts as not landscape.
        val isLandscape = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The header rows (search bar, tab indicator) are list rows here: in landscape they are
        // bound again for the new orientation.
        if (isLandscape) {
            binding.memberInMeetingTab.binding.userList.adapter?.notifyItemRangeChanged(0, 2)
            binding.inviteMemberTab.binding.inviteMembersList.adapter?.notifyItemChanged(0)
        }
        // The waiting-room tab is told about every orientation change, not just changes to
        // landscape.
        binding.waitingRoomTab.onScreenOrientationChanged()
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // Calls the private showInviteEntry(Map) method, not the same-named Boolean field.
        showInviteEntry(value)
    }

    @VMProperty(name = 366866692)
    fun onUpdateHeader(newValue: String) {
        // Header text goes out as a non-sticky event, so only subscribers registered at this
        // moment receive it.
        AppEventBus.getDefault().post(HeaderTextEvent(newValue))
    }

    @VMProperty(name = 498166454)
    fun onUpdateUserList(newValue: Variant.List) {
        // Lists of up to 20 entries are logged in full. Longer ones log only their size, so a
        // 300-member list writes just "300".
        if (newValue.sizeDeprecated() <= 20) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kUserList: $newValue", null, "UserListMeetingFragment.kt", "onUpdateUserList", 570)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kUserList: " + newValue.sizeDeprecated(), null, "UserListMeetingFragment.kt", "onUpdateUserList", 572)
        }
        // A copy is passed, because updateUserList keeps references to the item maps it builds.
        updateUserList(newValue.copy())
        // Search results mirror the full list only while search is open with an empty keyword.
        // Once a keyword is typed, results come from onSearchResult instead.
        if (binding.searchResult.visibility == View.VISIBLE && TextUtils.isEmpty(searchHelper.keyword)) {
            binding.searchResult.updateSearchData(newValue, null, null)
        }
        // When the first element has type code 7, its "index" entry is treated as the first user
        // position. An empty list skips this check.
        if (newValue.sizeDeprecated() > 0 && newValue.get(0).type() == 7) {
            val firstUserIndex = newValue.get(0).asMap().getInt("index")
            binding.memberInMeetingTab.binding.userList.setFirstUserIndex(firstUserIndex)
        }

        memberSubSearch?.onUpdateUserList(newValue)
    }

    @VMProperty(name = 78497216)
    fun onSearchResult(newValue: Variant.Map) {
        Log.i(TAG, "onSearchResult MembersVm_kUpdateSearchUI")
        // The lambda runs when the result view attaches its guide view. It checks
        // isViewModelAttached first, because the view model may be gone by then.
        handleSearch(newValue) {
            if (isViewModelAttached) {
                viewModel.handle(122409012)
            }
        }
        memberSubSearch?.onSearchUI(newValue)
    }

    @VMProperty(name = 744923191)
    fun onUpdateSelfInfo(newValue: Variant.Map) {
        // Sets the id first, then a copy of the full self info, so the list can match its own row.
        binding.memberInMeetingTab.binding.userList.setUserId(newValue.getString("user_id"))
        binding.memberInMeetingTab.binding.userList.setSelfUserInfo(newValue.copy())
    }

    @VMProperty(name = 302132904)
    fun onUpdateSelfOrderIndex(newValue: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "self index: $newValue", null, "UserListMeetingFragment.kt", "onUpdateSelfOrderIndex", 488)
        // Stored on the list as-is; the list decides what to do with the position.
        binding.memberInMeetingTab.binding.userList.mSelfIndex = newValue
    }

    @VMProperty(name = 62867148)
    fun onUpdateContactsOrgInfo(size: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateContactsOrgInfo size = $size", null, "UserListMeetingFragment.kt", "onUpdateContactsOrgInfo", 563)
        // Only clears the current rows; size is used just for the log. New rows arrive with the
        // next user-list update.
        clearInMeetingUserList()
    }

    @VMProperty(name = 529000369)
    fun onMeetingUserTitleChanged(title: Variant) {
        // Titles are indexed 0, 1 and 2 for the in-meeting, waiting and invite tabs. Each tab view
        // draws its own indicator, so all three must be updated together.
        binding.memberInMeetingTab.binding.userList.setTitle(0, title.asString())
        binding.waitingRoomTab.setIndicatorTitle(0, title.asString())
        binding.inviteMemberTab.setTitle(0, title.asString())
    }

    @VMProperty(name = 1185751363)
    fun onWaitingUserTitleChanged(title: Variant) {
        // Index 1 is the waiting tab title, kept the same on all three indicators.
        binding.memberInMeetingTab.binding.userList.setTitle(1, title.asString())
        binding.waitingRoomTab.setIndicatorTitle(1, title.asString())
        binding.inviteMemberTab.setTitle(1, title.asString())
    }

    @VMProperty(name = 391995671)
    fun onUpdateInviteIndexList(newValue: Variant.List) {
        // Copied once, and the same copy is given to both the invite tab and the search results.
        val list = newValue.copy()
        if (list.sizeDeprecated() <= 20) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kInviteList: $list", null, "UserListMeetingFragment.kt", "onUpdateInviteIndexList", 704)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kInviteList: " + list.sizeDeprecated(), null, "UserListMeetingFragment.kt", "onUpdateInviteIndexList", 706)
        }
        // The invite tab gets every update, whether or not search is open.
        binding.inviteMemberTab.setInviteUserList(list)
        if (binding.searchResult.visibility == View.VISIBLE && TextUtils.isEmpty(searchHelper.keyword)) {
            binding.searchResult.updateSearchData(null, null, list)
        }
    }

    // 等候室
    @VMProperty(name = 185894599)
    fun onWaitingUserListChanged(list: Variant.List) {
        // The stored copy goes to the waiting tab. The search views get the original list.
        waitingUserList = list.copy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onWaitingUserListChanged mWaitingRoomUserList = $waitingUserList", null, "UserListMeetingFragment.kt", "onWaitingUserListChanged", 680)
        binding.waitingRoomTab.updateWaitingList(waitingUserList!!)
        if (binding.searchResult.visibility == View.VISIBLE && TextUtils.isEmpty(searchHelper.keyword)) {
            binding.searchResult.updateSearchData(null, list, null)
        }
        memberSubSearch?.onResultListUpdate(list)
    }

    @VMProperty(name = 1184423567)
    fun onWaitingRoomPayGuideInfo(payGuideVisibility: Boolean) {
        // The cached list goes along with the tips flag, so the tab can lay out the tips against
        // the current members.
        binding.waitingRoomTab.updateTipsVisibility(payGuideVisibility, waitingUserList ?: Variant.newList())
        // The same flag also toggles the list part of the search result view.
        binding.searchResult.setSearchListVisible(payGuideVisibility)
    }

    @VMProperty(name = 80877740)
    fun onUpdateWaitingRedDot(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, show.toString(), null, "UserListMeetingFragment.kt", "onUpdateWaitingRedDot", 778)
        // Only index 1, the waiting tab, carries a red dot. It is set on all three indicators so
        // every tab shows the same state.
        binding.waitingRoomTab.setIndicatorRedDot(1, show)
        binding.inviteMemberTab.setReddot(1, show)
        binding.memberInMeetingTab.binding.userList.setReddot(1, show)
    }

    @VMProperty(name = 1072125791)
    fun onShowWaitingRoomUnshownMemberButton(buttonInfo: Variant.Map) {
        binding.waitingRoomTab.onUpdateShowMoreMemberButton(buttonInfo)
    }

    @VMProperty(name = 713087399)
    fun onWaitinglistScrollTopChanged(scrollTop: Variant) {
        // A false value leaves the scroll position as it is. The cast assumes the waiting list
        // uses a LinearLayoutManager.
        if (scrollTop.asBoolean()) {
            (binding.waitingRoomTab.binding.waitingRoomMembersRV.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

    @VMProperty(name = 600245104)
    fun onUpdateMemberTabs(tabs_info: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kUpdateMemberTbas $tabs_info", null, "UserListMeetingFragment.kt", "onUpdateMemberTabs", 729)
        val needShowWaitingList = tabs_info.getBoolean("need_show_waiting_list")
        val needShowInviteList = tabs_info.getBoolean("need_show_invite_list")
        // Section headers are only needed in search results when at least one extra tab, waiting
        // or invite, is shown.
        binding.searchResult.setNeedSectionHeader(needShowWaitingList || needShowInviteList)
        // Sticky, so a subscriber that registers later still learns whether the waiting tab is
        // shown.
        AppEventBus.getDefault().postSticky(ShowUnShowWaitingTabEvent(needShowWaitingList))
        binding.memberInMeetingTab.binding.userList.setShowWaitingAndInvite(needShowWaitingList, needShowInviteList)
        binding.inviteMemberTab.updateIndicatorState(needShowWaitingList, needShowInviteList)
        binding.waitingRoomTab.refreshWaitingState(needShowWaitingList, needShowInviteList)
        // 当前所在的tab被隐藏时切回参会成员tab
        if (!needShowWaitingList && currentTab == 1 ||
            !needShowInviteList && currentTab == 2
        ) {
            // showTab is called with fromInit false, so the view model hears about the switch to
            // tab 0 at once. Example: currentTab 2 and need_show_invite_list false.
            showTab(0)
        }
    }

    /**
     * Updates the fields first, so refreshContactsFlags writes the new values into the header row,
     * then passes the raw data to the other two tabs.
     */
    private fun showInviteEntry(stateData: Variant.Map) {
        showInviteEntry = stateData.getBoolean("show_invite_entry")
        inviteBtnDisable = stateData.getBoolean("invite_btn_disable")
        refreshContactsFlags()
        binding.waitingRoomTab.updateInviteEntry(stateData)
        binding.inviteMemberTab.updateInviteState(stateData)
    }

    @VMProperty(name = 559461356)
    fun onHostControlPanelHiddenChanged(hidden: Boolean) {
        // Hidden maps to GONE, otherwise VISIBLE. It is sent as a sticky event so late subscribers
        // get the last value.
        AppEventBus.getDefault().postSticky(HostControlVisibilityEvent(if (hidden) View.GONE else View.VISIBLE))
    }

    @VMProperty(name = 680654959)
    fun onHostControlPanelTitleUpdate(title: String) {
        binding.titleDescription.text = title
    }

    @VMProperty(name = 992807819)
    fun onQueryProfileWWLinkOrgInfo(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$map", null, "UserListMeetingFragment.kt", "onQueryProfileWWLinkOrgInfo", 537)
        // from_type selects the menu: 1 is the waiting-room menu, as sent by onSearchItemDetail,
        // and 2 is the in-meeting menu, as sent by handleMemberMenuShow. Any other value is
        // ignored.
        val viewType = map.getInt("from_type")
        val selfOpenId = map.getString("self_openid")
        val meetingId = map.getInteger("meeting_id")
        when (viewType) {
            1 -> {
                val info = waitingMemberMenu?.userInfo
                // Nothing happens if the menu is null or its userInfo has no open_id.
                if (info != null && info.has("open_id")) {
                    waitingMemberMenu?.setWeworkOrgInfo(selfOpenId, meetingId, info.getString("open_id"))
                }
            }

            2 -> {
                val info = inMeetingMemberMenu?.userInfo
                if (info != null && info.has("open_id")) {
                    inMeetingMemberMenu?.setWeworkOrgInfo(selfOpenId, meetingId, info.getString("open_id"))
                }
            }
        }
    }

    @VMProperty(name = 370201467)
    fun onQueryWWLinkOrgInfo(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$map", null, "UserListMeetingFragment.kt", "onQueryWWLinkOrgInfo", 500)
        // Turns the openid_list Variant list into plain Kotlin strings for the picker.
        val openIdList = map.get("openid_list").asList().toList().map {
            it.asString()
        }
        WeWorkLinkSDKProxy.openDepartmentPicker(activity,
            map.getString("self_openid"),
            map.getInteger("meeting_id"),
            openIdList,
            IWeWorkLinkSDK.TextData(textSizeSp = 12, textColor = ContextCompat.getColor(context, UtilR.color.wm_k20), ellipsize = TextUtils.TruncateAt.MIDDLE, isSingleLine = true),
            IWeWorkLinkSDK.DepartmentScene.SceneMemberList,
            object : WeakTargetCallback<UserListMemberView>(this) {
                // Uses target rather than the outer this, the view instance handed to
                // WeakTargetCallback. errCode and errMsg are not checked, and a null result sends
                // an empty map.
                override fun onResult(errCode: Int, errMsg: String, result: Map<String, View>?, target: UserListMemberView) {
                    val res = Variant.newMap()
                    result?.forEach { (key, value) ->
                        if (value != null) {
                            // Null views are skipped. Each remaining view is replaced by the
                            // reference that ViewRefs.addViewRef returns, so the map sent to the
                            // view model holds references, not views.
                            res.set(key, WeWorkLinkSDKProxy.ViewRefs.addViewRef(value))
                        }
                    }
                    // Waits for an attached view model, because the picker answers asynchronously
                    // and the view model may have detached in the meantime.
                    target.viewModelScope.launchWhenAttached {
                        target.viewModel.handle(65750495, res)
                    }
                }
            })
    }

    @VMProperty(name = 626567825)
    fun onInviteUserTitleChanged(title: Variant) {
        // Index 2 is the invite tab title, kept the same on all three indicators.
        binding.memberInMeetingTab.binding.userList.setTitle(2, title.asString())
        binding.waitingRoomTab.setIndicatorTitle(2, title.asString())
        binding.inviteMemberTab.setTitle(2, title.asString())
    }

    @VMProperty(name = 1013087821)
    fun onInmeetingUserCount(newValue: Int) {
        // The first argument is always 0 here, and the in-meeting count is the second.
        AppEventBus.getDefault().post(UserCountChangeEvent(0, newValue))
    }

    companion object {
        private const val TAG = "UserListMemberView"

        // 在成员列表前插入搜索栏和tab指示器
        private fun MutableList<Variant.Map>.addSearchHeaders(data: Variant.Map) {
            add(data)
            val indicatorMap = Variant.newMap()
            indicatorMap.set("holder_view_type", "indicator")
            add(indicatorMap)
        }
    }

    private inner class SearchHelper : SearchStateHelper() {
        /**
         * Holds the member list's layout state between saveScroll and restoreScroll, and is null
         * the rest of the time.
         */
        private var savedState: Any? = null

        override var keyword: String?
            get() = binding.userSearchBar.searchWord
            set(keyword) {
            val param = Variant.newMap()
            param.set("search_text", keyword.orEmpty())
            Log.i(TAG, "doSearchUsers: " + keyword.orEmpty())
            viewModel.handle(570045517, param)
            }

        override fun hasUsers(): Boolean {
            // Whether users exist is decided by the result view, not by the member list.
            return binding.searchResult.hasSearchResults()
        }

        override fun onStateChanged(state: Int) {
            Log.i(TAG, "onStateChanged: $state")
            // States 2 to 6 are the ones the log lines call enter, ready, no result, result found
            // and leave. Any other value changes nothing.
            when (state) {
                2 -> {
                    Log.i(TAG, "onStateChanged: STATE_ENTER")
                    binding.searchResult.visibility = View.VISIBLE
                    binding.searchResult.setSearchState(0)
                    binding.userListContainer.visibility = View.VISIBLE
                    // The host controls are hidden while searching and shown again in state 6.
                    binding.memberInMeetingTab.binding.hostControlContainer.visibility = View.GONE
                    binding.userSearchBar.hideCancelButton()
                    // Scroll is saved before scrollToTop, so leaving search returns to where the
                    // user was.
                    saveScroll()
                    scrollToTop()
                }
                3 -> {
                    Log.i(TAG, "onStateChanged: STATE_READY")
                    binding.searchResult.visibility = View.VISIBLE
                    binding.searchResult.setSearchState(1)
                    binding.userListContainer.visibility = View.VISIBLE
                    scrollToTop()
                }
                4 -> {
                    Log.i(TAG, "onStateChanged: STATE_RESULT_NONE")
                    binding.searchResult.visibility = View.VISIBLE
                    binding.searchResult.setSearchState(2)
                    // When nothing is found the member list is hidden too, leaving only the
                    // empty-result view. State 5 does the same with the results.
                    binding.userListContainer.visibility = View.GONE
                }
                5 -> {
                    Log.i(TAG, "onStateChanged: STATE_RESULT_FOUND")
                    binding.searchResult.visibility = View.VISIBLE
                    binding.searchResult.setSearchState(3)
                    binding.userListContainer.visibility = View.GONE
                    scrollToTop()
                }
                6 -> {
                    Log.i(TAG, "onStateChanged: STATE_LEAVE")
                    // Leaving search resets contacts visibility to true, hides the keyboard,
                    // clears the text and focus, then restores the scroll saved on enter.
                    AppEventBus.getDefault().post(MemberPopupUpdateEvent())
                    setContactsVisible(true)
                    // The search bar itself is hidden here.
                    binding.userSearchBar.visibility = View.GONE
                    binding.searchResult.visibility = View.GONE
                    binding.searchResult.setSearchState(4)
                    binding.userListContainer.visibility = View.VISIBLE
                    binding.userSearchBar.showCancelButton()
                    KeyboardUtil.hideKeyboard(binding.userSearchBar)
                    binding.userSearchBar.setSearchNull()
                    binding.memberInMeetingTab.binding.hostControlContainer.visibility = View.VISIBLE
                    binding.userSearchBar.clearInputFocus()
                    restoreScroll()
                }
            }
        }

        private fun saveScroll() {
            savedState = binding.memberInMeetingTab.binding.userList.layoutManager?.onSaveInstanceState()
        }

        private fun restoreScroll() {
            (binding.memberInMeetingTab.binding.userList.layoutManager?.onRestoreInstanceState(savedState as android.os.Parcelable?))
            // Cleared so a later restore without a new save cannot reapply stale state.
            savedState = null
        }

        private fun scrollToTop() {
            // Jumps without animation, unlike the smooth scroll used for title clicks.
            binding.memberInMeetingTab.binding.userList.scrollToPosition(0)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The helper is told the list is visible once a view model exists to answer searches.
        searchHelper.onUserListShown()

        // 注册监听ButtonEnableState
        LoggerHolder.log(6, LogTag.DEFAULT.name, "install ButtonEnableState. $this", null, "UserListMeetingFragment.kt", "onViewModelAttached", 456)
        // A failure to find the base activity or to register is logged at level 3 and does not
        // stop attachment. The unregister in onViewModelDetached has no such guard.
        try {
            providerBinding.register(MVVMViewUtils.getBaseActivity(this))
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "UserListMeetingFragment.kt", "onViewModelAttached", 460)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        searchHelper.onDetached()
        // 解注册监听ButtonEnableState
        LoggerHolder.log(6, LogTag.DEFAULT.name, "uninstall ButtonEnableState. $this", null, "UserListMeetingFragment.kt", "onViewModelDetached", 467)
        // Uses the same activity lookup as registration, so the provider is removed from where it
        // was added.
        providerBinding.unregister(MVVMViewUtils.getBaseActivity(this))
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewTreeInflated", null, "UserListMeetingFragment.kt", "onViewTreeInflated", 359)

        // One listener is shared by all three tabs, so switching from any of them goes through
        // showTab and its view-model notification.
        val tabSwitchListener = { index: Int -> showTab(index) }
        binding.memberInMeetingTab.binding.userList.setSwitchTabListener(tabSwitchListener)
        // The menus may still be null here. setMemberMenuDialogView and
        // setVirtualMemberMenuDialogView pass them to the list again when they are set.
        binding.memberInMeetingTab.binding.userList.setMemberMenuDialogView(inMeetingMemberMenu)
        binding.memberInMeetingTab.binding.userList.setVirtualMemberMenuDialogView(virtualMemberMenu)
        binding.waitingRoomTab.setSwitchTabListener(tabSwitchListener)
        binding.inviteMemberTab.setSwitchTabListener(tabSwitchListener)

        bindSearchInput()
        // Tapping the title scrolls both the in-meeting and the waiting lists back to the top.
        binding.titleLayout.setOnClickListener {
            binding.memberInMeetingTab.binding.userList.smoothScrollToPosition(0)
            binding.waitingRoomTab.binding.waitingRoomMembersRV.smoothScrollToPosition(0)
        }
        // The waiting tab sends its member actions straight to this view's view model.
        binding.waitingRoomTab.setMemberActionViewModel(viewModel)
        // Button height follows the orientation at inflation time only; onConfigurationChanged
        // does not update it.
        binding.memberInMeetingTab.binding.hostControlContainer.findViewById<MeetingHostControlView>(R.id.hostControlBtnContainer)
            .updateButtonHeight(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        binding.memberInMeetingTab.binding.userList.mFloatingUserViewListener = (object : InMeetingUserListView.UserFloatingViewListener {
            override fun onFloatingViewAttached(manager: InMeetingUserListFloatingViewManager) {
                viewModelScope.launchWhenAttached {
                    // Action 1 is sent on attach and action 3 on detach, each with the manager's
                    // current position as a string.
                    viewModel.handle(174210324, Variant.ofMap("action" to 1, "location" to manager.position.value.toString()))
                }
            }

            override fun onFloatingViewDetached(manager: InMeetingUserListFloatingViewManager) {
                viewModelScope.launchWhenAttached {
                    viewModel.handle(174210324, Variant.ofMap("action" to 3, "location" to manager.position.value.toString()))
                }
            }
        })

        // Reuses the same lambda the search observer calls on dismissal, so both paths send
        // from_type 2.
        binding.memberInMeetingTab.binding.userList.setOnMemberMenuShowListener(handleMemberMenuShow)

        binding.waitingRoomTab.setWaitingUserListCallback { index: Int?, isFloatButtonClick: Boolean ->
            doOnAttach {
                // Only a positive index is sent as shown_index. An index of 0 or null falls
                // through to the floating-button check, and without a click the request is sent
                // with no payload.
                if (index != null && index > 0) {
                    viewModel.handle(481250195, Variant.ofMap("shown_index" to index))
                } else if (isFloatButtonClick) {
                    viewModel.handle(481250195, Variant.ofMap("from_click_floating_btn" to true))
                } else {
                    viewModel.handle(481250195)
                }
            }
        }
    }

    /**
     * The in-meeting menu goes to both the member list and the invite tab. The waiting menu is
     * only stored, for detail and org-info lookups.
     */
    fun setMemberMenuDialogView(memberMenuDialogView: InMeetingMemberMenuDialogView?, waitingMemberMenuDialogView: WaitingMemberMenuDialogView?) {
        inMeetingMemberMenu = memberMenuDialogView
        waitingMemberMenu = waitingMemberMenuDialogView
        binding.memberInMeetingTab.binding.userList.setMemberMenuDialogView(inMeetingMemberMenu)
        binding.inviteMemberTab.setMemberMenuDialogView(inMeetingMemberMenu)

    }

    fun setMemberSubSearchView(memberSubSearchView: MemberSubSearchView?) {
        // Only stored. The update callbacks forward user lists, search UI and waiting lists to it
        // when it is set.
        memberSubSearch = memberSubSearchView
    }

    fun setVirtualMemberMenuDialogView(view: VirtualMemberMenuDialogView?) {
        virtualMemberMenu = view
        // Pushes the new menu to the list right away, because onViewTreeInflated may already have
        // passed the old value.
        binding.memberInMeetingTab.binding.userList.setVirtualMemberMenuDialogView(virtualMemberMenu)
    }

    /**
     * Public entry point. Callers pass fromInit as true during setup, so the view-model
     * notification is deferred through post.
     */
    fun selectTab(idx: Int, fromInit: Boolean) {
        showTab(idx, fromInit)
    }

    override val viewModelType get(): Int {
        return 1152926688
    }

    /**
     * Sends from_type 2, which onQueryProfileWWLinkOrgInfo uses to route the reply to
     * inMeetingMemberMenu.
     */
    val handleMemberMenuShow: () -> Unit = {
        viewModel.handle(1128242867, Variant.ofMap("from_type" to 2))
    }
}
