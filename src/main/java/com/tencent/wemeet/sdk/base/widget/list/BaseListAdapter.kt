package com.tencent.wemeet.sdk.base.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Bindable adapter over items of type T whose subclasses create holders from an [Inflater] bound
 * to the list. Subclasses override one of createViewHolder, onCreateViewHolder, createHolder,
 * onCreateItemViewHolder or createItemViewHolder; each hands on to the next.
 */
abstract class BaseListAdapter<T>(items: MutableList<T> = ArrayList()) :
    BaseBindableAdapter<T>(items) {

    /**
     * Inflates item layouts into the list without attaching them; the RecyclerView attaches them.
     */
    class Inflater(val parent: ViewGroup) {
        fun inflate(layoutId: Int): View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    open fun createViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> =
        onCreateViewHolder(inflater, viewType)

    open fun onCreateViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> =
        createHolder(inflater, viewType)

    open fun createHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> =
        onCreateItemViewHolder(inflater, viewType)

    open fun onCreateItemViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> =
        createItemViewHolder(inflater, viewType)

    open fun createItemViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> =
        throw UnsupportedOperationException("${javaClass.name} creates no view holder for type $viewType")

    @Suppress("UNCHECKED_CAST")
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> =
        createViewHolder(Inflater(parent), viewType) as BindableViewHolder<T>

    /**
     * Adapters whose rows carry no data (BaseListAdapter<Unit>, e.g. ArchListAdapter) count their
     * rows themselves and hold no items; each of their rows gets Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItem(position: Int): T = if (position < items.size) items[position] else Unit as T

    @JvmName("setItemList")
    fun setItems(list: List<T>) = replaceAll(ArrayList(list))

    fun setData(list: List<T>) = replaceAll(ArrayList(list))

    /** Replaces the rows with the items of a Variant list, as the core sends them. */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: com.tencent.wemeet.sdk.appcommon.Variant.List) = replaceAll(list.toMutableList<Any?>() as MutableList<T>)

    /**
     * Tells a list update which old and new items are the same row and whether its content
     * changed, so only the differences are rebound.
     */
    interface OnItemChangeListener<T> {
        fun areItemsTheSame(oldItem: T, newItem: T): Boolean

        fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }

    /** The same as [OnItemChangeListener], under the name some callers use. */
    interface Listener<T> : OnItemChangeListener<T>
}
