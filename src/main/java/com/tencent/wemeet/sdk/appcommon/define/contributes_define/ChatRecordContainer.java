/*
 * Holds the chat record container id and the id of the history list extension for the record
 * panel.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class ChatRecordContainer {

    public static final String kChatRecordContainerContributesId = "contributes:app.chat_record";
    public static final String kChatRecordPanelHistoryListExtensionId = "extension:chat.record_panel_history_list";

}
