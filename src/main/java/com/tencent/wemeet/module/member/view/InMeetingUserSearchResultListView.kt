/*
 * Shows in-meeting member search results as one sectioned RecyclerView list. getEmptyCount
 * flattens the inherited in-meeting, waiting-room and invite lists, plus an optional pay-guide
 * row, into Variant maps with section-title rows and optional truncation, then hands them to
 * setSearchData. The inner adapter maps each map to a view type and builds the matching holder,
 * routing holder actions to the inherited mCallBack. A button-enabled flag comes from a
 * StateFlowProvider resolved from the hosting activity once a scope is available; each change
 * rebinds every row so waiting-room buttons follow it.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.components.professional.view.UpgradeGuideView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.viewholder.InMeetingMemberHolder
import com.tencent.wemeet.module.member.view.viewholder.MembershipTipsViewHolder
import com.tencent.wemeet.module.member.view.viewholder.ViewHolderActionListener
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.ViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.NpaLinearLayoutManager
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import section.SectionViewHolder

@WemeetModule(name = "member")
class InMeetingUserSearchResultListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SearchListView(context, attrs, defStyleAttr) {

    /**
     * Passed to each in-meeting member holder only when that holder is created, so set it before
     * the list creates holders; holders that already exist keep the old value.
     */
    private var memberMenuDialogView: InMeetingMemberMenuDialogView? = null

    fun setMemberMenuDialogView(view: InMeetingMemberMenuDialogView?) {
        memberMenuDialogView = view
    }

    /**
     * Thrown by createViewHolder when the view type is not one of the adapter constants.
     */
    class ViewTypeIllegalArgumentException :
        IllegalArgumentException {
        constructor(msg: String) : super(msg) {}
    }

    /**
     * Becomes true only after both the activity and the scope are found, so an earlier call that
     * bailed out can be retried by a later one.
     */
    private var registered: Boolean = false
    /**
     * Starts as true until the provider is read; bindItemViewHolder pushes it into waiting-room
     * rows only.
     */
    private var buttonEnable: Boolean = true
    private var scope: ViewModelScope? = null

    /**
     * Called from both onAttachedToWindow and setViewModelScope because either may happen first;
     * whichever call finds both the activity and a scope does the work, and later calls return at
     * once.
     */
    private fun registerButtonEnableState() {
        if (registered) {
            return
        }
        try {
            // Walk up the context wrappers until the hosting activity is found
            var ctx: Context = context
            // Stops at a BaseActivity, at a context that is not a wrapper, or at a wrapper whose
            // base is itself, so the walk cannot loop forever.
            while (ctx !is BaseActivity && ctx is ContextWrapper && ctx != ctx.baseContext) {
                ctx = (ctx as ContextWrapper).baseContext
            }
            // Leaves registered false, so a later call can try again.
            val activity = ctx as? BaseActivity ?: return
            val provider = ProviderRegistry.ServiceLocator(StateFlowProvider::class.java).resolve(activity)
            // No scope yet means nothing to collect on; setViewModelScope calls this again once
            // one arrives.
            val scope = scope ?: return
            registered = true
            // Reads the current value at once so rows bound before the first emission already use
            // the real state.
            buttonEnable = provider.stateFlow.value as Boolean

            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "register ButtonEnableState success. mButtonEnable = $buttonEnable $this", null,
                "InMeetingUserSearchResultListView.kt", "registerButtonEnableState", 92
            )

            // Each emission updates the flag and rebinds all rows, since the flag reaches
            // waiting-room holders only through bindItemViewHolder.
            provider.watchShared(scope) {
                buttonEnable = it as Boolean
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "mButtonEnable = $buttonEnable", null,
                    "InMeetingUserSearchResultListView.kt", "invokeSuspend", 95
                )
                resultAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, null, e,
                "InMeetingUserSearchResultListView.kt", "registerButtonEnableState", 101
            )
        }
    }

    /**
     * Two numbering schemes: SEARCH_UI_TYPE_* values are written into the data maps,
     * SEARCH_RESULT_VIEW_TYPE_* values are adapter view types, and getItemViewType translates
     * between them.
     */
    companion object {

        // values of "in_meeting_search_ui_type"
        private const val SEARCH_UI_TYPE_IN_MEETING_TITLE = 0
        private const val SEARCH_UI_TYPE_MEMBER = 1
        private const val SEARCH_UI_TYPE_IN_WAITING_TITLE = 2
        private const val SEARCH_UI_TYPE_IN_WAITING = 3
        private const val SEARCH_UI_TYPE_INVITE_WAITING_TITLE = 4
        private const val SEARCH_UI_TYPE_INVITE_WAITING = 5
        private const val SEARCH_UI_TYPE_PAY_GUIDE = 6

        // adapter view types
        private const val SEARCH_RESULT_VIEW_TYPE_IN_MEETING = 0
        private const val SEARCH_RESULT_VIEW_TYPE_INVITE = 1
        private const val SEARCH_RESULT_VIEW_TYPE_IN_MEETING_TITLE = 2
        private const val SEARCH_RESULT_VIEW_TYPE_IN_WAITING_TITLE = 3
        private const val SEARCH_RESULT_VIEW_TYPE_WAITING = 4
        private const val SEARCH_RESULT_VIEW_TYPE_INVITE_WAITING_TITLE = 5
        private const val SEARCH_RESULT_VIEW_TYPE_INVITE_WAITING = 6
        private const val SEARCH_RESULT_VIEW_TYPE_PAY_GUIDE = 7

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Replaces the whole content: removal of the old count is notified, then insertion of the new
     * one. For example, 5 old rows and 3 new ones notify removal of positions 0 to 4, then
     * insertion of 0 to 2.
     */
    override fun setSearchData(unstructuredList: MutableList<Variant.Map>) {
        val originSize = resultAdapter.items.size
        resultAdapter.items.clear()
        resultAdapter.notifyItemRangeRemoved(0, originSize)
        resultAdapter.items.addAll(unstructuredList)
        resultAdapter.notifyItemRangeInserted(0, unstructuredList.size)
    }

    /**
     * Builds the rows in a fixed order (pay guide, in-meeting, waiting, invite), pushes them into
     * the adapter as a side effect and returns the total row count, titles included.
     */
    override fun getEmptyCount(): Int {
        val finalList: MutableList<Variant.Map> = mutableListOf()
        // The guide row is added only if some section has data, so an empty search shows no guide.
        if (payGuideVisible
            && (mInMeetingData.isNotEmpty() || mInWaitingData.isNotEmpty() || mInviteData.isNotEmpty())
        ) {
            finalList.add(Variant.newMap().also {
                it.set("in_meeting_search_ui_type", SEARCH_UI_TYPE_PAY_GUIDE)
            })
        }
        if (mInMeetingData.isNotEmpty()) {
            val sectionTitle = Variant.newMap().also {
                it.set("section_title", inMeetingSectionDesc)
                it.set("in_meeting_search_ui_type", SEARCH_UI_TYPE_IN_MEETING_TITLE)
            }
            finalList.add(sectionTitle)
            // Truncates only when a positive limit is exceeded and another section is non-empty.
            // For example, limit 3 with 5 in-meeting and 1 waiting gives a title marked as having
            // more plus 3 members; with no other section all 5 are shown.
            if (mInMeetingMaxCount > 0 && mInMeetingData.size > mInMeetingMaxCount && (mInWaitingData.size > 0 || mInviteData.size > 0)) {
                // The title map is already in finalList; changing the same object here still shows
                // in the row.
                sectionTitle.set("show_more_title", this.mInMeetingMoreDesc)
                sectionTitle.set("section_had_more", true)
                finalList.addAll(mInMeetingData.subList(0, mInMeetingMaxCount))
            } else {
                sectionTitle.set("show_more_title", "")
                sectionTitle.set("section_had_more", false)
                finalList.addAll(mInMeetingData)
            }
        }

        if (mInWaitingData.isNotEmpty()) {
            val sectionTitle = Variant.newMap().also {
                it.set("section_title", inWaitingSectionDesc)
                it.set("in_meeting_search_ui_type", SEARCH_UI_TYPE_IN_WAITING_TITLE)
            }
            finalList.add(sectionTitle)
            // Same truncation rule for the waiting section, which counts the invite and in-meeting
            // sections as the others.
            if (mInWaitingMaxCount > 0 && mInWaitingData.size > mInWaitingMaxCount && (mInviteData.size > 0 || mInMeetingData.size > 0)) {
                sectionTitle.set("show_more_title", this.mInWaitingMoreDesc)
                sectionTitle.set("section_had_more", true)
                finalList.addAll(mInWaitingData.subList(0, mInWaitingMaxCount))
            } else {
                sectionTitle.set("show_more_title", "")
                sectionTitle.set("section_had_more", false)
                finalList.addAll(mInWaitingData)
            }
        }
        if (mInviteData.isNotEmpty()) {
            val sectionTitle = Variant.newMap().also {
                it.set("section_title", mInviteSectionDesc)
                it.set("in_meeting_search_ui_type", SEARCH_UI_TYPE_INVITE_WAITING_TITLE)
            }
            finalList.add(sectionTitle)
            // Same truncation rule for the invite section, which counts the waiting and in-meeting
            // sections as the others.
            if (mInviteMaxCount > 0 && mInviteData.size > mInviteMaxCount && (mInWaitingData.size > 0 || mInMeetingData.size > 0)) {
                sectionTitle.set("show_more_title", this.mInviteMoreDesc)
                sectionTitle.set("section_had_more", true)
                finalList.addAll(mInviteData.subList(0, mInviteMaxCount))
            } else {
                sectionTitle.set("show_more_title", "")
                sectionTitle.set("section_had_more", false)
                finalList.addAll(mInviteData)
            }
        }
        setSearchData(finalList)
        // Counts every row, e.g. one guide plus one title plus 3 members gives 5.
        return finalList.size

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onAttached, register ButtonEnableState. $this", null,
            "InMeetingUserSearchResultListView.kt", "onAttachedToWindow", 78
        )
        registerButtonEnableState()
    }

    override fun setViewModelScope(scope: ViewModelScope) {
        this.scope = scope;
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "set scope, register ButtonEnableState. $this", null,
            "InMeetingUserSearchResultListView.kt", "setViewModelScope", 72
        )
        registerButtonEnableState()
    }

    /**
     * Maps waiting-room actions onto the generic callback: reject to onItemSelected, remove to
     * onItemAction, accept to onItemClicked.
     */
    private var searchResultListener =
        object : WaitingRoomItemViewHolder.ItemActionCallback {
            override fun onReject(item: Variant.Map) {
                mCallBack?.onItemSelected(item)
            }

            override fun onRemove(item: Variant.Map) {
                mCallBack?.onItemAction(item)
            }

            override fun onAccept(item: Variant.Map) {
                mCallBack?.onItemClicked(item)
            }
        }

    /**
     * Must stay above the init block below, because Kotlin runs initializers in declaration order
     * and the init block installs this adapter.
     */
    private val resultAdapter = UserSearchResultListAdapter()

    init {
        layoutManager = NpaLinearLayoutManager(context)
        // With no animator, the removal and insertion notifications in setSearchData take effect
        // without animation.
        itemAnimator = null
        adapter = resultAdapter
    }

    inner class UserSearchResultListAdapter : BaseListAdapter<Any>() {

        init {
            // The ids below are positions, so an id names a slot in the list, not a particular
            // member.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemViewType(position: Int): Int {
            // Each item is cast to Variant.Map, so items of any other type throw here.
            val item = this.items[position] as Variant.Map

            // Items with "index" are treated as member entries: status 0 or no status gives an
            // in-meeting row, any other status gives an invite row.
            if (item.has("index")) {
                return if (item.has("status")) {
                    if (item.getInt("status") == 0) {
                        SEARCH_RESULT_VIEW_TYPE_IN_MEETING
                    } else {
                        SEARCH_RESULT_VIEW_TYPE_INVITE
                    }
                } else {
                    SEARCH_RESULT_VIEW_TYPE_IN_MEETING
                }
            } else {
                // Other items are classified by their UI type; an unknown value throws.
                return when (item.get("in_meeting_search_ui_type").asInt()) {
                    SEARCH_UI_TYPE_IN_MEETING_TITLE -> SEARCH_RESULT_VIEW_TYPE_IN_MEETING_TITLE
                    SEARCH_UI_TYPE_MEMBER -> {
                        if (item.getInt("status") == 0) {
                            SEARCH_RESULT_VIEW_TYPE_IN_MEETING
                        } else {
                            SEARCH_RESULT_VIEW_TYPE_INVITE
                        }
                    }
                    SEARCH_UI_TYPE_IN_WAITING_TITLE -> SEARCH_RESULT_VIEW_TYPE_IN_WAITING_TITLE
                    SEARCH_UI_TYPE_IN_WAITING -> SEARCH_RESULT_VIEW_TYPE_WAITING
                    SEARCH_UI_TYPE_INVITE_WAITING_TITLE -> SEARCH_RESULT_VIEW_TYPE_INVITE_WAITING_TITLE
                    SEARCH_UI_TYPE_INVITE_WAITING -> SEARCH_RESULT_VIEW_TYPE_INVITE_WAITING
                    SEARCH_UI_TYPE_PAY_GUIDE -> SEARCH_RESULT_VIEW_TYPE_PAY_GUIDE
                    else -> {
                        throw java.lang.IllegalArgumentException()
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: BindableViewHolder<Any>, position: Int) {
            bindItemViewHolder(holder, position)
        }

        override fun bindItemViewHolder(holder: BindableViewHolder<Any>, position: Int) {
            // Only waiting-room rows get the flag, and they get it before the base bind runs.
            if (this.getItemViewType(position) == SEARCH_RESULT_VIEW_TYPE_WAITING) {
                val viewHolder = holder as WaitingRoomItemViewHolder
                viewHolder.setButtonEnabled(buttonEnable)
            }

            super.bindItemViewHolder(holder, position)
        }

        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                SEARCH_RESULT_VIEW_TYPE_IN_MEETING -> {
                    // The menu callback reports onListCleared to mCallBack, and the holder gets
                    // the current menu dialog.
                    val holder = InMeetingMemberHolder(inflater.inflate(R.layout.in_meeting_user_info_item))
                    holder.setMenuCallback {
                        mCallBack?.onListCleared()
                    }
                    holder.setMenuDialog(memberMenuDialogView)
                    holder
                }
                SEARCH_RESULT_VIEW_TYPE_INVITE -> {
                    // Invite rows use the member holder with the invite layout and no menu
                    // callback or dialog.
                    InMeetingMemberHolder(inflater.inflate(R.layout.in_meeting_user_invite_item))
                }
                SEARCH_RESULT_VIEW_TYPE_IN_MEETING_TITLE -> {
                    // All three title types share this layout and mCallBack; only the three
                    // boolean arguments differ between them.
                    SectionViewHolder(
                        inflater.inflate(com.tencent.wemeet.module.base.R.layout.in_meeting_section_item),
                        true, false, true, mCallBack
                    )
                }
                SEARCH_RESULT_VIEW_TYPE_IN_WAITING_TITLE -> {
                    SectionViewHolder(
                        inflater.inflate(com.tencent.wemeet.module.base.R.layout.in_meeting_section_item),
                        false, true, true, mCallBack
                    )
                }
                SEARCH_RESULT_VIEW_TYPE_WAITING -> {
                    // Every waiting-room holder shares searchResultListener, so its actions reach
                    // mCallBack through that mapping.
                    val holder = WaitingRoomItemViewHolder(
                        inflater.inflate(R.layout.item_waiting_room) as WaitingRoomItemView,
                        searchResultListener
                    )
                    holder
                }
                SEARCH_RESULT_VIEW_TYPE_INVITE_WAITING_TITLE -> {
                    SectionViewHolder(
                        inflater.inflate(com.tencent.wemeet.module.base.R.layout.in_meeting_section_item),
                        false, false, true, mCallBack
                    )
                }
                SEARCH_RESULT_VIEW_TYPE_INVITE_WAITING -> {
                    // Uses the same holder and layout as SEARCH_RESULT_VIEW_TYPE_INVITE.
                    InMeetingMemberHolder(inflater.inflate(R.layout.in_meeting_user_invite_item))
                }
                SEARCH_RESULT_VIEW_TYPE_PAY_GUIDE -> {
                    // The guide holder runs onGuideViewAttachedCallback each time it reports a
                    // bind.
                    val holder = MembershipTipsViewHolder(
                            inflater.inflate(R.layout.wm_member_item_upgrade_tips) as UpgradeGuideView,
                            object : ViewHolderActionListener {
                                override fun onViewHolderBind() {
                                    onGuideViewAttachedCallback?.invoke()
                                }

                            })
                    holder
                }
                else -> {
                    throw ViewTypeIllegalArgumentException("viewType not find");
                }
            };
        }
    }
}
