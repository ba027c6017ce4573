/*
 * Holds one meeting room selector extension ID and no container ID.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class IndependentExtensions {
    // 会议室选择器
    public static final String kMeetingRoomSelectorExtensionId = "meeting_room_selector::extension:meeting_room_selector";
}
