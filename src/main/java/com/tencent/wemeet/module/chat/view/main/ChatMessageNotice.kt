/*
 * Renders a notice message whose content text is clipped when it runs past its line limit, with a
 * detail area that only takes space when the text overflows. Layout happens in two passes that
 * work together. The measuring pass re-measures the content view at a shorter height when it
 * overflows, and squeezes the detail layout to zero when it doesn't. The layout pass then
 * collapses the detail text and arrow to zero width in the non-overflow case. Content comes from
 * the view model through onUpdateContent, and taps on the whole view go back to it as an event.
 */
package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import chat.ui.ChatTextFormatter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import v9.ChatMessageNoticeBinding

/**
 * 消息页的通知消息
 */
@WemeetModule(name = "chat")
@QAPMInstrumented
class ChatMessageNotice @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo,View.OnClickListener {
    override val viewModelMetadata = ViewModelMetadata(29491883)
    /**
     * Inflates the layout with this view as the parent, so the binding's views become this
     * LinearLayout's children.
     */
    private val binding = ChatMessageNoticeBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Registers this view as its own click listener through the throttle extension, with 1000
        // as the interval argument, so onClick only sees throttled taps.
        setOnThrottleClickListener(this, 1000)
    }

    /**
     * Returns a constant false, whatever the content.
     */
    fun isInteractive(): Boolean {
        return false
    }

    // 判断文本是否超出 maxLines 指定的行数
    private fun isTextOverflowing(): Boolean {
        // The result comes from the content view's current text layout, so it reflects the last
        // measure of that view. Example: maxLines 3 and a layout of 5 lines gives true. A maxLines
        // of 0 or less always gives false.
        val textView = binding.msgNoticeContent
        val maxLines = textView.maxLines
        if (maxLines > 0) {
            val layout = textView.layout
            return layout.lineCount > maxLines
        }
        return false
    }


    /**
     * Measures every child normally first, which also refreshes the content view's layout for the
     * overflow check. Only the content view and the detail layout get a second measure.
     */
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        var usedWidth = widthUsed
        super.measureChildWithMargins(child, parentWidthMeasureSpec, usedWidth, parentHeightMeasureSpec, heightUsed)
        if (child == binding.msgNoticeContent && isTextOverflowing()) {
            val textView = binding.msgNoticeContent
            // 溢出时只保留 maxLines - 1 行的高度
            val offsetLineNum = textView.maxLines - 2
            if (offsetLineNum < 0) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "ChatMessageNotice.kt", "measureChildWithMargins", 60)
            } else {
                val offsetHeight = textView.layout.getLineBottom(offsetLineNum) +
                        textView.paddingTop + textView.paddingBottom

                val layoutParams = child.layoutParams
                val originalHeight = layoutParams.height
                // Puts the clipped height into the layout params for one measure only. It is put
                // back afterwards so that later passes start from the declared height.
                layoutParams.height = offsetHeight

                super.measureChildWithMargins(child, parentWidthMeasureSpec, usedWidth, parentHeightMeasureSpec, heightUsed)

                layoutParams.height = originalHeight // 恢复原始高度
            }
        } else if (child == binding.msgNoticeDetailLayout && !isTextOverflowing()) {
            // 文本未溢出时，详情区域按 0 尺寸测量
            val widthMS = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            val heightMS = widthMS
            // The same zero EXACTLY spec is used for width and height, so the detail layout
            // measures to 0×0 and takes no room in the vertical stack.
            super.measureChildWithMargins(child, widthMS, usedWidth, heightMS, heightUsed)
        }
    }

    override fun onClick(v: View) {
        if (v == this) {
            // Only a click on this view itself sends event 536941 to the view model.
            viewModel.handle(536941)
        }
    }

    /**
     * Pushes the header and alignment to an enclosing MessageView, if there is one. It then builds
     * the text from the item array using the notice field keys.
     */
    @VMProperty(name = 193627)
    fun onUpdateContent(data: Variant.Map) {
        (parent as? MessageBaseInfo.MessageView)?.let {
            it.setHeader(data)
            it.setAlignment(data)
        }

        val formattedText = ChatTextFormatter.buildContentText(
            data["ChatNoticeMessageInfoFields_kPtrInfoArrayItem"].asList(),
            asString = true,
            contentKey = "ChatNoticeMessageItemFields_kStringItemContent",
            typeKey = "ChatNoticeMessageItemFields_kIntegerItemType"
        )
        binding.msgNoticeContent.text = formattedText
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Runs after the standard layout so that the zero widths below override the positions it
        // just assigned. The next layout pass recomputes them.
        super.onLayout(changed, l, t, r, b)
        // 文本未溢出时，将详情文字和箭头的宽度置为 0
        if (!isTextOverflowing()) {
            mirrorRight(binding.msgNoticeDetailText)
            mirrorRight(binding.msgNoticeDetailArrow)
        }
    }

    private fun mirrorRight(v: View) {
        // Setting right equal to left gives the view zero width without changing its layout
        // params.
        v.right = v.left
    }


}
