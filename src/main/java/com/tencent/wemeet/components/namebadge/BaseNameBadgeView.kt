/*
 * Abstract base for a name badge laid out as a LinearLayoutCompat. Subclasses supply the nickname
 * and introduction text and decide how main and secondary item styles and item spacing are
 * applied. setNameBadgeStyle passes a Style to those hooks in a fixed order: main, then secondary,
 * then spacing.
 */
package com.tencent.wemeet.components.namebadge

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

abstract class BaseNameBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    companion object {}

    abstract fun setNickName(nickName: CharSequence)

    /**
     * 设置自我介绍文本
     */
    abstract fun setIntroduction(introduction: CharSequence)

    /**
     * Lets subclasses restyle one of their child items by forwarding the style to that item.
     */
    protected fun applyItemStyle(item: NameBadgeItemView, itemStyle: NameBadgeItemView.ItemStyle) {
        item.setStyle(itemStyle)
    }

    /**
     * 设置整体样式
     */
    fun setNameBadgeStyle(style: Style) {
        setMainItemStyle(style.mainItemStyle)
        setSecondaryStyle(style.secondaryItemStyle)
        // A space of 0 leaves the current spacing unchanged, so this method can never set the
        // spacing to zero.
        if (style.space != 0) {
            setItemSpace(style.space)
        }
    }

    protected abstract fun setMainItemStyle(mainItemStyle: NameBadgeItemView.ItemStyle)

    protected abstract fun setSecondaryStyle(secondaryItemStyle: NameBadgeItemView.ItemStyle)

    protected abstract fun setItemSpace(space: Int)

    /**
     * 用于定义name badge布局的样式
     */
    data class Style(
        /**
         * 结构类型
         */
        val structureType: Int,
        val mainItemStyle: NameBadgeItemView.ItemStyle,
        val secondaryItemStyle: NameBadgeItemView.ItemStyle,
        val backgroundStyle: NameBadgeItemView.BackgroundStyle,
        val space: Int,
        val separateLine: SeparateLine
    )

    /**
     * Holds two integer endpoints and a colour.
     */
    data class SeparateLine(val from: Int, val to: Int, val color: NameBadgeItemView.BackgroundColor)
}
