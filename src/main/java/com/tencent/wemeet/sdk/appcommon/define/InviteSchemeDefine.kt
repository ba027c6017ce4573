package com.tencent.wemeet.sdk.appcommon.define

/**
 * Invite Scheme定义
 */
object InviteSchemeDefine {
    const val SCHEME_SHARE_REDIRECT: String = "wemeet://page/share/redirect"
    const val SCHEME_SHARE_AFTER_SCHEDULE: String = "wemeet://page/share/after_schedule"
    const val SCHEME_SHARE_MEETING: String = "wemeet://page/share/meeting"
    const val SCHEME_SHARE_WEB: String = "wemeet://page/share/web"
    const val SCHEME_INVITE_SHOW_WEWORK_APP_LIST: String = "wemeet://page/invite/show_wework_app_list"
    const val SCHEME_INVITE_MRA_INVITE_DIAL: String = "wemeet://page/invite/mra_invite_dial"
    const val SCHEME_PSTN_SELECT_OUT_NUMBER: String = "wemeet://page/pstn_select_out_number"
    const val SCHEME_PSTN_COUNTRY_TELE_LIST: String = "wemeet://page/pstn_country_tele_list"
    const val SCHEME_PSTN_CHOOSE_COUNTRY_CODE: String = "wemeet://page/pstn_choose_country_code"
    const val SCHEME_PSTN_WEWORK_DIAL_CONFIRM: String = "wemeet://page/pstn_wework_dial_confirm"
    const val SCHEME_CLOUD_RECORD_SHARE_SHEET: String = "wemeet://page/cloud_record_share_sheet"
    const val SCHEME_PROFILE_INVITE_MEMBER: String = "wemeet://page/profile_invite_member"
    const val SCHEME_INMEETING_INVITE_WEWORK_LIST: String = "wemeet://page/inmeeting/invite_wework_list"
    const val SCHEME_INMEETING_INVITE_WEWORK_WINDOW: String = "wemeet://page/inmeeting/invite_wework_window"
    /**
     * Its path, meeting_room_for_debug, starts with the meeting_room path of
     * MeetingRoomSchemeDefine, so the two differ only in the trailing suffix.
     */
    const val SCHEME_MEETING_ROOM_FOR_DEBUG: String = "wemeet://page/meeting_room_for_debug"
    const val SCHEME_MEETING_INFO_INVITE_LIST: String = "wemeet://page/meeting_info/invite_list"
    /**
     * Despite the similar name, this path is spelled differently from SCHEME_PSTNINVITE below,
     * whose path pstninvite has no underscore between its words.
     */
    const val SCHEME_PSTN_INVITE_WEBVIEW: String = "wemeet://page/pstn_invite_webview"
    const val SCHEME_SHARE_TO_MRA: String = "wemeet://page/share_to_mra"
    const val SCHEME_PSTNINVITE: String = "wemeet://page/pstninvite"
    const val SCHEME_PREMEETING_INVITE: String = "wemeet://page/premeeting/invite"
    /**
     * The path nests as inmeeting/meetinginfo with no separator inside meetinginfo, unlike the
     * meeting_info/ segment used above.
     */
    const val SCHEME_INMEETING_MEETINGINFO: String = "wemeet://page/inmeeting/meetinginfo"
    const val SCHEME_MEETING_DETAIL_PSTN_TO_MEETING_BUY_GUIDE: String =
        "wemeet://page/meeting_detail_pstn_to_meeting_buy_guide"
}
