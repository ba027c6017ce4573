package com.tencent.wemeet.sdk.base.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * An adapter whose rows come in several view types: subclasses pick the holder for each type from
 * [getItemViewType] and build it on a view inflated through [Inflater].
 */
abstract class MultiTypeBindableAdapter<T>(data: List<T> = ArrayList()) : BaseBindableAdapter<T>(ArrayList(data)) {

    /** Inflates row layouts against the list, without attaching them. */
    class Inflater(private val parent: ViewGroup) {
        fun inflate(@LayoutRes layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    abstract fun createViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*>

    @Suppress("UNCHECKED_CAST")
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> =
        createViewHolder(Inflater(parent), viewType) as BindableViewHolder<T>
}
