/*
 * Holds the breakout room toolbar container id and the chat broadcast extension id it can host.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class BreakoutRoomToolbar {
    public static final String   kBreakoutRoomToolBarContributesId = "contributes:app.breakout_room_toolbar";
    public static final String    kChatBroadcastExtensionId =  "chat:chat_broadcast";
}
