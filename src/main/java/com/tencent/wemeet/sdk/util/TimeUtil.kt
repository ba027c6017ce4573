package com.tencent.wemeet.sdk.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar helpers the pickers and launch monitor call.
 */
object TimeUtil {

    @JvmStatic
    fun getCalendarInstance(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun now(): Calendar = getCalendarInstance()

    /**
     * Today at 00:00:00.000 in the default time zone.
     */
    @JvmStatic
    fun startOfDay(): Calendar = getCalendarInstance().also {
        it[Calendar.HOUR_OF_DAY] = 0
        it[Calendar.MINUTE] = 0
        it[Calendar.SECOND] = 0
        it[Calendar.MILLISECOND] = 0
    }

    @JvmStatic
    fun formatTimestamp(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(timeMillis))
}
