/*
 * Displays member entries as a vertical list with one row per Variant map, and reports row taps to
 * a callback set by the owner. Each row holder binds the nickname, avatar and optional role text.
 * It narrows the name to make room for the role and passes a copy of the map to the row's own view
 * model. Holders reach the click callback through a weak reference to this list.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.resetItems
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.AvatarBorderView
import com.tencent.wemeet.sdk.util.R as SdkR
import com.tencent.wemeet.sdk.view.ViewUtils
import java.lang.ref.WeakReference

/**
 * 邀请列表-内部列表
 */
@WemeetModule(name = "invite")
class InviteListInternalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private inner class InviteListItemViewHolder(
        itemView: View,
        inviteListInternalView: WeakReference<InviteListInternalView>
    ) :
        BindableViewHolder<Any>(itemView) {
        private val ownerRef = inviteListInternalView
        private val avatarView = itemView.findViewById<AvatarBorderView>(R.id.ivAvatar)
        private val nameView = itemView.findViewById<TextView>(R.id.tvSearchContactsName)
        private val roleTextView = itemView.findViewById<TextView>(R.id.tvRoleText)
        private val contentView = itemView.findViewById<InviteListItemInternalView>(R.id.swipeContent)

        init {
            itemView.setOnClickListener { view -> onItemClicked(view) }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onItemClicked(view: View) {
            // adapterPosition is negative when the holder has no current position, and the list
            // may have shrunk since binding, so both bounds are checked before indexing.
            val position = adapterPosition

            @Suppress("UNCHECKED_CAST")
            if (position >= 0 && position < adapter.items.size) {
                val userInfo = adapter.items[position] as Variant.Map

                // If the list view is gone, the callback is skipped but onItemChanged still runs.
                ownerRef.get()?.apply {
                    itemClickListener?.invoke(position)
                }
                onItemChanged(position, userInfo)
            }
        }

        override fun onBind(position: Int, data: Any) {
            bindItem(position, data as Variant.Map)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            contentView.handlePrefetch(item.copy())

            val hasRoleType = item.has("role_type")

            // Only a role_type of 1 gets a coloured avatar border. A missing key or any other
            // value removes the border.
            if (hasRoleType && item.getInt("role_type") == 1) {
                avatarView.setBorderColor(SdkR.color.wm_b4)
            } else {
                avatarView.setHasBorder(false)
            }

            // A missing role_text counts as empty, which hides the role label below.
            val roleText = if (item.has("role_text"))
                item.getString("role_text")
            else ""

            roleTextView.text = roleText
            ViewUtils.setVisible(roleTextView, roleText.isNotEmpty())

            // update constraints
            with(ConstraintSet()) {
                clone(contentView)
                // With the role label shown, the name gets 30% of the width, otherwise 54%. This
                // reads the visibility set just above, so the steps must stay in this order.
                constrainPercentWidth(
                    R.id.tvSearchContactsName,
                    if (ViewUtils.isVisible(roleTextView)) 0.3f else 0.54f
                )
                applyTo(contentView)
            }

            nameView.text = item.getString("nickname")
            avatarView.setUser(item)
            avatarView.clearGrayScale()
        }
    }

    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private val adapter = ViewHolderAdapter(
        { InviteListItemViewHolder(it, WeakReference(this)) },
        R.layout.wm_invite_list_item_internal_view
    )

    init {
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        // No item animator runs when submitMembers replaces the whole item list.
        itemAnimator = null
        setAdapter(adapter)
    }

    fun submitMembers(data: List<Variant.Map>) {
        adapter.resetItems(data)
    }

    /**
     * Stays null until setItemClickListener is called, so earlier taps only reach onItemChanged.
     */
    private var itemClickListener: ((position: Int) -> Unit)? = null

    fun setItemClickListener(listener: (index: Int) -> Unit) {
        itemClickListener = listener
    }
}
