/*
 * Shows a grouped action menu as nested lists. The outer RecyclerView holds one row per MenuGroup,
 * and each row is itself a RecyclerView listing that group's MenuItems. setMenu gives the groups
 * to the outer adapter, and each group holder gives its items to its own adapter when it is bound.
 * Item holders draw the text, colour, optional icon and red dot. They forward onItemChanged for
 * enabled items to the single onMenuItemClickListener held by the outer view, which the inner
 * holder classes can reach directly.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.components.reddot.CommonRedDotView
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class MemberMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    companion object

    interface OnMenuItemClickListener {
        fun onMenuItemClick(item: MenuItem)
    }

    data class Menu(
        val groups: List<MenuGroup>,
    )

    data class MenuGroup(
        val items: List<MenuItem>,
    )

    /**
     * An iconResId of 0 means no icon, and a null textColor falls back to the primary text colour
     * at bind time. When enabled is false, the row is dimmed and the listener is never called for
     * it.
     */
    data class MenuItem(
        val id: Int,
        val text: String,
        val textColor: Int? = null,
        val iconResId: Int,
        val enabled: Boolean = true,// 默认状态
        val isThereRedDotLabel: Boolean = false, //是否显示红点

    )

    var onMenuItemClickListener: OnMenuItemClickListener? = null

    /**
     * Wraps the lambda in an OnMenuItemClickListener and replaces any listener set before, since
     * only one is held.
     */
    fun setOnMenuItemClickListener(listener: (MenuItem) -> Unit) {
        onMenuItemClickListener = object : OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) = listener(item)
        }
    }

    private val mAdapter = ViewHolderAdapter(
        { itemView: View -> MenuGroupViewHolder(itemView) },
        R.layout.member_menu_view_group
    )

    /**
     * Each group row owns its own item adapter, so every group binds its items independently of
     * the others.
     */
    inner class MenuGroupViewHolder(itemView: View) : BindableViewHolder<MenuGroup>(itemView) {

        private val recyclerView: RecyclerView
        private val adapter =
            ViewHolderAdapter(
                { it: View -> MenuItemViewHolder(it) },
                R.layout.item_inmeeting_member_action
            )

        init {
            // The group layout's root must be a RecyclerView; any other root makes this cast
            // throw.
            recyclerView = itemView as RecyclerView
            val context = recyclerView.context
            recyclerView.adapter = adapter
            // Thin coloured lines separate the items inside a group, while the outer view's
            // transparent divider spaces the groups apart.
            val divider = HorizontalDividerItemDecoration
                .Builder(context)
                .sizeResId(R.dimen.member_menu_view_item_divider_height)
                .colorResId(com.tencent.wemeet.sdk.util.R.color.wm_color_background_secondary)
                .build()
            recyclerView.addItemDecoration(divider)
        }

        override fun onBind(position: Int, item: MenuGroup) {
            // Copies the group's read-only list so the adapter receives a mutable list of its own.
            adapter.replaceAll(item.items.toMutableList())
        }
    }

    inner class MenuItemViewHolder(itemView: View) : BindableViewHolder<MenuItem>(itemView) {
        override fun onBind(position: Int, item: MenuItem) {

            val actionName = itemView.findViewById<TextView>(R.id.actionName)
            val actionIcon = itemView.findViewById<ImageView>(R.id.actionIcon)
            val redDotAction = itemView.findViewById<CommonRedDotView>(R.id.redDotLimitFreeTv)

            // The red dot shows only when flagged. Its path is cleared when it is hidden so a
            // reused row does not keep the previous item's path.
            if (item.isThereRedDotLabel) {
                redDotAction.visibility = View.VISIBLE
                redDotAction.setRedDotPath("meeting://app.meeting.member.set_cohost")
            } else {
                redDotAction.visibility = View.GONE
                redDotAction.setRedDotPath("")
            }

            actionName.text = item.text

            val textColor = item.textColor ?: context.getColorCompat(
                com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary
            )
            actionName.setTextColor(textColor)

            // Both branches set the image and the visibility, so a reused row never keeps another
            // item's icon.
            if (item.iconResId != 0) {
                actionIcon.setImageResource(item.iconResId)
                actionIcon.visibility = VISIBLE
            } else {
                actionIcon.setImageResource(0)
                actionIcon.visibility = GONE
            }
            // Disabled items stay visible but are drawn at 30% opacity.
            itemView.alpha = if (item.enabled) 1.0f else 0.3f
        }

        /**
         * Disabled items stop here, before the base handling and the listener. Enabled ones are
         * passed to onMenuItemClickListener, which may be null.
         */
        override fun onItemChanged(position: Int, item: MenuItem) {
            if (!item.enabled) return
            super.onItemChanged(position, item)
            onMenuItemClickListener?.onMenuItemClick(item)
        }
    }

    init {
        // Lays out the groups as a vertical list, with a transparent gap between them sized by the
        // group divider dimension.
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
        val divider = HorizontalDividerItemDecoration
            .Builder(context)
            .sizeResId(R.dimen.member_menu_view_group_divider_height)
            .color(Color.TRANSPARENT)
            .build()
        addItemDecoration(divider)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Replaces all groups at once; each group's items are rebound when its row is bound.
     */
    fun setMenu(menu: Menu) {
        mAdapter.replaceAll(menu.groups.toMutableList())
    }
}
