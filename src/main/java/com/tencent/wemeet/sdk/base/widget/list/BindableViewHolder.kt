/*
 * Base RecyclerView holder in which bind and bindWithPayloads store the item in data before
 * calling onBind or onBindPayloads, so subclasses can read it later. Overridable hooks supply a
 * touch listener, an enabled flag and attach, detach and change callbacks, and setItemLookup keeps
 * an Int-keyed function in callback.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected abstract fun onBind(position: Int, item: T)
    /**
     * Held as Any? so it can start null even when T is non-null; the data getter casts it
     * unchecked.
     */
    private var boundData: Any? = null

    /**
     * The last bound item; read before the first bind or bindWithPayloads it is null.
     */
    @Suppress("UNCHECKED_CAST")
    protected var data: T
        get() = boundData as T
        set(value) {
            boundData = value
        }
    protected var callback: ((Int) -> Any?)? = null
        private set

    /**
     * Does nothing by default, so a partial bind changes no views unless a subclass overrides it.
     */
    open fun onBindPayloads(position: Int, item: T, payloads: List<*>) {}

    open val touchListener: View.OnTouchListener?
        get() = null
    open val isEnabled: Boolean
        get() = true
    open fun onItemAttached(position: Int, item: T) {}
    open fun onItemDetached(position: Int, item: T) {}
    open fun onItemChanged(position: Int, item: T) {}

    fun bind(position: Int, item: T) {
        data = item
        onBind(position, item)
    }

    fun bindWithPayloads(position: Int, item: T, payloads: List<*>) {
        data = item
        onBindPayloads(position, item, payloads)
    }

    fun setItemLookup(cb: ((Int) -> Any?)) {
        this.callback = cb
    }
}
