/*
 * Renders the in-meeting member list as a RecyclerView of Variant.Map rows, with an optional
 * search row and tab indicator at the top, and keeps a floating copy of the local user's row
 * pinned to the top or bottom edge while that row is scrolled out of view. The adapter maps each
 * row map to a view type and holds on to the header holders it creates or binds, so the view can
 * count header rows and refresh the indicator. Scrolls, list replacement, tab switches and
 * orientation changes all lead into updateFloatingView, which turns visible adapter positions into
 * list positions and compares them with mSelfIndex. mSelfIndex, headerCount and
 * floatingViewManager are shared by that path and by the floating view's click handler, which
 * scrolls back to the user's row.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.viewholder.HeaderIndicatorHolder
import com.tencent.wemeet.module.member.view.viewholder.HeaderSearchHolder
import com.tencent.wemeet.module.member.view.viewholder.IndicatorDataProvider
import com.tencent.wemeet.module.member.view.viewholder.InMeetingMemberHolder
import com.tencent.wemeet.module.member.view.viewholder.TabIndicatorData
import com.tencent.wemeet.module.member.view.viewholder.VirtualGroupMemberHolder
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserListView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "member")
class InMeetingUserListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUserListView<Variant.Map>(context, attrs, defStyleAttr), IndicatorDataProvider {
    /**
     * Nothing happens while mSelfIndex is negative. headerCount is rebuilt on every call so the
     * click handler's scroll offset matches the header rows now shown. Example: search and
     * indicator both shown, visible positions 5..12 become 3..10 with headerCount 2. mSelfIndex 3
     * pins the row at the top, 8 hides the floating view, and 15 pins it at the bottom. When
     * lastPos equals mSelfIndex, the row counts as below the fold and is pinned at the bottom.
     */
    private fun updateFloatingView() {
        if (mSelfIndex >= 0) {
            headerCount = 0
            var firstPos = layoutManagerCasted.findFirstVisibleItemPosition()
            var lastPos = layoutManagerCasted.findLastVisibleItemPosition()
            // Lists shorter than minItemCount, and states where no layout position is known, never
            // show a floating row.
            if (firstPos < 0 || lastPos >= listAdapter.itemCount || listAdapter.itemCount < minItemCount) {
                floatingViewManager.reset()
                return
            }
            // 如果indicator显示，position需要--
            if (listAdapter.getIndicatorHolder() != null) {
                firstPos--
                lastPos--
                headerCount++
            }
            // 顶部的search有搜索框显示，position需要--
            if (listAdapter.getHeaderSearchHolder() != null) {
                firstPos--
                lastPos--
                headerCount++
            }
            if (mSelfIndex < 0 || mSelfIndex >= listAdapter.itemCount) {
                floatingViewManager.reset()
                return
            }
            when {
                firstPos >= mSelfIndex -> {
                    if (floatingViewManager.showAtTop(parent as ViewGroup)) {
                        mFloatingUserViewListener?.onFloatingViewAttached(floatingViewManager)
                    }
                }
                lastPos > mSelfIndex -> {
                    floatingViewManager.reset()
                }
                else -> {
                    if (floatingViewManager.showAtBottom(parent as ViewGroup)) {
                        mFloatingUserViewListener?.onFloatingViewAttached(floatingViewManager)
                    }
                }
            }
        }
    }

    private var showWaiting = false
    private var showInvite = false

    /**
     * Holders read this when they are created, so a dialog set later reaches only holders inflated
     * after that.
     */
    private val memberMenuDialog: InMeetingMemberMenuDialogView?
        get() = memberMenuDialogView

    /**
     * Keys are tab indexes. getIndicatorData hands this map and reddotMap to the indicator, so
     * each setter stores its value and then asks the indicator to redraw.
     */
    var mTitleMap = SparseArray<String>(3)
    private var reddotMap = SparseBooleanArray()

    /**
     * This is lateinit, so reading it before setUserId throws.
     */
    private lateinit var userId: String
    private var onMemberMenuShowListener: (() -> Unit)? = null

    private var memberMenuDialogView: InMeetingMemberMenuDialogView? = null
    private var virtualMemberMenuDialogView: VirtualMemberMenuDialogView? = null

    private var headerCount = 0

    var mFloatingUserViewListener: UserFloatingViewListener? = null
        set(value) {
            field = value
        }

    private var orientation = 0

    /**
     * These flags, like the red dots and titles below, take effect only through the indicator
     * redraw. If no indicator has been bound yet, they wait until its first bind.
     */
    fun setShowWaitingAndInvite(showWaiting: Boolean, showInvite: Boolean) {
        this.showWaiting = showWaiting
        this.showInvite = showInvite
        listAdapter.getIndicatorHolder()?.tryNotifyItemChanged()
    }

    fun setReddot(idx: Int, showReddot: Boolean) {
        reddotMap.put(idx, showReddot)
        listAdapter.getIndicatorHolder()?.tryNotifyItemChanged()
    }

    fun setTitle(idx: Int, title: String) {
        mTitleMap.put(idx, title)
        listAdapter.getIndicatorHolder()?.tryNotifyItemChanged()
    }

    /**
     * The cast throws if a layout manager other than LinearLayoutManager is installed.
     */
    private val layoutManagerCasted: LinearLayoutManager
        get() = layoutManager as LinearLayoutManager

    override fun getIndicatorData(): TabIndicatorData = TabIndicatorData().apply {
            invite = showInvite
            waiting = showWaiting
            titles = mTitleMap
            redDotVisibility = reddotMap
        }

    private var switchTabListener: (Int) -> Unit = {}

    fun setMemberMenuDialogView(view: InMeetingMemberMenuDialogView?) {
        memberMenuDialogView = view
    }

    fun setVirtualMemberMenuDialogView(view: VirtualMemberMenuDialogView?) {
        virtualMemberMenuDialogView = view
    }

    fun setOnMemberMenuShowListener(listener: () -> Unit) {
        onMemberMenuShowListener = listener
    }

    fun setSwitchTabListener(block: (Int) -> Unit) {
        switchTabListener = block
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Provides the row data to the list. It keeps the search holder from the time it is created
     * and the indicator holder from its latest bind, and updateFloatingView treats a non-null
     * reference as a header row taking a position.
     */
    private inner class UserListAdapter(private val indicatorDataProvider: IndicatorDataProvider) : BaseListAdapter<Any>() {
        override fun onBindViewHolder(holder: BindableViewHolder<Any>, position: Int) {
            if (holder is HeaderIndicatorHolder) {
                indicatorHolder = holder
            }
            super.onBindViewHolder(holder, position)
        }

        override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return when (viewType) {
                2 -> {
                    HeaderSearchHolder(inflater.inflate(R.layout.view_in_search_input_item_data)).also {
                        headerSearchHolder = it
                    }
                }
                3 -> {
                    HeaderIndicatorHolder(
                        inflater.inflate(com.tencent.wemeet.module.base.R.layout.in_meeting_user_indicator_bar),
                        0,
                        this,
                        indicatorDataProvider
                    ).also {
                        // Only tab 0 keeps the floating self row. Any other tab hides it.
                        it.setTabListener(object : UserListTabIndicator.TabSelectListener {
                            override fun onTabSelected(index: Int) {
                                switchTabListener.invoke(index)
                                if (index == 0) {
                                    updateFloatingView()
                                } else {
                                    floatingViewManager.reset()
                                }
                            }
                        })
                    }
                }
                0 -> {
                    InMeetingMemberHolder(inflater.inflate(R.layout.in_meeting_user_info_item)).also {
                        it.setMenuDialog(memberMenuDialog)
                        it.setMenuCallback(onMemberMenuShowListener)
                    }
                }
                1 -> {
                    InMeetingMemberHolder(inflater.inflate(R.layout.in_meeting_user_invite_item)).also {
                        it.setMenuDialog(memberMenuDialog)
                    }
                }
                5 -> {
                    VirtualGroupMemberHolder(inflater.inflate(R.layout.wm_member_in_meeting_virtual_user_info_item)).also {
                        it.setMenuDialog(memberMenuDialog)
                        it.setVirtualMenuDialog(virtualMemberMenuDialogView)
                        it.setMenuCallback(onMemberMenuShowListener)
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Rows are classified only by map keys. A positive has_virtual_user_count gives 5. A row
         * without index and with holder_view_type "search" or "indicator" gives 2 or 3. Otherwise
         * status 0 gives 0 and any other status gives 1. A row with index but no status gives 0.
         */
        override fun getItemViewType(position: Int): Int {
            val itemMap = items[position] as Variant.Map
            if (itemMap.has("has_virtual_user_count") && itemMap.getInt("has_virtual_user_count") > 0) {
                return 5
            }
            if (!itemMap.has("index")) {
                if (itemMap.has("holder_view_type")) {
                    when (itemMap.getString("holder_view_type")) {
                        "search" -> {
                            return 2
                        }
                        "indicator" -> {
                            return 3
                        }
                    }
                }
                // Rows that have no index and no recognised holder_view_type fall through to the
                // status check, so they become ordinary member rows.
                return if (itemMap.getInt("status") == 0) 0 else 1
            } else {
                if (itemMap.has("status")) {
                    return if (itemMap.getInt("status") == 0) 0 else 1
                }
            }
            return 0
        }

        fun getIndicatorHolder() = indicatorHolder
        fun getHeaderSearchHolder() = headerSearchHolder
        private var indicatorHolder: HeaderIndicatorHolder? = null
        private var headerSearchHolder: HeaderSearchHolder? = null

    }

    /**
     * This is the local user's position among member rows, excluding header rows. Negative turns
     * the floating row off.
     */
    var mSelfIndex: Int = -1
    private val listAdapter = UserListAdapter(this)
    private var floatingViewManager = InMeetingUserListFloatingViewManager()

    init {
        adapter = listAdapter
        // These pool types match view types 0 and 1 in createViewHolder, so each keeps up to
        // RECYCLE_POOL_LIMIT spare holders.
        setRecycledViewPoolMaxSize(VIEWTYPE_COMMON, RECYCLE_POOL_LIMIT)
        setRecycledViewPoolMaxSize(VIEWTYPE_STAGER, RECYCLE_POOL_LIMIT)

        // A tap first reports the floating view as detached, then scrolls to the user's row. It
        // uses the headerCount left by the last updateFloatingView so that header rows are
        // skipped.
        floatingViewManager.setClickListener {
            mFloatingUserViewListener?.onFloatingViewDetached(floatingViewManager)
            floatingViewManager.scrollToItem(
                this,
                mSelfIndex,
                headerCount,
                mSupportSmoothAnimation
            )
        }

    }

    var mSupportSmoothAnimation = false

    override fun setUserList(list: List<Variant.Map>) {
        // A pending indicator refresh is dropped before the rows change underneath it.
        listAdapter.getIndicatorHolder()?.cancelPendingNotify()
        super.setUserList(list)
        // This is posted so that visible positions are read after the new list has been laid out,
        // not from the old layout.
        post {
            updateFloatingView()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val tag = LogTag.DEFAULT
        LoggerHolder.log(
            6,
            tag.name,
            "onConfigurationChanged new orientation=${newConfig.orientation} old orientation =$orientation",
            null,
            "InMeetingUserListView.kt",
            "onConfigurationChanged",
            268
        )
        // The stored orientation starts at 0, which is Configuration.ORIENTATION_UNDEFINED, so the
        // first change always refreshes. It is updated after the refresh.
        if (newConfig.orientation != orientation) {
            updateFloatingView()
            orientation = newConfig.orientation
        }
    }

    fun setSelfUserInfo(map: Variant.Map) {
        floatingViewManager.userInfoMap = map
    }


    /**
     * Once scrolling settles, for example after the click handler's scroll, the manager can apply
     * its pending highlight.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            floatingViewManager.highlightIfPending(this)
        }
    }

    private val minItemCount = 7

    // While dragging, the floating view is only refreshed on every fifth scroll event
    private var scrollTickCount = 1

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Only vertical movement matters. Finger drags are throttled by scrollTickCount, while
        // fling and programmatic scrolls refresh on every event.
        if (mSelfIndex >= 0 && Math.abs(dy) > 0) {
            if (scrollState == SCROLL_STATE_DRAGGING) {
                if (scrollTickCount % 5 == 0) {
                    scrollTickCount = 1
                    updateFloatingView()
                } else {
                    scrollTickCount++
                }
            } else {
                updateFloatingView()
            }

        } else if (dx == 0 && dy == 0 && scrollState == SCROLL_STATE_IDLE) {
            floatingViewManager.highlightIfPending(this)
        }
    }

    /**
     * Like setUserList, this cancels the indicator's pending refresh before clearing the rows.
     */
    fun clearUserList() {
        listAdapter.getIndicatorHolder()?.cancelPendingNotify()
        listAdapter.clearItems()
    }

    companion object {

        private const val VIEWTYPE_STAGER = 1
        private const val VIEWTYPE_COMMON = 0
        private const val RECYCLE_POOL_LIMIT = 20
    }

    interface UserFloatingViewListener {
        fun onFloatingViewAttached(manager: InMeetingUserListFloatingViewManager)

        fun onFloatingViewDetached(manager: InMeetingUserListFloatingViewManager)
    }

    class UserListIllegalArgumentException(val msg: String) : IllegalArgumentException(msg)

    /**
     * This is dropped if no member menu dialog has been set.
     */
    fun setFirstUserIndex(index: Int) {
        memberMenuDialogView?.firstUserIndex = index
    }
}
