/*
 * Displays interactive emoji items in a six-column grid built from Variant maps. The adapter is
 * created in init with an empty list, and callers refill it through castedAdapter. Each bound item
 * loads its image with Glide and shows a VIP badge. It also attaches a per-item callback that
 * passes shown and hidden events, with the item's position and emoji id, to the listener set
 * through setEmojiIconCallback.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.ItemViewActionListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import kotlin.jvm.JvmOverloads
import viewbinding.InteractiveEmojiItemBinding

@WemeetModule(name = "member")
class InteractiveEmojiListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PoolSizeableRecyclerView(context, attrs, defStyleAttr) {

    private inner class ItemViewHolder(view: View) : BindableViewHolder<Variant>(view) {
        private val binding = InteractiveEmojiItemBinding.bind(view)

        override fun onBind(position: Int, item: Variant) {
            bindItem(position, item)
        }

        /**
         * The position and emoji id are fixed when the item is bound. The listener is read only
         * when an event fires, so events that arrive while no listener is set are dropped.
         */
        inner class ItemEmojiCallback(
            private val view: InteractiveEmojiListView,
            private val position: Int,
            private val emojiId: String
        ) : ItemViewActionListener {
            override fun onItemShown() {
                view.emojiIconCallback?.onMemberTagUpdated(position, emojiId)
            }

            override fun onItemHidden() {
                view.emojiIconCallback?.onMemberNameUpdated(position, emojiId)
            }
        }

        private fun bindItem(position: Int, item: Variant) {
            val data = item.asMap()
            // A missing or blank "png_path", such as "  ", hides the image. Both branches set
            // visibility because recycled holders keep the previous item's state.
            val url = if (data.has("png_path")) data.getString("png_path") else ""
            if (url.isNotBlank()) {
                binding.ivResponse.visibility = View.VISIBLE
                GlideHelper.getRequestManager(this@InteractiveEmojiListView.context).load(url).into(binding.ivResponse)
            } else {
                binding.ivResponse.visibility = View.GONE
            }
            val showVipState = data.getBoolean("show_vip_icon")
            val isVipUser = data.getBoolean("is_vip")
            // The badge shows only when both flags are true. For example, show_vip_icon=true with
            // is_vip=false gives GONE.
            val showVipIcon = showVipState && isVipUser
            binding.ivVip.visibility = if (showVipIcon) View.VISIBLE else View.GONE
            val emojiId = data.getString("emoji_id")
            // A new callback is built on every bind, so after rebinding, events carry the item's
            // current position and id.
            binding.root.setInteractiveCallback(ItemEmojiCallback(this@InteractiveEmojiListView, position, emojiId))
        }
    }

    init {
        val adapter = BindableAdapter<Variant>(
            { ItemViewHolder(it) },
            R.layout.item_icon_response,
            Variant.CREATOR.newList()
        )
        setAdapter(adapter)

        // The column count of 6 matches the span count passed to SpacingItemDecoration by
        // InteractiveEmojiPanelView.
        val layoutManager = GridLayoutManager(context, 6)
        setLayoutManager(layoutManager)

        setNestedScrollingEnabled(false)
    }

    /**
     * This unchecked cast relies on init installing a BindableAdapter. If setAdapter is later
     * given another adapter type, reading this property throws ClassCastException.
     */
    val castedAdapter: BindableAdapter<Variant>
        get() = adapter as BindableAdapter<Variant>

    /**
     * This stays null until set. A null value makes the item callbacks do nothing.
     */
    private var emojiIconCallback: MemberNameListener? = null

    fun setEmojiIconCallback(callback: MemberNameListener?) {
        emojiIconCallback = callback
    }
}
