/*
 * Backs a RecyclerView with a mutable list of items. onCreateViewHolder wraps the subclass's
 * createViewHolder with a click listener, and onBindViewHolder hands each holder its item. The
 * list can be replaced outright, replaced through a DiffUtil diff, appended to, or changed in
 * place. Each path sends the matching notify call, so the RecyclerView stays in step with the
 * list.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of T whose holders are [BaseViewHolder]s; a tap on an item goes to its
 * holder's onItemClick.
 */
abstract class BaseViewHolderAdapter<T>(private var list: MutableList<T> = ArrayList()) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {
    val items: MutableList<T> get() = list

    class ViewInflater(val parent: ViewGroup) {
        fun inflate(layoutId: Int): View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    abstract fun createViewHolder(inflater: ViewInflater, viewType: Int): BaseViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val holder = createViewHolder(ViewInflater(parent), viewType)
        holder.itemView.setOnClickListener {
            // The position is read at click time, so later inserts don't shift it. A holder no
            // longer in the adapter reports -1, fails the range check, and its click is ignored.
            val pos = holder.adapterPosition
            if (pos in items.indices) holder.onItemClick(pos, items[pos])
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.setBoundItem(items[position])
        holder.bind(position, items[position])
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    @JvmName("itemList")
    fun getItems(): List<T> = items

    fun setItems(list: List<T>) {
        // A copy is kept, so later changes to the caller's list don't reach the adapter unnoticed.
        this.list = ArrayList(list)
        notifyDataSetChanged()
    }

    /** Shows a copy of [list], rebinding only the rows that [listener] finds changed. */
    fun setItems(list: List<T>, listener: BaseListAdapter.OnItemChangeListener<T>) {
        // old is the list in place before the swap. The new copy is installed before
        // dispatchUpdatesTo, so the rebinds it triggers read the new items.
        val old = items
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize(): Int = list.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                listener.areItemsTheSame(old[oldItemPosition], list[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                listener.areContentsTheSame(old[oldItemPosition], list[newItemPosition])
        })
        this.list = ArrayList(list)
        result.dispatchUpdatesTo(this)
    }

    /** Shows a copy of [list], rebinding only the rows that [callback] finds changed. */
    fun setItems(list: List<T>, callback: DiffUtil.ItemCallback<T>) =
        setItems(list, object : BaseListAdapter.OnItemChangeListener<T> {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
                callback.areItemsTheSame(oldItem!!, newItem!!)
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
                callback.areContentsTheSame(oldItem!!, newItem!!)
        })

    fun addItems(list: List<T>) {
        // Example: with 3 items and 2 appended, the insert is reported at positions 3 and 4.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun replaceItem(position: Int, item: T) {
        items[position] = item
        notifyItemChanged(position)
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)
}
