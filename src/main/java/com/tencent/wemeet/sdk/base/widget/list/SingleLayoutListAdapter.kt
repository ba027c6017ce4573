package com.tencent.wemeet.sdk.base.widget.list

import android.view.View

/**
 * [BaseViewHolderAdapter] whose items all use one layout, wrapped in a holder by the given creator.
 */
open class SingleLayoutListAdapter<T>(
    private val viewHolderCreator: (View) -> BaseViewHolder<T>,
    private val layoutId: Int,
    items: List<T> = ArrayList(),
) : BaseViewHolderAdapter<T>(ArrayList(items)) {
    override fun createViewHolder(inflater: ViewInflater, viewType: Int): BaseViewHolder<T> =
        viewHolderCreator(inflater.inflate(layoutId))

    fun setData(list: List<T>) = setItems(list)

    fun setData(list: List<T>, listener: BaseListAdapter.OnItemChangeListener<T>) = setItems(list, listener)

    fun updateList(list: List<T>, listener: BaseListAdapter.OnItemChangeListener<T>) = setItems(list, listener)
}
