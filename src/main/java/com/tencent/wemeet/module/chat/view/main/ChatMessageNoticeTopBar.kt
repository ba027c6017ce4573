/*
 * A top bar that shows a pinned notice's sender and content. showNotice fills both fields and
 * makes the bar visible, and hide hides it. Callers register detail and close callbacks. Click
 * listeners attached after inflation look these up at click time, so a callback can be set before
 * or after inflation.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.setVisible

import databinding.ChatMessageNoticeTopBarBinding

@WemeetModule(name = "chat")
internal class ChatMessageNoticeTopBar @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : RelativeLayout(ctx, attrs, style) {

    /**
     * Both callbacks stay null until their setters run, so a click before that does nothing.
     */
    private var detailClick: (() -> Unit)? = null
    private var closeClick: (() -> Unit)? = null

    private val binding =
        ChatMessageNoticeTopBarBinding.inflate(LayoutInflater.from(context), this)

    fun showNotice(data: Variant.Map) {
        // Both keys are read directly, with no has() check.
        val name = data.getString("ChattingPanelShowTopNoticeFields_kStringChatTopNoticeSender")
        val content = data.getString("ChattingPanelShowTopNoticeFields_kStringChatTopNoticeContent")
        binding.noticeSender.text = name
        binding.noticeContent.text = content
        setVisible(true)
    }

    fun hide() {
        this.setVisible(false)
    }

    /**
     * Android only calls this after inflating the view from XML, so a bar created in code gets no
     * click listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // A tap anywhere on the root opens the detail, while the close view has its own listener.
        binding.root.setOnClickListener { detailClick?.invoke() }
        binding.noticeClose.setOnClickListener { closeClick?.invoke() }
    }

    fun setNoticeDetailClick(block: () -> Unit) {
        detailClick = block
    }

    fun setNoticeCloseClick(block: () -> Unit) {
        closeClick = block
    }

}
