/*
 * Shows a face message in the chat list. The view model pushes a Variant map into onUpdateContent.
 * That call first lets an enclosing MessageView set the avatar, header and alignment. It then
 * shows one of two children: an image loaded by Glide from the emoji path, or a text bubble whose
 * color and background depend on whether the message is the user's own. Tapping the view hands the
 * click to ChatViewUtils.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import chat.ui.ChatViewUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

import databinding.ChatMessageFaceBinding

@WemeetModule(name = "chat")
internal class ChatMessageFace @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0)
    : RelativeLayout(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo {
    /**
     * Binds this stateful view to its view model through this metadata id.
     */
    override val viewModelMetadata = ViewModelMetadata(519930489)

    /**
     * The layout is inflated with this view as its parent, so the image and text children sit
     * inside this RelativeLayout.
     */
    private val binding = ChatMessageFaceBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setOnClickListener { ChatViewUtils.handleInputOutsideClick(this) }
    }

    /**
     * On a ViewGroup, setSelected is passed down to the children, so the selector backgrounds on
     * the text bubble can react to it.
     */
    fun updateSelectedState(selected: Boolean) {
        setSelected(selected)
    }

    /**
     * The MVVM layer calls this for property 239197 with one message's fields.
     */
    @VMProperty(name = 239197)
    fun onUpdateContent(data: Variant.Map) {
        // Logs the whole incoming map at level 6.
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "ChatMessageFace.kt", "onUpdateContent", 42)
        // isSelf is only used in the text branch below.
        val isSelf = MessageBaseInfo.isSelfMessage(data)

        // 可能是自己的消息也可能是别人的消息，如有必要需要将自己消息的背景反转
        (parent as? MessageBaseInfo.MessageView)?.let { container ->
            container.setAvatar(data)
            container.setHeader(data)
            container.setAlignment(data)
        }

        // Only the key's presence picks the image branch; its value is not checked.
        var path = if (data.has("ChatFaceMessageInfoFields_kStringInfoEmojiPath")) {
            data.getString("ChatFaceMessageInfoFields_kStringInfoEmojiPath")
        } else {
            null
        }
        // 云端表情
        if (path != null) {
            // 显示图片
            binding.chatMessageFaceImage.setVisible(true)
            binding.chatMessageFaceText.setVisible(false)
            // In this branch the text view is hidden, and its color and background are left as
            // they were.
            Glide.with(context).load(path).into(binding.chatMessageFaceImage)
        } else {
            // emoji表情
            val text = if (data.has("ChatFaceMessageInfoFields_kStringInfoEmojiText")) {
                // If the key is missing, the literal placeholder shown in the else branch is used.
                data.getString("ChatFaceMessageInfoFields_kStringInfoEmojiText")
            } else {
                "[表情]"
            }
            // 显示文本
            binding.chatMessageFaceImage.setVisible(false)
            binding.chatMessageFaceText.setVisible(true)
            binding.chatMessageFaceText.text = text
            // 根据是否自己的消息来适配文本颜色
            val textColorId = if (isSelf) {
                R.color.wm_chat_list_message_text_color_send
            } else {
                R.color.wm_chat_list_message_text_color_receive
            }
            binding.chatMessageFaceText.setTextColor(resources.getColor(textColorId))
            // 根据是否自己的消息来适配背景
            val bg = if (isSelf) {
                R.drawable.chat_message_self_selector
            } else {
                R.drawable.chat_message_other_selector
            }
            binding.chatMessageFaceText.setBackgroundResource(bg)
        }
    }
}
