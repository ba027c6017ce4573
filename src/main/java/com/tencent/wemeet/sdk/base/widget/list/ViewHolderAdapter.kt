package com.tencent.wemeet.sdk.base.widget.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.util.log.LogTag

/**
 * Adapter that delegates view-holder creation to a pluggable creator and leaves binding to
 * BindableViewHolder.
 */
open class ViewHolderAdapter(
    private val viewHolderCreator: ViewHolderCreator, data: List<*> = ArrayList<Any>()
) : BaseBindableAdapter(data) {
    /**
     * Convenience form: the given layout is inflated, and the lambda wraps the resulting view in a
     * holder.
     */
    constructor(
        viewHolderCreator: (View?) -> BindableViewHolder, layoutId: Int, data: List<*> = ArrayList<Any>()
    ) : this(FunctionViewHolderCreator(viewHolderCreator, layoutId), data)

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        LogTag.DEFAULT
        return viewHolderCreator.createViewHolder(parent, viewType)
    }

    class FunctionViewHolderCreator(
        private val function: (View) -> BindableViewHolder, private val layoutId: Int
    ) : ViewHolderCreator {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
            // The view is inflated with attachToRoot false because RecyclerView attaches item
            // views itself, while still using the parent for layout params.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return function.invoke(view)
        }
    }

    interface ViewHolderCreator {
        fun createViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder
    }
}
