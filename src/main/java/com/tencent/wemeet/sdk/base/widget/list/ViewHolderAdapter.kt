package com.tencent.wemeet.sdk.base.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.util.log.LogTag

/**
 * Adapter that delegates view-holder creation to a pluggable creator and leaves binding to
 * BindableViewHolder. A mutable list given to it is held as is (lists refill it in place and
 * notify), a read-only one is copied.
 */
open class ViewHolderAdapter<T>(
    private val viewHolderCreator: ViewHolderCreator<T>, data: List<T> = ArrayList()
) : BaseBindableAdapter<T>(data as? MutableList<T> ?: ArrayList(data)) {
    /**
     * Convenience form: the given layout is inflated, and the lambda wraps the resulting view in a
     * holder.
     */
    constructor(
        viewHolderCreator: (View) -> BindableViewHolder<T>, layoutId: Int, data: List<T> = ArrayList()
    ) : this(FunctionViewHolderCreator(viewHolderCreator, layoutId), data)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        LogTag.DEFAULT
        return viewHolderCreator.createViewHolder(parent, viewType)
    }

    class FunctionViewHolderCreator<T>(
        private val function: (View) -> BindableViewHolder<T>, private val layoutId: Int
    ) : ViewHolderCreator<T> {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
            // The view is inflated with attachToRoot false because RecyclerView attaches item
            // views itself, while still using the parent for layout params.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return function.invoke(view)
        }
    }

    interface ViewHolderCreator<T> {
        fun createViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T>
    }
}

/** [ViewHolderAdapter] under the name some lists use */
typealias BindableAdapter<T> = ViewHolderAdapter<T>
