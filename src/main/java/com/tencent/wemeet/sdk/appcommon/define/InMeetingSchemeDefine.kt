package com.tencent.wemeet.sdk.appcommon.define

/**
 * InMeeting Scheme定义
 */
object InMeetingSchemeDefine {
    const val SCHEME_INMEETING_MULTI_JOIN_TOAST: String = "wemeet://page/inmeeting_multi_join_toast"
    const val SCHEME_INMEETING_REVISION: String = "wemeet://page/inmeeting_revision"
    const val SCHEME_INMEETING_SECONDARY_WND: String = "wemeet://page/inmeeting_secondary_wnd"
    const val SCHEME_INMEETING_SHARE_TOOLBAR_WINDOW: String = "wemeet://page/inmeeting_share_toolbar_window"
    /**
     * The declaration wraps onto the next line only for length; the value is one string like the
     * others.
     */
    const val SCHEME_JOIN_WHILE_ANOTHER_MEETING_IN_USING_ALERT: String =
        "wemeet://page/join_while_another_meeting_in_using_alert"
}
