package com.tencent.wemeet.sdk.event

/** Posted on the event bus when a repeat rule is picked; repeatType is the rule's type. */
data class RepeatMeetingEvent(val repeatType: Long)
