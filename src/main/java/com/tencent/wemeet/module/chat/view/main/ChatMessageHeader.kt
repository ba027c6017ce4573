package com.tencent.wemeet.module.chat.view.main

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * The header line above a chat message: sender, private-chat label, send-to label, receiver, the
 * "say" text, the "to me" mark and the robot label, in that order. A null or empty text hides its
 * part.
 */
@WemeetModule(name = "chat")
internal class ChatMessageHeader @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style) {

    private val senderName = addPart()
    private val privateChatLabel = addPart()
    private val sendToLabel = addPart()
    private val receiverName = addPart()
    private val say = addPart()
    private val sayToMe = addPart()
    private val botLabel = addPart()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun addPart(): TextView {
        val v = TextView(context)
        v.maxLines = 1
        v.ellipsize = TextUtils.TruncateAt.END
        v.visibility = View.GONE
        addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        return v
    }

    private fun setPart(v: TextView, text: String?) {
        v.text = text
        v.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSenderName(text: String?) = setPart(senderName, text)

    fun setPrivateChatLabel(text: String?) = setPart(privateChatLabel, text)

    fun setSendToLabel(text: String?) = setPart(sendToLabel, text)

    fun setReceiverName(text: String?) = setPart(receiverName, text)

    fun setSay(text: String?) = setPart(say, text)

    fun setSayToMe(text: String?) = setPart(sayToMe, text)

    /** The robot label shows only while visible is set and it has a text. */
    fun setBotVisible(visible: Boolean) {
        botLabel.visibility = if (visible && !botLabel.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        botLabel.tag = visible
    }

    fun setBotLabelContent(text: String?) {
        botLabel.text = text
        setBotVisible(botLabel.tag == true)
    }
}
