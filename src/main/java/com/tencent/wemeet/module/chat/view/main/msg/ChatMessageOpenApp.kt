/*
 * Renders one open-app chat message card from a Variant.Map that the view model pushes into
 * onUpdateContent. That method fills the parent MessageView's avatar, header, alignment and
 * status, loads images and text, then chooses one of three layouts. Layout type 1 marks a goods
 * card, whose ext-data map either supplies an encoded flexbox layout shown in a custom container
 * or falls back to the built-in goods views. Taps on the card itself are handed to the view model.
 * Missing map keys become null or empty through the private helpers at the end.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import chat.binding.ChatMainMessagePartOpenAppBinding
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo.MessageView
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import flexbox.FlexBoxElement

/**
 * ClassName ChatMessageOpenApp
 * Description Openapp 类型消息
 */
@WemeetModule(name = "chat")
class ChatMessageOpenApp @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), MVVMStatefulView, MessageBaseInfo, View.OnClickListener {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(1071790878)

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout.
     */
    private val binding = ChatMainMessagePartOpenAppBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        setOnClickListener(this)
    }

    /**
     * Only clicks whose source is the card itself reach the view model; children with their own
     * listeners do not trigger this.
     */
    override fun onClick(v: View) {
        if (v === this) {
            getViewModel().handle(958277)
        }
    }

    @Suppress("unused")
    @VMProperty(name = 1008014)
    fun onUpdateContent(data: Variant.Map) {
        // A missing layout type defaults to 0, which is treated as a plain open-app card rather
        // than a goods card.
        val layoutType = if (data.has("ChatOpenappMessageInfoFields_kIntegerInfoContentLayoutType")) {
            logInfo("data contain layoutType value", "ChatMessageOpenApp.kt", "onUpdateContent", 59)
            data.getInt("ChatOpenappMessageInfoFields_kIntegerInfoContentLayoutType")
        } else 0
        val self = MessageBaseInfo.isSelfMessage(data)
        (parent as? MessageView)?.apply {
            setAvatar(data)
            setHeader(data)
            setAlignment(data)
            setMessageStatus(self, data)
        }

        // 图片
        binding.msgOpenAppImage.loadImageField(data, "ChatOpenappMessageInfoFields_kStringInfoImage")
        // 底部按钮图标
        binding.msgOpenAppBottomIcon.loadImageField(data, "ChatOpenappMessageInfoFields_kStringInfoIconUrl")
        // 标题
        binding.msgOpenAppTitle.text = data.getStringOrNull("ChatOpenappMessageInfoFields_kStringInfoTitle")
        // Reset to regular weight on every update, so a bold title set by an earlier goods update
        // does not carry over.
        binding.msgOpenAppTitle.typeface = Typeface.DEFAULT
        // 描述文本
        binding.description.text = data.getStringOrNull("ChatOpenappMessageInfoFields_kStringInfoDescription")
        // 底部文本
        binding.bottomText.text = data.getStringOrNull("ChatOpenappMessageInfoFields_kStringInfoIconName")

        // 是否是商品卡片类型，需要特殊处理
        val isGoodsCardLayout = (layoutType == 1)
        logInfo("onUpdateContent isGoodsCardLayout $isGoodsCardLayout", "ChatMessageOpenApp.kt", "onUpdateContent", 80)
        // Starts true, so plain cards and goods cards without an ext-data map keep the default
        // padding, title and bottom row.
        var shouldUseDefaultLayout = true
        if (isGoodsCardLayout) {
            data.getMap("ChatOpenappMessageInfoFields_kPtrInfoExtData")?.apply {
                val goodsCardLayout = getStringOrEmpty("im_goods_card_layout")
                // && binds tighter than ||, so the default is used when the layout string is
                // empty, or when use_default_layout is present and true. For example, a non-empty
                // layout with no flag gives false, and parsing is attempted.
                shouldUseDefaultLayout = goodsCardLayout.isEmpty() || has(
                    "use_default_layout"
                ) && this.getBoolean("use_default_layout")

                val element = if (!shouldUseDefaultLayout) FlexBoxElement.parseElementFromBase64Str(goodsCardLayout, this) else null
                // A parse that returns null also falls back to the built-in goods views.
                shouldUseDefaultLayout = shouldUseDefaultLayout || element == null

                if (shouldUseDefaultLayout) {
                    val goodsImage = getStringOrEmpty("ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoGoodsImage")
                    // The error drawable is shown when the goods image cannot be loaded, including
                    // when the key is absent and the URL is empty.
                    val loadSpec = RequestOptions().error(R.drawable.icon_chat_goods_default)

                    GlideHelper.getRequestManager(this@ChatMessageOpenApp)
                        .load(goodsImage)
                        .apply(loadSpec)
                        .into(binding.contentIcon)
                    binding.contentTitle.text = getStringOrNull("ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoGoodsName")
                    binding.current.text = getStringOrNull("ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoCurrentPrice")
                    binding.original.text = getStringOrNull("ChatOpenappMessageGoodsInfoFields_kStringGoodsInfoOriginalPrice")
                    ViewUtils.setVisible(
                        binding.original,
                        getBoolean("ChatOpenappMessageGoodsInfoFields_kBooleanGoodsInfoHasDiscount")
                    )
                    // Replaces all paint flags, so the original price is drawn anti-aliased and
                    // struck through.
                    binding.original.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
                    // 标题文字使用粗体:
                    binding.msgOpenAppTitle.typeface = Typeface.DEFAULT_BOLD
                } else if (element != null) {
                    // 关闭自定义卡片的点击，不拦截消息的点击事件
                    element.clickEnabled = false

                    // Clearing first keeps only the current message's element in the container.
                    binding.msgCustomContainer.removeAllViews()
                    binding.msgCustomContainer.addView(
                        element.getView(context),
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }

        // A custom layout fills the card edge to edge; the default uses 12dp on the sides and top
        // and 8dp at the bottom.
        if (shouldUseDefaultLayout) {
            setPadding(
                DensityUtil.dpToPx(12),
                DensityUtil.dpToPx(12),
                DensityUtil.dpToPx(12),
                DensityUtil.dpToPx(8)
            )
        } else {
            setPadding(0, 0, 0, 0)
        }

        // Exactly one body is shown. Type not 1 shows the open-app body, a goods card with the
        // default layout shows the goods views, and a goods card with a custom layout shows the
        // container. The title and bottom row are hidden only for the custom layout.
        ViewUtils.setVisible(binding.msgOpenAppParent, !isGoodsCardLayout)
        ViewUtils.setVisible(binding.goodsParent, isGoodsCardLayout && shouldUseDefaultLayout)
        ViewUtils.setVisible(binding.msgCustomContainer, isGoodsCardLayout && !shouldUseDefaultLayout)
        ViewUtils.setVisible(binding.msgOpenAppTitle, shouldUseDefaultLayout)
        ViewUtils.setVisible(binding.msgOpenAppBottomDiv, shouldUseDefaultLayout)
        ViewUtils.setVisible(binding.msgOpenAppBottomLy, shouldUseDefaultLayout)
    }

    /**
     * Always reports false, and writes are ignored.
     */
    override var isEditable: Boolean
        get() = false
        set(value) {}

    /**
     * An absent key yields "" instead of failing.
     */
    private fun Variant.Map.getStringOrEmpty(key: String): String {
        return if (has(key)) {
            getString(key)
        } else {
            ""
        }
    }

    /**
     * An absent key yields null, which leaves the text view empty.
     */
    private fun Variant.Map.getStringOrNull(key: String): String? {
        return if (has(key)) {
            getString(key)
        } else {
            null
        }
    }

    private fun ImageView.loadImageField(data: Variant.Map, key: String) {
        val text = data.getStringOrNull(key)
        // Null, empty or whitespace-only values hide the image and skip loading.
        val isEmpty = !(text != null && !text.isBlank())
        ViewUtils.setVisible(this, !isEmpty)
        if (!isEmpty) {
            GlideHelper.getRequestManager(this).load(text).into(this)
        }
    }
}
