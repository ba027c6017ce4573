/*
 * Mutable record of one calendar account, enabled by default.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

class CalendarAccount {
    var enabled = true
    var accountId = 0
    var accountName = ""
    var accountType = ""
    var displayName = ""
}
