package com.tencent.wemeet.sdk.meeting.premeeting.join

/**
 * One row of the join page's meeting code history; meetingCodeByMask is the code as the list
 * shows it.
 */
class MeetingCodeHistoryItem(
    val index: Int,
    val meetingCode: String,
    val subject: String,
    val meetingCodeByMask: String = ""
)
