/*
 * Holds the integer drawable resource identifier that the meeting-room module uses.
 */
package com.tencent.wemeet.module.meetingroom;

public final class R$drawable {
    public static int bg_meeting_room_info = 2131232596;

    private R$drawable() {}
}
