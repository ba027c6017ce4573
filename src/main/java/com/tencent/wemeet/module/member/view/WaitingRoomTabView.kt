/*
 * Shows a meeting's waiting-room list as a RecyclerView: a search row, a tab indicator row and,
 * when tips are on, a tips row, then one row per waiting user. The view model feeds data through
 * onWaitingRoomDataUpdate, updateWaitingList and the props bound in
 * WaitingRoomAdapter.bindViewModel, while the host feeds tab titles, red dots and flags through
 * the setters. Because the header rows come first, converting between adapter position and
 * waiting-list index adds or subtracts 2, or 3 when showTips is set. Scroll, visibility and data
 * changes report the last visible member index through waitingUserListCallback.
 */
package com.tencent.wemeet.module.member.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.components.professional.view.UpgradeGuideView
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.util.WaitingListUtil
import com.tencent.wemeet.module.member.view.viewholder.HeaderIndicatorHolder
import com.tencent.wemeet.module.member.view.viewholder.HeaderSearchHolder
import com.tencent.wemeet.module.member.view.viewholder.IndicatorDataProvider
import com.tencent.wemeet.module.member.view.viewholder.MembershipTipsViewHolder
import com.tencent.wemeet.module.member.view.viewholder.TabIndicatorData
import com.tencent.wemeet.module.member.view.viewholder.ViewHolderActionListener
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.resetItems
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.WaitingRoomTabBinding

/**
 * Also serves as the IndicatorDataProvider for its own indicator row, so the header holder reads
 * tab state straight from this view.
 */
@WemeetModule(name = "member")
class WaitingRoomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    IndicatorDataProvider {

    /**
     * When true, a tips row sits at adapter position 2 and every member row moves down by one.
     */
    private var showTips = false
    private var showWaiting = false
    /**
     * These flags are written into the search row's map; inviteBtnDisable and contactsVisible
     * start true until updateInviteEntry or setContactsVisible changes them.
     */
    private var showInviteEntry = false
    private var inviteBtnDisable = true
    private var contactsVisible = true
    /**
     * Reports (null, false) once the user has scrolled past the first member the list has not
     * shown yet. Example without tips: firstUnShownIndex 5 and last visible position 8 give member
     * index 6, which is past 5, so the callback runs, and it runs again on every later scroll step
     * while that holds.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Header row count: search and indicator, plus tips when shown.
            val i = if (showTips) 3 else 2
            val current_unshown_index = layoutManager.findLastVisibleItemPosition() - i
            // -1 means there is no show-more target, so scrolling reports nothing.
            if (firstUnShownIndex != -1) {
                if (current_unshown_index > firstUnShownIndex) {
                    waitingUserListCallback?.invoke(null, false)
                }
            }
        }
    }
    /**
     * Only the whole-dataset onChanged is handled, which the adapter's notifyDataSetChanged calls
     * trigger; item-level notifications such as those from refreshSearchItemFlags do not reach it.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // A hidden tab skips the report; onVisibilityChanged sends it once the tab is shown
            // again.
            if (visibility == VISIBLE) {
                AppGlobals.postAction {
                    updateLastVisibleIndex(binding.waitingRoomMembersRV.layoutManager as LinearLayoutManager)
                }
            }
        }
    }
    val binding: WaitingRoomTabBinding
    /**
     * Waiting-list index of the first user not yet shown, taken from the show-more button data; -1
     * when there is none.
     */
    var firstUnShownIndex = -1
    var waitingListUtil: WaitingListUtil? = null
    private var mSwitchTabListener: (tabIndex: Int) -> Unit = {}
    var waitingMemberClickListener: WaitingMemberClickListener? = null
    /**
     * Tab titles keyed by tab index, handed by reference to the indicator holder through
     * getIndicatorData.
     */
    var mTitleMap: SparseArray<String> = SparseArray(3)
    private val redDotMap = SparseBooleanArray()
    private var showInviteMember = true
    /**
     * Receives a last-visible member index with false, null with false after scrolling past the
     * unshown member, or null with true after a show-more click.
     */
    private var waitingUserListCallback: ((Int?, Boolean) -> Unit)? = null

