package com.tencent.wemeet.sdk.appcommon.define

/**
 * MeetingRoom Scheme定义
 */
object MeetingRoomSchemeDefine {
    /**
     * "meeting_room" must not be confused with the invite debug route "meeting_room_for_debug".
     */
    const val SCHEME_MEETING_ROOM: String = "wemeet://page/meeting_room"
    const val SCHEME_WEB_SCHEDULE_MEETING_ROOM: String = "wemeet://page/web_schedule_meeting_room"
}
