/*
 * A vertical LinearLayout that inflates a text-and-action bubble layout into itself at
 * construction and exposes its binding. setTextActionWithAction fills the bubble in one call: it
 * makes the popup layout visible and sets the content text, the action text and the action click
 * handler.
 */
package com.tencent.wemeet.module.member.view.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

import viewbinding.TipsWithTextActionBubbleBinding

@WemeetModule(name = "member")
class EmojiPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attrs, style) {

    val binding: TipsWithTextActionBubbleBinding

    init {
        orientation = VERTICAL
        binding = TipsWithTextActionBubbleBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * 设置只有文字和操作的气泡
     *
     * @param tipContent 内容
     * @param actionText action文本
     * @param actionClickListener action的点击事件
     */
    fun setTextActionWithAction(
        tipContent: String, actionText: String, actionClickListener: OnClickListener
    ) {
        // Visibility is set to visible on every call, so a popup layout hidden elsewhere shows
        // again once new text is set.
        binding.popupLayout.visibility = View.VISIBLE
        binding.tvContent.text = tipContent
        binding.tvAction.let {
            it.text = actionText
            it.setOnClickListener(actionClickListener)
        }
    }

    companion object
}
