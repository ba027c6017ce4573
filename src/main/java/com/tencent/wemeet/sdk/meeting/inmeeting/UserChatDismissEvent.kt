package com.tencent.wemeet.sdk.meeting.inmeeting

/** The in-meeting chat was dismissed; views that moved aside for it restore their layout. */
class UserChatDismissEvent
