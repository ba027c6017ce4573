/*
 * Shows invited members as a vertical RecyclerView of Variant.Map rows, and turns the last
 * position into a load-more row while more pages remain. setUserList replaces the items, records
 * listSize and clears loadMoreTrigged. Binding the load-more row then asks the listener for the
 * next page at most once per list update. Taps on member rows go to the listener according to
 * select_status. setHasMore, setMoreText and setLoadFailed only store values, so they show on the
 * next bind, which setUserList or setEditMode trigger.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LoadMoreBinding
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarBorderView
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "app")
class ScheduleCorporateInvitedListView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    private var userItemListener: UserItemListener? = null
    /**
     * editMode 1 shows a checkbox on every member row and suppresses the load-more row; any other
     * value hides the checkboxes and allows that row.
     */
    private var editMode: Int = 0
    /**
     * Item count copied in setUserList; getItemViewType uses it to find the last position.
     */
    private var listSize: Int = 0
    private var loadFailed: Boolean = false

    private val adapter = object : BaseListAdapter<Any>() {
        override fun onCreateViewHolder(
            inflater: BaseListAdapter.Inflater,
            viewType: Int
        ): BindableViewHolder<*> {
            // View type 4 builds the load-more row; every other type builds a member row.
            return if (viewType == 4) {
                LoadMoreViewHolder2(inflater.inflate(R.layout.schedule_invitied_load_more))
            } else {
                UserItemViewHolder(inflater.inflate(R.layout.schedule_invited_corporate_list_item))
            }
        }

        // With listSize 10, hasMore true and editMode 0, position 9 is type 4 and positions 0-8
        // are type 3. With editMode 1 or hasMore false, every position is type 3. The item at that
        // last position is bound by the load-more holder, not shown as a member.
        override fun getItemViewType(position: Int): Int {
            if ((listSize != 0 && position >= listSize - 1) && hasMore) {
                if (editMode != 1) {
                    return 4
                }
            }
            return 3
        }
    }

    /**
     * Starts true, so the load-more row appears until setHasMore(false) is followed by a rebind.
     */
    private var hasMore: Boolean = true

    private var moreText: String = ""

    private inner class UserItemViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {

        private val nameText: TextView = itemView.findViewById(R.id.tvContactName)
        private val roleText: TextView = itemView.findViewById(R.id.tvRoleText)
        private val avatar: AvatarBorderView = itemView.findViewById(R.id.ivAvatar)
        private val checkBox: CheckBox = itemView.findViewById(R.id.cbSelected)
        private val swipeMenuLayout: SwipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout)
        private val swipeContent: ConstraintLayout = itemView.findViewById(R.id.swipeContent)

        init {
            // 点击内容
            itemView.findViewById<View>(R.id.swipeContent).setOnClickListener {
                swipeMenuLayout.closeMenu()
                // adapterPosition is -1 while the row is detached or waiting for a layout, so the
                // range check drops such taps.
                val position = adapterPosition
                if (position in 0 until adapter.items.size) {
                    onItemChanged(position, adapter.items.get(position) as Variant.Map)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int, item: Variant.Map) {
            swipeMenuLayout.setSwipeEnable(false)
            if (item.has("role_type")) {
                val roleType = item.getInt("role_type")
                // Only role_type 1 sets a border color; any other value leaves the avatar border
                // as it is.
                if (roleType == 1) {
                    avatar.setBorderColor(color.wm_b4)
                }
            }

            var text = ""
            if (item.has("role_text")) {
                val variant = item.get("role_text")
                // The role text is read only when the stored value's type() is 2; otherwise text
                // stays empty and the role label is hidden.
                if (variant.type() == 2) {
                    text = item.getString("role_text")
                }
            }
            roleText.visible = text.isNotEmpty()
            roleText.text = text

            nameText.text = item.getString("local_name")
            val constraintSet = ConstraintSet()
            constraintSet.clone(swipeContent)
            // The name's horizontal bias is 0.2 when a role label shows and 0.5 when it does not.
            // The ConstraintSet is cloned from the current layout on each bind, so only this bias
            // changes.
            val weight = if (roleText.visible) 0.2f else 0.5f
            constraintSet.setHorizontalBias(R.id.tvContactName, weight)
            constraintSet.applyTo(swipeContent)
            avatar.setUser(item)
            avatar.clearGrayScale()

            checkBox.visibility = if (editMode == 1) View.VISIBLE else View.GONE
            // Statuses 0 and 1 uncheck the box, and status 2 checks it and swaps in the chosen
            // drawable. Any other value leaves the checkbox as the recycled view had it.
            when (item.getInt("select_status")) {
                1 -> {
                    checkBox.isChecked = false
                }
                2 -> {
                    checkBox.isChecked = true
                    checkBox.buttonDrawable = ContextCompat.getDrawable(checkBox.context,R.drawable.scheme_meeting_choose)

                }
                0 -> {
                    checkBox.isChecked = false
                }

            }

        }

        /**
         * Status 1 goes to onItemSelected, status 2 goes to onSelectedItemClick, and any other
         * status is ignored.
         */
        override fun onItemChanged(position: Int, item: Variant.Map) {
            when (item.getInt("select_status")) {
                1 -> {
                    userItemListener?.onItemSelected(
                        adapter.items.get(position) as Variant.Map
                    )
                }
                2 -> {
                    userItemListener?.onSelectedItemClick(
                        adapter.items.get(position) as Variant.Map
                    )
                }
            }
        }
    }

    private inner class LoadMoreViewHolder2(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

        private val binding = LoadMoreBinding.bind(itemView)

        override fun onBind(position: Int, item: Variant.Map) {
            binding.loadMoreText.text = moreText

            // After a failed load, moreText is shown in place of the spinner; otherwise the
            // spinner shows and the text is hidden.
            if (loadFailed) {
                binding.loadMoreText.visibility = View.VISIBLE
                binding.loadMoreLoading.visibility = View.GONE
            } else {
                binding.loadMoreText.visibility = View.GONE
                binding.loadMoreLoading.visibility = View.VISIBLE
            }

            // Only the first bind after setUserList requests a page; rebinds while scrolling do
            // nothing until the next setUserList. The flag is set even when hasMore is false.
            if (!loadMoreTrigged) {
                loadMoreTrigged = true
                if (hasMore) {
                    userItemListener?.onLoadMore()
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "isInBottom  onLoadMore = $inBottom",
                        null,
                        "ScheduleCorporateInvitedListView.kt",
                        "onBind",
                        177
                    )
                }
            }
        }

        /**
         * 加载失败，重试点击
         */
        override fun onItemChanged(position: Int, item: Variant.Map) {
            // Requests a page again only while loadFailed is set; it neither checks nor changes
            // loadMoreTrigged.
            if (loadFailed) {
                userItemListener?.onLoadMore()
            }
        }
    }

    fun setEditMode(mode: Int) {
        this.editMode = mode
        // A full refresh rebinds every row, so checkbox visibility and view types follow the new
        // mode.
        adapter.notifyDataSetChanged()
    }

    fun setHasMore(has: Boolean) {
        this.hasMore = has
    }

    fun setMoreText(moreText: String) {
        this.moreText = moreText
    }

    fun setUserItemListener(l: UserItemListener) {
        this.userItemListener = l
    }

    private var inBottom: Boolean = false

    fun setUserList(data: List<Variant.Map>) {
        adapter.items.clear()
        adapter.items.addAll(data)
        this.listSize = adapter.items.size
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "InvitedListViewadapter size = $listSize",
            null,
            "ScheduleCorporateInvitedListView.kt",
            "notifyUserListSetChanged",
            81
        )
        adapter.notifyDataSetChanged()
        // This reset comes after notifyDataSetChanged, but binding happens on the later layout
        // pass, so the load-more row for this list can still request a page.
        loadMoreTrigged = false
    }


    fun setLoadFailed(isFail: Boolean) {
        this.loadFailed = isFail
    }

    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var loadMoreTrigged: Boolean = false


    /**
     * onLoadMore comes from binding the load-more row or from a retry after failure. The other two
     * methods come from taps on member rows, chosen by select_status.
     */
    interface UserItemListener {

        fun onLoadMore()

        fun onSelectedItemClick(item: Variant.Map)

        fun onItemSelected(item: Variant.Map)
    }

    init {
        layoutManager = LinearLayoutManager(context)
        // A fixed size lets item changes skip re-measuring the list itself. With no item animator,
        // full refreshes apply without change animations.
        setHasFixedSize(true)
        itemAnimator = null
        setAdapter(this.adapter)

    }

    companion object

}
