/*
 * Shows a business notice as plain text, with an optional tappable link text appended after a
 * space. onUpdateContent builds both into one spannable string. Tapping the link sends the message
 * id of the enclosing ChatMessageContainer to the view model. The view always reports itself as
 * not editable and not pinned.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import chat.ui.ChatViewUtils
import com.tencent.wemeet.module.chat.view.main.ChatMessageContainer
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.util.R

@WemeetModule(name = "chat")
class ChatMessageBusiness @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : AppCompatTextView(ctx, attrs, style), MVVMStatefulView, MessageBaseInfo {

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(70902084)

    init {
        // A tap on the text outside the link is passed to ChatViewUtils, which handles taps
        // outside the input.
        setOnClickListener { ChatViewUtils.handleInputOutsideClick(this) }
    }

    @VMProperty(name = 881793)
    fun onUpdateContent(data: Variant.Map) {
        val builder = SpannableStringBuilder()
        if (data.has("ChatBusinessMessageInfoFields_kStringInfoContent")) {
            val msg = data.getString("ChatBusinessMessageInfoFields_kStringInfoContent")
            if (msg.isNotEmpty()) {
                // The content is shown right away, so it stays visible even when no link follows.
                // The same text also goes into the builder so the link can be appended to it.
                setText(msg)
                builder.append(msg)
            }
        }
        // Without a click-text key, only the content set above is shown, and the span and movement
        // method are never created.
        if (!data.has("ChatBusinessMessageInfoFields_kStringInfoClickText")) return
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The parent is assumed to be a ChatMessageContainer. A null messageId makes the
                // tap do nothing.
                val messageId = (parent as ChatMessageContainer).messageId
                if (messageId != null) {
                    getViewModel().handle(
                        1042008,
                        Variant.ofMap("ChatBusinessMessageClickBusinessBtnFields_kStringMsgId" to messageId)
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link text takes the wm_b13 color without an underline, so it differs from the
                // body text only by color.
                ds.color = ContextCompat.getColor(context, R.color.wm_b13)
                ds.isUnderlineText = false
            }
        }
        val url = data.getString("ChatBusinessMessageInfoFields_kStringInfoClickText")
        if (url.isNotEmpty()) {
            builder.append(" ")
            // Example: content "Hello" plus click text "Open" gives "Hello Open", with the span
            // covering offsets 6 to 10.
            val start = builder.length
            val end = start + url.length
            builder.append(url)
            builder.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = builder;
            // ClickableSpan gets taps only through LinkMovementMethod, so without it the link
            // would show but never fire.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The getter always returns false. The setter still forwards to super, but reads never see
     * that value.
     */
    override var isEditable: Boolean
        get() = false
        set(value) {
            super.isEditable = value
        }
    override val isPinned: Boolean
        get() = false
}
