/*
 * Holds route constants for meeting list and history pages; three sit under history/, while
 * all_meetings_list is a flat path.
 */
package com.tencent.wemeet.sdk.appcommon.define

/**
 * IxlaZa Scheme定义
 */
object IxlaZaSchemeDefine {
    const val SCHEME_HISTORY_MEETING_LIST: String = "wemeet://page/history/meeting_list"
    const val SCHEME_ALL_MEETINGS_LIST: String = "wemeet://page/all_meetings_list"
    const val SCHEME_HISTORY_MEETING_INFO: String = "wemeet://page/history/meeting_info"
    const val SCHEME_HISTORY_JOIN_MEETING_LIST_DIALOG: String = "wemeet://page/history/join_meeting_list_dialog"
}
