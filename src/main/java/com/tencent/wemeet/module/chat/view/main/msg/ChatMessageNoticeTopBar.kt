/*
 * A top bar that shows a pinned chat notice's sender and content, with callbacks for tapping the
 * bar and its close icon. showNotice fills both texts and makes the bar visible, while hide hides
 * it.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.ViewUtils
import chat.binding.MessageNoticeTopBarBinding

@WemeetModule(name = "chat")
internal class ChatMessageNoticeTopBar @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(ctx, attr, defStyle) {

    private val binding = MessageNoticeTopBarBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun hide() {
        ViewUtils.setVisible(this, false)
    }

    fun showNotice(data: Variant.Map) {
        val sender = data.getString("ChattingPanelShowTopNoticeFields_kStringChatTopNoticeSender")
        val content = data.getString("ChattingPanelShowTopNoticeFields_kStringChatTopNoticeContent")
        binding.title.text = sender
        binding.contentText.text = content
        ViewUtils.setVisible(this, true)
    }

    /**
     * Runs only when the bar is inflated from XML, so the click handlers are attached only in that
     * case. They read the callback fields at click time, so the setters may be called before or
     * after.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.root.setOnClickListener {
            noticeDetailClick?.invoke()
        }
        binding.closeIcon.setOnClickListener {
            noticeCloseClick?.invoke()
        }
    }

    /**
     * Null until set, so a click before then does nothing.
     */
    private var noticeCloseClick: (() -> Unit)? = null
    private var noticeDetailClick: (() -> Unit)? = null
    fun setNoticeCloseClick(block: () -> Unit) {
        noticeCloseClick = block
    }

    fun setNoticeDetailClick(block: () -> Unit) {
        noticeDetailClick = block
    }
}
