/*
 * Turns meeting date and time strings into Spannable text through two formatters, each built on
 * first use and then reused, and converts a Date to epoch milliseconds.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.text.Spannable
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object MeetingItemFormat {

    private val timeFormat by lazy {
        TimeItemFormat()
    }

    private val dateFormat by lazy {
        DateItemFormat()
    }

    fun formatDate(value: String): Spannable {
        return dateFormat.buildSpannable(value, "")
    }

    fun formatTime(value: String): Spannable {
        return timeFormat.buildSpannable(value, "")
    }

    /**
     * Never returns null here, despite the nullable return type.
     */
    fun toMillis(date: Date, timeZone: String): Long? {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        calendar.time = date
        return calendar.time.time
    }
}
