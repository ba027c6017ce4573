package com.tencent.wemeet.sdk.meeting.inmeeting.view.im

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * The content view of one chat message, as its container sees it. The container draws the
 * avatar, header, footer, alignment and send status around it ([MessageView]).
 */
interface MessageBaseInfo {
    /**
     * A pinned content keeps its place when the container lays out.
     */
    val isPinned: Boolean
        get() = false

    /**
     * Selected for editing (text selection); contents that can't be edited ignore the set.
     */
    var isEditable: Boolean
        get() = false
        set(value) {}

    /**
     * When the content was sent; a positive value lets the container delay its loading mark.
     */
    val timestamp: Long
        get() = 0L

    /**
     * True when the content shows the given loading state itself, so the container shows none.
     */
    fun isSupported(show: Boolean): Boolean = false

    /**
     * The container around a message content.
     */
    interface MessageView {
        fun setAlignment(self: Boolean)

        /**
         * Aligns by the message's own sender flag.
         */
        fun setAlignment(data: Variant.Map) = setAlignment(MessageBaseInfo.isSelfMessage(data))

        fun setAvatar(data: Variant.Map)
        fun setHeader(data: Variant.Map)
        fun setFooter(data: Variant.Map)
        fun getMessageId(): String?
        fun setMessageStatus(isSelf: Boolean, data: Variant.Map)
        fun setBaseInfo(data: Variant.Map)
    }

    companion object {
        /**
         * True when the message was sent by this user; a message without the flag is not.
         */
        fun isSelfMessage(data: Variant.Map): Boolean =
            data.has("ChatMsgBaseInfoFields_kBooleanBaseInfoIsFromSelf") &&
                data.getBoolean("ChatMsgBaseInfoFields_kBooleanBaseInfoIsFromSelf")
    }
}
