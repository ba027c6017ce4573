package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * Asks the in-meeting chat to close; each instance is a new event for the state flow.
 */
class DismissChatEvent
