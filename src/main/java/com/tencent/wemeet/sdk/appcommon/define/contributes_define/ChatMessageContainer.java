/*
 * Names the chat message container and gives one extension id for each kind of chat message it
 * renders, from notices and text to images, files and tips.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class ChatMessageContainer {
    public static final String kChatMessageContributesContributesId = "contributes:app.chat_message";


    /**
     * Ids are extension:chat. followed by the message kind, and most end in _message. The
     * image-with-text id has no such suffix, so ids cannot be built from the kind by a fixed rule.
     */
    public static final String kChatNoticeMessageExtensionId = "extension:chat.notice_message";
    public static final String kChatOpenappMessageExtensionId = "extension:chat.openapp_message";
    public static final String kChatRedpacketMessageExtensionId = "extension:chat.redpacket_message";
    public static final String kChatTextMessageExtensionId = "extension:chat.text_message";
    public static final String kChatFaceMessageExtensionId = "extension:chat.face_message";
    public static final String kChatImageMessageExtensionId = "extension:chat.image_message";
    public static final String kChatFileMessageExtensionId = "extension:chat.file_message";
    public static final String kChatRedpacketReceiptMessageExtensionId = "extension:chat.redpacketreceipt_message";
    public static final String kChatBusinessMessageExtensionId = "extension:chat.business_message";
    public static final String kChatTipMessageExtensionId = "extension:chat.tip_message";
    public static final String kChatImageWithTextMessageExtensionId = "extension:chat.image_with_text";



}
