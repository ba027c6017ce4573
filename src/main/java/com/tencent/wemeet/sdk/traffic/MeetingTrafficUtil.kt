/*
 * Helpers for meeting traffic that compute a month-start timestamp and map numeric meeting types
 * to labels.
 */
package com.tencent.wemeet.sdk.traffic

import java.util.Calendar

object MeetingTrafficUtil {
    // Midnight on the first day of the current month
    fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        // The indexed assignment calls the six-argument set, zeroing hour, minute and second while
        // keeping the date.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar.timeInMillis
    }

    fun getMeetingTypeName(meetingType: Int): String {
        // Codes act as bits (1 audio, 2 video, 4 screen), so 6 gives screen plus video; other
        // values, including 0, give "meeting_none".
        return when (meetingType) {
            1 -> "meeting_audio"
            2 -> "meeting_video"
            3 -> "meeting_audio_video"
            4 -> "meeting_screen"
            5 -> "meeting_screen_audio"
            6 -> "meeting_screen_video"
            7 -> "meeting_screen_audio_video"
            else -> "meeting_none"
        }
    }
}
