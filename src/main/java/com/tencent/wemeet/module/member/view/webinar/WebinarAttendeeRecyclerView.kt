/*
 * Shows a webinar attendee list with three kinds of row: invite rows taken from inviteList come
 * first, then attendeeSize attendee rows, then an optional trailing load-more row. The view model
 * pushes the attendee count, the load-more state, the load-more wording and tips through the
 * VMProperty methods. Each count change becomes a range insert or remove on the adapter rather
 * than a full reload. Attaching and scrolling report the visible range back with action 718508. A
 * tips bubble is anchored to the avatar of row 0 and is dismissed when it is replaced or when the
 * attendees run out.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.module.member.view.itemview.UserInfoItemContract

@WemeetModule(name = "member")
class WebinarAttendeeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebinarBaseRecyclerView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 1080449344

    private val inviteList = Variant.CREATOR.newList()
    private val mInviteListSize get() = inviteList.sizeDeprecated()

    /**
     * Only the count of attendee rows is kept, and each attendee row's item is just its index.
     */
    private var attendeeSize: Int = 0
    /**
     * Compared only with 1, which drops the trailing row, and with 2, which shows the spinner.
     */
    private var loadMoreState = 0

    // Load-more state 1 hides the trailing load-more row
    private val currentSize get() = mInviteListSize + attendeeSize + (if (loadMoreState != 1) 1 else 0)

    /**
     * Set by onUIUpdate, which must run before any load-more row binds, or reading it throws.
     */
    private lateinit var mLoadMoreText: String

    private val adapter = AttendeeAdapter()

    init {
        setAdapter(adapter)
        // Gives view type 0, the attendee rows, a recycled-pool size of 20.
        setRecycledViewPoolMaxSize(0, 20)
    }

    private var tipsToolbar: ArrowTipsBubbleToolbar? = null

    /**
     * Clears the field as well as closing the bubble, so later callbacks see no bubble.
     */
    private fun dismissToolbar() {
        tipsToolbar?.dismiss()
        tipsToolbar = null
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Reports the visible range at attach, without waiting for the first scroll.
        updateVisibleRange()
    }

    @VMProperty(name = 156771)
    fun onListSizeChange(newAttendeeSize: Int) {
        // Both sizes leave out the load-more row, so the range is counted before it. With 2
        // invites and attendees going from 5 to 8, this gives 7 then 10, so 3 rows are inserted at
        // 7 and the trailing row moves to 10.
        val oldSize = mInviteListSize + attendeeSize
        attendeeSize = newAttendeeSize
        val newSize = mInviteListSize + attendeeSize

        // With no attendee rows, row 0 can no longer be an attendee to anchor the bubble.
        if (attendeeSize == 0) {
            dismissToolbar()
        }

        notifySizeChanged(oldSize, newSize)
    }

    @VMProperty(name = 509011)
    fun onMoreButtonTips(data: Variant.Map) {
        // Closing any earlier bubble first keeps at most one on screen.
        dismissToolbar()

        val tipsContent = data.getString("WebinarAttendeeListBaseButtonTipsFields_kStringTips")
        val tipsTimeOut = data.getInt("WebinarAttendeeListBaseButtonTipsFields_kIntegerDisplayDuration")

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data:$data tipsContent:$tipsContent tipsTimeOut:$tipsTimeOut", null,
            "WebinarAttendeeRecyclerView.kt", "onMoreButtonTips", 91
        )

        ViewUtils.runWhenReady(this) {
            val viewHolderItemViewByAdapterPosition = findViewHolderForAdapterPosition(0)?.itemView
            val viewHolderItemViewByLayoutPosition = findViewHolderForLayoutPosition(0)?.itemView
            val positionItemView = layoutManager?.findViewByPosition(0)

            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "viewHolderItemViewByAdapterPosition:$viewHolderItemViewByAdapterPosition",
                null, "WebinarAttendeeRecyclerView.kt", "invoke", 97
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "viewHolderItemViewByLayoutPosition:$viewHolderItemViewByLayoutPosition",
                null, "WebinarAttendeeRecyclerView.kt", "invoke", 98
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "positionItemView:$positionItemView",
                null, "WebinarAttendeeRecyclerView.kt", "invoke", 99
            )

            // A bubble appears only if row 0 is found by adapter position, by layout position and
            // by the layout manager.
            if (viewHolderItemViewByAdapterPosition != null && viewHolderItemViewByLayoutPosition != null && positionItemView != null) {
                // If row 0 is not an attendee item, for example an invite row, no bubble is shown.
                val attendee = positionItemView as? WebinarAttendeeItemView ?: return@runWhenReady
                val anchorView = attendee.findViewById<AvatarView>(R.id.ivAvatar) ?: return@runWhenReady
                tipsToolbar = ArrowTipsBubbleToolbar(
                    context, 48, BaseR.layout.layout_shadow_arrow_tips_bubble_toolbar, true
                ).apply {
                    text = tipsContent
                    delayMillis = tipsTimeOut.toLong()
                    // Dismissal by timeout or touch clears the field, and a click on the bubble
                    // closes it.
                    onDismissListener = PopupWindow.OnDismissListener { tipsToolbar = null }
                    onClickListener = View.OnClickListener { tipsToolbar?.dismiss() }
                    setOffsets(DimenUtil.dp(16f), DimenUtil.dp(0f), DimenUtil.dp(-3f), DimenUtil.dp(0f))
                }
                // Showing is posted, so it runs after the current pass instead of inside it.
                post {
                    tipsToolbar?.show(anchorView)
                }
            }
        }
    }

    @VMProperty(name = 325891)
    fun onLoadMoreStateChange(state: Int) {
        // currentSize counts the load-more row unless the state is 1. With no invites and 10
        // attendees, going from state 0 to 2 keeps the size at 11, so row 10 is rebound. Going
        // from 2 to 1 drops the size to 10 and removes the row at 10.
        val oldSize = currentSize
        loadMoreState = state
        val newSize = currentSize

        if (oldSize == newSize) {
            adapter.notifyItemChanged(newSize - 1)
        } else {
            notifySizeChanged(oldSize, newSize)
        }
    }

    @VMProperty(name = 737352)
    fun onUIUpdate(info: Variant.Map) {
        // Only stored, with no rebind, so a load-more row already on screen keeps its old text
        // until it binds again.
        mLoadMoreText = info.getString("WebinarAttendeeListBaseUiDataFields_kStringLoadMoreWording")
    }

    /**
     * Growth inserts at the old end and shrinkage removes the tail starting at newSize. Equal
     * sizes remove zero rows.
     */
    private fun notifySizeChanged(oldSize: Int, newSize: Int) {
        if (oldSize < newSize) {
            adapter.notifyItemRangeInserted(oldSize, newSize - oldSize)
        } else {
            adapter.notifyItemRangeRemoved(newSize, oldSize - newSize)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateVisibleRange()
    }

    /**
     * The end is exclusive. When nothing is visible, the first position is negative and nothing is
     * sent. For visible rows 3 to 9, start is 3 and size is 7.
     */
    private fun updateVisibleRange() {
        val lm = layoutManager as LinearLayoutManager
        val start = lm.findFirstVisibleItemPosition()
        val end = lm.findLastVisibleItemPosition() + 1

        if (start >= 0) {
            viewModel.handle(718508, Variant.CREATOR.newMap().apply {
                set("WebinarAttendeeListBaseSetVisibleRangeFields_kIntegerStart", start)
                set(
                    "WebinarAttendeeListBaseSetVisibleRangeFields_kIntegerSize",
                    (end - start).coerceAtLeast(0)
                )
            })
        }
    }

    /**
     * View types: 2 for invite rows, 0 for attendee rows, 1 for the load-more row.
     */
    private inner class AttendeeAdapter : BaseListAdapter<Any>() {
        override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> = when (viewType) {
            0 -> AttendeeItemViewHolder(inflater.inflate(R.layout.webinar_attendee_item))
            1 -> LoadMoreViewHolder2(inflater.inflate(R.layout.webinar_attendee_load_more))
            2 -> InviteViewHolder(inflater.inflate(R.layout.in_meeting_user_invite_item))
            else -> throw IllegalArgumentException()
        }

        /**
         * With 2 invites and 3 attendees, positions 0 and 1 give 2, positions 2 to 4 give 0, and
         * position 5 gives 1.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                position < mInviteListSize -> 2
                position < (mInviteListSize + attendeeSize) -> 0
                else -> 1
            }
        }

        override fun getItemCount(): Int = currentSize

        // Rows after the invite list carry their index relative to the end of the invite list
        override fun getItem(position: Int): Variant {
            val inviteSize = mInviteListSize
            // With 2 invites, position 4 maps to ofInt(2), and the load-more row gets an index the
            // same way.
            return if (position < inviteSize) inviteList.get(position) else Variant.CREATOR.ofInt(position - inviteSize).variant
        }
    }

    private inner class InviteViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {

        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        /**
         * Only item views that implement UserInfoItemContract get the map, first as user info and
         * then bound. Other views are left alone.
         */
        protected fun bindItem(position: Int, item: Variant) {
            val map = item.asMap()
            (itemView as? UserInfoItemContract)?.let {
                it.setUserInfoMap(map)
                it.bindItem(map)
            }
        }
    }

    inner class AttendeeItemViewHolder(itemView: View) : ClickableItemViewHolder(itemView) {

        /**
         * Unlike the base onItemClick, this does not hide the keyboard or call the item view's
         * onItemClick. It shows the menu when the row is clickable, then sends action 611749563 to
         * the item's own view model, but only if that view model is attached.
         */
        override fun onItemClick(position: Int, item: Variant) {
            handleItemClick(item)
            val clickableItem = itemView as WebinarClickableItem
            if (clickableItem.viewModel.attached) {
                clickableItem.viewModel.handle(611749563)
            }
        }
    }

    private inner class LoadMoreViewHolder2(itemView: View) : BindableViewHolder<Any>(itemView) {

        // Load-more state 2 shows the progress indicator instead of the text
        protected fun bindItem(position: Int, item: Variant) {
            val loading = loadMoreState == 2
            val tvLoadMore = itemView.findViewById<TextView>(R.id.loadMoreText)
            val pbLoadMore = itemView.findViewById<ProgressBar>(R.id.loadMoreLoading)
            ViewUtils.setVisible(tvLoadMore, !loading)
            tvLoadMore.text = this@WebinarAttendeeRecyclerView.mLoadMoreText
            ViewUtils.setVisible(pbLoadMore, loading)
        }

        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        /**
         * A change event on this row is taken as a click and forwarded to onLoadMoreClick.
         */
        override fun onItemChanged(position: Int, item: Any) {
            onLoadMoreClick(position, item as Variant)
        }

        fun onLoadMoreClick(position: Int, item: Variant) {
            // Sends action 0x000302a4 with no arguments, and the new state comes back through
            // onLoadMoreStateChange.
            viewModel.handle(0x000302a4)
        }
    }

    companion object
}
