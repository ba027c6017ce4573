/*
 * Vertical name badge that stacks the nickname view above the introduction view. It overrides the
 * BaseNameBadgeView setters by writing text into its two bound views and passing each item style
 * to applyItemStyle. The item space becomes the lower view's top margin.
 */
package com.tencent.wemeet.components.namebadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.tencent.wemeet.sdk.view.setMarginTop
import databinding.TopBottomNameBadgeViewBinding

class TopBottomNameBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseNameBadgeView(context, attrs, defStyleAttr) {

    /**
     * Public so that a parent can reach the inner views, as NameBadgeView does when it wires
     * clicks.
     */
    val binding = TopBottomNameBadgeViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Vertical order puts the introduction below the nickname, which is why the spacing goes
        // on its top margin.
        orientation = VERTICAL
    }

    override fun setNickName(nickName: CharSequence) {
        binding.b.setText(nickName)
    }

    override fun setIntroduction(introduction: CharSequence) {
        binding.c.setText(introduction)
    }

    override fun setMainItemStyle(mainItemStyle: NameBadgeItemView.ItemStyle) {
        applyItemStyle(binding.b, mainItemStyle)
    }

    override fun setSecondaryStyle(secondaryItemStyle: NameBadgeItemView.ItemStyle) {
        applyItemStyle(binding.c, secondaryItemStyle)
    }

    override fun setItemSpace(space: Int) {
        // The space replaces the current top margin, so repeated calls keep the same gap.
        binding.c.setMarginTop(space) // 设置两个item间距
    }
}
