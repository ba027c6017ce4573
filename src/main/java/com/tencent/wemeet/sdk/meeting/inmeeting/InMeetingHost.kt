package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * Other names under which views look up the in-meeting host; all of them are [InMeetingScreen],
 * so one provider registration serves each lookup.
 */
typealias InMeetingHost = InMeetingScreen

typealias IInMeetingView = InMeetingScreen
