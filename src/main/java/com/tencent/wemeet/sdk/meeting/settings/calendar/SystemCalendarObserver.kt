/*
 * Watches the system calendar provider and runs a callback on the main thread after calendar data
 * changes, merging bursts of changes into one call. A single ContentObserver is registered on
 * several calendar URIs. Each valid change queues a delayed message on a main-looper handler
 * unless one is already queued, and that message runs the callback. The observing flag makes start
 * and stop idempotent.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.CalendarContract
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug

internal class SystemCalendarObserver(private val debounceMillis: Long = 1000, private val callback: () -> Unit) {

    /**
     * Bound to the main looper, so the callback always runs on the main thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_FIRE -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "SystemCalenderObserver, callback change", null,
                        "CalendarManager.kt", "handleMessage", 180)
                    callback()
                }
            }
        }
    }

    fun startObserver() {
        if (this.observing) {
            return
        }
        try {
            AppGlobals.application.apply {
                // notifyForDescendants is true, so changes to sub-URIs, such as single rows, reach
                // the same observer.
                contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, contentObserver)

                contentResolver.registerContentObserver(CalendarContract.Calendars.CONTENT_URI, true, contentObserver)
                contentResolver.registerContentObserver(CalendarContract.Events.CONTENT_URI, true, contentObserver)
                contentResolver.registerContentObserver(CalendarContract.Reminders.CONTENT_URI, true, contentObserver)
                contentResolver.registerContentObserver(CalendarContract.Attendees.CONTENT_URI, true, contentObserver)
                contentResolver.registerContentObserver(CalendarContract.Instances.CONTENT_URI, true, contentObserver)
            }

            // Set only after every registration succeeds. If one throws, the flag stays false and
            // the exception is logged, not rethrown.
            observing = true
            LoggerHolder.log(6, LogTag.DEFAULT.name, "SystemCalenderObserver, start calendar observer", null,
                "CalendarManager.kt", "startObserver", 233)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "SystemCalenderObserver, Throwable:$e", null,
                "CalendarManager.kt", "startObserver", 235)
        }
    }

    fun stopObserver() {
        if (!this.observing) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "SystemCalenderObserver, stop calendar observer", null,
            "CalendarManager.kt", "stopObserver", 243)
        this.observing = false
        try {
            // One unregister call removes the observer from every URI it was registered on. A
            // WHAT_FIRE message already queued is not removed, so one callback can still run after
            // stopping.
            AppGlobals.application.contentResolver.unregisterContentObserver(this.contentObserver)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "SystemCalenderObserver, Throwable:$e", null,
                "CalendarManager.kt", "stopObserver", 248)
        }
    }

    private val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            logDebug("${uri?.toString() ?: ""} | $selfChange", "CalendarManager.kt", "onChange", 189)
            if (!isValidChange(selfChange, uri)) {
                logDebug("SystemCalenderObserver, ContentObserver is not ValidChange", "CalendarManager.kt", "onChange", 192)
                return
            }
            // Debounce: a pending message already covers this change
            if (handler.hasMessages(WHAT_FIRE)) {
                logDebug("SystemCalenderObserver, ContentObserver changed in queue", "CalendarManager.kt", "onChange", 197)
                return
            }
            // The first valid change schedules the callback debounceMillis later. With 1000 ms,
            // changes at 0, 300 and 900 ms give one callback at 1000 ms, and a change at 1200 ms
            // gives another at 2200 ms.
            handler.sendEmptyMessageDelayed(WHAT_FIRE, debounceMillis)

        }
    }

    private var observing: Boolean = false

    companion object {
        private const val WHAT_FIRE = 1
    }

    private fun isValidChange(selfChange: Boolean, uri: Uri?): Boolean {
        // A self-change is accepted before any URI filtering.
        if (selfChange) {
            return true
        }

        if(uri != null) {
            val syncAdapterFlag = uri.getQueryParameter("caller_is_syncadapter")
            val accountType = uri.getQueryParameter("account_type")

            // Rejects only sync-adapter changes for this one account type. Sync changes from other
            // account types still pass.
            if(("true" == syncAdapterFlag)&&("com.android.email.exchange" == accountType)){

                logDebug("SystemCalenderObserver, exchange account sync change, is not valid", "CalendarManager.kt", "isValidChange", 260)
                return false
            }

        }



        if (uri != null) {
            // The prefix match also rejects every sub-path under the alerts URI.
            if (uri.toString().startsWith(CalendarContract.CalendarAlerts.CONTENT_URI.toString())) {
                logDebug("SystemCalenderObserver, alert fire change, is not valid", "CalendarManager.kt", "isValidChange", 266)
                return false
            }
        }

        // A null URI passes, since both filters need one.
        return true
    }
}
