/*
 * Base for grouped-list row holders that bind any value and also style their background by type.
 */
package com.tencent.wemeet.sdk.base.widget.list.grouplist

import android.view.View

import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

abstract class BaseGroupItemViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
    abstract fun setBackgroundStyle(type: Int, isWhite: Boolean)
}
