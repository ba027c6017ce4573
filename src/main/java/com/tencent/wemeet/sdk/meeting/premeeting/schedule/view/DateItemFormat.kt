/*
 * Converts a timestamp string whose characters 0–3, 5–6 and 8–9 hold year, month and day into a
 * month-day label that uses localized month and day suffixes, or into an empty string on failure.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.SimpleDateFormat

internal class DateItemFormat : ItemFormat() {


    /**
     * Input shorter than ten characters makes substring throw, which the catch turns into an empty
     * string.
     */
    override fun format(time: String): String = try {
        val year: String = time.substring(0, 4)
        val month: String = time.substring(5, 7)
        val day: String = time.substring(8, 10)
        val monthString = AppGlobals.getApplication().getString(R.string.date_month)
        val dayString = AppGlobals.getApplication().getString(R.string.date_day)
        val dateStrYYYYMMDD = year + month + day

        val srcDate = SimpleDateFormat("yyyyMMdd").parse(dateStrYYYYMMDD)
        val sdf = SimpleDateFormat("MM" + monthString + "dd" + dayString)
        if (srcDate == null) "" else sdf.format(srcDate)
    } catch (e: Exception) {
        e.printStackTrace()
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "MeetingItemFormat.kt", "convert", 60)
        ""
    }


}
