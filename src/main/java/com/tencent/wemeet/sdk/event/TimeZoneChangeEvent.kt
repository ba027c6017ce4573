package com.tencent.wemeet.sdk.event

/** Posted on the event bus when a time zone row is picked; index is its position in the list. */
data class TimeZoneChangeEvent(val index: Int)
