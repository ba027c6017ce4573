/*
 * Shows a bottom-sheet panel for picking a single member from a meeting list or a waiting list,
 * driven by a StatefulViewModel. Member data arrives through onBindPrivateChatMemberIndexList. It
 * either rebuilds the row lists behind two RecyclerViews, each with its own PrivateChatAdapter, or
 * reshapes the map and passes it to the search result and sub-search views. A tab indicator row,
 * added when the view model shows waiting members, switches which list is visible, and its
 * listener records the chosen tab in tabState. A tap on a row or a search result goes through
 * updateSelection, which reports the pick to the view model and moves the check mark, and then the
 * owner's SelectMemberCallback is notified. The row lists, tab labels, tab state and search flags
 * are shared by these paths, so tab labels are rebuilt on each bind in meeting-then-waiting order.
 */
package com.tencent.wemeet.module.chat.view.privatechat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.chat.R
import chat.binding.DialogPrivateChatUserSelectBinding
import chat.ui.ChatViewUtils
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.RecyclerUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import java.lang.ref.WeakReference

/**
 * Serves as the MVVM view for a StatefulViewModel and as a bottom-sheet panel. It also observes
 * the embedded search result view and supplies that view with search list views.
 */
@WemeetModule(name = "chat")
@SuppressLint("NotifyDataSetChanged,Recycle")
class PrivateChatSelectMemberView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    BottomSheetPanel, InMeetingSearchResultView.SearchResultObserver,
    InMeetingSearchResultView.SearchListContainer {

    /**
     * Common row contract. The adapter uses type as the view type, so each implementation must
     * return one of the TYPE_ constants for createViewHolder to pick the matching holder.
     */
    private interface ListItem {
        val type: Int
    }

    /**
     * Section header row, built from a map with status 0 in updateMeetingUser. Its variant2 wraps
     * title_type, so a tap on the header's action text can pass that value to the view model.
     */
    private class TitleItem(item: Variant.Map) : BaseMemberItem() {
        private val titleType = item.getInt("title_type")
        val title: String = item.getString("title")
        /**
         * An empty value hides the action text in TitleViewHolder.
         */
        val expandCollapseDesc : String = item.getString("title_expand_collapse_desc")

        override val variant2: Variant
            get() = Variant.ofInt(titleType).variant

        override val isChecked: Boolean
            get() = false

        /**
         * Ignored, so isChecked stays false. setSelectedPosition then redraws a header only when
         * the selected position points at it.
         */
        override fun setChecked(checked: Boolean) {
            //do nothing
        }

        override val type: Int
            get() = TYPE_TITLE
    }

    /**
     * Tab state: selectedIndex 0 picks the meeting list and 1 the waiting list. When
     * onShowWaitingMembersChange builds it, tabsIndicatorText is the sectionTexts list itself, so
     * later clearing and refilling of sectionTexts shows up here.
     */
    data class TabItem(val showWaiting: Boolean, val tabsIndicatorText: List<String>) {
        var selectedIndex = 0
    }

    /**
     * index is the tab the indicator marks as current: 0 for the row in the meeting list, 1 for
     * the row heading the waiting list.
     */
    private class TabIndicatorItem(private val index: Int) : ListItem {
        override val type: Int
            get() = TYPE_TAB_INDICATOR

        fun getIndex() = index
    }

    /**
     * Row whose content is filled in by the item view. bindView hands the raw map to the view, and
     * the view reports the resolved user back through onUserInfoReceived. Until that happens
     * variant2 is null, so a tap on the row is logged as invalid and selects nothing.
     */
    private class WaitingUserItem(item: Variant.Map) : BaseMemberItem(),
        PrivateChatSelectMemberUserItemView.UserInfoCallback {
        private val item = item.copy()
        private var updatedItem: Variant.Map? = null
        private var checked = false
        override fun onUserInfoReceived(userMemberInfo: Variant.Map) {
            updatedItem = userMemberInfo.copy()
            // The checked flag from the reported info replaces whatever setChecked stored before.
            checked = userMemberInfo.getBoolean("checked")
        }

        override val variant2: Variant?
            get() {
                return if (updatedItem != null) {
                    updatedItem!!.variant
                } else null
            }

        override val isChecked: Boolean
            get() = checked

        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override val type: Int
            get() = TYPE_WAITING_USER

        fun bindView(view: PrivateChatSelectMemberUserItemView) {
            view.setCallback(this)
            view.bindParams(item.variant)
        }
    }

    /**
     * Row drawn directly from the map's title and checked fields, with status choosing the default
     * avatar. variant2 is the stored map, so this row can be selected as soon as it is bound.
     */
    private class UserMemberItem(
        item: Variant.Map,
        private val status: Int
    ) : BaseMemberItem() {
        private val title: String = item.getString("title")
        private var checked: Boolean = item.getBoolean("checked")
        private val item = item.copy()
        override val variant2: Variant?
            get() {
                return item.variant
            }

        override val isChecked: Boolean
            get() {
                return checked
            }

        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override val type: Int
            get() = TYPE_MEMBER

        fun bindView(view: PrivateChatSelectMemberUserItemView) {
            // Detaches any WaitingUserItem callback set when this recycled view last showed a
            // waiting user.
            view.setCallback(null)
            view.setNameAndTitle(title, null, "")
            view.setItemChecked(checked)
            view.setDefaultAvatar(status)
        }
    }

    /**
     * variant2 is the value sent to the view model on selection; null means the row can't be
     * selected yet.
     */
    private abstract class BaseMemberItem : ListItem {
        abstract val variant2: Variant?
        abstract val isChecked: Boolean
        abstract fun setChecked(checked: Boolean)
    }

    /**
     * Holds the panel through a WeakReference, so memberView may be null and every use must allow
     * for that. meetingList tells which of the two lists the holder belongs to.
     */
    private abstract class BaseMemberViewHolder(
        itemView: View,
        private val meetingList: Boolean,
        private val memberViewRef: WeakReference<PrivateChatSelectMemberView>
    ) : BindableViewHolder<Any>(itemView) {
        protected val memberView: PrivateChatSelectMemberView?
            get() = memberViewRef.get()

        fun isMeetingList(): Boolean {
            return meetingList
        }
    }

    private class TitleViewHolder(
        itemView: View, meetingList: Boolean,
        memberViewRef: WeakReference<PrivateChatSelectMemberView>
    ) :
        BaseMemberViewHolder(itemView, meetingList, memberViewRef), View.OnClickListener {
        private var titleItem: TitleItem? = null
        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as ListItem)
        }

        protected fun bindItem(position: Int, item: ListItem) {
            titleItem = item as TitleItem
            val titleTextView = itemView.findViewById<TextView>(R.id.title)
            val actionTextView = itemView.findViewById<TextView>(R.id.action)
            titleTextView.text = titleItem!!.title
            actionTextView.text = titleItem!!.expandCollapseDesc
            ViewUtils.setVisible(actionTextView, titleItem!!.expandCollapseDesc.isNotEmpty())
            // The holder is its own listener. onClick reads titleItem at click time, so after a
            // rebind it acts on the new header.
            actionTextView.setOnClickListener(this)
        }

        /**
         * Sends action 8 with the header's title_type to the view model. It does nothing if the
         * header, its value, the panel or the view model is missing.
         */
        override fun onClick(v: View) {
            if (titleItem == null) {
                return
            }
            val v2 = titleItem!!.variant2
            if (v2 == null) {
                return
            }
            val memberView = memberView ?: return
            val vm = memberView.viewModel ?: return
            vm.handle(8, v2)
        }
    }

    private class TabIndicatorViewHolder(
        itemView: View, isMeetingList: Boolean,
        memberViewRef: WeakReference<PrivateChatSelectMemberView>
    ) :
        BaseMemberViewHolder(itemView, isMeetingList, memberViewRef) {
        private val indicator: UserListTabIndicator =
            itemView.findViewById(com.tencent.wemeet.module.base.R.id.indicator)

        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as ListItem)
        }

        /**
         * Binds only while waiting members are shown and at least one tab text exists; otherwise
         * the indicator is left untouched. The listener comes from the panel, so a tap on either
         * list's indicator toggles the visibility of both lists.
         */
        protected fun bindItem(position: Int, item: ListItem) {
            if (memberView?.tabState?.showWaiting != true) {
                return
            }
            val tabIndicatorItem = item as TabIndicatorItem
            val texts = memberView?.tabState?.tabsIndicatorText ?: return
            if (texts.isEmpty()) return
            memberView?.tabListener?.let {
                indicator.setTabs(
                    texts,
                    tabIndicatorItem.getIndex(),
                    it
                )
            }
        }
    }

    private class UserItemViewHolder(
        itemView: View, isMeetingList: Boolean,
        memberViewRef: WeakReference<PrivateChatSelectMemberView>
    ) :
        BaseMemberViewHolder(itemView, isMeetingList, memberViewRef), View.OnClickListener {
        private val userItemView: PrivateChatSelectMemberUserItemView
            get() = itemView as PrivateChatSelectMemberUserItemView

        override fun onBind(position: Int, item: Any) {
            bindUser(position, item as ListItem)
        }

        /**
         * Reads the bound row and reports its variant2 through updateSelection, along with this
         * holder's adapter position and list. The callback's onSelectionDone runs even when
         * variant2 is null and nothing was selected.
         */
        override fun onClick(v: View) {
            val selectedItem =
                data as? BaseMemberItem? ?: return

            val selectedIdVariant = selectedItem.variant2
            if (selectedIdVariant == null) {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "invalid selected item",
                    null,
                    "PrivateChatSelectMemberView.kt",
                    "onClick",
                    411
                )
            } else {
                memberView?.updateSelection(adapterPosition, selectedIdVariant, isMeetingList())
            }
            memberView?.callback?.onSelectionDone()
        }

        /**
         * The click listener is set before binding, so rows of any other type still get the
         * listener but no content.
         */
        protected fun bindUser(position: Int, item: ListItem) {
            itemView.setOnClickListener(this)
            when ((data as ListItem).type) {
                TYPE_MEMBER -> (item as UserMemberItem).bindView(userItemView)
                TYPE_WAITING_USER -> (item as WaitingUserItem).bindView(userItemView)
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Each list has its own adapter. isMeetingList defaults to true and is passed to every holder,
     * so taps know which list to update. Any view type other than title or tab indicator gets the
     * user item layout, so member rows and waiting rows share UserItemViewHolder.
     */
    private class PrivateChatAdapter(
        private val memberViewRef: WeakReference<PrivateChatSelectMemberView>,
        private val isMeetingList: Boolean = true
    ) :
        BaseListAdapter<Any>() {
        override fun createViewHolder(
            inflater: BaseListAdapter.Inflater,
            viewType: Int
        ): BindableViewHolder<*> {
            return when (viewType) {
                TYPE_TITLE -> TitleViewHolder(
                    inflater.inflate(R.layout.item_member_group_title),
                    isMeetingList,
                    memberViewRef
                )
                TYPE_TAB_INDICATOR -> TabIndicatorViewHolder(
                    inflater.inflate(com.tencent.wemeet.module.base.R.layout.in_meeting_user_indicator_bar),
                    isMeetingList,
                    memberViewRef
                )
                else -> UserItemViewHolder(
                    inflater.inflate(R.layout.item_private_chat_member_select_item),
                    isMeetingList,
                    memberViewRef
                )
            }
        }

        /**
         * Checks only the row at position and unchecks the rest, notifying only rows whose state
         * changes. Passing -1 unchecks every row, which is how the other list is cleared when a
         * row in one list is picked. Rows that are not BaseMemberItem, such as tab indicators, are
         * skipped.
         */
        fun setSelectedPosition(position: Int) {
            for (i in 0 until itemCount) {
                val item = getItem(i) as ListItem
                if (item is BaseMemberItem) {
                    val newState = position == i
                    if (newState != item.isChecked) {
                        item.setChecked(newState)
                        notifyItemChanged(i)
                    }
                }
            }
        }

        /**
         * Delegates to the item's own type, so every entry in a list must implement ListItem or
         * the cast fails.
         */
        override fun getItemViewType(position: Int): Int {
            return (getItem(position) as ListItem).type
        }
    }

    /**
     * onSelectionDone fires after every pick from a list or from search. onChatDisabled fires when
     * the view model cancels with disableChat set to true.
     */
    interface SelectMemberCallback {
        fun onSelectionDone()
        fun onChatDisabled()
    }

    /**
     * Row view types. TYPE_WAITING_USER and TYPE_MEMBER both map to the same holder and layout.
     */
    companion object {
        private const val TYPE_TITLE = 1
        private const val TYPE_MEMBER = 3
        private const val TYPE_WAITING_USER = 2
        private const val TYPE_TAB_INDICATOR = 4
    }

    /**
     * Returned to the MVVM layer through viewParams.
     */
    private val viewType = 1
    val binding = DialogPrivateChatUserSelectBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Backing lists for the two adapters. They are changed in place and passed to setItems after
     * each change.
     */
    private val waitingItems = mutableListOf<ListItem>()
    private val meetingItems = mutableListOf<ListItem>()

    /**
     * Tab labels. Each bind clears them, then updateMeetingUser and updateWaitingInfo refill them
     * in that order, so index 0 labels the meeting tab and index 1, when present, the waiting tab.
     */
    private val sectionTexts = mutableListOf<String>()

    /**
     * Loaded once and reused by showSearchPanel and showMainPanel to slide between the main search
     * results and the sub-search view.
     */
    private val slideInFromLeft: Animation =
        AnimationUtils.loadAnimation(context, com.tencent.wemeet.module.base.R.anim.meeting_fragment_slide_in_from_left)
    private val slideInFromRight: Animation =
        AnimationUtils.loadAnimation(context, com.tencent.wemeet.module.base.R.anim.meeting_fragment_slide_in_from_right)
    private val slideOutToLeft: Animation =
        AnimationUtils.loadAnimation(context, com.tencent.wemeet.module.base.R.anim.meeting_fragment_slide_out_to_left)
    private val slideOutToRight: Animation =
        AnimationUtils.loadAnimation(context, com.tencent.wemeet.module.base.R.anim.meeting_fragment_slide_out_to_right)

    /**
     * Set from is_searching on each bind, and also changed by the search field listeners.
     */
    private var searching = false
    private var callback: SelectMemberCallback? = null
    private var webinar = false
    /**
     * True between onPanelShown and onPanelHidden. A bind exits search only while this is true.
     */
    private var panelShowing = false
    private var tabState: TabItem? = null
    /**
     * Shared by both tab indicators. The tab choice is stored in tabState, when it exists, so
     * updateVisibility and later rebinds keep it.
     */
    private val tabListener: UserListTabIndicator.TabSelectListener =
        object : UserListTabIndicator.TabSelectListener {
            override fun onTabSelected(position: Int) {
                ViewUtils.setVisible(binding.rvListMemberSelect, position == 0)
                ViewUtils.setVisible(binding.waitingRoomMembersRV, position == 1)
                tabState?.selectedIndex = position
            }
        }

    /**
     * Each list gets its own adapter holding a weak reference back to this view. With item
     * animators off, setItems and notifyItemChanged redraw rows without change animations.
     */
    init {
        binding.rvListMemberSelect.adapter = PrivateChatAdapter(WeakReference(this))
        binding.rvListMemberSelect.layoutManager = LinearLayoutManager(context)
        binding.rvListMemberSelect.itemAnimator = null

        binding.waitingRoomMembersRV.adapter = PrivateChatAdapter(WeakReference(this), false)
        binding.waitingRoomMembersRV.layoutManager = LinearLayoutManager(context)
        binding.waitingRoomMembersRV.itemAnimator = null

        // A tap on the title hides the keyboard if it is showing; otherwise it scrolls both lists
        // back to the top.
        binding.titleBlock.setOnClickListener { v ->
            val ime = KeyboardUtil.isShowing(activity)
            if (ime) {
                KeyboardUtil.hide(this)
            } else {
                binding.rvListMemberSelect.smoothScrollToPosition(0)
                binding.waitingRoomMembersRV.smoothScrollToPosition(0)
            }
        }

        binding.privateChatSearchResult.setNeedSectionHeader(true)
        // Submitting in the sub-search copies the word into the main search field and slides back
        // to the main panel before refocusing the field. Typing only mirrors the text, and cancel
        // resets the whole search.
        binding.searchSubView.setCallBack(object :
            SubSearchView.SubSearchCallback {
            override fun onItemClicked(item: Variant.Map) {

            }

            override fun onSearchSubmit(searchKey: String) {
                binding.realSearchView.setSearchWord(searchKey)
                showMainPanel()
                binding.realSearchView.requestSearchFocus()
            }

            override fun onItemSelected(item: Variant.Map) {
                onItemDetail(item)
            }

            override fun onTextChanged(searchKey: String) {
                binding.realSearchView.setSearchWord(searchKey)
            }

            override fun cancel() {
                resetSearch()
            }
        })
    }

    /**
     * Search list views from the result view are cast to PrivateSearchListView. A tap on one of
     * their items takes the same onMemberSelected path as onItemDetail.
     */
    override fun attachSearchList(list: SearchListView) {
        (list as PrivateSearchListView).setItemOnClickListener { item: Variant.Map -> onMemberSelected(item) }
    }

    /**
     * Adapters are read back from the RecyclerViews where init installed them; the casts hold
     * because of that setup.
     */
    private val meetingAdapterImpl: PrivateChatAdapter
        get() = binding.rvListMemberSelect.adapter as PrivateChatAdapter
    private val waitingAdapterImpl: PrivateChatAdapter
        get() = binding.waitingRoomMembersRV.adapter as PrivateChatAdapter

    /**
     * Reapplies notch padding. Once a view model is attached, it reports the orientation as 1 for
     * portrait and 2 for anything else, including a null config.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        ChatViewUtils.setNotchPadding(activity, binding.root)
        doOnAttach {
            viewModel.handle(
                10,
                Variant.ofMap(
                    "orientation" to if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // PORTRAIT
                        1
                    } else {
                        // LANDSCAPE
                        2
                    }
                )
            )
        }
    }

    /**
     * Drops the owner's callback, so a detached panel makes no callbacks until setCallback is
     * called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callback = null
    }

    /**
     * A clickable panel consumes touches, so they don't reach the views beneath it. bindScrolling
     * receives the panel, both member lists and the search result list.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        isClickable = true
        RecyclerUtils.bindScrolling(
            this,
            binding.rvListMemberSelect,
            binding.waitingRoomMembersRV,
            binding.privateChatSearchResult.getListView()
        )
        ChatViewUtils.setNotchPadding(activity, binding.root)
    }

    /**
     * Only a true value reaches the callback; false is ignored.
     */
    @VMProperty(name = 186833391)
    fun onCancelSelectMember(disableChat: Boolean) {
        if (disableChat) {
            callback?.onChatDisabled()
        }
    }

    /**
     * An empty tip hides the tips text.
     */
    @VMProperty(name = 1198872383)
    fun onPrivateMemberTips(tips: String) {
        binding.tvTips.text = tips
        ViewUtils.setVisible(binding.tvTips, tips.isNotEmpty())
    }

    /**
     * Rebuilds the waiting list from scratch: first a tab indicator row marking tab 1, then one
     * row per user. Status 6 or 7 becomes a WaitingUserItem, and 3 becomes a UserMemberItem that
     * keeps the status for its avatar. Any other status throws, which aborts the update before
     * setItems.
     */
    private fun updateWaitingUserList(waitingUserList: Variant.Map) {
        val userList = waitingUserList["user_list"].asList()
        waitingItems.clear()
        waitingItems.add(TabIndicatorItem(1))
        for (element in userList) {
            when (val status = element.asMap()["status"].asInt()) {
                6, 7 -> {
                    waitingItems.add(WaitingUserItem(element.asMap()))
                }
                3 -> {
                    waitingItems.add(UserMemberItem(element.asMap(), status))
                }
                else -> {
                    throw IllegalArgumentException("unknown item type $status")
                }
            }
        }
        waitingAdapterImpl.setItems(waitingItems)
    }

    /**
     * Does nothing when waiting_member_info is absent, so the waiting list keeps its previous
     * rows. A non-empty section_desc is appended after the meeting label that updateMeetingUser
     * added.
     */
    private fun updateWaitingInfo(privateMemberInfoList: Variant.Map) {
        val info = privateMemberInfoList.getMap("waiting_member_info")
        info?.let {
            updateWaitingUserList(it)
            if (it.getString("section_desc").isNotEmpty()) {
                sectionTexts.add(it.getString("section_desc"))
            }
        }
    }

    /**
     * Main entry for member data from the view model. It resets the tab labels and exits search
     * when the menu is hidden or search is disabled. It then records the search and webinar flags,
     * sets list visibility, and routes the map either to the member lists or to the search views.
     */
    @VMProperty(name = 746699491)
    fun onBindPrivateChatMemberIndexList(map: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "isPanelShow=$panelShowing",
            null,
            "PrivateChatSelectMemberView.kt",
            "onBindPrivateChatMemberIndexList",
            539
        )
        // tabState holds this same list, so its labels are empty until updateUserList refills
        // them.
        sectionTexts.clear()
        val hideMenu = map.getBoolean("hide_menu")
        val disableSearch = map.getBoolean("disable_search")
        // Search is left only while the panel is showing; a hidden panel already exited search in
        // onPanelHidden.
        if ((hideMenu || disableSearch) && panelShowing) {
            binding.realSearchView.exitSearch()
        }
        val searching = map.getBoolean("is_searching")
        this.webinar = map.getBoolean("is_webinar")
        this.searching = searching
        val notFoundDesc = map["not_found_desc"].asString()
        binding.privateChatSearchResult.setTitleText(notFoundDesc)
        // Visibility is set from this map's flag before the data is bound.
        updateVisibility(searching)
        if (!searching) {
            updateUserList(map)
        } else {
            updateSearchResult(map)
        }

        val subSearchVisible = ViewUtils.isShowing(binding.searchSubView)
        // The main field stays enabled only when the view model allows search and the sub-search
        // view is hidden. For example, disable_search false with the sub-search open still
        // disables it.
        binding.realSearchView.setEnableSearch(!disableSearch && !subSearchVisible)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "hide_menu:$hideMenu, disable_search:$disableSearch, is_searching:$searching, is_webinar:$webinar, subSearchVisible:$subSearchVisible",
            null,
            "PrivateChatSelectMemberView.kt",
            "onBindPrivateChatMemberIndexList",
            565
        )

        if (map["hide_menu"].asBoolean() && panelShowing) {
            binding.realSearchView.exitSearch()
        }
    }

    /**
     * updateMeetingUser must run first so the meeting label lands before the waiting one. When the
     * sub-search view is open, the same map is also reshaped and handed to it, so its results
     * follow the new data.
     */
    private fun updateUserList(privateMemberInfoList: Variant.Map) {
        updateMeetingUser(privateMemberInfoList)
        updateWaitingInfo(privateMemberInfoList)
        if (ViewUtils.isShowing(binding.searchSubView)) {
            formatAsMemberManager(privateMemberInfoList)
            binding.searchSubView.handleSearch(privateMemberInfoList)
        }
    }

    /**
     * Reshapes the map first, so the search views receive the in_meeting_search_info and
     * waiting_member_search_info entries that formatAsMemberManager adds.
     */
    private fun updateSearchResult(privateMemberInfoList: Variant.Map) {
        formatAsMemberManager(privateMemberInfoList)
        binding.privateChatSearchResult.setIsWebinar(webinar)
        binding.privateChatSearchResult.bindSearchResult(privateMemberInfoList)
        binding.searchSubView.handleSearch(privateMemberInfoList)
    }

    /**
     * Rewrites the map in place for the search views. Each section's users get from_chat set to
     * true, and a search_list keeps only the users with type 0. The section map is then stored
     * again under a _search_info key.
     */
    private fun formatAsMemberManager(privateMemberInfoList: Variant.Map) {
        var size = 0;
        privateMemberInfoList.getMap("in_meeting_info")?.also {
            val list = it["user_list"].asList()
            size += list.sizeDeprecated()
            for (item in list) {
                item.asMap()["from_chat"] = true
            }
            val meetingSearchList = list.filter { item ->
                item.asMap().getInt("type") == 0
            }
            val toList = Variant.newList()
            toList.addAll(meetingSearchList)
            it["search_list"] = toList
            privateMemberInfoList["in_meeting_search_info"] = it
        }
        privateMemberInfoList.getMap("waiting_member_info")?.also {
            val list = it["user_list"].asList()
            size += list.sizeDeprecated()
            for (item in list) {
                item.asMap()["from_chat"] = true
            }
            val meetingSearchList = list.filter { item ->
                item.asMap().getInt("type") == 0
            }
            val toList = Variant.newList()
            toList.addAll(meetingSearchList)
            it["search_list"] = toList
            privateMemberInfoList["waiting_member_search_info"] = it
        }

        // The size counts every user, not only type 0. It gives state 2 when both lists are empty
        // or absent, and 3 otherwise; for example, 0 meeting users and 4 waiting users give size 4
        // and state 3.
        val state = if (size == 0) {
            2;
        } else {
            3;
        }
        binding.privateChatSearchResult.setSearchState(
            state
        )
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "InMeetingSearchResultView, state:$state",
            null,
            "PrivateChatSelectMemberView.kt",
            "formatAsMemberManager",
            650
        )

    }

    /**
     * When shown and no indicator exists yet, it inserts one at index 1 if the meeting list has
     * two or more rows, and at the end otherwise. It also rebuilds tabState. When hidden, it
     * removes the indicator rows but leaves tabState, and updateVisibility relies on the missing
     * row to keep the waiting list hidden.
     */
    @VMProperty(name = 193188701)
    fun onShowWaitingMembersChange(show: Boolean) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "$show",
            null,
            "PrivateChatSelectMemberView.kt",
            "onShowWaitingMembersChange",
            515
        )
        if (show) {
            var tabIndicator = meetingItems.firstOrNull {
                it is TabIndicatorItem
            }
            if (tabIndicator == null) {
                if (meetingItems.size > 1) {
                    meetingItems.add(1, TabIndicatorItem(0))
                } else {
                    meetingItems.add(TabIndicatorItem(0))
                }
                meetingAdapterImpl.setItems(meetingItems)
            }
            // Carries the selected tab over to the new TabItem. With no earlier state, tab 0, the
            // meeting list, is selected.
            val selectedIndex = tabState?.selectedIndex ?: 0
            tabState = TabItem(true, sectionTexts).also {
                it.selectedIndex = selectedIndex
            }
        } else {
            meetingItems.removeAll {
                it is TabIndicatorItem
            }
            meetingAdapterImpl.setItems(meetingItems)
        }
    }

    /**
     * Rebuilds the meeting list but keeps an existing tab indicator, placing it first wherever
     * onShowWaitingMembersChange had inserted it. Status 0 becomes a header, 1 or 7 a
     * WaitingUserItem, and 2 to 5 a UserMemberItem with that status; any other status is logged
     * and skipped.
     */
    private fun updateMeetingUser(privateMemberInfoList: Variant.Map) {

        var tabIndicator = meetingItems.firstOrNull {
            it is TabIndicatorItem
        }
        meetingItems.clear()
        val meetingInfo = privateMemberInfoList["in_meeting_info"].asMap()
        val userList = meetingInfo["user_list"].asList()
        // The meeting label is appended even when empty, so it stays at index 0 of sectionTexts.
        sectionTexts.add(meetingInfo.getString("section_desc"))
        tabIndicator?.let {
            meetingItems.add(it)
        }
        for (element in userList) {
            val user = element.asMap()
            var item: BaseMemberItem? = null
            val type = user.getInt("status")
            when {
                type == 0 -> {
                    item = TitleItem(user)
                }

                type == 1 || type == 7 -> {
                    item = WaitingUserItem(user)
                }

                type in 2..5 -> {
                    item = UserMemberItem(user, type)
                }

                else -> LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "unknown type $type",
                    null,
                    "PrivateChatSelectMemberView.kt",
                    "updateMeetingUser",
                    691
                )
            }
            item?.let {
                meetingItems.add(
                    it
                )
            }
        }
        meetingAdapterImpl.setItems(meetingItems)
    }

    /**
     * Slides from the search results to the sub-search view, passing which sections to show and
     * the current search word. The title block and the main search field stay hidden while the
     * sub-search is up.
     */
    private fun showSearchPanel(
        isMeetingSearchList: Boolean,
        isWaitingSearchList: Boolean,
        isInviteSearchList: Boolean
    ) {
        binding.searchSubView.setArguments(
            isMeetingSearchList,
            isWaitingSearchList,
            isInviteSearchList,
            binding.realSearchView.searchWord
        )
        binding.privateChatSearchResult.visibility = GONE
        binding.titleBlock.visibility = GONE
        binding.realSearchView.visibility = GONE
        binding.searchSubView.visibility = VISIBLE
        binding.privateChatSearchResult.startAnimation(slideOutToLeft)
        binding.searchSubView.startAnimation(slideInFromRight)
    }

    /**
     * Reverses showSearchPanel: slides the sub-search view out and slides the title, search field
     * and results back in.
     */
    private fun showMainPanel() {
        binding.searchSubView.startAnimation(slideOutToRight)
        binding.searchSubView.visibility = GONE
        binding.privateChatSearchResult.startAnimation(slideInFromLeft)
        binding.titleBlock.startAnimation(slideInFromLeft)
        binding.realSearchView.startAnimation(slideInFromLeft)
        binding.titleBlock.visibility = VISIBLE
        binding.realSearchView.visibility = VISIBLE
        binding.privateChatSearchResult.visibility = VISIBLE
    }

    private fun resetPanelIfSearchVisible() {
        if (ViewUtils.isShowing(binding.searchSubView)) {
            showMainPanel()
        }
    }

    /**
     * After leaving search, visibility follows whether the field still holds a word. showMainPanel
     * has already hidden the sub-search view, so updateVisibility runs fully.
     */
    private fun resetSearch() {
        showMainPanel()
        exitSearchMode()
        updateVisibility(binding.realSearchView.hasSearchWord)
    }

    private fun exitSearchMode() {
        searching = false
        binding.realSearchView.exitSearch()
    }

    /**
     * Does nothing while the sub-search view is showing. During search only the result view is
     * shown. For example, when not searching, with selectedIndex 1 and an indicator row in
     * meetingItems, the waiting list is shown and the meeting list is hidden.
     */
    private fun updateVisibility(searching: Boolean) {
        if (ViewUtils.isShowing(binding.searchSubView)) {
            return
        }
        // the waiting room list replaces the meeting list only when its tab is selected
        ViewUtils.setVisible(
            binding.rvListMemberSelect,
            !searching && !(tabState != null && tabState!!.selectedIndex != 0 &&
                    meetingItems.any { it is TabIndicatorItem })
        )
        ViewUtils.setVisible(
            binding.waitingRoomMembersRV,
            !searching && tabState?.selectedIndex == 1 &&
                    meetingItems.any { it is TabIndicatorItem })
        ViewUtils.setVisible(
            binding.privateChatSearchResult,
            searching && !ViewUtils.isShowing(binding.searchSubView)
        )
    }

    override fun getPanelBackButton(): View {
        return binding.back
    }

    override fun getPanelCloseButton(): View {
        return binding.close
    }

    /**
     * Resets the search field and shows the member lists, then sends action 9 if a view model is
     * attached.
     */
    override fun onPanelShown() {
        panelShowing = true
        binding.realSearchView.initSearchState()
        updateVisibility(false)
        if (isViewModelAttached) {
            viewModel.handle(9)
        }
    }

    /**
     * Exiting search here is what lets a bind skip exitSearch while the panel is hidden.
     */
    override fun onPanelHidden() {
        panelShowing = false
        binding.realSearchView.exitSearch()
    }

    /**
     * For a webinar with an attached view model, the request goes to the view model as action 8,
     * with 0 for the meeting section and 1 otherwise, and no sub-search panel opens.
     */
    override fun onShowMoreClick(isMeeting: Boolean, inWaitingRoom: Boolean, inInviteList: Boolean) {
        super.onShowMoreClick(isMeeting, inWaitingRoom, inInviteList)
        if (webinar && isViewModelAttached) {
            viewModel.handle(8, Variant.ofInt(if (!isMeeting) 1 else 0))
            return
        }
        showSearchPanel(isMeeting, inWaitingRoom, inInviteList)
    }

    override fun onSearchRefresh() {
        super.onSearchRefresh()
        binding.privateChatSearchResult.setSearchState(4)
    }

    override val searchListlayoutId: Int get() {
        return R.layout.private_search_list_view
    }

    override val viewParams get(): Variant {
        return Variant.ofInt(viewType).variant
    }

    /**
     * Wires the main search field to the view model. Activating search sends action 5, and
     * cancelling clears searching and sends 7. Each text change marks searching, updates
     * visibility while the field is showing, and sends 4 with the text as search_text. These
     * listeners are not removed in onViewModelDetached, so each one checks isViewModelAttached
     * first.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.searchSubView.enterSearch()
        binding.privateChatSearchResult.setObserver(this)
        vm.apply {
            binding.realSearchView.activateSearchListener = {
                if (isViewModelAttached) {
                    handle(5)
                }
            }
            binding.realSearchView.cancelSearchListener = {
                searching = false
                if (isViewModelAttached) {
                    handle(7)
                }
            }
            binding.realSearchView.textChangeListener = { text: String ->
                searching = true
                if (ViewUtils.isShowing(binding.realSearchView)) {
                    updateVisibility(text.isNotEmpty())
                }
                val params = Variant.newMap()
                params["search_text"] = text
                if (isViewModelAttached) {
                    handle(4, params)
                }
            }
        }
    }

    /**
     * Undoes the sub-search and observer setup from onViewModelAttached; the search field
     * listeners stay in place.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.searchSubView.exitSearch()
        binding.privateChatSearchResult.clearObserver()
    }

    override val viewModelType get(): Int {
        return 402327452
    }

    /**
     * A detail tap from the search results counts as a selection.
     */
    override fun onItemDetail(item: Variant.Map) {
        super.onItemDetail(item)
        onMemberSelected(item)
    }

    /**
     * Search picks have no list position, so updateSelection gets -1 and a null list flag. Then
     * the callback is told, and the sub-search view, if open, slides back.
     */
    private fun onMemberSelected(v: Variant.Map) {
        updateSelection(-1, v.variant, null)
        callback?.onSelectionDone()
        resetPanelIfSearchVisible()
    }

    /**
     * Sends the selected id to the view model as action 1 when one is attached, then moves the
     * check marks. With a list flag, the picked list checks position and the other list clears.
     * With null, both lists get the same position, and the -1 from search clears both.
     */
    private fun updateSelection(
        position: Int,
        selectedItemId: Variant,
        isMeetingList: Boolean?
    ) {

        if (isViewModelAttached) {
            viewModel.handle(1, selectedItemId)
        }

        if (isMeetingList != null) {
            if (isMeetingList) {
                meetingAdapterImpl.setSelectedPosition(position)
                waitingAdapterImpl.setSelectedPosition(-1)
            } else {
                waitingAdapterImpl.setSelectedPosition(position)

                meetingAdapterImpl.setSelectedPosition(-1)
            }
        } else {
            meetingAdapterImpl.setSelectedPosition(position)
            waitingAdapterImpl.setSelectedPosition(position)
        }
    }

    /**
     * The callback receives selection and chat-disabled events until the view is detached.
     */
    fun setCallback(cb: SelectMemberCallback) {
        this.callback = cb
    }
}
