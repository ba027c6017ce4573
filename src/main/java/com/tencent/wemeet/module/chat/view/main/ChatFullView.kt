package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import chat.binding.ChatMainFullViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * Content of the chat panel (chat_main_full_view): the message list above the input with its
 * tips. The message to open the list at is handed on to the message list inside.
 */
@WemeetModule(name = "chat")
class ChatFullView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    private val binding = ChatMainFullViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 0 opens the list at its newest message.
     */
    var anchorMsgId: Long = 0
        set(value) {
            field = value
            findMessageList(this)?.setAnchorMsgId(value)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (anchorMsgId != 0L) {
            findMessageList(this)?.setAnchorMsgId(anchorMsgId)
        }
    }

    private fun findMessageList(view: View): ChatMessageListView? {
        if (view is ChatMessageListView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findMessageList(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
