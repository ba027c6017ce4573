/*
 * Holds integer identifiers of the layout resources that the meeting-room module uses.
 */
package com.tencent.wemeet.module.meetingroom;

public final class R$layout {
    public static int meeting_room_meeting_info_view = 2131493727;
    public static int meeting_room_setting_view = 2131493503;
    public static int wm_meeting_room_web_view = 2131494470;

    private R$layout() {}
}
