/*
 * Shows the users already added to a meeting as a vertical list. Rows can be swiped to reveal a
 * delete action or, in selection mode, tapped to toggle selection. editMode steers both:
 * setEditMode stores it and rebinds every row, and bindItem reads it to enable swiping for 0 and
 * show the selection icon for 1. Clicks on a row's content or delete button are resolved to the
 * holder's adapter position and reported through UserItemListener. The list itself changes only
 * when updateData supplies new data.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.view.setVisible

/**
 *<p>
 * 已添加参会人
 * </p>
 *
 */
@WemeetModule(name = "app")
internal class ScheduleInvitedListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    companion object {
    }

    private var touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    /**
     * Rows are InvitedItemViewHolder instances inflated from schedule_invited_list_item; the
     * adapter's items list is what the click handlers index into.
     */
    private val adapter = ViewHolderAdapter({ itemView -> InvitedItemViewHolder(itemView) }, R.layout.schedule_invited_list_item)
    private var userItemListener: UserItemListener? = null
    /**
     * 0 allows swiping and hides selection icons, while 1 disables swiping and enables selection
     * taps; any other value does neither.
     */
    private var editMode = 0

    init {
        layoutManager = LinearLayoutManager(context)
        // Declares that adapter content changes do not alter the list view's own size.
        setHasFixedSize(true)
        itemAnimator = null
        setAdapter(adapter)
    }


    fun updateData(data: List<Variant.Map>) {
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun setEditMode(mode: Int) {
        // Rows read editMode only in bindItem, so the full rebind is needed for visible rows to
        // pick up the new mode.
        editMode = mode
        adapter.notifyDataSetChanged()
    }

    fun setUserItemListener(l: UserItemListener) {
        userItemListener = l
    }

    private inner class InvitedItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val avatar = itemView.findViewById<AvatarView>(R.id.ivAvatar)
        private val selectState = itemView.findViewById<ImageView>(R.id.ivSelectState)
        private val nameView = itemView.findViewById<TextView>(R.id.tvSearchContactsName)
        private val departmentView = itemView.findViewById<TextView>(R.id.tvSearchContactsDepartment)
        private val swipeLayout = itemView.findViewById<SwipeMenuLayout>(R.id.swipeMenuLayout)

        init {
            // Both handlers are attached once per holder and look up adapterPosition at click
            // time, since a recycled holder can be bound to different rows.
            itemView.findViewById<View>(R.id.swipeContent).setOnClickListener(::onSwipeContentClick)
            itemView.findViewById<View>(R.id.delItem).setOnClickListener(::onDeleteClick)
        }


        private fun onSwipeContentClick(view: View) {
            // Closes any open swipe menu before handling the tap.
            swipeLayout.closeMenu()
            val position = adapterPosition
            // adapterPosition can be -1 while the holder has no adapter position, so out-of-range
            // positions are dropped.
            if (position >= 0 && position < adapter.items.size) {
                val item = adapter.items[position] as Variant.Map
                onItemClick(position, item)
            }
        }

        private fun onDeleteClick(view: View) {
            // Resets the swipe menu, then reports the row's adapter position to the listener,
            // which handles any removal.
            swipeLayout.resetMenu()
            val position = adapterPosition
            userItemListener?.onItemDeleted(position)
        }

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any?) {
            // Routes this holder callback through the same mode and status checks as a content
            // tap.
            onItemClick(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            swipeLayout.setSwipeEnable(editMode == 0)
            avatar.setUser(item)
            avatar.clearGrayScale()
            nameView.text = item.getString("nickname")
            departmentView.text = item.getString("department")
            // Hides the department line when the map's department string is empty.
            setVisible(departmentView, departmentView.text.isNotEmpty())
            selectState.visibility = if (editMode == 1) View.VISIBLE else View.GONE
            // Only statuses 0 and 1 have icons here; any other value passes resource id 0.
            selectState.setImageResource(when (item.getInt("select_status")) {
                0 -> R.drawable.wm_schedule_contacts_select_normal
                1 -> R.drawable.wm_schedule_contacts_select_press
                else -> 0
            })
        }

        fun onItemClick(position: Int, item: Variant.Map) {
            // Taps count only in selection mode: status 0 asks to select, 1 asks to deselect, and
            // any other status is ignored.
            if (editMode == 1) {
                when (item.getInt("select_status")) {
                    0 -> userItemListener?.onItemSelected(position)
                    1 -> userItemListener?.onItemDeselected(position)
                }
            }
        }
    }

    /**
     * Every callback carries an adapter position; the view changes no row data itself, so a
     * visible change follows only from a later updateData or setEditMode.
     */
    interface UserItemListener {
        fun onItemDeselected(position: Int)

        fun onItemDeleted(position: Int)

        fun onItemSelected(position: Int)
    }
}
