/*
 * Shows the nickname and introduction in a main and a secondary item from its own generated layout
 * binding; the text, spacing and style setters of the base class each target one of the two items,
 * with styling delegated to the inherited applyItemStyle.
 */
package com.tencent.wemeet.components.namebadge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.tencent.wemeet.sdk.view.setMarginStart
import databinding.LeftRightNameBadgeBinding

class LeftRightNameBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseNameBadgeView(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view during construction, before the init block sets gravity.
     */
    val binding: LeftRightNameBadgeBinding =
        LeftRightNameBadgeBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.BOTTOM
    }

    override fun setNickName(nickName: CharSequence) {
        binding.mainItem.setText(nickName)
    }

    override fun setIntroduction(introduction: CharSequence) {
        binding.secondaryItem.setText(introduction)
    }

    /**
     * Sets the start margin, replacing any previous value, so repeated calls keep the same gap.
     */
    override fun setItemSpace(space: Int){
        binding.secondaryItem.setMarginStart(space)
    }

    override fun setMainItemStyle(mainItemStyle: NameBadgeItemView.ItemStyle) {
        // Both style setters share applyItemStyle and differ only in which item they target.
        applyItemStyle(binding.mainItem, mainItemStyle)
    }

    override fun setSecondaryStyle(secondaryItemStyle: NameBadgeItemView.ItemStyle) {
        applyItemStyle(binding.secondaryItem, secondaryItemStyle)
    }
}
