/*
 * Casts each bound item to Variant and passes it to bindVariant, which does nothing here; any
 * other item type throws ClassCastException.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class VariantViewHolder(itemView: View) :
    BindableViewHolder<Any?>(itemView) {
    override fun onBind(position: Int, data: Any?) {
        bindVariant(position, data as Variant)
    }
    protected open fun bindVariant(position: Int, item: Variant) {
    }
}
