/*
 * A RelativeLayout showing an invite list in a RecyclerView whose first two rows are always a
 * search header and a tab indicator header, followed by one row per user map. Callers push state
 * through setters. updateInviteState and setContactsVisible rewrite the search row's flags and
 * notify that row. updateIndicatorState, setReddot and setTitle change fields that the indicator
 * holder reads back through getIndicatorData. setInviteUserList rebuilds the whole item list each
 * time, always putting the two header rows back first.
 */
package com.tencent.wemeet.module.member.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.member.view.viewholder.HeaderIndicatorHolder
import com.tencent.wemeet.module.member.view.viewholder.HeaderSearchHolder
import com.tencent.wemeet.module.member.view.viewholder.IndicatorDataProvider
import com.tencent.wemeet.module.member.view.viewholder.InMeetingMemberHolder
import com.tencent.wemeet.module.member.view.viewholder.TabIndicatorData
import viewbinding.InviteMembersBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.resetItems
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Implements IndicatorDataProvider so the indicator header row can pull tab titles, red dots and
 * visibility flags from this view instead of from its item map.
 */
@SuppressLint("NotifyDataSetChanged")
@WemeetModule(name = "member")
class InviteMemberTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IndicatorDataProvider {

    private var showInviteEntry = false
    private var inviteBtnDisabled = true
    private var contactsVisible = true
    private var memberMenuDialogView: InMeetingMemberMenuDialogView? = null
    val binding: InviteMembersBinding

    /**
     * Starts as a no-op. The indicator holder's tab listener calls it through a lambda that reads
     * the field on every tap, so a listener set after the holder exists still takes effect.
     */
    private var mSwitchTabListener: (index: Int) -> Unit = {}

    /**
     * Keyed by tab index. getIndicatorData hands out this same SparseArray object, so later puts
     * are visible to anything still holding it.
     */
    var mTitleMap: SparseArray<String> = SparseArray(3)

    /**
     * Red dot state keyed by tab index; indices never put are simply absent.
     */
    private var reddotMap: SparseBooleanArray = SparseBooleanArray()

    private var showWaiting: Boolean = false

    private var showInviteMember: Boolean = true

