/*
 * Plain holder of a meeting's type, code, subject and code mask.
 */
package com.tencent.wemeet.module.joinmeeting.activity

internal class MeetingInfo(
    val meetingType: Int, val meetingCode: String, val meetingSubject: String, val meetingCodeMask: String
)
