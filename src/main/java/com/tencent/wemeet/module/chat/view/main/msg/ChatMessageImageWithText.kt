/*
 * Renders a chat message that pairs an image with formatted text, bound to a view model. The view
 * model pushes a map into onUpdateContent, which first lets an enclosing MessageView set avatar,
 * header and alignment. It then builds the text from the map's item list, raises the text view's
 * elevation, and loads the image from its path with Glide. A click anywhere on the view goes to
 * ChatViewUtils.handleInputOutsideClick.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import chat.binding.ImageWithTextMessageBinding
import chat.ui.ChatTextFormatter
import chat.ui.ChatViewUtils

/**
 * 带文本的图片消息
 * */
@WemeetModule(name = "chat")
class ChatMessageImageWithText @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attr, defStyle), MVVMStatefulView, MessageBaseInfo {

    private val metadata = ViewModelMetadata(560006776)

    private val binding: ImageWithTextMessageBinding

    init {
        setOnClickListener {
            ChatViewUtils.handleInputOutsideClick(this)
        }
        // Inflates into this layout itself, so the binding's views become children of this view.
        binding = ImageWithTextMessageBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
    }

    override var isEditable: Boolean
        get() = super.isEditable
        set(editable) {
            // Mirrors the flag into the view's selected state; nothing is stored here, and the
            // getter returns the inherited value.
            isSelected = editable
        }

    @VMProperty(name = 1025735)
    fun onUpdateContent(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, data.toString(), null,
            "ChatMessageImageWithText.kt", "onUpdateContent", 48
        )
        (parent as? MessageBaseInfo.MessageView)?.apply {
            // Applied only when the direct parent is a MessageView; otherwise avatar, header and
            // alignment are left untouched.
            setAvatar(data)
            setHeader(data)
            setAlignment(data)
        }

        // A missing key gives 0, e.g. a map without the height key yields imageHeight 0.
        fun Variant.Map.getIntValue(key: String): Int =
            if (has(key)) getInt(key) else 0

        // Checks the key on the receiver but reads from values; both are data here, and a missing
        // key gives an empty string.
        fun Variant.Map.getStringValue(values: Variant.Map, key: String): String =
            if (has(key)) values.getString(key) else ""

        // 图片消息
        val imageWidth =
            data.getIntValue("ChatImageWithTextMessageInfoFields_kIntegerInfoWidth")
        val imageHeight =
            data.getIntValue("ChatImageWithTextMessageInfoFields_kIntegerInfoHeight")
        val items = data.get("ChatImageWithTextMessageInfoFields_kInfoMsgContent").asList()
        // Each item is rendered from its item_content and item_type entries, and the image map
        // lets items carry image_path drawables inside the text view.
        val text = ChatTextFormatter.buildContentText(
            items, false, contentKey = "item_content",
            typeKey = "item_type",
            map = ChatTextFormatter.createImageMap(
                binding.tvTextOfImageWithTextMessage, "image_path", 16f
            )
        )
        binding.tvTextOfImageWithTextMessage.text = text
        (binding.tvTextOfImageWithTextMessage.parent as? ConstraintLayout)?.apply {
            // Cloning the parent's current constraints means only the elevation changes when
            // applied, and 200dp lifts the text above lower-elevation siblings so it draws on top.
            val cs = ConstraintSet()
            cs.clone(this)
            cs.setElevation(
                R.id.tvTextOfImageWithTextMessage,
                DensityUtil.dp(200).toFloat()
            )
            cs.applyTo(this)
        }
        val url = data.getStringValue(data, "ChatImageWithTextMessageInfoFields_kStringInfoImagePath")
        // Width and height are treated as dp, e.g. 120 by 80 requests a 120dp by 80dp image, and
        // the placeholder shows until the load finishes.
        GlideHelper.getRequestManager(this@ChatMessageImageWithText)
            .load(url)
            .placeholder(R.drawable.wm_chat_default_image_of_image_with_text_message)
            .override(DensityUtil.dp(imageWidth), DensityUtil.dp(imageHeight))
            .into(binding.image)
    }


    override val viewModelMetadata get(): ViewModelMetadata = metadata

    companion object
}
