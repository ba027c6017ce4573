package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

/**
 * Whether the device has an app that can take a new calendar event, so a "add to calendar" row
 * is only offered when it can work.
 */
fun CalendarAppResolver.isCalendarAvailable(context: Context): Boolean {
    val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
    return intent.resolveActivity(context.packageManager) != null
}
