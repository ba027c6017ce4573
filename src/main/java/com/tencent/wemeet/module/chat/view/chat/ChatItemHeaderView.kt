/*
 * A chat message header row that inflates a fixed layout of five labels into itself: sender,
 * private-chat tag, send-to, receiver and time. Setters hide each label when its text is null or
 * empty. The base class ChatItemBaseView drives layout through the overridden hooks. The two
 * arrange methods hand all five labels to arrangeView in different orders, and the name getters
 * expose the sender and receiver views to it. isPrivateChatLabelVisible combines the tag's own
 * visibility with the base class's isViewVisible check on the two names.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.base.ChatItemBaseView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "chat")
class ChatItemHeaderView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ChatItemBaseView(ctx, attrs, style) {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this must stay above
     * the findViewById fields. If it moved below them, each lookup would find no child and the
     * non-null TextView fields would fail.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        LinearLayout.inflate(context, R.layout.chat_item_header, this)
    }

    private val senderNameView: TextView = findViewById(R.id.senderName)
    private val privateChatLabelView: TextView = findViewById(R.id.privateChatLabel)
    private val sendToLabelView: TextView = findViewById(R.id.sendToLabel)
    private val receiverNameView: TextView = findViewById(R.id.receiverName)
    private val timeLabelView: TextView = findViewById(R.id.timeLabel)

    override fun getReceiverNameView(): TextView {
        return receiverNameView
    }

    override fun getSenderNameView(): TextView {
        return senderNameView
    }

    /**
     * Empty or null text hides the label instead of leaving a blank gap; for example
     * setTimeLabel("") sets visible to false. A null color leaves the current text color
     * untouched, so the three plain labels keep whatever color they already have.
     */
    private fun setLabelText(v: TextView, text: String?, color: Int?) {
        v.text = text
        v.visible = !text.isNullOrEmpty()
        if (color != null) {
            v.setTextColor(color)
        }
    }

    /**
     * Only the order differs from arrangeNormalLayout: both pass each of the five labels to
     * arrangeView exactly once. Here the tag and send-to come first and the sender comes last.
     */
    override fun arrangePrivateChatLayout() {
        arrangeView(privateChatLabelView)
        arrangeView(sendToLabelView)
        arrangeView(timeLabelView)
        arrangeView(receiverNameView)
        arrangeView(senderNameView)
    }

    override fun arrangeNormalLayout() {
        arrangeView(senderNameView)
        arrangeView(privateChatLabelView)
        arrangeView(sendToLabelView)
        arrangeView(receiverNameView)
        arrangeView(timeLabelView)
    }

    fun setReceiverName(text: String, color: Int) {
        setLabelText(receiverNameView, text, color)
    }

    fun setSenderName(text: String, color: Int) {
        setLabelText(senderNameView, text, color)
    }

    fun setPrivateChatLabel(text: String) {
        setLabelText(privateChatLabelView, text, null)
    }

    fun setSendToLabel(text: String) {
        setLabelText(sendToLabelView, text, null)
    }

    fun setTimeLabel(text: String) {
        setLabelText(timeLabelView, text, null)
    }

    /**
     * True only when the tag is visible and at least one name passes isViewVisible. For example, a
     * visible tag with both names hidden yields false.
     */
    override fun isPrivateChatLabelVisible(): Boolean {
        return privateChatLabelView.visible && (isViewVisible(senderNameView) || isViewVisible(
            receiverNameView
        ))
    }
}
