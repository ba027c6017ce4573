package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

/**
 * One row of the history list's more-actions sheet: shows the option's title and hands the tapped
 * option's position and map to the callback.
 */
class OptionItemViewHolder(
    itemView: View,
    private val selectCallback: ItemSelectCallback,
) : BindableViewHolder<Variant>(itemView) {

    interface ItemSelectCallback {
        fun onItemSelect(pos: Int, data: Variant.Map)
    }

    override fun onBind(position: Int, item: Variant) {
        val option = item.asMap()
        itemView.findViewById<TextView>(R.id.tvTitle)?.text = option.getString("title")
        itemView.setOnThrottleClickListener {
            selectCallback.onItemSelect(position, option)
        }
    }
}
