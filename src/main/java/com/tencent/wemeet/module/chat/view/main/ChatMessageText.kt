/*
 * Shows a plain text chat message as a text view with a bubble background. The background is
 * chosen by whether the message is the user's own. onUpdateContent takes a map from the view
 * model, informs the enclosing message view, and sets the formatted text. It also exposes a
 * selected state and a fixed animation delay.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.module.chat.R
import chat.ui.ChatTextFormatter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo

/**
 * 消息页的普通聊天消息
 */
@WemeetModule(name = "chat")
class ChatMessageText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : AppCompatTextView(ctx, attrs, style),
    MVVMStatefulView, MessageBaseInfo {
    override val viewModelMetadata = ViewModelMetadata(1096653513)

    companion object {
        // getAnimationDelay returns this value, 1000.
        private const val ANIM_DELAY = 1000L
    }

    @VMProperty(name = 969648)
    fun onUpdateContent(data: Variant.Map) {
        val isSelf = MessageBaseInfo.isSelfMessage(data)
        // Own messages get the self drawable and all others get the other drawable.
        val backgroundRes = if (isSelf) R.drawable.chat_message_self_selector
        else R.drawable.chat_message_other_selector

        (parent as? MessageBaseInfo.MessageView)?.let {
            it.setHeader(data)
            // Here the alignment is passed as the isSelf boolean, while the notice and open-app
            // views pass the whole map.
            it.setAlignment(isSelf)
            it.setMessageStatus(isSelf, data)
        }

        // Uses the same builder as the notice view, but with asString false and the text-message
        // field keys.
        text = ChatTextFormatter.buildContentText(
            data["ChatTextMessageInfoFields_kPtrInfoArrayItem"].asList(),
            asString = false,
            contentKey = "ChatTextMessageItemFields_kStringItemContent",
            typeKey = "ChatTextMessageItemFields_kIntegerItemType"
        )
        setBackgroundResource(backgroundRes)

    }

    fun setSelectedState(selected: Boolean) {
        // Sets the view's selected state, which a state-list background can switch on.
        isSelected = selected
    }

    fun getAnimationDelay(): Long {
        return ANIM_DELAY
    }

}
