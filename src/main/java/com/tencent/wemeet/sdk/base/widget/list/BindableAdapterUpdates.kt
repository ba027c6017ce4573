package com.tencent.wemeet.sdk.base.widget.list

import androidx.recyclerview.widget.DiffUtil

/*
 * Item updates of a bindable adapter that keep its own copy of the given list.
 */

/**
 * Replaces all items with a copy of [list]. With [animated], only the differences (by equals) are
 * dispatched, so the list animates the moves, inserts and removes; otherwise the whole list is
 * refreshed.
 */
fun <T> BaseBindableAdapter<T>.replaceItems(list: List<T>, animated: Boolean) {
    if (!animated) {
        replaceAll(ArrayList(list))
        return
    }
    val old = ArrayList(items)
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = list.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition] == list[newItemPosition]
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition] == list[newItemPosition]
    }, true)
    items = ArrayList(list)
    result.dispatchUpdatesTo(this)
}

/** Drops all items and shows a copy of [list], refreshing the whole list. */
fun <T> BaseBindableAdapter<T>.resetItems(list: List<T>) = replaceAll(ArrayList(list))

/** Rebinds the item at [position]. */
fun BaseBindableAdapter<*>.notifyItemUpdated(position: Int) = notifyItemChanged(position)

/** Removes the item at [position] and tells the list about that one removal. */
fun BaseBindableAdapter<*>.removeItemAt(position: Int) {
    items.removeAt(position)
    notifyItemRemoved(position)
}
