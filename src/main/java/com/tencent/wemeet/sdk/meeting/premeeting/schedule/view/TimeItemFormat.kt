/*
 * Takes hour and minute from characters 11–12 and 14–15 of a timestamp string and re-renders them
 * as HH:mm, returning an empty string when the input is shorter than 16 characters or fails to
 * parse.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.SimpleDateFormat

internal class TimeItemFormat : ItemFormat() {

    override fun format(time: String): String = try {
        val hour: String = time.substring(11, 13)
        val minute: String = time.substring(14, 16)
        val dateStrHHmm = hour + minute


        val srcTime = SimpleDateFormat("HHmm").parse(dateStrHHmm)
        val sdf = SimpleDateFormat("HH:mm")
        if (srcTime == null) "" else sdf.format(srcTime)
    } catch (e: Exception) {
        e.printStackTrace()
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "MeetingItemFormat.kt", "convert", 80)
        ""
    }
}
