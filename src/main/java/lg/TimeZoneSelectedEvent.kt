package lg

import com.tencent.wemeet.sdk.event.TimeZoneChangeEvent

/** The time zone pick event under the name the schedule module's list posts it. */
typealias TimeZoneSelectedEvent = TimeZoneChangeEvent
