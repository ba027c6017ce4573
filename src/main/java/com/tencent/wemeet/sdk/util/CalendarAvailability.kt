package com.tencent.wemeet.sdk.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.provider.CalendarContract

/**
 * Whether the device has an app that can take a new calendar event, so a "add to calendar" row
 * is only offered when it can work.
 */
fun CalendarAppResolver.isCalendarAvailable(context: Context): Boolean {
    val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
    return intent.resolveActivity(context.packageManager) != null
}

/** The activities that take a new calendar event, in the package manager's order. */
fun CalendarAppResolver.queryCalendarApps(context: Context): List<ResolveInfo> =
    context.packageManager.queryIntentActivities(Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI), 0)

/**
 * Opens the given calendar activity (package, class) with a new event filled in. Returns false
 * when it can't be started.
 */
fun CalendarAppResolver.insertEvent(
    context: Context, subject: String, location: String, begin: Long, end: Long, notes: String,
    packageName: String, className: String, receivers: Array<String>?, recurringRule: String
): Boolean {
    val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, subject)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        .putExtra(CalendarContract.Events.DESCRIPTION, notes)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
    if (recurringRule.isNotEmpty()) intent.putExtra(CalendarContract.Events.RRULE, recurringRule)
    if (!receivers.isNullOrEmpty()) intent.putExtra(Intent.EXTRA_EMAIL, receivers.joinToString(","))
    if (packageName.isNotEmpty() && className.isNotEmpty()) intent.component = ComponentName(packageName, className)
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    } catch (e: SecurityException) {
        false
    }
}