    /**
     * Inner class so holder creation can reach the outer view's memberMenuDialogView and
     * mSwitchTabListener.
     */
    inner class InviteUserAdapter(context: Context, private val indicatorDataProvider: IndicatorDataProvider) :
        BaseListAdapter<Any>() {

        private lateinit var context: Context

        /**
         * The most recently bound indicator holder, used by the setters to request a refresh; null
         * until the indicator row has been bound once.
         */
        var indicatorHolder: HeaderIndicatorHolder? = null
            private set

        override fun bindItemViewHolder(holder: BindableViewHolder<Any>, index: Int) {
            if (holder is HeaderIndicatorHolder) {
                indicatorHolder = holder
            }

            super.bindItemViewHolder(holder, index)
        }

        init {
            this.context = context
        }

        /**
         * Member holders receive whatever memberMenuDialogView is set at the moment they are
         * created.
         */
        override fun createViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                TYPE_MEMBER -> {
                    val memberHolder = InMeetingMemberHolder(inflater.inflate(R.layout.in_meeting_user_invite_item))
                    memberHolder.setMenuDialog(memberMenuDialogView)
                    memberHolder
                }

                TYPE_SEARCH -> {
                    HeaderSearchHolder(inflater.inflate(R.layout.view_in_search_input_item_data))
                }

                TYPE_INDICATOR -> {
                    HeaderIndicatorHolder(
                        inflater.inflate(BaseR.layout.in_meeting_user_indicator_bar),
                        2,
                        this,
                        indicatorDataProvider
                    ).apply {
                        setTabListener { index ->
                            mSwitchTabListener(index)
                        }
                    }
                }

                else -> throw IllegalArgumentException("wrong viewType $viewType")
            }
        }

        /**
         * Row type comes from the "holder_view_type" key: absent means a member row, "search" or
         * "indicator" selects a header, and any other value throws. Every item is cast to
         * Variant.Map.
         */
        override fun getItemViewType(position: Int): Int {
            if ((items[position] as Variant.Map).has("holder_view_type")) {
                if ("search" == (items[position] as Variant.Map).getString("holder_view_type")) {
                    return TYPE_SEARCH
                } else if ("indicator" == (items[position] as Variant.Map).getString("holder_view_type")) {
                    return TYPE_INDICATOR
                } else {
                    throw IllegalArgumentException()
                }
            } else {
                return TYPE_MEMBER
            }
        }

    }

    /**
     * Inflates the layout, binds it, and fills the list with only the two header rows, so the
     * headers appear before any user list arrives.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_user_meeting_tab_invite_member, this, true)
        binding = InviteMembersBinding.bind(this)
        binding.inviteMembersList.layoutManager = LinearLayoutManager(context)

        val adapter = InviteUserAdapter(context, this)
        binding.inviteMembersList.adapter = adapter
        // Keeps up to 20 recycled member holders in the pool for that view type.
        binding.inviteMembersList.setRecycledViewPoolMaxSize(TYPE_MEMBER, 20)
        val data = ArrayList<Variant.Map>()
        addSearchAndIndicatorItems(data)
        (binding.inviteMembersList.adapter as InviteUserAdapter).resetItems(data)
    }

    /**
     * The indicator row is built from the same map with only the type key changed, so it carries
     * the same three flags as the search row.
     */
    private fun addSearchAndIndicatorItems(data: ArrayList<Variant.Map>) {
        var item = Variant.ofMap("holder_view_type" to "search")
        item["contacts_switch"] = showInviteEntry
        item["contacts_visible"] = contactsVisible
        item["invite_btn_disable"] = inviteBtnDisabled
        data.add(item.copy())
        item["holder_view_type"] = "indicator"
        data.add(item.copy())
    }

    /**
     * Updates the search row's map in place and notifies only that position, leaving other rows
     * and the indicator untouched.
     */
    private fun updateSearchItems() {
        binding.inviteMembersList.adapter?.let { baseAdapter ->
            val adapter = baseAdapter as BaseBindableAdapter<*>
            adapter.items.forEachIndexed { index, rawItem ->
                val item = rawItem as Variant.Map
                if (item.getString("holder_view_type") == "search") {
                    item["contacts_switch"] = showInviteEntry
                    item["contacts_visible"] = contactsVisible
                    item["invite_btn_disable"] = inviteBtnDisabled
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Logs each touch event at level 6, then dispatches normally. The return value is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dispatchTouchEvent $ev", null, "InviteMemberTabView.kt", "dispatchTouchEvent", 49)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Rebuilds the list as fresh header rows, which take the current flags, followed by one copied
     * map per user in list order. Any pending indicator notify is cancelled before resetItems
     * replaces every row.
     */
    fun setInviteUserList(list: Variant.List) {
        Log.e("app", "onInviteUserList:$list")
        val data = ArrayList<Variant.Map>()
        addSearchAndIndicatorItems(data)
        for (i in 0 until list.sizeDeprecated()) {
            val userItem = list[i].asMap()
            data.add(userItem.copy())
        }

        (binding.inviteMembersList.adapter as InviteUserAdapter).indicatorHolder?.cancelPendingNotify()

        (binding.inviteMembersList.adapter as InviteUserAdapter).resetItems(data)
    }

    /**
     * Builds a new TabIndicatorData on each call from the current fields.
     */
    override fun getIndicatorData(): TabIndicatorData = TabIndicatorData().apply {
            invite = showInviteMember
            waiting = showWaiting
            titles = mTitleMap
            redDotVisibility = reddotMap
        }

    /**
     * Only the entry and button flags come from the map. contactsVisible keeps its value, and both
     * flags are then pushed into the search row.
     */
    fun updateInviteState(value: Variant.Map) {
        showInviteEntry = value.getBoolean("show_invite_entry")
        inviteBtnDisabled = value.getBoolean("invite_btn_disable")
        updateSearchItems()
    }

    fun setContactsVisible(visible: Boolean) {
        contactsVisible = visible
        updateSearchItems()
    }

    /**
     * Values are stored even when no indicator holder is bound yet, because the refresh call is
     * skipped when indicatorHolder is null.
     */
    fun updateIndicatorState(showWaiting: Boolean, showInviteMember: Boolean) {
        this.showWaiting = showWaiting
        this.showInviteMember = showInviteMember
        (binding.inviteMembersList.adapter as InviteUserAdapter).indicatorHolder?.tryNotifyItemChanged()
    }

    /**
     * For example, setReddot(1, true) puts true at key 1 in reddotMap. Only the indicator holder
     * is asked to refresh.
     */
    fun setReddot(idx: Int, showReddot: Boolean) {
        reddotMap.put(idx, showReddot)
        (binding.inviteMembersList.adapter as InviteUserAdapter).indicatorHolder?.tryNotifyItemChanged()
    }

    fun setTitle(idx: Int, title: String) {
        mTitleMap.put(idx, title)
        (binding.inviteMembersList.adapter as InviteUserAdapter).indicatorHolder?.tryNotifyItemChanged()
    }

    /**
     * Logs the event and then defers to RelativeLayout's handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onTouchEvent $event", null, "InviteMemberTabView.kt", "onTouchEvent", 44)
        return super.onTouchEvent(event)
    }

    /**
     * Only member holders created after this call get the new reference, since it is passed in
     * createViewHolder.
     */
    fun setMemberMenuDialogView(memberMenuDialogView: InMeetingMemberMenuDialogView?) {
        this.memberMenuDialogView = memberMenuDialogView
    }

    fun setSwitchTabListener(block: (Int) -> Unit) {
        mSwitchTabListener = block
    }

    /**
     * View type ids returned by getItemViewType. TYPE_MEMBER also keys the recycled pool limit.
     */
    companion object {
        private val TYPE_MEMBER = 1
        private val TYPE_SEARCH = 2
        private val TYPE_INDICATOR = 3
    }


}
