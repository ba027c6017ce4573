package com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewHolder<T>(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The type parameter T is not used by bindItem or onBindItem, so subclasses receive the item
     * untyped and must cast it themselves.
     */
    fun bindItem(item: Any) {
        onBindItem(item)
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun onBindItem(item: Any) = bind(item as T)

    /** Binds the typed item; the red packet lists' holders override this instead of onBindItem. */
    open fun bind(dataPackage: T) {}
}
