/*
 * Base for the webinar member lists: it sets up a vertical linear layout with no item animations.
 * It also provides a row holder that binds each item as a user index and, on click, opens that
 * row's menu through the host's controller. Subclasses provide the adapter.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listcontrol.ControllerHost
import app.listcontrol.WebinarMemberController
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "member")
abstract class WebinarBaseRecyclerView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, style: Int = 0) : PoolSizeableRecyclerView(context, attributes, style),
    ControllerHost<WebinarMemberController> {

    init {
        // Subclasses cast layoutManager to LinearLayoutManager. Without an animator, range
        // notifications apply at once.
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
    }

    /**
     * Requires the adapter to be a BaseBindableAdapter, since the cast throws otherwise.
     */
    open fun setItems(list: Variant.List) {
        (adapter as BaseBindableAdapter<Variant>).replaceAll(list)
    }

    open inner class ClickableItemViewHolder(itemView: View) : BindableViewHolder<Any>(itemView) {

        protected open fun bindItem(position: Int, item: Variant) {
            (itemView as WebinarClickableItem).setUserIndex(item)
        }

        override fun onBind(position: Int, item: Any) {
            bindItem(position, item as Variant)
        }

        /**
         * A change event on the row is treated as a click.
         */
        override fun onItemChanged(position: Int, item: Any) {
            onItemClick(position, item as Variant)
        }

        /**
         * Shows the menu only, with no keyboard hiding and no item-level callback.
         */
        fun handleItemClick(item: Variant) {
            val itemView = itemView as WebinarClickableItem
            val view = this@WebinarBaseRecyclerView
            if (itemView.userItemClickable) {
                itemView.showMenu(view.controller, item)
            }
        }

        /**
         * The keyboard is hidden before the menu opens. The item view's onItemClick runs even when
         * the row is not clickable.
         */
        open fun onItemClick(position: Int, item: Variant) {
            val itemView = itemView as WebinarClickableItem
            val view = this@WebinarBaseRecyclerView
            if (itemView.userItemClickable) {
                KeyboardUtil.hideKeyboard(this.itemView)
                itemView.showMenu(view.controller, item)
            }
            itemView.onItemClick(view.controller)
        }
    }
}
