package com.tencent.wemeet.module.appbox.view

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

/**
 * Binds one permission row: a group's title, or a permission's name with its state description.
 * A tap on a permission row hands the permission's fields to mAction; title rows take no taps.
 */
class PermissionItemHolder(itemView: View, private val mAction: (Variant.Map) -> Unit) :
    BindableViewHolder<Any>(itemView) {
    private val tvTitle: TextView = itemView.findViewById(R.id.tvLabSettingTitle)
    private val tvName: TextView = itemView.findViewById(R.id.titleLabSetting)
    private val tvState: TextView = itemView.findViewById(R.id.tvItemArrow)

    override fun onBind(position: Int, data: Any) {
        val item = data as PermissionItem
        tvTitle.visibility = if (item.isTitle) View.VISIBLE else View.GONE
        tvName.visibility = if (item.isTitle) View.GONE else View.VISIBLE
        tvState.visibility = if (item.isTitle) View.GONE else View.VISIBLE
        if (item.isTitle) {
            tvTitle.text = item.name
            // A recycled holder may still carry the listener of a permission row it showed before.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        } else {
            tvName.text = item.name
            tvState.text = item.stateDesc ?: ""
            // The item is read at click time, so the tap reports the row the holder shows then.
            itemView.setOnClickListener { mAction((this.data as PermissionItem).toVariantMap()) }
        }
    }
}
