/*
 * Shows the in-meeting participant list as a RecyclerView whose rows are Variant.Map entries given
 * to updateMembers, with the adapter choosing a member, invite, search or tab-indicator holder for
 * each row from its keys. Member and invite holders get the menu dialog only when they are
 * created, so setMemberMenuDialogView should come before the first data. Tab titles and search
 * mode are kept in fields and also pushed to the indicator holder if it exists, so values set
 * before that row is built are applied when it is created. Scrolling records the last non-zero
 * vertical delta and hands it to the waiting-room controller once the list goes idle.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter.ViewInflater
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.HeaderIndicatorHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.InviteHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.SearchInputHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.UserInfoHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom.WaitingRoomScrollController
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "app")
class InMeetingUserListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PoolSizeableRecyclerView(context, attributeSet, defStyleAttr) {

    companion object {}

    /**
     * Built on the same LinearLayoutManager as the list; it is told about each scroll stop
     * together with the last recorded delta.
     */
    private val waitingRoomController: WaitingRoomScrollController
    private val listAdapter: BaseListAdapter<Variant.Map>

    private var currentUserId: String? = null
    private var memberMenuDialog: InMeetingMemberMenuDialogView? = null
    /**
     * Zero deltas are skipped, so the value reported at idle is the last real movement and not a
     * trailing zero.
     */
    private var lastScrollDy = 0

    /**
     * Cached so that an indicator holder created later starts in the current mode.
     */
    private var searchModeEnabled = false

    /**
     * Defaults to a no-op, so a tab tap before setSwitchTabListener does nothing.
     */
    private var switchTabListener: (Int) -> Unit = {}

    /**
     * Tab position to title; every newly created indicator holder replays all entries in
     * onCreateViewHolder.
     */
    var mTitleMap = SparseArray<String>(2)

    init {
        layoutManager = LinearLayoutManager(context)
        waitingRoomController =
            WaitingRoomScrollController(context, layoutManager as LinearLayoutManager)
        // With no animator, setData replacing the whole list redraws rows without change
        // animations.
        itemAnimator = null
        listAdapter = UserListAdapter()
        adapter = listAdapter
        // View types 0 and 1 are the repeating member and invite rows, so only they get a pool
        // size of 20 each; types 2 and 3 keep the default.
        setPoolSize(0, 20)
        setPoolSize(1, 20)
    }

    /**
     * Holders read this only when they are created, so holders built earlier keep the previous
     * reference.
     */
    fun setMemberMenuDialogView(view: InMeetingMemberMenuDialogView?) {
        memberMenuDialog = view
    }

    fun setUserId(userId: String) {
        currentUserId = userId
    }

    fun setSwitchTabListener(block: (Int) -> Unit) {
        switchTabListener = block
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        WeMeetLog.i("Log", "onScrolled $dy")
        // 记录最近一次非零的滚动距离
        if (dy != 0) lastScrollDy = dy
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            waitingRoomController.onScrollIdle(lastScrollDy)
        }
    }

    /**
     * Returns a two-element IntArray typed as Any: the value of lm.p() and the top pixel of the
     * view lm.c returns for it, or 0 if there is none; restoreScrollPosition expects exactly this
     * shape.
     */
    fun saveScrollPosition(): Any {
        val lm = layoutManager as LinearLayoutManager
        val direction = lm.p()
        // 获取顶部 view
        val topView = lm.c(direction)
        return intArrayOf(direction, topView?.top ?: 0)
    }

    /**
     * Null, non-IntArray or too-short input is ignored; otherwise both saved values are passed to
     * lm.b in the same order.
     */
    fun restoreScrollPosition(o: Any?) {
        val pos = o as? IntArray
        if (pos?.isNotEmpty() == true && pos.size >= 2) {
            val position = pos[0]
            val offset = pos[1]
            (layoutManager as LinearLayoutManager).b(position, offset)
        }
    }

    @WemeetModule(name = "app")
    private inner class UserListAdapter : BaseViewHolderAdapter<Variant.Map>() {

        /**
         * Points at the most recently created indicator holder, so setTabTitle and setSearchMode
         * can update it live.
         */
        var indicatorHolder: HeaderIndicatorHolder? = null
            private set

        /**
         * A row with "index" is always 0. Without it, holder_view_type "search" gives 2 and
         * "indicator" gives 3, while any other string gives 0. With neither key, status 3 gives 1
         * and status 0 gives 0.
         */
        override fun getItemViewType(position: Int): Int {
            val map = getDataList()
            if (!map[position].has("index")) {
                if (map[position].has("holder_view_type")) {
                    when (map[position].getString("holder_view_type")) {
                        "search" -> return 2
                        "indicator" -> return 3
                    }
                } else if (map[position].getInt("status") != 0) {
                    return 1
                }
            }
            return 0
        }

        override fun onCreateViewHolder(
            inflater: ViewInflater,
            viewType: Int
        ): BaseViewHolder<Variant.Map> {
            return when (viewType) {
                1 -> {
                    InviteHolder(inflater.inflate(R.layout.in_meeting_user_invite_item)).apply {
                        this.setMemberMenuDialogView(memberMenuDialog)
                    }
                }
                0 -> {
                    UserInfoHolder(inflater.inflate(R.layout.in_meeting_user_info_item)).apply {
                        this.setMemberMenuDialogView(memberMenuDialog)
                    }
                }
                2 -> {
                    SearchInputHolder(inflater.inflate(R.layout.view_in_search_input_item_data))
                }
                3 -> {
                    HeaderIndicatorHolder(inflater.inflate(R.layout.in_meeting_user_indicator_bar), 0).apply {
                        this.setSearchMode(searchModeEnabled)
                        for (i in 0 until mTitleMap.size()) {
                            this.setTabTitle(mTitleMap.keyAt(i), mTitleMap.valueAt(i))
                        }

                        // 此处用于因 tab触发切页
                        this.setTabSelectListener(object : UserListTabIndicator.TabSelectListener {
                            override fun onTabSelected(position: Int) {
                                switchTabListener.invoke(position)
                            }
                        })
                        indicatorHolder = this
                    }
                }
                else -> {
                    // getItemViewType returns only 0 to 3, so this branch is reached only for
                    // other values.
                    throw IllegalArgumentException()
                }
            }
        }
    }

    fun clearList() {
        listAdapter.clear()
    }

    /**
     * After replacing the data, this keeps the menu dialog in step. For example, if clickedId is
     * "u1" and no new row has user_id "u1", clickedId is cleared and the dialog dismissed. If a
     * row matches, the first match becomes its userInfo. With no clickedId, the dialog is simply
     * dismissed.
     */
    fun updateMembers(all: List<Variant.Map>) {
        listAdapter.setData(all)
        if (memberMenuDialog?.clickedId != null) {
            val finds =
                all.filter { it.has("user_id") && it.getString("user_id") == memberMenuDialog!!.clickedId }
            if (finds.isEmpty()) {
                memberMenuDialog!!.apply {
                    clickedId = null
                    dismiss()
                }
                return
            } else {
                memberMenuDialog!!.apply {
                    this.userInfo = finds.first()
                }
            }
        } else {
            memberMenuDialog?.dismiss()
        }
    }

    /**
     * Stores the title for holders created later and updates the current indicator immediately.
     */
    fun setTabTitle(position: Int, title: String) {
        mTitleMap.put(position, title)
        (listAdapter as UserListAdapter).indicatorHolder?.setTabTitle(position, title)
    }

    fun setSearchMode(enable: Boolean) {
        searchModeEnabled = enable
        (listAdapter as UserListAdapter).indicatorHolder?.setSearchMode(enable)
    }
}
