package com.tencent.wemeet.sdk.appcommon.define

/**
 * JoinMeeting Scheme定义
 */
object JoinMeetingSchemeDefine {
    const val SCHEME_WARMUP_MEDIA: String = "wemeet://page/warmup_media"
    const val SCHEME_DISASTER_RECOVERY: String = "wemeet://page/disaster_recovery"
    const val SCHEME_USER_CHANGE_NICKNAME: String = "wemeet://page/user_change_nickname"
    const val SCHEME_PREMEETING_JOIN: String = "wemeet://page/premeeting/join"
    const val SCHEME_PREMEETING_SELECT_JOIN_MODE: String = "wemeet://page/premeeting/select_join_mode"
    /**
     * This route repeats the select_join_mode path with a _qt suffix, so the two strings differ
     * only at their end.
     */
    const val SCHEME_PREMEETING_SELECT_JOIN_MODE_QT: String = "wemeet://page/premeeting/select_join_mode_qt"
    const val SCHEME_PREMEETING_SELECT_JOIN_ACCOUNT: String = "wemeet://page/premeeting/select_join_account"
    const val SCHEME_MEETING_CARD: String = "wemeet://page/meeting_card"
    const val SCHEME_MEETING_WEB_ACTIVITY_CARD: String = "wemeet://page/meeting_web_activity_card"
    const val SCHEME_NXUI_JOIN_MEETING_NXUI_TEST_WINDOW: String = "wemeet://page/nxui/join_meeting_nxui_test_window"
}
