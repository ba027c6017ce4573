package com.tencent.wemeet.sdk.base.widget.list.grouplist

import android.view.View
import com.tencent.wemeet.module.base.R

abstract class SettingItemViewHolder(itemView: View) : BaseGroupItemViewHolder(itemView) {
    protected abstract val contentView: View

    override fun onBind(position: Int, item: Any?) {
        // The cast throws ClassCastException when the bound item is not a SettingItem, so this
        // holder only works with lists of SettingItem.
        bindItem(position, item as SettingItem)
    }

    protected open fun bindItem(position: Int, item: SettingItem) {}

    /**
     * Types 0, 1 and 5 share the top-rounded background, and 3 (middle), -2 and any other value
     * fall back to the plain white selectable background; isSupport is not used here.
     */
    override fun setBackgroundStyle(bgType: Int, isSupport: Boolean) {
        // bgType is the position type computed by SettingsGroupAdapter
        when (bgType) {
            // only item of its group
            4 -> contentView.setBackgroundResource(R.drawable.bg_setting_item_radius_both)
            // first item of its group
            1 -> contentView.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
            // last item of its group
            2 -> contentView.setBackgroundResource(R.drawable.bg_setting_item_radius_bottom)
            // group title at the head of a group
            0 -> contentView.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
            // title at the top of the whole list
            5 -> contentView.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
            else -> contentView.setBackgroundResource(R.drawable.selectable_item_bg_white)
        }
    }

    companion object
}