    /**
     * Wires layout manager, adapter, scroll listener and data observer once; the adapter is an
     * inner class, so it reads this view's fields and listeners directly.
     */
    init {
        binding = WaitingRoomTabBinding.inflate(LayoutInflater.from(context), this)
        binding.waitingRoomMembersRV.layoutManager = LinearLayoutManager(context)
        binding.waitingRoomMembersRV.adapter = WaitingRoomAdapter(context, this)
        binding.waitingRoomMembersRV.addOnScrollListener(scrollListener)
        waitingListUtil = WaitingListUtil(binding.waitingRoomMembersRV)
        // View type 1 is the member row type from getItemViewType, the only type that repeats many
        // times in the list.
        binding.waitingRoomMembersRV.setRecycledViewPoolMaxSize(1, 20)
        (binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter).registerAdapterDataObserver(
            dataObserver
        )
    }

    /**
     * Fixed id the MVVM layer uses to select this view's view model.
     */
    override val viewModelType: Int
        get() = 275642744

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reacts only when this view itself changes visibility, not when one of its ancestors
        // does.
        if (changedView == this@WaitingRoomTabView) {
            if (visibility == View.VISIBLE) {
                AppGlobals.postAction {
                    updateLastVisibleIndex(binding.waitingRoomMembersRV.layoutManager as LinearLayoutManager)
                }
            }
        }
    }

    /**
     * Logs each event and keeps the default dispatch unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dispatchTouchEvent $ev", null,
            "WaitingRoomTabView.kt", "dispatchTouchEvent", 125)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Re-reports the last visible member index after a rotation, since the number of rows that fit
     * on screen changes.
     */
    fun onScreenOrientationChanged() {
        AppGlobals.postAction {
            updateLastVisibleIndex(binding.waitingRoomMembersRV.layoutManager as LinearLayoutManager)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTouchEvent $event", null,
            "WaitingRoomTabView.kt", "onTouchEvent", 120)
        return super.onTouchEvent(event)
    }

    /**
     * Builds a new TabIndicatorData on each call, but titles and red dots are the live maps, so
     * later setIndicatorTitle and setIndicatorRedDot calls show up on the holder's next bind.
     */
    override fun getIndicatorData(): TabIndicatorData {
        val tabInfo = TabIndicatorData()
        tabInfo.invite = showInviteMember
        tabInfo.waiting = showWaiting
        tabInfo.titles = mTitleMap
        tabInfo.redDotVisibility = redDotMap
        return tabInfo;
    }

    /**
     * Scrolls so the first unshown member becomes visible, then always reports (null, true).
     * Example with tips: firstUnShownIndex 4 maps to adapter position 7; if the last visible
     * position is 6 the list scrolls to 7, and if it is 9 no scroll happens.
     */
    private fun onShowMoreClick(v: View) {
        val lastItemPosition =
            (binding.waitingRoomMembersRV.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val index = if (showTips) 3 else 2
        val currentUnShownIndex = firstUnShownIndex + index
        if (firstUnShownIndex != -1) {
            if (currentUnShownIndex > lastItemPosition) {
                waitingListUtil?.scrollToPosition(currentUnShownIndex)
            }
        }
        waitingUserListCallback?.invoke(null, true)
    }


    /**
     * A missing or false "show" hides the button and clears firstUnShownIndex, which also silences
     * the scroll listener.
     */
    fun onUpdateShowMoreMemberButton(buttonInfo: Variant.Map) {
        if (buttonInfo.has("show") && buttonInfo.getBoolean("show")) {
            binding.shadowLayout.visibility = VISIBLE
            binding.showMoreText.text =
                if (buttonInfo.has("content")) buttonInfo.getString("content") else ""
            // A missing "unshow_index" yields -1, so the button shows but a click only reports
            // (null, true) without scrolling, and the scroll listener stays silent.
            firstUnShownIndex =
                if (buttonInfo.has("unshow_index")) buttonInfo.getInt("unshow_index") else -1
            // Set again on each update; setOnClickListener replaces the previous listener.
            binding.shadowLayout.setOnClickListener { onShowMoreClick(it) }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "current_unshown_index: ${firstUnShownIndex}", null,
                "WaitingRoomTabView.kt", "onUpdateShowMoreMemberButton", 246)
        } else {
            firstUnShownIndex = -1
            binding.shadowLayout.visibility = GONE
        }
    }

    @VMProperty(name = 196368383)
    fun onWaitingRoomDataUpdate(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MeetingHostControlVm_kWaitingRoomUiData $newValue", null,
            "WaitingRoomTabView.kt", "onWaitingRoomDataUpdate", 142)
        // Control buttons are rebuilt from scratch on each update, so old views and their
        // listeners are dropped.
        binding.buttonContainer.removeAllViews()
        val buttonList = newValue["control_button_list"].asList()
        for (index in 0 until buttonList.sizeDeprecated()) {
            val buttonMap = buttonList[index].asMap()
            val title = buttonMap.getString("title")
            // type picks the colours and background below; action is the value passed to the view
            // model on click.
            val type = buttonMap.getInt("type")
            val action = buttonMap.getInt("action")
            val button = TextView(context)
            button.text = title
            button.textSize = 14F
            button.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
            button.gravity = Gravity.CENTER
            // Any type not listed falls back to primary text on the remove background.
            when (type) {
                0 -> {  // 一键进入
                    button.setBackgroundResource(R.drawable.waitingroom_in_bg)
                }
                2 -> {  // 一键移除
                    button.setTextColor(
                        ContextCompat.getColor(
                            context, UtilR.color.wm_color_text_disabled
                        )
                    )
                    button.setBackgroundResource(R.drawable.waitingroom_remove_bg)
                }
                3 -> {  // 一键进入可用
                    button.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
                    button.setBackgroundResource(R.drawable.wm_member_waitingroom_in_enable_bg)
                }
                6 -> {  // 一键进入不可用
                    button.setTextColor(
                        ContextCompat.getColor(
                            context, UtilR.color.wm_color_text_disabled
                        )
                    )
                    button.setBackgroundResource(R.drawable.wm_member_waitingroom_in_unable_bg)
                }
                else -> {
                    button.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
                    button.setBackgroundResource(R.drawable.waitingroom_remove_bg)
                }
            }
            // Zero width with weight 1 splits the container evenly. Example: with three buttons
            // each takes a third of the space left after margins, and only the first two get the
            // 17dp end margin.
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1F
            if (index < buttonList.size() - 1) {
                layoutParams.marginEnd = DensityUtil.dp(17F)
            }
            button.setOnClickListener {
                onControlButtonClick(action, it)
            }
            binding.buttonContainer.addView(button, layoutParams)
        }
    }

    /**
     * Resolves the view model from this view at click time instead of keeping a reference.
     */
    private fun onControlButtonClick(action: Int, v: View) {
        val vm = getViewModel(this)
        vm.handle(action)
    }

    /**
     * Patches the existing search row instead of rebuilding the list.
     */
    fun setContactsVisible(contactsVisible: Boolean) {
        this.contactsVisible = contactsVisible
        refreshSearchItemFlags()
    }

    /**
     * showWaiting gets no notify of its own; the indicator refresh below picks up both values
     * through getIndicatorData.
     */
    fun refreshWaitingState(showWaiting: Boolean, showInviteMember: Boolean) {
        this.showWaiting = showWaiting
        showInviteMember.let {
            this.showInviteMember = it
            var adapter = binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter
            adapter.getIndicatorHolder()?.tryNotifyItemChanged()
        }
    }

    /**
     * Updates state read by getIndicatorData, then asks the cached indicator holder to refresh; if
     * no indicator row has been bound yet, nothing is notified and the value is read on first
     * bind.
     */
    fun setIndicatorRedDot(idx: Int, showReddot: Boolean) {
        redDotMap.put(idx, showReddot)
        var adapter = binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter
        adapter.getIndicatorHolder()?.tryNotifyItemChanged()
    }

    fun setIndicatorTitle(idx: Int, title: String) {
        mTitleMap.put(idx, title)
        var adapter = binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter
        adapter.getIndicatorHolder()?.tryNotifyItemChanged()
    }

    /**
     * Must run before any member-row reject or remove, which use the adapter's lateinit view
     * model.
     */
    fun setMemberActionViewModel(viewModel: StatefulViewModel) {
        val adapter = binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter
        adapter.bindViewModel(viewModel)
    }

    /**
     * The callback receives the tab index selected in the indicator row.
     */
    fun setSwitchTabListener(block: (Int) -> Unit) {
        mSwitchTabListener = block
    }

    fun setWaitingUserListCallback(callback: (Int?, Boolean) -> Unit) {
        waitingUserListCallback = callback
    }


    /**
     * 更新 Tips 的显隐并刷新等待区列表。
     * Tips 的显示会影响列表中成员的索引偏移。
     */
    fun updateTipsVisibility(v: Boolean, waitingUserList: Variant.List) {
        // Equal values return early, so the list is not rebuilt when nothing changed.
        if (showTips == v) {
            return
        }
        showTips = v
        // Rebuilds from the list passed in, so the caller must pass the current waiting users.
        updateWaitingList(waitingUserList)
    }

    /**
     * Replaces all adapter items: header rows built from the current flags, then a copy of each
     * waiting user map. Example: three users with tips on give six items, and user 0 sits at
     * position 3.
     */
    fun updateWaitingList(list: Variant.List) {
        val items = ArrayList<Variant.Map>()
        val searchPlaceholder = Variant.ofMap("holder_view_type" to "search")
        searchPlaceholder["contacts_switch"] = showInviteEntry
        searchPlaceholder["contacts_visible"] = contactsVisible
        searchPlaceholder["invite_btn_disable"] = inviteBtnDisable
        // The same map is mutated for the next header, so each row is added as its copy() instead
        // of the map itself.
        items.add(searchPlaceholder.copy())

        // 添加 indicator holder view
        searchPlaceholder["holder_view_type"] = "indicator"
        // The indicator and tips rows also carry the search flags; getItemViewType reads only
        // holder_view_type.
        items.add(searchPlaceholder.copy())

        if (showTips) {
            // 添加 tips holder view
            searchPlaceholder["holder_view_type"] = "tips"
            items.add(searchPlaceholder.copy())
        }
        val size = list.sizeDeprecated()
        for (index in 0 until size) {
            items.add(list.get(index).asMap().copy())
        }
        val adapter = binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter
        // Drops any pending indicator refresh before the items are replaced.
        adapter.getIndicatorHolder()?.cancelPendingNotify()
        adapter.resetItems(items)
    }

    /**
     * Stores both flags first so later rebuilds in updateWaitingList use them too, then patches
     * the search row already in the list.
     */
    fun updateInviteEntry(value: Variant.Map) {
        showInviteEntry = value.getBoolean("show_invite_entry")
        inviteBtnDisable = value.getBoolean("invite_btn_disable")
        // 更新已经存在的 search item 的入口开关
        refreshSearchItemFlags()
    }

    /**
     * Edits the search row in place instead of rebuilding the list, including the invite-disable
     * flag.
     */
    private fun refreshSearchItemFlags() {
        // Items are cast to Variant.Map, so every adapter item must be a map; only rows whose
        // holder_view_type equals "search" are changed, each with its own notifyItemChanged, which
        // does not reach the dataObserver.
        binding.waitingRoomMembersRV.adapter?.let { adapter ->
            adapter as BaseBindableAdapter<*>
            adapter.items.forEachIndexed { index, variant ->
                val item = variant as Variant.Map
                if (item.getString("holder_view_type") == "search") {
                    item["contacts_switch"] = showInviteEntry
                    item["contacts_visible"] = contactsVisible
                    item["invite_btn_disable"] = inviteBtnDisable
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Reports the last visible member index, which is negative while only header rows are visible.
     * Example without tips: last visible position 1 gives -1 and position 9 gives 7; with no rows
     * the layout manager returns -1 and the report becomes -3, or -4 with tips.
     */
    private fun updateLastVisibleIndex(layoutManager: LinearLayoutManager) {
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition() // 基于索引的位置
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateLastVisibleIndex: $lastVisibleItemPosition", null,
            "WaitingRoomTabView.kt", "updateLastVisibleIndex", 289)
        val index = if (showTips) 3 else 2
        waitingUserListCallback?.invoke(lastVisibleItemPosition - index, false)
    }

    /**
     * onMemberClick is called from a member row's accept action, and onWaitingPermissionChanged
     * after the permission prop changes.
     */
    interface WaitingMemberClickListener {
        fun onMemberClick(member: Variant.Map)
        fun onWaitingPermissionChanged(permitted: Boolean)
    }


    /**
     * Its items mix header maps and member maps; getItemViewType maps them to 1 member, 2 search,
     * 3 indicator and 4 tips.
     */
    inner class WaitingRoomAdapter(
        private var context: Context, private val indicatorDataProvider: IndicatorDataProvider
    ) : BaseListAdapter<Any>() {

        /**
         * Set only by bindViewModel; the member-row reject and remove actions and the tips-row
         * bind use it.
         */
        private lateinit var mViewModel: StatefulViewModel

        // 绑定时缓存的 indicator holder
        private var indicatorHolder: HeaderIndicatorHolder? = null

        /**
         * Returns the most recently bound indicator holder, or null before the first bind.
         */
        fun getIndicatorHolder(): HeaderIndicatorHolder? {
            return indicatorHolder
        }

        /**
         * Member rows get the current action wording and permission flag before the base bind, so
         * a change to either shows only once the row is bound again.
         */
        override fun bindItemViewHolder(holder: BindableViewHolder<Any>, position: Int) {
            if (holder is HeaderIndicatorHolder) {
                indicatorHolder = holder
            }
            if (getItemViewType(position) == 1) {
                actionItem?.let {
                    (holder as WaitingRoomItemViewHolder).setWording(it)

                }
                (holder as WaitingRoomItemViewHolder).setButtonEnabled(permitted)
            }
            super.bindItemViewHolder(holder, position)
        }

        override fun onCreateItemViewHolder(
            inflater: BaseListAdapter.Inflater, viewType: Int
        ): BindableViewHolder<*> {
            // Any other viewType throws, matching the values getItemViewType can return.
            when (viewType) {
                4 -> {
                    return MembershipTipsViewHolder(
                        inflater.inflate(R.layout.wm_member_item_upgrade_tips) as UpgradeGuideView,
                        object : ViewHolderActionListener {

                            // Sends the tips action on each bind of the tips row, but only while a
                            // view model is attached to this view.
                            override fun onViewHolderBind() {
                                if (isViewModelAttached(this@WaitingRoomTabView)) {
                                    mViewModel.handle(122409012)
                                }
                            }
                        })
                }

                3 -> {
                    val result = HeaderIndicatorHolder(
                        inflater.inflate(BaseR.layout.in_meeting_user_indicator_bar),
                        1,
                        /* adapter */ this,
                        indicatorDataProvider
                    )
                    // Tab selections go to the listener from setSwitchTabListener, which defaults
                    // to a no-op.
                    result.setTabListener(object : UserListTabIndicator.TabSelectListener {
                        override fun onTabSelected(tabIndex: Int) {
                            mSwitchTabListener.invoke(tabIndex)
                        }
                    })

                    return result
                }

                2 -> {
                    return HeaderSearchHolder(inflater.inflate(R.layout.view_in_search_input_item_data))
                }

                1 -> {
                    return WaitingRoomItemViewHolder(
                        inflater.inflate(R.layout.item_waiting_room) as WaitingRoomItemView,
                        object : WaitingRoomItemViewHolder.ItemActionCallback {
                            // Accept goes to the host listener rather than to the view model.
                            override fun onAccept(item: Variant.Map) {
                                waitingMemberClickListener?.onMemberClick(item)
                            }

                            // Reject and remove send the row's map with one action, then a second
                            // action without payload, in that order.
                            override fun onReject(item: Variant.Map) {
                                mViewModel.handle(
                                    1052742469, item
                                )
                                mViewModel.handle(63844178)
                            }

                            override fun onRemove(item: Variant.Map) {
                                mViewModel.handle(
                                    1052742469, item
                                )
                                mViewModel.handle(952478575)
                            }
                        })
                }

                else -> throw IllegalArgumentException("wrong viewType $viewType")
            }
        }

        /**
         * Binds three props: the waiting list triggers a full refresh, action data replaces
         * actionItem, and permission data updates permitted, refreshes all rows and informs the
         * host.
         */
        fun bindViewModel(vm: StatefulViewModel) {
            mViewModel = vm
            vm.bindProp(162331279, object : StatefulViewModel.ListPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.List, oldValue: Variant.List) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kWaitingUserUpdate (notifyDatasetChanged$newValue",
                        null, "WaitingRoomTabView.kt", "handlePropChanged", 335)
                    val adapter = binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter
                    // Cancels the pending indicator refresh, since notifyDataSetChanged rebinds
                    // every row anyway.
                    adapter.getIndicatorHolder()?.cancelPendingNotify()
                    notifyDataSetChanged()
                }
            })
            mViewModel.bindProp(1176714881,
                object : StatefulViewModel.MapPropChangedHandler {
                    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                        // Nothing is notified here, so new wording reaches rows only on their next
                        // bind.
                        actionItem = newValue.copy()
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kWaitingUserActionUiData $actionItem",
                            null, "WaitingRoomTabView.kt", "handlePropChanged", 347)
                    }
                })
            mViewModel.bindProp(1169018528,
                object : StatefulViewModel.MapPropChangedHandler {
                    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                        // A missing "permit" key counts as not permitted.
                        permitted = newValue.has("permit") && newValue.getBoolean("permit")
                        val adapter = binding.waitingRoomMembersRV.adapter as WaitingRoomAdapter
                        adapter.getIndicatorHolder()?.cancelPendingNotify()
                        notifyDataSetChanged()
                        waitingMemberClickListener?.onWaitingPermissionChanged(permitted)
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "Members_kPropUpdateWaitingRoomPermission $permitted",
                            null, "WaitingRoomTabView.kt", "handlePropChanged", 362)
                    }
                })
        }

        /**
         * Latest action data for member rows; while it is null, setWording is skipped.
         */
        private var actionItem: Variant.Map? = null

        /**
         * Starts true, so member buttons are enabled until the view model says otherwise.
         */
        private var permitted = true

        /**
         * Any map with holder_view_type is a header row; a value other than search, indicator or
         * tips throws.
         */
        override fun getItemViewType(i: Int): Int {
            if ((items[i] as Variant.Map).has("holder_view_type")) {
                var identify = 0
                if ("search" == (items[i] as Variant.Map).getString("holder_view_type")) {
                    identify = 2 // search
                } else if ("indicator" == (items[i] as Variant.Map).getString("holder_view_type")) {
                    identify = 3
                } else if ("tips" == (items[i] as Variant.Map).getString("holder_view_type")) {
                    identify = 4
                } else {
                    throw IllegalArgumentException()
                }
                return identify
            } else {
                return 1
            }
        }
    }

    companion object
}
