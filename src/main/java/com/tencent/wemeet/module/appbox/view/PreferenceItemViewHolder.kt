/*
 * A list view holder that draws one PreferenceItem as either a section title, an arrow row showing
 * stateDesc, or a switch row. onBind casts the generic data and passes it to bindItem. The title,
 * cellType 0 and cellType 1 branches each reassign visibility, text and click handlers, so a
 * recycled holder does not keep the previous row's setup. Taps on the row or the switch send the
 * currently bound item, read back through requireItem, to mAction. applyRoundedCorners is a
 * separate call that picks background drawables and divider visibility from a numeric code.
 */
package com.tencent.wemeet.module.appbox.view

import android.view.View
import appbox.binding.LabSettingItemBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.setVisible

class PreferenceItemViewHolder(itemView: View, private val mAction: (PreferenceItem) -> Unit) :
    BindableViewHolder<Any>(itemView) {
    private val binding = LabSettingItemBinding.bind(itemView)
    /**
     * data is typed Any, so binding anything other than a PreferenceItem throws ClassCastException
     * here.
     */
    override fun onBind(position: Int, data: Any) {
        bindItem(position, data as PreferenceItem)
    }

    protected fun bindItem(position: Int, item: PreferenceItem) {
        if (item.isTitle) {
            binding.llTitle.visibility = View.VISIBLE
            binding.clLabSettingItem.visibility = View.GONE
            binding.tvLabSettingTitle.text = item.name
            binding.tvItemArrow.text = ""
            binding.tvItemArrow.setVisible(false)
            binding.swSwitch.setVisible(false)
            binding.swSwitch.isClickable = false
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            binding.lltitleContainer.alpha = 1F
        } else {
            // A non-title item whose cellType is neither 0 nor 1 matches no branch and keeps
            // whatever the previous binding set.
            if (item.cellType == 0) {
                binding.llTitle.visibility = View.GONE
                binding.clLabSettingItem.visibility = View.VISIBLE
                binding.titleLabSetting.text = item.name
                binding.titleLabSetting.isEnabled = true
                binding.tvItemArrow.text = item.stateDesc
                binding.tvItemArrow.setVisible(true)
                binding.swSwitch.setVisible(false)
                binding.swSwitch.isClickable = false
                // The lambda reads the item when the tap happens rather than capturing item, so it
                // sends whatever data the holder holds at that moment.
                itemView.setOnClickListener { mAction(requireItem()) }
                itemView.isClickable = true
                binding.lltitleContainer.alpha = 1F
            } else if (item.cellType == 1) {
                binding.llTitle.visibility = View.GONE
                binding.clLabSettingItem.visibility = View.VISIBLE
                binding.titleLabSetting.text = item.name
                binding.tvItemArrow.text = ""
                binding.tvItemArrow.text = ""
                binding.tvItemArrow.setVisible(false)

                binding.swSwitch.setVisible(true)
                // A state of 1 shows the switch checked, and any other value shows it unchecked.
                binding.swSwitch.setSwitch(item.state == 1, false)
                // At state 0 the title and switch are disabled and the click moves to the whole
                // row, so mAction still fires when the row is tapped.
                if (item.state == 0) {
                    binding.titleLabSetting.isEnabled = false
                    binding.swSwitch.isEnabled = false
                    binding.swSwitch.isClickable = false
                    // The empty listener replaces one that an earlier enabled binding may have
                    // left on this reused switch.
                    binding.swSwitch.setOnCheckedChangeListener(true) {}
                    itemView.isClickable = true
                    itemView.setOnClickListener { mAction(requireItem()) }
                } else {
                    binding.titleLabSetting.isEnabled = true
                    binding.swSwitch.isEnabled = true
                    binding.swSwitch.isClickable = true
                    // For an enabled switch, changes are reported only through the switch, because
                    // the row click is cleared below.
                    binding.swSwitch.setOnCheckedChangeListener(true) {
                        mAction(requireItem())
                    }
                    itemView.setOnClickListener(null)
                    itemView.isClickable = false

                }
            }

        }
    }

    @Suppress("UnsafeCast")
    private fun requireItem(): PreferenceItem = data as PreferenceItem

    /**
     * Codes 1 and 6 both round the top of llTitle. Code 2 rounds the top of the item, 3 rounds the
     * bottom and removes the divider, 5 rounds both ends, and any other value gives the plain
     * background.
     */
    fun applyRoundedCorners(backgroundType: Int) {
        when (backgroundType) {
            1 -> {
                // 显示圆角背景
                binding.llTitle.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
                binding.transparentDivider.visibility = View.INVISIBLE
            }

            2 -> {
                // 用普通背景加上面的圆角
                binding.clLabSettingItem.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
                binding.transparentDivider.visibility = View.INVISIBLE
            }

            3 -> {
                binding.transparentDivider.visibility = View.GONE
                binding.clLabSettingItem.setBackgroundResource(R.drawable.bg_setting_item_radius_bottom)
            }

            5 -> {
                // 设置圆角背景
                binding.transparentDivider.visibility = View.INVISIBLE
                binding.clLabSettingItem.setBackgroundResource(R.drawable.bg_setting_item_radius_both)
            }

            6 -> {
                binding.llTitle.setBackgroundResource(R.drawable.bg_setting_item_radius_top)
                binding.transparentDivider.visibility = View.INVISIBLE
            }

            else -> {
                // 普通item，设置普通背景
                binding.transparentDivider.visibility = View.GONE
                // Codes 1 and 6 never touch clLabSettingItem, so on a reused holder it keeps its
                // earlier background.
                binding.clLabSettingItem.setBackgroundResource(R.drawable.selectable_item_bg_white)

            }

        }
    }

}
