/*
 * Names the container behind the chat send button and the extensions it offers: red packet, image,
 * camera photo, file, notice and emoji.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class ChatSendButtonContainer {
    public static final String kChatSendButtContainerContributesId = "contributes:app.chat_sendp+";


    public static final String kChatSendRedPacketExtensionId = "extension:chat.send_red_packet";
    public static final String kChatSendImageExtensionId = "extension:chat.send_image";
    public static final String kChatSendCameraPhotoExtensionId = "extension:chat.send_camera_photo";
    public static final String kChatSendFileExtensionId = "extension:chat.send_file";

    /**
     * The notice and emoji ids are listed apart from the media senders but share the
     * extension:chat. prefix.
     */
    public static final String kChatSendNoticeExtensionId = "extension:chat.send_notice";

    public static final String kChatSendEmojiExtensionId = "extension:chat.send_emoji";
}
