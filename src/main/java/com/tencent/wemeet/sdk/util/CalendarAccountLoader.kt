package com.tencent.wemeet.sdk.util

import android.provider.CalendarContract
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccount
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Reads the calendars of the system calendar provider, one [CalendarAccount] per calendar in id
 * order, all enabled. Needs the calendar read permission; without it, or on any query failure, the
 * list is empty.
 */
fun CalendarAppResolver.loadAccounts(): ArrayList<CalendarAccount> {
    val accounts = ArrayList<CalendarAccount>()
    val projection = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.ACCOUNT_TYPE,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
    )
    try {
        AppGlobals.application.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, projection, null, null,
            "${CalendarContract.Calendars._ID} ASC"
        )?.use { c ->
            while (c.moveToNext()) {
                accounts.add(CalendarAccount().apply {
                    accountId = c.getInt(0)
                    accountName = c.getString(1).orEmpty()
                    accountType = c.getString(2).orEmpty()
                    displayName = c.getString(3).orEmpty()
                })
            }
        }
    } catch (e: Exception) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CalendarAccountLoader.kt", "loadAccounts", 36)
    }
    return accounts
}
