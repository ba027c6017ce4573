package com.tencent.wemeet.sdk.appcommon.define

/**
 * ValvaZa Scheme定义
 */
object ValvaZaSchemeDefine {
    /**
     * Each constant is a full URI, compared as the whole string.
     */
    const val SCHEME_MEETING_DASHBOARD: String = "wemeet://page/meeting_dashboard"
    const val SCHEME_MEETING_ELAPSEDTIME: String = "wemeet://page/meeting_elapsedtime"
    const val SCHEME_WEBINAR_MEETING_INFO: String = "wemeet://page/webinar_meeting_info"
}
