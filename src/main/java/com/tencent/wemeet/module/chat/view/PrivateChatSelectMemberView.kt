/*
 * Shows the meeting's members in a bottom-sheet panel so the user can pick one, and sends the pick
 * to a StatefulViewModel. The view model pushes a map into onBindPrivateChatMemberIndexList. That
 * call either rebuilds the in-meeting and waiting-room row lists for two MemberAdapter instances,
 * or prepares that map for the search result views. onShowWaitingMembersChange adds or removes a
 * tab indicator row, and that row switches which RecyclerView is shown. Row clicks, search-result
 * clicks and sub-search clicks all go through updateSelectedItem and then
 * Callback.onMemberSelected. The shared state (items, waitingItems, sectionTitles, tabItem,
 * isSearching) is rebuilt on each bind, and sectionTitles must be cleared before the list updates
 * refill it.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetContent
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchResultList
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import adapter.BaseRecyclerAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import databinding.ChatSelectMemberBinding
import scroll.SnappyScrollHelper

/**
 * 发送消息时选择成员的view
 */
@WemeetModule(name = "chat")
open class PrivateChatSelectMemberView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    BottomSheetContent,
    InMeetingSearchResultView.SearchResultCallback,
    InMeetingSearchResultView.SearchResultObserver {

    /**
     * Host hooks. onMemberSelected fires after every member-row click and every search-result
     * click, even when the row had no data to send. onHideRequested fires when a bind carries
     * hide_menu while the panel is shown, or when the cancel property is true.
     */
    interface Callback {
        fun onMemberSelected()

        fun onHideRequested()
    }

    /**
     * Inflated and attached in init. Every child view is reached through it.
     */
    val binding: ChatSelectMemberBinding
    /**
     * Optional. While it is null, the safe calls drop all notifications.
     */
    private var callback: Callback? = null
    /**
     * Set by onShow and onHide. Search-bar collapsing and hide requests only happen while it is
     * true.
     */
    private var isPanelShow = false
    /**
     * Null until onShowWaitingMembersChange(true). changeViewVisibility treats null the same as
     * tab 0.
     */
    private var tabItem: TabItem? = null
    /**
     * Waiting-room rows, rebuilt in full on each update. They always start with a search header,
     * followed by an indicator whose index is 1.
     */
    private val waitingItems = ArrayList<ListItem>()
    /**
     * Main-list rows. updateMeetingUser rebuilds them but keeps any IndicatorItem that was already
     * present.
     */
    private val items = ArrayList<ListItem>()
    /**
     * Section headings gathered during one bind: the in-meeting one first, then the waiting one if
     * it is non-empty. TabItem holds this same list object, so later binds also change the tab
     * labels.
     */
    private val sectionTitles = ArrayList<String>()
    /**
     * Set from the bound is_searching flag and by the search-bar listeners.
     */
    private var isSearching = false
    /**
     * Read from is_webinar on each bind. It decides whether onShowMoreClick opens the sub-search
     * view.
     */
    private var isWebinar = false
    /**
     * The four slide animations are loaded once and reused by showSearchLayout and showMainView.
     */
    private val slideInFromLeft = AnimationUtils.loadAnimation(context, R.anim.chat_setting_slide_in_from_left)
    private val slideInFromRight = AnimationUtils.loadAnimation(context, R.anim.chat_setting_slide_in_from_right)
    private val slideOutToLeft = AnimationUtils.loadAnimation(context, R.anim.chat_setting_slide_out_to_left)
    private val slideOutToRight = AnimationUtils.loadAnimation(context, R.anim.chat_setting_slide_out_to_right)

    // 选中成员后发给 ViewModel 的动作类型，子类可覆盖
    protected open val actionType: Int
        get() = 2

    /**
     * Each list gets its own adapter and LinearLayoutManager. Each SnappyScrollHelper is built
     * with the layout manager of the list it snaps.
     */
    init {
        binding = ChatSelectMemberBinding.inflate(LayoutInflater.from(context), this, true)

        val layoutManager = LinearLayoutManager(context)
        binding.rvListMemberSelect.adapter = MemberAdapter()
        binding.rvListMemberSelect.layoutManager = layoutManager
        binding.rvListMemberSelect.addOnScrollListener(SnappyScrollListener(SnappyScrollHelper(context, layoutManager)))

        val manager2 = LinearLayoutManager(context)
        binding.waitingRoomMembersRV.adapter = MemberAdapter()
        binding.waitingRoomMembersRV.layoutManager = manager2
        binding.waitingRoomMembersRV.addOnScrollListener(SnappyScrollListener(SnappyScrollHelper(context, manager2)))

        // Both lists scroll to the top, including the hidden one, so switching tabs later also
        // starts at the top.
        binding.btnScrollToTop.setOnClickListener {
            binding.rvListMemberSelect.smoothScrollToPosition(0)
            binding.waitingRoomMembersRV.smoothScrollToPosition(0)
        }

        binding.privateChatSearchResult.setNeedSectionHeader(true)

        // Confirming a sub-search copies the key into the main search layout, returns to the main
        // view and reruns the search there. A key change only syncs the word, so going back shows
        // the same text.
        binding.searchSubView.setCallBack(object : SubSearchView.SubSearchCallback {
            override fun onSearchConfirm(newSearchKey: String) {
                binding.rsvSearchLayout.updateSearchWord(newSearchKey)
                showMainView()
                binding.rsvSearchLayout.triggerSearch()
            }

            override fun onSearchItemClick(item: Variant.Map) {
                onItemClick(item)
            }

            // Secondary item actions are ignored in this panel.
            override fun onSearchItemAction(item: Variant.Map) {
            }

            override fun onSearchKeyChange(newSearchKey: String) {
                binding.rsvSearchLayout.updateSearchWord(newSearchKey)
            }

            override fun cancel() {
                binding.rsvSearchLayout.visible = false
                binding.rsvSearchLayout.exitSearchMode()
                exitSearch()
            }
        })
    }

    /**
     * Slides back only when the sub-search view is open, so clicks on the main results don't
     * replay the slide animations.
     */
    private fun exitSubSearch() {
        if (binding.searchSubView.visible) {
            showMainView()
        }
    }

    /**
     * Restores the main views, clears the search flag and clears the search layout's query.
     */
    private fun exitSearch() {
        showMainView()
        clearSearchState()
    }

    /**
     * Example: with tabItem.selectedIndex 1, an indicator in items and no search, the main list is
     * hidden and the waiting list is shown. Once the indicator is removed, the main list shows
     * whatever tab was stored. The search-result line runs only after the early return, so the sub
     * view is hidden there and the result equals isSearching.
     */
    private fun changeViewVisibility(isSearching: Boolean) {
        // 如果子搜索视图显示，忽略该事件
        if (binding.searchSubView.visible) {
            val tag = LogTag.DEFAULT
            if (BaseSDKContext.isDebug()) {
                LoggerHolder.log(7, tag.name, "sub seach view visible, ignore this", null,
                    "PrivateChatSelectMemberView.kt", "changeViewVisibility", 603)
            }
            return
        }
        binding.rvListMemberSelect.visible = !isSearching && (tabItem == null || tabItem?.selectedIndex == 0 || items.none { it is IndicatorItem })
        binding.waitingRoomMembersRV.visible = !isSearching && tabItem?.selectedIndex == 1 && items.any { it is IndicatorItem }
        binding.privateChatSearchResult.visible = isSearching && !binding.searchSubView.visible
    }

    private fun clearSearchState() {
        isSearching = false
        binding.rsvSearchLayout.clearSearch()
    }

    /**
     * Changes input in place. Each section present gets from_chat = true on every user, its
     * user_list copied into search_list, and the section stored under the *_search_info key.
     * Example: 3 in-meeting users and no waiting section give searchCount 3, so state 3. No
     * sections, or empty lists, give state 2.
     */
    private fun prepareSearchResults(input: Variant.Map) {
        var searchCount = 0
        val inMeetingInfo = input.getMap("in_meeting_info")
        val waitingMemberInfo = input.getMap("waiting_member_info")

        if (inMeetingInfo != null) {
            val userItems = inMeetingInfo.get("user_list").asList()
            searchCount += userItems.sizeDeprecated()
            userItems.forEach { item -> item.asMap()["from_chat"] = true }
            inMeetingInfo["search_list"] = inMeetingInfo["user_list"]
            input["in_meeting_search_info"] = inMeetingInfo
        }

        if (waitingMemberInfo != null) {
            val userItems = waitingMemberInfo.get("user_list").asList()
            searchCount += userItems.sizeDeprecated()
            userItems.forEach { item -> item.asMap()["from_chat"] = true }
            waitingMemberInfo["search_list"] = waitingMemberInfo["user_list"]
            input["waiting_member_search_info"] = waitingMemberInfo
        }

        if (searchCount == 0) {
            binding.privateChatSearchResult.setSearchState(2)
        } else {
            binding.privateChatSearchResult.setSearchState(3)
        }
    }

    /**
     * The indicator is taken before clear() so the rebuilt list keeps the tab bar. Rows go in this
     * order: search header (unless disable_search), indicator, then one row per user.
     */
    private fun updateMeetingUser(meetingUserInfo: Variant.Map) {
        val indicator = items.firstOrNull { it is IndicatorItem }
        items.clear()
        val inMeetingInfo = meetingUserInfo.get("in_meeting_info").asMap()
        val userList = inMeetingInfo.get("user_list").asList()
        // Appends to sectionTitles. Only the clear() at the start of each bind stops headings from
        // piling up.
        sectionTitles.add(inMeetingInfo.getString("section_desc"))
        if (!meetingUserInfo["disable_search"].asBoolean()) {
            items.add(SearchHeaderItem())
        }
        if (indicator != null) {
            items.add(indicator)
        }
        for (user in userList) {
            val itemMap = user.asMap()
            // Status 1 or 7 gives a UserItem, 0 a TitleItem and 2 to 5 a MemberItem that keeps its
            // status. Any other status is logged and the row is skipped.
            val item = when (val status = itemMap.getInt("status")) {
                1, 7 -> {
                    UserItem(itemMap)
                }
                0 -> {
                    TitleItem(itemMap)
                }
                2, 3, 4, 5 -> {
                    MemberItem(itemMap, status)
                }
                else -> {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type $status", null,
                        "PrivateChatSelectMemberView.kt", "updateMeetingUser", 639)
                    null
                }
            }
            if (item != null) {
                items.add(item)
            }
        }

        adapterImpl.setItems(items)
    }

    /**
     * prepareSearchResults must run first. It writes the *_search_info keys and the search state
     * that the next calls read from input.
     */
    private fun updateSearchResultView(input: Variant.Map) {
        prepareSearchResults(input)
        binding.privateChatSearchResult.setIsWebinar(isWebinar)
        binding.privateChatSearchResult.updateSearchResult(input)
        binding.searchSubView.updateSearchResult(input)
    }

    /**
     * Runs first in each bind, so the search bar's counts come from the new map before any list
     * changes.
     */
    private fun updateSearchCounts(input: Variant.Map) {
        val inMeetingInfoMap = input["in_meeting_info"].asMap()
        val meetingSearchCount = inMeetingInfoMap["user_list"].asList()
        binding.rsvSearchLayout.updateResultCount(meetingSearchCount.size)
        val waitingMemSearchCount = input["waiting_member_info"].asMap()["user_list"].asList()
        binding.rsvSearchLayout.updateResultCount(waitingMemSearchCount.sizeDeprecated())
        // 隐藏菜单或禁止搜索时收起搜索栏
        if ((input["hide_menu"].asBoolean() || input["disable_search"].asBoolean()) && isPanelShow) {
            binding.rsvSearchLayout.collapse()
        }
    }

    /**
     * itemPos is an adapter position in whichever list is shown. The hidden list has its checks
     * cleared, and -1 from search results clears the checks in both lists.
     */
    private fun updateSelectedItem(itemPos: Int, itemData: Variant) {
        // Action 1 or 2 passes the data through. 0 is logged and sent as 1. Any other value sends
        // nothing but still updates the check marks below.
        when (actionType) {
            1 -> {
                viewModel.handle(1, itemData)
            }
            2 -> {
                viewModel.handle(2, itemData)
            }
            0 -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid action type", null,
                    "PrivateChatSelectMemberView.kt", "updateSelectedItem\$handleFallback", 354)
                viewModel.handle(1, itemData)
            }
        }
        adapterImpl.markSelected(if (binding.rvListMemberSelect.visible) itemPos else -1)
        waitingAdapterImpl.markSelected(if (binding.waitingRoomMembersRV.visible) itemPos else -1)
    }

    /**
     * Adds the waiting heading after the in-meeting one, giving order [in-meeting, waiting], which
     * matches tab indices 0 and 1 in tabSelectedListener. An empty heading is not added, which
     * leaves a single label.
     */
    private fun updateWaitingSection(input: Variant.Map) {
        val waitingInfoMap = input.getMap("waiting_member_info")
        if (waitingInfoMap != null) {
            updateWaitingUserList(waitingInfoMap)
            if (waitingInfoMap.getString("section_desc").isNotEmpty()) {
                sectionTitles.add(waitingInfoMap.getString("section_desc"))
            }
        }
    }

    /**
     * Status 3 becomes a MemberItem and 6 or 7 a UserItem. Any other status throws
     * IllegalArgumentException, which ends the bind before setItems and before the waiting heading
     * is added.
     */
    private fun updateWaitingUserList(waitingUserList: Variant.Map) {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebug()) {
            LoggerHolder.log(7, tag.name, waitingUserList.toString(), null,
                "PrivateChatSelectMemberView.kt", "updateWaitingUserList", 678)
        }
        val userList = waitingUserList["user_list"].asList()
        waitingItems.clear()
        waitingItems.add(SearchHeaderItem())
        waitingItems.add(IndicatorItem(1))
        for (user in userList) {
            val type = user.asMap()["status"].asInt()
            when (type) {
                3 -> {
                    waitingItems.add(MemberItem(user.asMap(), type))
                }
                6, 7 -> {
                    waitingItems.add(UserItem(user.asMap()))
                }
                else -> {
                    throw IllegalArgumentException("unknown item type $type")
                }
            }
        }
        waitingAdapterImpl.setItems(waitingItems)
    }

    /**
     * The cast holds because init installs a MemberAdapter on both RecyclerViews.
     */
    private val adapterImpl: MemberAdapter
        get() = binding.rvListMemberSelect.adapter as MemberAdapter

    private val waitingAdapterImpl: MemberAdapter
        get() = binding.waitingRoomMembersRV.adapter as MemberAdapter

    /**
     * While the sub-search view is open, its results are refreshed from the same map after both
     * lists are rebuilt.
     */
    private fun updateUserList(input: Variant.Map) {
        updateMeetingUser(input)
        updateWaitingSection(input)

        if (binding.searchSubView.visible) {
            prepareSearchResults(input)
            binding.searchSubView.updateSearchResult(input)
        }
    }

    /**
     * Hides the main search widgets and shows the sub view, carrying the current search word over.
     * The old view then slides out to the left and the new one slides in from the right.
     */
    private fun showSearchLayout(showMember: Boolean, showWaitingMember: Boolean, showInviteMember: Boolean) {
        binding.searchSubView.show(showMember, showWaitingMember, showInviteMember, binding.rsvSearchLayout.searchWord)
        binding.privateChatSearchResult.visibility = GONE
        binding.btnScrollToTop.visibility = GONE
        binding.rsvSearchLayout.visibility = GONE
        binding.searchSubView.visibility = VISIBLE

        binding.privateChatSearchResult.startAnimation(slideOutToLeft)
        binding.searchSubView.startAnimation(slideInFromRight)
    }

    /**
     * The reverse of showSearchLayout: the sub view slides out to the right and the main widgets
     * slide back in from the left.
     */
    private fun showMainView() {
        binding.searchSubView.startAnimation(slideOutToRight)
        binding.searchSubView.visibility = GONE

        binding.privateChatSearchResult.startAnimation(slideInFromLeft)
        binding.btnScrollToTop.startAnimation(slideInFromLeft)
        binding.rsvSearchLayout.startAnimation(slideInFromLeft)
        binding.btnScrollToTop.visibility = VISIBLE
        binding.rsvSearchLayout.visibility = VISIBLE
        binding.privateChatSearchResult.visibility = VISIBLE
    }

    /**
     * Portrait sends 1. Anything else, including a null configuration, sends 2. doOnAttach waits
     * until a view model is attached before calling handle.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        doOnAttach {
            viewModel.handle(
                9,
                Variant.ofMap(
                    "orientation" to if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        1
                    } else {
                        2
                    }
                )
            )
        }
    }

    fun setCallback(cb: Callback) {
        this.callback = cb
    }

    /**
     * The search-bar listeners are set here because they call viewModel. Any text change sets
     * isSearching to true, but the list swap only checks whether the text is empty. So clearing
     * the text shows the lists again while the flag stays set until cancel or the next bind.
     */
    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
        binding.searchSubView.startObserve()
        binding.privateChatSearchResult.setObserver(this)

        binding.rsvSearchLayout.setActivateSearchListener {
            viewModel.handle(5)
        }

        binding.rsvSearchLayout.setCancelSearchListener {
            isSearching = false
            viewModel.handle(6)
        }

        binding.rsvSearchLayout.setTextChangeListener { text ->
            isSearching = true
            if (binding.rsvSearchLayout.visible) {
                changeViewVisibility(isSearching = text.isNotEmpty())
            }
            val map = Variant.newMap()
            map["search_text"] = text
            viewModel.handle(4, map)
        }
    }

    /**
     * Stops both search observers started or set in onViewModelAttached.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.searchSubView.stopObserve()
        binding.privateChatSearchResult.stopObserve()
    }

    override val viewModelType: Int
        get() = 402327452

    /**
     * The view type comes from each item. Types 2 (UserItem) and 3 (MemberItem) match no constant
     * and fall through to the member row layout.
     */
    private inner class MemberAdapter : BaseRecyclerAdapter<ListItem>() {

        override fun getItemViewType(position: Int): Int {
            return getItem(position).type
        }

        override fun onCreateHolder(inflater: BaseRecyclerAdapter.ViewInflater, itemViewType: Int): BaseViewHolder<ListItem> {
            return when (itemViewType) {
                TYPE_GROUP_TITLE -> GroupTitleViewHolder(inflater.inflate(R.layout.item_member_group_title))
                TYPE_SEARCH_INPUT -> SearchInputViewHolder(inflater.inflate(R.layout.view_in_search_input_private_chat))
                TYPE_INDICATOR -> IndicatorViewHolder(inflater.inflate(R.layout.in_meeting_user_indicator_bar))
                else -> MemberViewHolder(inflater.inflate(R.layout.item_private_chat_member_select_item))
            }
        }

        /**
         * Only rows whose checked value changes are redrawn. Example: row 2 checked and pos 4
         * means row 2 is cleared and row 4 set, with each notified once. pos -1 clears every row.
         */
        fun markSelected(pos: Int) {
            for (pIdx in 0 until itemCount) {
                val item = getItem(pIdx)
                if (item is SelectableItem) {
                    val checked = (pos == pIdx)
                    if (checked != item.checked) {
                        item.checked = checked
                        notifyItemChanged(pIdx)
                    }
                }
            }
        }
    }

    /**
     * The action link is hidden when its text is empty. A tap sends the title's title_type through
     * action 7.
     */
    private inner class GroupTitleViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView), View.OnClickListener {

        private var titleItem: TitleItem? = null

        override fun onBind(pos: Int, item: ListItem) {
            item as TitleItem
            titleItem = item
            val labelView: TextView = itemView.findViewById(R.id.title)
            val actionView: TextView = itemView.findViewById(R.id.action)
            labelView.text = item.title
            actionView.text = item.expandCollapseDesc
            actionView.visible = item.expandCollapseDesc.isNotEmpty()
            actionView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            val variant = titleItem?.variant
            if (variant != null) {
                viewModel.handle(7, variant)
            }
        }
    }

    /**
     * type picks the view holder in MemberAdapter.onCreateHolder.
     */
    private interface ListItem {
        val type: Int
    }

    /**
     * checked always reads false and ignores writes, so a title row never shows as selected.
     */
    private class TitleItem(item: Variant.Map) : SelectableItem() {

        private val titleType = item.getInt("title_type")

        val title = item.getString("title")

        val expandCollapseDesc: String = item.getString("title_expand_collapse_desc")

        override val variant: Variant
            get() {
                return Variant.ofInt(titleType).variant
            }
        override val type: Int
            get() = TYPE_GROUP_TITLE

        override var checked: Boolean
            get() = false
            set(value) {
                /* nothing to do */
            }
    }

    /**
     * checked starts from the map's checked flag. The copied map is what a click sends.
     */
    private class MemberItem(item: Variant.Map, private val status: Int) : SelectableItem() {

        private val title: String = item.getString("title")
        override var checked: Boolean = item.getBoolean("checked")
        private val itemMap = item.copy()

        override val variant: Variant
            get() {
                return itemMap.variant
            }
        override val type: Int
            get() {
                return 3
            }

        /**
         * Clearing the callback stops a recycled view from reporting into the UserItem it showed
         * before.
         */
        fun bindView(view: PrivateChatSelectMemberUserItemView) {
            view.setCallback(null)
            view.bindNames(title, null, "")
            view.setItemChecked(checked)
            view.setStatusIcon(status)
        }
    }

    /**
     * variant stays null until the row view calls onUserInfoBound. A click before that is logged
     * and sends nothing. checked is false until then.
     */
    private class UserItem(item: Variant.Map) : SelectableItem(), PrivateChatSelectMemberUserItemView.ItemCallback {

        private val itemMap = item.copy()
        private var boundMap: Variant.Map? = null
        override var checked: Boolean = false

        override val variant: Variant?
            get() {
                return boundMap?.variant
            }
        override val type: Int
            get() {
                return 2
            }

        fun bindView(view: PrivateChatSelectMemberUserItemView) {
            view.setCallback(this)
            view.dispatchParams(itemMap.variant)
        }

        override fun onUserInfoBound(userInfo: Variant.Map) {
            boundMap = userInfo.copy()
            checked = userInfo.getBoolean("checked")
        }
    }

    /**
     * index is the tab shown as selected: 0 for the main list's indicator and 1 for the waiting
     * list's.
     */
    private class IndicatorItem(val index: Int) : ListItem {
        override val type: Int
            get() = TYPE_INDICATOR
    }

    /**
     * selectedIndex is kept across rebuilds because onShowWaitingMembersChange copies it from the
     * old TabItem.
     */
    data class TabItem(val showWaiting: Boolean, val tabsIndicatorText: List<String>) {
        var selectedIndex: Int = 0
    }

    /**
     * Rows that can be checked and clicked. variant is the data sent to the view model on a click.
     */
    private abstract class SelectableItem : ListItem {
        abstract val variant: Variant?
        abstract var checked: Boolean
    }

    /**
     * onSearchListCreated casts the list to PrivateSearchListView, so this layout must create that
     * class.
     */
    override fun getSearchListlayoutId(): Int {
        return R.layout.private_search_list_view
    }

    /**
     * Gives the search views the same action type used in updateSelectedItem.
     */
    override val viewParams get(): Variant {
        return Variant.ofInt(actionType).variant
    }

    /**
     * Position -1 clears the check marks in both lists, since a search hit has no row position.
     */
    override fun onSearchListCreated(searchList: SearchResultList) {
        (searchList as PrivateSearchListView).setItemOnClickListener { item ->
            updateSelectedItem(-1, item.variant)
            callback?.onMemberSelected()
            exitSubSearch()
        }
    }

    /**
     * Sends action 8 each time the panel is shown.
     */
    override fun onShow() {
        isPanelShow = true
        binding.rsvSearchLayout.onPanelShow()
        viewModel.handle(8)
    }

    override fun onHide() {
        isPanelShow = false
    }

    override fun onSearchCancel() {
        super<InMeetingSearchResultView.SearchResultCallback>.onSearchCancel()
        binding.privateChatSearchResult.setSearchState(4)
    }

    /**
     * Reached from the search result observer and from the sub-search item callback. Both then
     * leave the sub-search if it is open.
     */
    override fun onItemClick(item: Variant.Map) {
        super<InMeetingSearchResultView.SearchResultCallback>.onItemClick(item)
        updateSelectedItem(-1, item.variant)
        callback?.onMemberSelected()

        exitSubSearch()
    }

    override fun getPanelBackButton(): View? {
        return binding.panelBackButton
    }

    override fun getPanelCloseButton(): View? {
        return binding.panelCloseButton
    }

    /**
     * In a webinar, instead of opening the sub view, this sends action 7 with 0 for the member
     * section and 1 otherwise.
     */
    override fun onShowMoreClick(showMember: Boolean, showWaitingMember: Boolean, showInviteMember: Boolean) {
        super<InMeetingSearchResultView.SearchResultCallback>.onShowMoreClick(showMember, showWaitingMember, showInviteMember)
        if (isWebinar) {
            viewModel.handle(7, Variant.ofInt(if (showMember) { 0 } else { 1 }))
        } else {
            showSearchLayout(showMember, showWaitingMember, showInviteMember)
        }
    }

    /**
     * needPreSelect is true only for action type 2. Nothing is sent while no view model is
     * attached.
     */
    fun syncActionType() {
        val needPreSelect = (actionType == 2)
        if (isViewModelAttached()) {
            viewModel.handle(3, Variant.ofBoolean(needPreSelect))
        }
    }

    /**
     * Steps run in a fixed order: clear headings, update counts, read the flags, set visibility,
     * then rebuild the lists or show results, and finally handle hide_menu.
     */
    @VMProperty(name = 746699491)
    fun onBindPrivateChatMemberIndexList(privateChatSortIndexList: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPanelShow=$isPanelShow", null,
            "PrivateChatSelectMemberView.kt", "onBindPrivateChatMemberIndexList", 518)

        sectionTitles.clear()
        updateSearchCounts(privateChatSortIndexList)
        val isLocalSearchMode = privateChatSortIndexList.getBoolean("is_searching")
        isWebinar = privateChatSortIndexList.getBoolean("is_webinar")
        isSearching = isLocalSearchMode

        val disableSearch = privateChatSortIndexList["not_found_desc"].asString()
        binding.privateChatSearchResult.setNotFoundDesc(disableSearch)

        changeViewVisibility(isLocalSearchMode)
        if (!isLocalSearchMode) {
            updateUserList(privateChatSortIndexList)
        } else {
            updateSearchResultView(privateChatSortIndexList)
        }

        // Hiding exits search mode first, then asks the host to hide. This happens only while the
        // panel is shown.
        if ((privateChatSortIndexList["hide_menu"].asBoolean() && isPanelShow)) {
            binding.rsvSearchLayout.exitSearchMode()
            callback?.onHideRequested()
        }
    }

    @VMProperty(name = 186833391)
    fun onCancelSelectMember(cancelState: Boolean) {
        if (cancelState) {
            callback?.onHideRequested()
        }
    }

    /**
     * false removes every indicator row and leaves tabItem as it was, so tabItem.showWaiting stays
     * true. true inserts an indicator if none exists and refreshes the tab state.
     */
    @VMProperty(name = 193188701)
    fun onShowWaitingMembersChange(isShow: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, isShow.toString(), null,
            "PrivateChatSelectMemberView.kt", "onShowWaitingMembersChange", 495)
        if (!isShow) {
            items.removeAll { it is IndicatorItem }
            adapterImpl.setItems(items)
            return
        }

        if (items.firstOrNull { it is IndicatorItem } == null) {
            // The indicator goes right after the search header, or first when there is no header.
            items.add(items.indexOfFirst { it is SearchHeaderItem } + 1, IndicatorItem(0))
            adapterImpl.setItems(items)
        }

        val oldTab = tabItem
        // Labels are the live sectionTitles list. The selected tab from the previous TabItem is
        // carried over, or 0 the first time.
        tabItem = TabItem(isShow, sectionTitles)
        tabItem!!.selectedIndex = oldTab?.selectedIndex ?: 0
    }

    /**
     * Swaps the two lists directly and stores the index, so the next changeViewVisibility keeps
     * the same tab.
     */
    private val tabSelectedListener = object : UserListTabIndicator.TabSelectListener {
        override fun onTabSelected(idx: Int) {
            binding.rvListMemberSelect.visible = idx == 0
            binding.waitingRoomMembersRV.visible = idx == 1
            tabItem?.selectedIndex = idx
        }
    }

    /**
     * Sets up tabs only when showWaiting is true and there are headings. Otherwise the bar keeps
     * whatever it showed before.
     */
    private inner class IndicatorViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {

        private val indicator: UserListTabIndicator = itemView.findViewById(R.id.indicator)

        override fun onBind(pos: Int, item: ListItem) {
            if (tabItem?.showWaiting != true) {
                return
            }

            item as IndicatorItem
            val allTabs = tabItem?.tabsIndicatorText
            if (!allTabs.isNullOrEmpty()) {
                indicator.setTabs(allTabs, item.index, tabSelectedListener)
            }
        }
    }

    /**
     * A placeholder search row: a tap on the row or on the fake input opens the real search bar.
     * The row's cancel control stays hidden.
     */
    private inner class SearchInputViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView), View.OnClickListener {

        override fun onBind(pos: Int, item: ListItem) {
            itemView.findViewById<View>(R.id.tvSearchInputCancelPrivateChat).visibility = View.GONE
            itemView.setOnClickListener(this)
            itemView.findViewById<View>(R.id.etFakeSearchInputUserSearchKeywordPrivateChat).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            binding.rsvSearchLayout.activateSearch()
        }
    }

    private inner class MemberViewHolder(itemView: View) :
        BaseViewHolder<ListItem>(itemView),
        View.OnClickListener {

        /**
         * getBoundItem() is the same row as item. Types 2 and 3 both use the shared member row
         * view.
         */
        override fun onBind(pos: Int, item: ListItem) {
            itemView.setOnClickListener(this)
            when (getBoundItem().type) {
                2 -> (item as UserItem).bindView(itemView as PrivateChatSelectMemberUserItemView)
                3 -> (item as MemberItem).bindView(itemView as PrivateChatSelectMemberUserItemView)
            }
        }

        /**
         * Rows that are not selectable are ignored. For selectable rows, the host is told even
         * when there was no data to send.
         */
        override fun onClick(v: View?) {
            val selectableItem = getBoundItem() as? SelectableItem ?: return
            val selectedItemData = selectableItem.variant
            if (selectedItemData == null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid selected item", null,
                    "PrivateChatSelectMemberView.kt", "onClick", 385)
            } else {
                updateSelectedItem(getAdapterPosition(), selectedItemData)
            }
            callback?.onMemberSelected()
        }
    }

    /**
     * Remembers the last non-zero dy so the snap on idle knows the scroll direction. Zero-dy
     * callbacks don't reset it.
     */
    private class SnappyScrollListener(private val snappyScrollLogic: SnappyScrollHelper) : RecyclerView.OnScrollListener() {

        private var lastDy: Int = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                snappyScrollLogic.snap(lastDy)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy != 0) {
                lastDy = dy
            }
        }
    }

    /**
     * The placeholder search row placed at the top of both lists.
     */
    private class SearchHeaderItem : ListItem {
        override val type: Int
            get() {
                return TYPE_SEARCH_INPUT
            }
    }

    /**
     * These view types must differ from the literal types 2 and 3 returned by UserItem and
     * MemberItem.
     */
    companion object {

        private const val TYPE_SEARCH_INPUT = 0
        private const val TYPE_GROUP_TITLE = 1
        private const val TYPE_INDICATOR = 4
    }
}
