/*
 * Holds the container id for the breakout room chat broadcast and the extension id of the input
 * view placed in it.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class BreakoutRoomChatBroadcastContainer {
    public static final String kBreakoutRoomChatBroadcastContainerContributesId = "contributes:app.breakout_room_chat_broadcast_container";
    public static final String kChatBroadcastInputViewContainerExtensionId = "chat:chat_broadcast_input_view_container";
}
