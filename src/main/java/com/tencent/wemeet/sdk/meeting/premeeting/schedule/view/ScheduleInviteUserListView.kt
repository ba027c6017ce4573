/*
 * Shows invited users as a horizontal row of avatars, one per Variant.Map, and keeps the newest
 * entry in view. updateData replaces the whole list and then scrolls to the last item.
 * scrollToItem compares the target with the adapter positions of the children currently laid out,
 * then either jumps or slides the item to the left edge. A target beyond those children is jumped
 * to first and remembered in pendingScroll and pendingPosition, which a posted runnable or the
 * idle scroll callback later uses to finish the alignment. onItemChanged callbacks reach the
 * UserItemListener as a bare position.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.AvatarView

@WemeetModule(name = "app")
internal class ScheduleInviteUserListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private val adapter = ViewHolderAdapter({ itemView -> UserItemViewHolder(itemView) }, R.layout.schedule_user_invite_item)
    private var userItemListener: UserItemListener? = null

    /**
     * Set together and read by both the posted runnable and the scroll listener; whichever runs
     * first clears the flag, so the follow-up alignment runs once.
     */
    private var pendingScroll = false
    private var pendingPosition = 0


    init {
        layoutManager = LinearLayoutManager(context)
        (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        itemAnimator = null
        setAdapter(adapter)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only an idle list has settled children, so a deferred alignment waits for this
                // state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (pendingScroll) {
                        pendingScroll = false
                        scrollToItem(pendingPosition)
                    }
                }
            }
        })

    }

    fun updateData(data: List<Variant.Map>) {
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
        // On an empty list this passes -1, which scrollToItem ignores.
        scrollToItem(adapter.itemCount - 1)
    }


    fun setUserItemListener(l: UserItemListener) {
        userItemListener = l
    }

    private fun scrollToItem(position: Int) {
        if (position < 0) {
            return
        }
        // Adapter positions of the first and last laid-out children; with items 3 to 6 on screen
        // these are 3 and 6.
        val firstChildPosition = getChildAdapterPosition(getChildAt(0))
        val lastChildPosition = getChildAdapterPosition(getChildAt(childCount - 1))

        when {
            position < firstChildPosition -> {
                scrollToPosition(position)
            }
            position <= lastChildPosition -> {
                // The target's child index; with first 3 and target 5, h is 2.
                val h = position - firstChildPosition
                if (h in 0 until childCount) {
                    val child = getChildAt(h)
                    // The list is horizontal, so scroll sideways by child.left.
                    scrollBy(child.left, 0)
                }
            }
            else -> { //position > lastChildPosition
                // The target lies beyond the laid-out children, so jump first and finish once the
                // jump has been laid out.
                scrollToPosition(position)
                pendingScroll = true
                pendingPosition = position
                post {
                    // Skipped if the scroll listener already finished the work or the list is
                    // still moving; childCount guards against aligning with nothing laid out.
                    if (pendingScroll && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        pendingScroll = false
                        if (childCount > 0) {
                            scrollToItem(pendingPosition)
                        }
                    }
                }
            }
        }
    }

    private inner class UserItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val avatar = itemView.findViewById<AvatarView>(R.id.ivAvatar)

        override fun onBind(position: Int, data: Any?) {
            bindItem(position, data as Variant.Map)
        }

        override fun onItemChanged(position: Int, data: Any?) {
            onItemClick(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            avatar.setUser(item)
            avatar.clearGrayScale()
        }

        fun onItemClick(position: Int, item: Variant.Map) {
            userItemListener?.onItemClick(position)
        }
    }

    /**
     * Receives only the adapter position, not the bound Variant.Map.
     */
    interface UserItemListener {
        fun onItemClick(position: Int)
    }
}
