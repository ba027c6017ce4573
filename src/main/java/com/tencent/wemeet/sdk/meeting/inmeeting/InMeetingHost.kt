package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * Other names under which views look up the in-meeting host; all of them are [InMeetingView2],
 * so one provider registration serves each lookup.
 */
typealias InMeetingHost = InMeetingView2

typealias IInMeetingView = InMeetingView2
