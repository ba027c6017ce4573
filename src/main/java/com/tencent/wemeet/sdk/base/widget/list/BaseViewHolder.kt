package com.tencent.wemeet.sdk.base.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one item of type T. A subclass overrides one of bind, bindItem or onBind (each hands
 * on to the next), and onItemClick or handleClick for taps on the item. [item] is the item the
 * adapter bound last.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var boundItem: Any? = null

    @Suppress("UNCHECKED_CAST")
    val item: T
        @JvmName("item") get() = boundItem as T

    fun getItem(): T = item

    internal fun setBoundItem(item: T) {
        boundItem = item
    }

    open fun bind(position: Int, item: T) = bindItem(position, item)

    open fun bindItem(position: Int, item: T) = onBind(position, item)

    open fun onBind(position: Int, item: T) {}

    open fun onItemClick(position: Int, item: T) = handleClick(position, item)

    open fun handleClick(position: Int, item: T) {}
}
