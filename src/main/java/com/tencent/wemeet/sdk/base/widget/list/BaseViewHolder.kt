package com.tencent.wemeet.sdk.base.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one item of type T. A subclass overrides one of bind, bindItem or onBind (each hands
 * on to the next), and onItemClick for taps on the item.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(position: Int, item: T) = bindItem(position, item)

    open fun bindItem(position: Int, item: T) = onBind(position, item)

    open fun onBind(position: Int, item: T) {}

    open fun onItemClick(position: Int, item: T) {}
}
