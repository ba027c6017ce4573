package com.tencent.wemeet.sdk.base.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder that stores the last bound item in data before calling the subclass hooks.
 */
abstract class BindableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected abstract fun onBind(position: Int, item: Any)
    /**
     * lateinit, so reading data before the first bind2 or bindWithPayloads throws.
     */
    protected lateinit var data: Any
    protected var callback: ((Any?) -> Any?)? = null
        private set

    /**
     * Empty by default, so payload-based binds do nothing unless a subclass overrides this.
     */
    open fun onBindPayloads(position: Int, item: Any, payloads: List<*>) {}

    open val touchListener: View.OnTouchListener?
        get() = null
    open val isEnabled: Boolean
        get() = true
    open fun onItemAttached(position: Int, item: Any) {}
    open fun onItemDetached(position: Int, item: Any) {}
    open fun onItemChanged(position: Int, item: Any) {}

    /**
     * data is assigned before onBind so that the subclass sees the current item.
     */
    fun bind2(position: Int, item: Any) {
        data = item
        onBind(position, item)
    }

    fun bindWithPayloads(position: Int, item: Any, payloads: List<*>) {
        data = item
        onBindPayloads(position, item, payloads)
    }

    fun setCallback2(cb: ((Any?) -> Any?)) {
        this.callback = cb
    }
}
