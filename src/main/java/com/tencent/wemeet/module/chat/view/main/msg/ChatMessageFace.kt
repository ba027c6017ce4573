/*
 * Shows a face (emoji) message either as an image loaded from a path or as a text label in a
 * bubble. onUpdateContent first lets a MessageBaseInfo.MessageView parent set the avatar, header
 * and alignment from the same data map. It then picks the image or text branch by whether a path
 * key is present. In the text branch, text color and bubble background depend on whether the
 * message is the user's own. Setting isEditable only changes the selected state.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import chat.binding.MessageFaceBinding
import chat.ui.ChatViewUtils
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

/**
 * Face message.
 */
@WemeetModule(name = "chat")
class ChatMessageFace @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : RelativeLayout(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(519930489)

    init {
        // A tap on the message area is passed to ChatViewUtils, which handles taps outside the
        // input.
        setOnClickListener { ChatViewUtils.handleInputOutsideClick(this) }
    }

    private val binding = MessageFaceBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    @VMProperty(name = 239197)
    fun onUpdateContent(data: Variant.Map) {
        // Logs the full incoming map at level 6 on every content update.
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "ChatMessageFace.kt", "onUpdateContent", 43)
        val isSelf = MessageBaseInfo.isSelfMessage(data)
        // Avatar, header and alignment are updated only when the parent is a MessageView. Under
        // any other parent only the face content is updated.
        if (parent is MessageBaseInfo.MessageView) {
            (parent as MessageBaseInfo.MessageView).apply {
                setAvatar(data)
                setHeader(data)
                setAlignment(data)
            }
        }
        // With no emoji text key, a fixed default label is used. It serves as the image's content
        // description or the shown text.
        val text = if (data.has("ChatFaceMessageInfoFields_kStringInfoEmojiText")) {
            data.getString("ChatFaceMessageInfoFields_kStringInfoEmojiText")
        } else {
            // default emoji text.
            "[表情]"
        }
        val path = if (data.has("ChatFaceMessageInfoFields_kStringInfoEmojiPath")) {
            data.getString("ChatFaceMessageInfoFields_kStringInfoEmojiPath")
        } else null
        // The branch depends only on whether the path key exists. Each branch sets the visibility
        // of both child views, so a reused view never shows both.
        if (path != null) {
            // image emoji.
            binding.chatMessageFaceImage.setVisible(true)
            binding.chatMessageFaceImage.contentDescription = text
            binding.chatMessageFaceText.setVisible(false)
            // Glide loads the image from the path into the image view. The text label stays hidden
            // in this branch.
            Glide.with(context).load(path).into(binding.chatMessageFaceImage)
        } else {
            // normal text emoji.
            binding.chatMessageFaceImage.setVisible(false)
            binding.chatMessageFaceText.setVisible(true)
            binding.chatMessageFaceText.text = text
            // Own messages use the send color and the self bubble, and others use the receive
            // color and the other bubble. This styling applies only to the text branch.
            binding.chatMessageFaceText.setTextColor(
                resources.getColor(
                    if (isSelf) R.color.wm_chat_list_message_text_color_send
                    else R.color.wm_chat_list_message_text_color_receive
                )
            )
            binding.chatMessageFaceText.setBackgroundResource(
                if (isSelf) com.tencent.wemeet.module.chat.R.drawable.chat_message_self_selector
                else com.tencent.wemeet.module.chat.R.drawable.chat_message_other_selector
            )

        }

    }

    override var isEditable: Boolean
        get() = super.isEditable
        set(value) {
            // Only the selected state changes. The getter still reads super.isEditable, so a value
            // set here is not read back.
            isSelected = value
        }
}
