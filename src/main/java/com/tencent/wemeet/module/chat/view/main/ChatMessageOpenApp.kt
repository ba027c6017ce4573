/*
 * A chat message view that shows an app-launch card in one of two layouts: a generic card with
 * image, title, description and bottom icon, or a goods card with product image, name and prices.
 * The view model pushes a content map to onUpdateContent, which picks the layout from an integer
 * field, fills the views and asks the enclosing message row to set header, alignment and status. A
 * tap on the view is forwarded to the view model through a handle call.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.request.RequestOptions
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.bumptech.glide.Glide
import v9.ChatMessageOpenAppBinding

/**
 * 消息页的基础消息（唤端）
 */
@WemeetModule(name = "chat")
@QAPMInstrumented
class ChatMessageOpenApp @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo,View.OnClickListener {

    override val viewModelMetadata = ViewModelMetadata(1071790878)

    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout.
     */
    private val binding = ChatMessageOpenAppBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // The listener is the view itself, and onClick acts only when the clicked view is this
        // one.
        setOnClickListener(this)
    }

    fun isInteractive(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        if (v == this) {
            viewModel.handle(958277)
        }
    }

    /**
     * 获取字符串或空字符串
     */
    private fun getStringOrEmpty(data: Variant.Map, key: String): String {
        // A missing key yields an empty string instead of null.
        return if (data.has(key)) data.getString(key) else ""
    }

    /**
     * 获取字符串或 null
     */
    private fun getStringOrNull(data: Variant.Map, key: String): String? {
        // A missing key yields null, which leaves a TextView empty when assigned as its text.
        return if (data.has(key)) data.getString(key) else null
    }

    /**
     * 设置图片
     */
    private fun bindImage(view: ImageView, data: Variant.Map, key: String) {
        val url = getStringOrNull(data, key)
        // A missing or blank URL, for example "  ", hides the image view and no load is started.
        val hasUrl = !(url.isNullOrBlank())
        view.setVisible(hasUrl)
        if (hasUrl) {
            Glide.with(view).load(url).into(view)
        }
    }

    @VMProperty(name = 1008014)
    fun onUpdateContent(data: Variant.Map) {
        // A missing layout type falls back to 0, and only the value 1 selects the goods card, so 2
        // also gives the generic card.
        val layoutType = if (data.has("ChatOpenappMessageInfoFields_kIntegerInfoContentLayoutType")) {
            logInfo("data contain layoutType value", "ChatMessageOpenApp.kt", "onUpdateContent", 59)
            data.getInt("ChatOpenappMessageInfoFields_kIntegerInfoContentLayoutType")
        } else {
            0
        }
        val isGoodsCardLayout = layoutType == 1

        logInfo("onUpdateContent isGoodsCardLayout $isGoodsCardLayout", "ChatMessageOpenApp.kt", "onUpdateContent", 65)
        // Exactly one of the two card containers is visible after each bind.
        binding.goodsParent.setVisible(isGoodsCardLayout)
        binding.msgOpenAppParent.setVisible(!isGoodsCardLayout)
        val isSelf = MessageBaseInfo.isSelfMessage(data)
        (parent as? MessageBaseInfo.MessageView)?.let {
            it.setHeader(data)
            it.setAlignment(data)
            it.setMessageStatus(isSelf, data)
        }

        bindImage(binding.msgOpenAppImage, data, "ChatOpenappMessageInfoFields_kStringInfoImage")
        bindImage(binding.msgOpenAppBottomIcon, data, "ChatOpenappMessageInfoFields_kStringInfoIconUrl")
        binding.msgOpenAppTitle.text = getStringOrNull(data, "ChatOpenappMessageInfoFields_kStringInfoTitle")
        // Without this reset, a bold typeface left by an earlier goods bind would stay on a
        // generic card.
        binding.msgOpenAppTitle.typeface = Typeface.DEFAULT
        binding.msgOpenAppDescription.text = getStringOrNull(data, "ChatOpenappMessageInfoFields_kStringInfoDescription")
        binding.msgOpenAppIconName.text = getStringOrNull(data, "ChatOpenappMessageInfoFields_kStringInfoIconName")

        if (isGoodsCardLayout) {
            // When the extra map is absent, the goods views are not updated and keep whatever they
            // showed before.
            val goodsData = data.getMap("ChatOpenappMessageInfoFields_kPtrInfoExtData")
            logInfo("goodsData : $goodsData", "ChatMessageOpenApp.kt", "onUpdateContent", 82)
            goodsData?.let {
                val goodsImage = getStringOrEmpty(it, "ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoGoodsImage")
                Glide.with(this).load(goodsImage)
                    .apply(RequestOptions().error(R.drawable.icon_chat_goods_default))
                    .into(binding.goodsImage)
                binding.goodsName.text = getStringOrNull(it, "ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoGoodsName")
                binding.goodsCurrentPrice.text = getStringOrNull(it, "ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoCurrentPrice")
                binding.original.text = getStringOrNull(it, "ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoOriginalPrice")
                // The original price is shown only when the discount flag is true.
                binding.original.setVisible(it.getBoolean("ChatOpenappMessageGoodsInfoFields_kBooleanGoodsInfoHasDiscount"))
                // Assigning the flags replaces the paint's previous flags, leaving strike-through
                // plus anti-aliasing.
                binding.original.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                // The title is switched to bold here; it is reset to normal above on every bind.
                binding.msgOpenAppTitle.typeface = Typeface.DEFAULT_BOLD
            }
        }

    }
}
