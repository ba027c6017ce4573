/*
 * Shows a text chat message as a styled bubble whose content, emojis and links are built as
 * spanned text. onFinishInflate sets line spacing and a throttled click handler. Each
 * onUpdateContent from the view model reapplies the colors, the background and the parent
 * MessageView setup. It rebuilds the text through ChatTextFormatter only when the message id
 * differs from currentMessageId. A touch listener, installed after a post on every update, finds
 * the ClickableSpan under a finger lift and calls it itself. It does so only when the parent's
 * long-click menu is not showing.
 */
package com.tencent.wemeet.module.chat.view.main.msg

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import chat.ui.ChatTextFormatter
import chat.ui.handleInputOutsideClick
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.EmojiKeyData
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo.MessageView
import com.tencent.wemeet.module.chat.view.main.ChatMessageListAdapter.LongClickMenu
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * ClassName ChatMessageText
 * Description 文本类型消息
 */
@WemeetModule(name = "chat")
class ChatMessageText @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(ctx, attrs, defStyleAttr), MVVMStatefulView, MessageBaseInfo {

    companion object {
        /**
         * Line spacing multiplier of 1.4 on Android M and later, and 1.0 on older versions; both
         * calls add no extra spacing.
         */
        private const val LINE_SPACING_API23 = 1.4F
        private const val LINE_SPACING = 1F
    }

    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(1096653513)

    /**
     * Id of the last message whose text was built; onUpdateContent compares against it to skip
     * rebuilding the same content.
     */
    private var currentMessageId = ""

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLineSpacing(0f, LINE_SPACING_API23)
        } else {
            setLineSpacing(0f, LINE_SPACING)
        }

        // A tap on the text, as opposed to a link, is treated as a click outside the input, and
        // the throttle drops rapid repeats.
        setOnThrottleClickListener {
            handleInputOutsideClick()
        }
    }

    @Suppress("unused")
    @VMProperty(name = 969648)
    fun onUpdateContent(data: Variant.Map) {
        val self = MessageBaseInfo.isSelfMessage(data)

        val colorId = if (self) {
            R.color.wm_chat_list_message_text_color_send
        } else {
            R.color.wm_chat_list_message_text_color_receive
        }
        setTextColor(resources.getColor(colorId))

        // The background is a selector, so the selected state set through isEditable changes how
        // the bubble looks.
        setBackgroundResource(if (self) R.drawable.chat_message_self_selector else R.drawable.chat_message_other_selector)
        // Reinstalls the span touch listener on every update, including updates that return early
        // below.
        setClickableSpanListener(this)

        (parent as? MessageView)?.apply {
            setAvatar(data)
            setHeader(data)
            setAlignment(self)
            setMessageStatus(self, data)
            setFooter(data)
        }
        // 根据消息id是否相同，来决定文本是否需要更新
        val messageId = data.getString("ChatMsgBaseInfoFields_kStringBaseInfoMsgId")
        // Returning here skips only the text rebuild; color, background and parent setup above
        // have already been reapplied.
        if (messageId == currentMessageId) {
            return
        }
        currentMessageId = messageId

        // Color passed to the emoji map as the link color: white in the user's own bubbles, the
        // septenary text color in received ones.
        val textColor = if (self) {
            Color.WHITE
        } else {
            getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary)
        }
        val formatter = ChatTextFormatter
        val emojiDrawableMap = formatter.createEmojiMap(
            this,
            EmojiKeyData(
                "ChatTextMessageItemFields_kStringItemEmojiText",
                "ChatTextMessageItemFields_kStringItemEmojiPath",
                "ChatTextMessageItemFields_kIntegerItemEmojiIndex"
            ),
            linkColor = textColor
        )
        // Converts the message item array into text with emoji drawables and link spans; asString
        // false asks for the styled result rather than plain text.
        val emojiText = formatter.buildContentText(
            data.get("ChatTextMessageInfoFields_kPtrInfoArrayItem").asList(),
            asString = false,
            "ChatTextMessageItemFields_kStringItemContent",
            "ChatTextMessageItemFields_kIntegerItemType",
            emojiDrawableMap
        )

        // SPANNABLE buffer type keeps the spans in a Spannable, which the touch listener below
        // inspects.
        setText(emojiText, TextView.BufferType.SPANNABLE)
    }

    override var isEditable: Boolean
        get() = super.isEditable
        set(selected) {
            // Edit mode is expressed only as the selected state; the getter still reports the
            // superclass value.
            setSelected(selected)
        }

    override val timestamp: Long
        get() = 1000

    private fun setClickableSpanListener(view: TextView) {
        // Posting delays installing the listener until queued work, such as layout, has run.
        view.post {
            setSpanTouchListener(view)
        }
    }

    private fun setSpanTouchListener(view: TextView) {
        view.setOnTouchListener { v, event ->
            v as TextView
            val textContent = v.text
            val isSpannableString = textContent is SpannableString
            val isSpannedString = textContent is SpannedString
            // Only a finger lift over spanned text is examined; all other events fall through to
            // the false at the end.
            if ((isSpannableString || isSpannedString) && event.action == MotionEvent.ACTION_UP) {

                if (isSpannableString || isSpannedString) {
                    val span = textContent as Spanned
                    // Text without any ClickableSpan returns false so the normal click handling
                    // still runs.
                    val link = span.getSpans(0, span.length, ClickableSpan::class.java)
                    if (link.isEmpty()) {
                        return@setOnTouchListener false
                    }

                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    val layout = v.layout ?: return@setOnTouchListener false
                    // Converts the touch pixel into a line index, then into a character offset on
                    // that line; for example, a tap on the second line at offset 12 returns spans
                    // covering offset 12.
                    y = layout.getLineForVertical(y)
                    x = layout.getOffsetForHorizontal(y, x.toFloat())
                    val curPointSpans = span.getSpans(x, x, ClickableSpan::class.java)
                    if (curPointSpans.isEmpty()) {
                        return@setOnTouchListener false
                    }

                    (parent as? LongClickMenu.LongClickMenuCallback)?.let {
                        if (!it.isVisible()) {
                            // Only the first span at the touch point fires, and none fire while
                            // the long-click menu is visible; that case is logged at priority 6.
                            curPointSpans.firstOrNull()?.onClick(v)
                        } else {
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name, "LongClickMenuShowing", null,
                                "ChatMessageText.kt", "innerSetSpanListener\$lambda\$4", 149
                            )
                        }
                    }

                    // 消费事件:
                    return@setOnTouchListener true
                } else {
                    // 非 Spanned 文本，视为输入区OutSideClick
                    handleInputOutsideClick()
                }
            }
            // Returning false leaves the event to the TextView, so the throttled click listener
            // still handles taps away from links.
            false
        }
    }
}
