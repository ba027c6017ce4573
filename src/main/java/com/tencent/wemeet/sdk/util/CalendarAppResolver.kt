package com.tencent.wemeet.sdk.util

import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Tells the app when a new calendar day has begun since [initialize] last ran, so the start-up
 * report goes out at most once a day while the process lives.
 */
object CalendarAppResolver {
    private const val NOT_INITIALIZED = -1L

    @Volatile
    private var initializedDay = NOT_INITIALIZED

    /**
     * Marks the current local day as reported.
     */
    fun initialize() {
        initializedDay = currentDay()
    }

    /**
     * True once the local day differs from the one [initialize] marked; false before any
     * [initialize].
     */
    fun isStartupReportNeeded(): Boolean {
        val day = initializedDay
        return day != NOT_INITIALIZED && day != currentDay()
    }

    private fun currentDay(): Long {
        val now = System.currentTimeMillis()
        return TimeUnit.MILLISECONDS.toDays(now + TimeZone.getDefault().getOffset(now))
    }
}
