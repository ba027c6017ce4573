/*
 * Shows a notice message bubble bound to a view model. onUpdateContent lets an enclosing
 * MessageView set avatar, header and alignment, then fills the content text from the notice item
 * list. After that it posts a check that runs once layout has happened: the detail text and arrow
 * appear only when the content's last line is ellipsized. Taps on the bubble, throttled to 1000
 * ms, send an action to the view model.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import chat.binding.ChatMainMessagePartNoticeBinding
import chat.ui.ChatTextFormatter

/**
 * 消息通知的泡泡
 * */
@WemeetModule(name = "chat")
internal class ChatMessageNotice @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(ctx, attr, defStyle), MVVMStatefulView, MessageBaseInfo, View.OnClickListener {

    private val binding = ChatMainMessagePartNoticeBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val metadata = ViewModelMetadata(29491883)

    init {
        orientation = VERTICAL
        // The throttle passes this view to onClick, which ignores any other source.
        setOnThrottleClickListener(this, 1000)
    }

    private fun updateEllipsisViews() {
        // The layout is null before the text view is laid out, and a last-line ellipsis count
        // above 0 means text was cut. For example, 3 lines with the third ellipsized shows the
        // detail views, while no layout or zero lines hides them.
        val layout = binding.content.layout
        if (layout != null) {
            val lines = layout.lineCount
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    binding.detailText.visibility = View.VISIBLE
                    binding.detailArrow.visibility = View.VISIBLE
                } else {
                    // INVISIBLE, not GONE, keeps the space of both detail views reserved.
                    binding.detailText.visibility = View.INVISIBLE
                    binding.detailArrow.visibility = View.INVISIBLE
                }
            } else {
                binding.detailText.visibility = View.INVISIBLE
                binding.detailArrow.visibility = View.INVISIBLE
            }
        } else {
            binding.detailText.visibility = View.INVISIBLE
            binding.detailArrow.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View) {
        if (v == this) {
            getViewModel().handle(536941)
        }
    }

    @VMProperty(name = 193627)
    fun onUpdateContent(data: Variant.Map) {
        (parent as? MessageBaseInfo.MessageView)?.apply {
            setAvatar(data)
            setHeader(data)
            setAlignment(data)
        }
        binding.content.text = ChatTextFormatter.buildContentText(
            data.get("ChatNoticeMessageInfoFields_kPtrInfoArrayItem").asList(),
            true,
            "ChatNoticeMessageItemFields_kStringItemContent",
            "ChatNoticeMessageItemFields_kIntegerItemType"
        )
        // Deferred so the new text has been laid out before its ellipsis is measured.
        post(Runnable { updateEllipsisViews() })
    }

    override val viewModelMetadata get(): ViewModelMetadata = metadata
}
