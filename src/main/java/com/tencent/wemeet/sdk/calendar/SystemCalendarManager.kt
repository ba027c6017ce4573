/*
 * Bridges JSON text requests to the Android calendar provider and answers with JSON text: calendar
 * lists, event instances in a time window, per-day instance counts, keyword searches, single-event
 * details, and inserts, updates and deletes of events and their reminders. The only shared state
 * is appContext, resolved once during class initialisation; each public entry point first checks
 * that it is non-null and that READ_CALENDAR is granted, and otherwise returns an empty answer
 * instead of throwing. Read paths query Calendars, Instances and Reminders and convert provider
 * millisecond times into seconds in their output. Changes to a recurring series first fetch the
 * stored RRULE, DTSTART and EXDATE through getOriginalEventInfo, then cut the series with a new
 * UNTIL or skip one occurrence with an extra EXDATE. Batch operations build a list of
 * ContentProviderOperation objects and send it in a single applyBatch call, then map the results
 * back to event ids.
 */
package com.tencent.wemeet.sdk.calendar

import android.Manifest
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.DeadSystemException
import android.provider.CalendarContract
import android.provider.CalendarContract.Attendees
import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep

import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logInfo

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 处理从日历添加事件等操作
 */
@Keep
object SystemCalendarManager {
    /**
     * Calendars table URI; only getAllCalendars queries it, while queryEventDetail builds its own
     * per-id calendar URI.
     */
    private val CALENDAR_URI: Uri = CalendarContract.Calendars.CONTENT_URI
    /**
     * Row cap that getAllCalendars writes into the LIMIT clause of its sort order, so only the
     * first 50 calendars by ascending _id are ever returned.
     */
    private const val MAX_CALENDAR_LIMIT = 50
    private const val TAG = "SystemCalendarManager"
    /**
     * Values of the request's "span" field, read by deleteEventById and updateEvent. optInt yields
     * 0 when "span" is missing, so a request without it is handled as ALL_EVENT.
     */
    private const val ALL_EVENT = 0
    private const val THIS_EVENT = 1
    private const val FUTURE_EVENT = 2

    /**
     * Copied into every instance object as "event_type"; getHadEventInstance also uses its decimal
     * text as the only key inside each day's "num" object.
     */
    private const val SYSTEM_EVENT_TYPE = 6

    /**
     * Written as "cal_type" in every calendar object built by getAllCalendars and
     * queryEventDetail.
     */
    private const val SYSTEM_CALENDAR_TYPE = 3
    /**
     * Application context found by reflection in init. It stays null if any reflective step fails,
     * and each public method then returns its empty answer: "[]", "" or false depending on the
     * method.
     */
    private val appContext: Context?

    init {
        // Starts as null and is replaced only if every reflective step below succeeds, so a
        // failure part way leaves appContext null.
        var context: Context? = null
        try {
            // android.app.ActivityThread is not public API, so it is reached by name.
            // currentActivityThread is a static method, and its result, held in
            // getApplicationMethod, is then asked for getApplication through its own runtime
            // class.
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val getApplicationMethod = ReflectMonitor.invoke(
                activityThreadClass.getMethod("currentActivityThread"),
                activityThreadClass
            )
            val application = ReflectMonitor.invoke(
                getApplicationMethod.javaClass.getMethod("getApplication"),
                getApplicationMethod
            )
            // A null result or one that is not a Context makes this cast throw, and the catch
            // below turns that into a null appContext.
            context = application as Context
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "Exception: $e", null, "SystemCalendarManager.kt", "<clinit>", 64)
            e.printStackTrace()
        }
        // Assigned once, after the try block, so the val gets exactly one value on both the
        // success and the failure path.
        appContext = context
    }

    /**
     * 获取所有日历
     */
    @JvmStatic
    fun getAllCalendars(): String {
        // Every return path of this method yields JSON array text, so callers can always parse the
        // result. Failures are logged and answered with an empty array.
        if (appContext == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getAllCalendars: appContext init fail.", null,
                "SystemCalendarManager.kt", "getAllCalendars", 818
            )
            return "[]"
        }

        // Only READ_CALENDAR is checked, through checkHasCalendarPermission.
        if (!checkHasCalendarPermission()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getAllCalendars: no read calendar permission.", null,
                "SystemCalendarManager.kt", "getAllCalendars", 823
            )
            return "[]"
        }

        // Columns are read back by name through getColumnIndex, so the order of this projection
        // does not matter for the loop below.
        val filedArr = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.CALENDAR_COLOR,
            CalendarContract.Calendars.CALENDAR_LOCATION,
            CalendarContract.Calendars.CALENDAR_TIME_ZONE,
            CalendarContract.Calendars.OWNER_ACCOUNT,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.ACCOUNT_TYPE,
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL
        )
        try {
            // The LIMIT and OFFSET are carried inside the sort-order text, which the provider
            // appends to its SQL. With a cap of 50 the text becomes "_id ASC LIMIT 50 OFFSET 0".
            val c: Cursor? = ContactsMonitor.query(
                appContext.contentResolver,
                CALENDAR_URI,
                filedArr,
                null,
                null,
                "${CalendarContract.Calendars._ID} ASC LIMIT $MAX_CALENDAR_LIMIT OFFSET 0"
            )

            // use closes the cursor on return or exception. It also accepts a null cursor, in
            // which case the loop is skipped and "[]" is returned.
            c.use {
                val calendarList = JSONArray()
                if (c != null) {
                    while (c.moveToNext()) {
                        val id = c.getLong(c.getColumnIndex(CalendarContract.Calendars._ID))
                        val calendarName =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME))
                        val color =
                            c.getInt(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_COLOR))
                        val location =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_LOCATION))
                        val timeZone =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_TIME_ZONE))
                        val ownerAccount =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.OWNER_ACCOUNT))
                        val accountName =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME))
                        val accountType =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE))
                        val accessLevel =
                            c.getInt(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL))

                        logDebug(
                            "getAllCalendars: id = " + id +
                                ", color = " + Integer.toHexString(color) +
                                ", location = " + location +
                                ", timeZone = " + timeZone +
                                ",  accountType = " + accountType +
                                ", accessLevel = " + accessLevel,
                            "SystemCalendarManager.kt", "getAllCalendars", 864
                        )

                        // One object per calendar row. The same ARGB int is written three times as
                        // lowercase hex: a colour int of -13421773 (0xFF333333) gives "ff333333"
                        // for color, bg_color and fg_color.
                        val calendarObj = JSONObject().apply {
                            put("id", id)
                            put("summary", calendarName)
                            put("loc", location)
                            put("timezone", timeZone)
                            put("color", Integer.toHexString(color))
                            put("bg_color", Integer.toHexString(color))
                            put("fg_color", Integer.toHexString(color))
                            put("cal_type", SYSTEM_CALENDAR_TYPE)
                            // The owner account becomes "app_id", the account name becomes
                            // "app_uid" and the account type becomes "from_source", and
                            // queryEventDetail uses the same mapping.
                            put("app_id", ownerAccount)
                            put("app_uid", accountName)
                            put("from_source", accountType)
                            // 访问级别 >= 500 视为可写
                            put("can_write", if (accessLevel >= 500) 1 else 0)
                        }
                        calendarList.put(calendarObj)
                        logDebug(
                            "getAllCalendars: put from_source.",
                            "SystemCalendarManager.kt", "getAllCalendars", 886
                        )
                    }
                }

                // The array keeps cursor order, which is ascending calendar _id.
                val ret = calendarList.toString()
                logDebug("getAllCalendars: succ", "SystemCalendarManager.kt", "getAllCalendars", 889)
                return ret
            }
        } catch (e: Exception) {
            // Any failure while querying or reading rows is answered with an empty array, the same
            // answer as when there are no calendars.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "SystemCalendarManager.kt", "getAllCalendars", 892)
            return "[]"
        }
    }

    /**
     * 查询指定日历（多个）的日程列表
     */
    @JvmStatic
    fun getEventInstance(instanceRequest: String): String {
        // Reads a page of event instances in a time window, attaches reminder minutes, and returns
        // a JSON array of instance objects with times in seconds.
        logInfo("getEventInstance", "SystemCalendarManager.kt", "getEventInstance", 909)

        if (appContext == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getEventInstance: appContext init fail.", null,
                "SystemCalendarManager.kt", "getEventInstance", 915
            )
            return "[]"
        }

        if (!checkHasCalendarPermission()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getEventInstance: no read calendar permission.", null,
                "SystemCalendarManager.kt", "getEventInstance", 920
            )
            return "[]"
        }

        // 解析请求
        val request = try {
            // Malformed request text is answered with "[]".
            JSONObject(instanceRequest)
        } catch (e: JSONException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getEventInstance: parse request fail: ${e.message}", null,
                "SystemCalendarManager.kt", "getEventInstance", 928
            )
            e.printStackTrace()
            return "[]"
        }
        Log.v(TAG, "getEventInstance: request is $request")

        // calendar_id_list
        val calendarIds = request.optJSONArray("calendar_id_list")
        // A missing or empty calendar_id_list gives size 0. The selection then stays empty and
        // instances from all calendars are queried, whereas getHadEventInstance and
        // searchEventInstance reject this case.
        val calendarIdListSize = calendarIds?.length() ?: 0
        // optString turns numeric elements into text, so [7, 9] becomes ["7", "9"], which serve as
        // selection arguments.
        val calendarIdList: Array<String> =
            Array(calendarIdListSize) { calendarIds?.optString(it, "") ?: "" }
        logDebug(
            "getEventInstance: calendarIds is ${calendarIdList.contentToString()}",
            "SystemCalendarManager.kt", "getEventInstance", 944
        )

        // start_time
        val requestStartTimeMillis = request.optLong("start_time", -1)
        // start_time is required and is in milliseconds. A missing value reads as -1 and ends the
        // call with "[]", and a value of exactly -1 is treated the same way.
        if (requestStartTimeMillis == -1L) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getEventInstance: requestStartTimeMillis parse fail.", null,
                "SystemCalendarManager.kt", "getEventInstance", 948
            )
            return "[]"
        }

        // end_time
        val requestEndTimeMillis = request.optLong("end_time", -1)
        var useDateRange = true
        // Only a positive end_time selects an explicit window. A missing, zero or negative
        // end_time switches to an open window anchored at start_time.
        if (requestEndTimeMillis > 0) {
            logDebug(
                "getEventInstance: requestEndTimeMillis=$requestEndTimeMillis",
                "SystemCalendarManager.kt", "getEventInstance", 956
            )
            useDateRange = false
        } else {
            useDateRange = true
        }

        // desc
        val desc = request.optBoolean("desc", false)
        // desc controls both the sort direction and, with an open window, the side of start_time
        // that is searched.
        logDebug("getEventInstance: desc is $desc", "SystemCalendarManager.kt", "getEventInstance", 961)

        // offset/page_size
        val offset = request.optJSONObject("offset")
        // 0 when "offset" is absent. The value is placed directly into the OFFSET text of the
        // sort order.
        val index: Int = offset?.optInt("index", 0) ?: 0
        logDebug("getEventInstance: offset is $index", "SystemCalendarManager.kt", "getEventInstance", 964)
        // When absent, page_size defaults to 100 rows and the offset index defaults to 0, as set
        // above.
        val pageSize = request.optInt("page_size", 100)
        logDebug("getEventInstance: pageSize is $pageSize", "SystemCalendarManager.kt", "getEventInstance", 967)

        // Instance rows carry both the occurrence times (BEGIN/END) and the series times
        // (DTSTART/DTEND). Only BEGIN and END reach the output; the others are logged.
        val projection = arrayOf(
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances._ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.DTSTART,
            CalendarContract.Instances.DTEND,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.EVENT_TIMEZONE,
            CalendarContract.Instances.RRULE
        )

        // Builds an OR of placeholders, one per id. For three ids it gives "calendar_id = ? OR
        // calendar_id = ? OR calendar_id = ?", and calendarIdList supplies the values in the same
        // order.
        var selection = ""
        for (i in 0 until calendarIdListSize) {
            if (i != 0) {
                selection += " OR "
            }
            selection += "${CalendarContract.Instances.CALENDAR_ID} = ?"
        }

        // 查找Instances uri
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()

        val startTimeMillis: Long
        val endTimeMillis: Long
        // The window is chosen as follows. With end_time 9000000 it is [start_time, 9000000]. With
        // no end_time and desc false it runs from start_time to the fixed late bound. With desc
        // true it runs from the fixed early bound to start_time - 1.
        if (!useDateRange) {
            startTimeMillis = requestStartTimeMillis
            endTimeMillis = requestEndTimeMillis
        } else {
            if (desc) {
                val startDate = Calendar.getInstance()
                startDate.set(1970, 1, 1, 0, 0) // 默认开始时间设在70年
                startTimeMillis = startDate.timeInMillis
                // Ending one millisecond before start_time means a descending page ends just
                // before start_time, so an instance that begins exactly at start_time is left out.
                endTimeMillis = requestStartTimeMillis - 1
            } else {
                val endDate: Calendar = Calendar.getInstance()
                endDate.set(2099, 12, 30, 23, 59) // 默认结束时间设在99年
                endTimeMillis = endDate.timeInMillis
                startTimeMillis = requestStartTimeMillis
            }
        }

        // 设置时间范围
        ContentUris.appendId(builder, startTimeMillis)
        // Instances.CONTENT_URI expects the window's begin and end in milliseconds as two trailing
        // path segments, so both appendId calls are needed and must stay in this order.
        ContentUris.appendId(builder, endTimeMillis)

        // 设置排序
        val sortOrder =
            "${CalendarContract.Instances.BEGIN} ${if (desc) "DESC" else "ASC"} LIMIT $pageSize OFFSET $index"
        // The page clause is part of the sort-order text. With desc true, page_size 50 and index
        // 200, the sort order reads "begin DESC LIMIT 50 OFFSET 200".
        logDebug("getEventInstance: sortOrder is $sortOrder", "SystemCalendarManager.kt", "getEventInstance", 1027)
        logDebug("getEventInstance: selection is $selection", "SystemCalendarManager.kt", "getEventInstance", 1029)

        val uri = builder.build()
        logDebug("getEventInstance: uri=$uri", "SystemCalendarManager.kt", "getEventInstance", 1032)

        // Distinct event ids seen on this page, kept as text for the IN list of the reminder
        // query.
        val eventRowIds = HashSet<String>()
        // Instances grouped by event id and then by instance id, so reminders found for an event
        // can be added to all of its instances. A repeated (event, instance) pair overwrites the
        // earlier object.
        val outputRes = HashMap<Long, HashMap<Long, JSONObject>>()

        // When no calendar ids were given, both the selection and its arguments are passed as null
        // so that the provider applies no filter.
        val cursor = ContactsMonitor.query(
            appContext.contentResolver,
            uri,
            projection,
            if (selection.isEmpty()) null else selection,
            if (selection.isEmpty()) null else calendarIdList,
            sortOrder
        )
        // This try has no catch, only a finally. Exceptions raised while reading rows or building
        // JSON leave this method after the cursor is closed.
        try {
            logDebug("getEventInstance: size ${cursor?.count}", "SystemCalendarManager.kt", "getEventInstance", 1035)
            while (cursor != null && cursor.moveToNext()) {
                val calendarId: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ID))
                val eventId: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID))
                val instanceId: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances._ID))
                val begin: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.BEGIN))
                val end: Long = cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.END))
                val title: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE))
                val description: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION))
                val startTime: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.DTSTART))
                val endTime: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.DTEND))
                val isAllDay: Int =
                    cursor.getInt(cursor.getColumnIndex(CalendarContract.Instances.ALL_DAY))
                val eventLocation: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.EVENT_LOCATION))
                val timeZone: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.EVENT_TIMEZONE))
                val rrule: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.RRULE))

                // Used only to render the millisecond values readably in the debug log below.
                val simpleDateFormat =
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

                logDebug(
                    "calendarId = $calendarId" +
                        ", eventId = $eventId" +
                        ", instanceId = $instanceId" +
                        ", begin = ${simpleDateFormat.format(begin)}" +
                        ", end = ${simpleDateFormat.format(end)}" +
                        ", title = $title" +
                        ", description = $description" +
                        ", startTime = ${simpleDateFormat.format(startTime)}" +
                        ", endTime = ${simpleDateFormat.format(endTime)}" +
                        ", isAllDay = $isAllDay",
                    "SystemCalendarManager.kt", "getEventInstance", 1059
                )

                // Times are divided by 1000, so a BEGIN of 5000000 ms becomes start_time 5000. Ids
                // are written as strings.
                val eventInfoObj = JSONObject().apply {
                    put("event_id", eventId.toString())
                    put("summary", title)
                    put("description", description)
                    put("location", eventLocation)
                    put("timezone", timeZone)
                    put("start_time", begin / 1000)
                    put("end_time", end / 1000)
                    put("is_all_day", isAllDay)
                    put("event_type", SYSTEM_EVENT_TYPE)
                    put("calendar_id", calendarId.toString())
                    put("instance_id", instanceId.toString())
                    // Only instances of a recurring event get "rrule" and is_period 1.
                    // Non-recurring ones have neither key.
                    if (!TextUtils.isEmpty(rrule)) {
                        put("rrule", rrule)
                        put("is_period", 1)
                    }
                }
                eventRowIds.add(eventId.toString())
                if (!outputRes.containsKey(eventId)) {
                    outputRes[eventId] = HashMap()
                }
                // Adds the instance to the inner map of its event; the inner map was created above
                // on the event's first row.
                outputRes[eventId]?.set(instanceId, eventInfoObj)
            }

            // 查询提醒
            if (eventRowIds.isNotEmpty()) {
                // The ids are numbers from getLong, so the joined list is plain digits, as in
                // "event_id IN (12,40)". The clause is run without selection arguments.
                selection =
                    "${CalendarContract.Reminders.EVENT_ID} IN (${TextUtils.join(",", eventRowIds)})"

                val reminderCursor = ContactsMonitor.query(
                    appContext.contentResolver,
                    CalendarContract.Reminders.CONTENT_URI,
                    arrayOf(
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES
                    ),
                    selection,
                    null,
                    null
                )

                // Reminder rows can arrive for events in any order. Each one is added to every
                // instance object of its event.
                reminderCursor?.use { c ->
                    while (c.moveToNext()) {
                        // 提醒的eventId和提前分钟数
                        val eventId =
                            c.getLong(c.getColumnIndex(CalendarContract.Reminders.EVENT_ID))
                        val minutes =
                            c.getInt(c.getColumnIndex(CalendarContract.Reminders.MINUTES))

                        // For example, event 12 with two instances on the page and reminder rows
                        // of 10 and 30 minutes gives both instance objects "remind_time": [10,
                        // 30]. The array is created on the first reminder, so events without
                        // reminders have no remind_time key.
                        outputRes[eventId]?.forEach {
                            if (!(it.value).has("remind_time")) {
                                (it.value).put("remind_time", JSONArray())
                            }
                            ((it.value)["remind_time"] as JSONArray).put(minutes)
                        }
                    }
                }
            }

            // Flattens the grouped map by iterating its HashMaps, so element order follows HashMap
            // iteration rather than the BEGIN order used by the query.
            val jasonArrayRes = JSONArray()
            outputRes.forEach { event ->
                event.value.forEach { instance ->
                    jasonArrayRes.put(instance.value)
                }
            }

            val ret = jasonArrayRes.toString()
            logDebug("getEventInstance: succ", "SystemCalendarManager.kt", "getEventInstance", 1135)
            return ret
        } finally {
            // Runs on both the return and the exception path. The reminder cursor has already been
            // closed by use.
            cursor?.close()
        }
    }

    /**
     * 查询一段时间范围内是否有日程
     */
    @JvmStatic
    fun getHadEventInstance(overviewRequest: String): String {
        // Returns one entry per local day that has at least one instance in [start_time,
        // end_time], with the number of instances that touch that day.
        if (appContext == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getHadEventInstance: appContext init fail.", null,
                "SystemCalendarManager.kt", "getHadEventInstance", 1156
            )
            return "[]"
        }

        if (!checkHasCalendarPermission()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getHadEventInstance: no read calendar permission.", null,
                "SystemCalendarManager.kt", "getHadEventInstance", 1161
            )
            return "[]"
        }

        // 解析请求
        val request = try {
            JSONObject(overviewRequest)
        } catch (e: JSONException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getHadEventInstance: parse request fail: ${e.message}", null,
                "SystemCalendarManager.kt", "getHadEventInstance", 1169
            )
            e.printStackTrace()
            return "[]"
        }
        logDebug("getHadEventInstance: request is $request", "SystemCalendarManager.kt", "getHadEventInstance", 1174)

        // calendar_id_list
        val calendarIds = request.optJSONArray("calendar_id_list")
        val calendarIdListSize = calendarIds?.length() ?: 0
        // Unlike getEventInstance, a missing or empty calendar_id_list is rejected with "[]".
        if (calendarIdListSize == 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getHadEventInstance: calendarIds is empty.", null,
                "SystemCalendarManager.kt", "getHadEventInstance", 1181
            )
            return "[]"
        }
        val calendarIdList: Array<String> =
            Array(calendarIdListSize) { calendarIds?.optString(it, "") ?: "" }
        logDebug(
            "getHadEventInstance: calendarIds is ${calendarIdList.contentToString()}",
            "SystemCalendarManager.kt", "getHadEventInstance", 1184
        )

        // start_time
        val startMillis = request.optLong("start_time", -1)
        // start_time is required and in milliseconds; a missing value reads as -1.
        if (startMillis == -1L) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getHadEventInstance: startMillis parse fail.", null,
                "SystemCalendarManager.kt", "getHadEventInstance", 1188
            )
            return "[]"
        }

        // Used only for the two debug log lines below; the counting loop uses its own day-only
        // formatter.
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        logDebug(
            "getHadEventInstance: startMillis is ${simpleDateFormat.format(startMillis)}",
            "SystemCalendarManager.kt", "getHadEventInstance", 1191
        )

        // end_time
        val endMillis = request.optLong("end_time", -1)
        // end_time is required too, so this method always queries a closed window.
        if (endMillis == -1L) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "getHadEventInstance: endMillis parse fail.", null,
                "SystemCalendarManager.kt", "getHadEventInstance", 1202
            )
            return "[]"
        }
        logDebug(
            "getHadEventInstance: endMillis is ${simpleDateFormat.format(endMillis)}",
            "SystemCalendarManager.kt", "getHadEventInstance", 1205
        )

        // 查找Instances uri
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // 设置时间范围
        ContentUris.appendId(builder, startMillis)
        // Both bounds become path segments of the Instances URI in begin, end order.
        ContentUris.appendId(builder, endMillis)

        // START_DAY and END_DAY are the provider's Julian day numbers for the instance in local
        // time. They decide how many days one instance covers.
        val projection = arrayOf(
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.START_DAY,
            CalendarContract.Instances.END_DAY
        )

        // desc
        val desc = false
        // 设置排序
        val sortOrder = "${CalendarContract.Instances.BEGIN} ${if (desc) "DESC" else "ASC"}"
        // The sort order is always "begin ASC", with no LIMIT, so every instance in the window is
        // counted.
        logDebug("getHadEventInstance: sortOrder is $sortOrder", "SystemCalendarManager.kt", "getHadEventInstance", 1225)

        // Same OR-of-placeholders selection as getEventInstance. It is never empty here because
        // empty id lists were rejected above.
        var selection = ""
        for (i in 0 until calendarIdListSize) {
            if (i != 0) {
                selection += " OR "
            }
            selection += "${CalendarContract.Instances.CALENDAR_ID} = ?"
        }
        logDebug("getHadEventInstance: selection is $selection", "SystemCalendarManager.kt", "getHadEventInstance", 1236)

        val cursor = ContactsMonitor.query(
            appContext.contentResolver,
            builder.build(),
            projection,
            selection,
            calendarIdList,
            sortOrder
        )
        try {
            val eventList = JSONArray()
            // mutableMapOf creates an insertion-ordered map, so days appear in the output in the
            // order they were first counted.
            val instanceMap: MutableMap<String, Int> = mutableMapOf() // Map<日期格式，当天日程数量>
            // Dates are formatted in the device's default time zone, so the day keys depend on
            // that zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            while (cursor != null && cursor.moveToNext()) {
                val begin: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.BEGIN))
                val endJulianDay: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.END_DAY))
                val startJulianDay: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.START_DAY))
                // 事件存在的day都增加+1天
                Log.d(
                    TAG, "getHadEventInstance: add event: " +
                        "startJulianDay: " + startJulianDay + " endJulianDay: " + endJulianDay
                )
                // The range is inclusive, so an instance has END_DAY - START_DAY + 1 days. For
                // START_DAY J and END_DAY J+2, i runs 0, 1 and 2, and the days formatted from
                // begin, begin+86400000 and begin+172800000 each gain one.
                for (i in 0..(endJulianDay - startJulianDay)) {
                    val dateStr = sdf.format(begin + 86400000L * i)
                    val count = instanceMap[dateStr] ?: 0
                    instanceMap[dateStr] = count + 1
                }
            }

            // Each entry has the form {"day": "yyyy-MM-dd", "num": {"6": count}}, and the inner
            // key is the text of SYSTEM_EVENT_TYPE.
            for ((date, num) in instanceMap) {
                Log.v(TAG, "getHadEventInstance: day $date has $num events.")

                val eachDateObj = JSONObject().apply {
                    put("day", date)
                    put(
                        "num",
                        JSONObject().apply {
                            put(SYSTEM_EVENT_TYPE.toString(), num)
                        }
                    )
                }

                eventList.put(eachDateObj)
            }

            // When no instance falls in the window, the map is empty and the answer is "[]".
            val ret = eventList.toString()
            logDebug("getHadEventInstance: ret = $ret", "SystemCalendarManager.kt", "getHadEventInstance", 1282)
            return ret
        } finally {
            cursor?.close()
        }
    }

    /**
     * 删除一个日程
     */
    @JvmStatic
    fun deleteEventById(eventInfo: String): Boolean {
        // Parses the request only to read "span", then passes the unchanged text to the matching
        // method, which parses it again.
        try {
            val eventObj = JSONObject(eventInfo)
            // optInt returns 0 when "span" is missing or not a number, which selects ALL_EVENT.
            val optType = eventObj.optInt("span")

            // A span other than 0, 1 or 2 matches no branch and the method ends with false.
            when (optType) {
                // 所有日程
                ALL_EVENT -> {
                    return deleteAllEventById(eventInfo)
                }
                // 本次日程
                THIS_EVENT -> {
                    return deleteThisEventById(eventInfo)
                }
                // 将来日程
                FUTURE_EVENT -> {
                    return deleteFutureEventById(eventInfo)
                }
            }
        } catch (e: Exception) {
            // Also catches the JSONException thrown by deleteThisEventById or
            // deleteFutureEventById when getOriginalEventInfo returns "", so that case ends with
            // false as well.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "delete event by id error: ${e.message}", null,
                "SystemCalendarManager.kt", "deleteEventById", 555
            )
        }

        return false
    }

    /**
     * Deletes the Events row itself, which removes every occurrence of a recurring series, and
     * reports whether at least one row was deleted.
     */
    @JvmStatic
    fun deleteAllEventById(eventInfo: String): Boolean {
        if (appContext == null) {
            return false
        }

        if (!checkHasCalendarPermission()) {
            return false
        }

        try {
            val eventObj = JSONObject(eventInfo)
            // eventId
            val eventId = eventObj.optLong("event_id")

            // A missing event_id reads as 0 and targets the row with _id 0.
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
            val rows = ContactsMonitor.delete(appContext.contentResolver, uri, null, null)
            logDebug("delete rows $rows", "SystemCalendarManager.kt", "deleteAllEventById", 659)
            // Any failure is caught as a Throwable below, so this method reports failure only
            // through false.
            return rows > 0
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "delete event error: ${e.message}", null,
                "SystemCalendarManager.kt", "deleteAllEventById", 661
            )
            return false
        }
    }

    /**
     * 删除 [end_time, +∞] 日程,即 [目标事件所在时间之前一天, +∞)
     */
    @JvmStatic
    fun deleteFutureEventById(eventInfo: String): Boolean {
        if (appContext == null) {
            return false
        }

        if (!checkHasCalendarPermission()) {
            return false
        }
        // These JSONObject constructors are not inside a try. A malformed request, or the "" that
        // getOriginalEventInfo returns for a missing event, throws JSONException to the caller.
        val json = JSONObject(eventInfo)
        val eventId = json.optLong("event_id")
        // start_time is in seconds here; it is multiplied by 1000 below.
        val startTime = json.optLong("start_time")
        val originInstanceEvent = JSONObject(getOriginalEventInfo(eventId))

        // The new end of the series is one day before the chosen occurrence. A start_time of
        // 172800 gives 172800000 - 86400000 = 86400000 ms.
        val untilTime = Date(startTime * 1000 - 24 * 60 * 60 * 1000)
        // UTC basic date-time form, as used for an RRULE UNTIL value; the time zone is set on the
        // next line before any formatting.
        val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val value = ContentValues().apply {
            // rrule 必须包括UTC选项
            if (originInstanceEvent.optString("rrule").contains("UNTIL=")) {
                // Rebuilds the rule with the UNTIL part replaced. "FREQ=WEEKLY;UNTIL=A;BYDAY=MO"
                // splits into three parts; the middle one becomes UNTIL=<new>, each part but the
                // last regains its ";", and the parts are joined back in order.
                var rruleStr = ""
                val rruleArr =
                    originInstanceEvent.optString("rrule").split(";").toMutableList()
                // Parts are replaced by index only, so changing the list inside forEachIndexed
                // leaves its size unchanged.
                rruleArr.forEachIndexed { index, rruleItemStr ->
                    if (rruleItemStr.contains("UNTIL=")) {
                        rruleArr[index] = "UNTIL=${sdf.format(untilTime)}"
                    }
                    if (index < rruleArr.size - 1) {
                        rruleArr[index] += ";"
                    }
                    rruleStr += rruleArr[index]
                }
                put(CalendarContract.Events.RRULE, rruleStr)
            } else {
                // A rule without UNTIL gets one appended, so "FREQ=DAILY" becomes
                // "FREQ=DAILY;UNTIL=<new>".
                put(CalendarContract.Events.RRULE, "${originInstanceEvent.optString("rrule")};UNTIL=${sdf.format(untilTime)}")
            }
            // DTSTART is written back with the stored value so that RRULE and DTSTART are updated
            // together.
            put(
                CalendarContract.Events.DTSTART,
                originInstanceEvent.optLong("start_time")
            )
        }

        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        // Reports success only if the provider changed at least one row.
        return appContext.contentResolver.update(uri, value, null, null) > 0
    }

    /**
     * 删除单个日程 删除本次日程并不是真的删除，而是加一条exdate排除当前日程
     */
    @JvmStatic
    fun deleteThisEventById(eventInfo: String): Boolean {
        if (appContext == null) {
            return false
        }

        if (!checkHasCalendarPermission()) {
            return false
        }
        // As in deleteFutureEventById, parse failures here, including an empty answer from
        // getOriginalEventInfo, propagate to the caller.
        val json = JSONObject(eventInfo)
        val eventId = json.optLong("event_id")
        // start_time is in seconds here and is converted to milliseconds for the EXDATE below.
        val startTime = json.optLong("start_time")
        val originInstanceEvent = JSONObject(getOriginalEventInfo(eventId))

        // if not recurrence, delete event
        if (TextUtils.isEmpty(originInstanceEvent.optString("rrule"))) {
            // A stored row without RRULE is a single event, so it is deleted outright and the
            // delete count decides the result.
            try {
                val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                val rows = ContactsMonitor.delete(
                    appContext.contentResolver,
                    uri,
                    null,
                    null
                )
                return rows > 0
            } catch (e: Throwable) {
                Log.e(TAG, "delete event error: ${e.message}")
            }
        }

        // The skipped occurrence, formatted below in the same UTC basic form as the RRULE UNTIL
        // value.
        val exDate = Date(startTime * 1000)
        val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        // RRULE and DTSTART are written back unchanged from the stored row, together with the
        // extended EXDATE.
        val value = ContentValues().apply {
            // rrule 必须包括UTC选项
            put(CalendarContract.Events.RRULE, originInstanceEvent.optString("rrule"))
            put(
                CalendarContract.Events.DTSTART,
                originInstanceEvent.optLong("start_time")
            )
            put(
                CalendarContract.Events.EXDATE,
                originInstanceEvent.optString("exdate").let {
                    // Existing exclusions are kept: a stored exdate "A" becomes "A,B", and an
                    // empty one becomes just "B".
                    if (it.isEmpty()) sdf.format(exDate) else "$it,${sdf.format(exDate)}"
                }
            )
        }

        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        // True only when the provider reports at least one updated row.
        return appContext.contentResolver.update(uri, value, null, null) > 0
    }

    /**
     * 获取仅有recurrenceRule、dtStart和exDate元素的日历获取原日程
     */
    private fun getOriginalEventInfo(eventId: Long): String {
        // Returns JSON with optional "rrule" and "exdate" and a required "start_time", or "" when
        // the context, permission or row is missing. Every caller passes the result to JSONObject,
        // which throws on "".
        if (appContext == null) {
            return ""
        }

        if (!checkHasCalendarPermission()) {
            return ""
        }
        // 拿到recurrenceRule、dtStart和exDate
        val queryEvent = arrayOf(
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.RRULE,
            CalendarContract.Events.EXDATE
        )
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)

        val cursor = ContactsMonitor.query(
            appContext.contentResolver,
            uri,
            queryEvent,
            null,
            null,
            null
        )

        // Exactly one row is expected for an id URI. A null cursor, no row or several rows all
        // lead to the "" below.
        cursor?.use { c ->
            if (c.count == 1 && c.moveToNext()) {
                // 查询相关属性
                val rrule = c.getString(c.getColumnIndex(CalendarContract.Events.RRULE))
                val startTime = c.getLong(c.getColumnIndex(CalendarContract.Events.DTSTART))
                val exdate = c.getString(c.getColumnIndex(CalendarContract.Events.EXDATE))
                // Empty rrule or exdate values are left out, so callers reading them with
                // optString get "".
                return JSONObject().apply {
                    if (!TextUtils.isEmpty(rrule)) {
                        put("rrule", rrule.toString())
                    }
                    if (!TextUtils.isEmpty(exdate)) {
                        put("exdate", exdate.toString())
                    }
                    // start_time here is the raw DTSTART in milliseconds, unlike the seconds used
                    // in the methods' input.
                    put("start_time", startTime)
                }.toString()
            }
        }

        return ""
    }

    /**
     * Builds the attendee list for queryEventDetail. Without a context it returns an empty array
     * rather than failing.
     */
    private fun getParticipantList(eventId: Long): JSONArray {
        val participantList = JSONArray()

        if (appContext == null) {
            return participantList
        }

        // CalendarContract.Attendees.query selects the attendee rows of the given event id with
        // the listed columns.
        val cursor = Attendees.query(
            appContext.contentResolver,
            eventId,
            arrayOf(
                Attendees.ATTENDEE_NAME,
                Attendees.ATTENDEE_RELATIONSHIP,
                Attendees.ATTENDEE_EMAIL,
                Attendees.ATTENDEE_STATUS
            )
        )
        cursor?.use { c ->
            // 遍历获取参与人信息
            while (c.moveToNext()) {
                val participant = JSONObject()
                var nickName = c.getString(
                    c.getColumnIndex(Attendees.ATTENDEE_NAME)
                )
                val status = c.getInt(
                    c.getColumnIndex(Attendees.ATTENDEE_STATUS)
                )
                val relationship = c.getInt(
                    c.getColumnIndex(Attendees.ATTENDEE_RELATIONSHIP)
                )
                val email = c.getString(
                    c.getColumnIndex(Attendees.ATTENDEE_EMAIL)
                )
                // A missing or empty display name falls back to the email address, which can
                // itself be null.
                if (nickName.isNullOrEmpty()) {
                    nickName = email
                }
                participant.put("nickname", nickName)
                // Provider statuses are reduced to three codes: accepted gives 1, declined gives
                // 2, and invited, tentative or none give 0.
                participant.put(
                    "response_status",
                    when (status) {
                        // 已接受
                        Attendees.ATTENDEE_STATUS_ACCEPTED -> {
                            1
                        }
                        // 拒绝
                        Attendees.ATTENDEE_STATUS_DECLINED -> {
                            2
                        }
                        // invited, tentative, none
                        else -> {
                            0
                        }
                    }
                )
                // Only the organizer relationship gives role 1; every other relationship gives 0.
                participant.put(
                    "participant_role",
                    if (relationship == Attendees.RELATIONSHIP_ORGANIZER) {
                        1
                    } else {
                        0
                    }
                )
                participantList.put(participant)
            }
        }
        return participantList
    }

    /**
     * Inserts one event and its reminders, and returns the new event row id as text, or "" if the
     * event insert fails.
     */
    @JvmStatic
    fun insertEvent(eventInfo: String): String {
        if (appContext == null) {
            return ""
        }

        if (!checkHasCalendarPermission()) {
            return ""
        }

        // Stays "" until the event row is inserted. Because it is set before reminders are added,
        // a failure while adding reminders still returns the new id.
        var eventId: String = ""
        try {
            val eventObj = JSONObject(eventInfo)
            // calendarId
            val calendarId = eventObj.optLong("calendar_id")
            // Start and end are written to DTSTART and DTEND as given, in milliseconds.
            val startTime = eventObj.optLong("start_time")
            val endTime = eventObj.optLong("end_time")
            val isAllDay = eventObj.optInt("is_all_day")
            val title = eventObj.optString("title")
            val description = eventObj.optString("description")
            val location = eventObj.optString("location")
            // The rule is read from "recurring_rule" and written only when it is non-empty.
            var rrule = eventObj.optString("recurring_rule")
            var timezone = eventObj.optString("timezone")
            // An empty timezone falls back to the device zone id. All-day events are then forced
            // to "UTC", which the calendar provider requires for all-day rows, whatever zone was
            // sent.
            timezone = timezone.ifEmpty { TimeZone.getDefault().id }
            timezone = if (isAllDay == 1) "UTC" else timezone
            val reminders = eventObj.optJSONArray("reminders")

            val value = ContentValues().apply {
                put(CalendarContract.Events.DTSTART, startTime)
                put(CalendarContract.Events.DTEND, endTime)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.ALL_DAY, isAllDay)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.EVENT_LOCATION, location)
                put(CalendarContract.Events.EVENT_TIMEZONE, timezone)
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                if (rrule.isNotEmpty()) {
                    put(CalendarContract.Events.RRULE, rrule)
                }
            }

            // Inserted into the Events table. The returned URI ends with the new row id.
            val uri = ContactsMonitor.insert(
                appContext.getContentResolver(),
                CalendarContract.Events.CONTENT_URI,
                value
            )
            // A null URI or one without a path segment means nothing was inserted, and the method
            // returns "" directly.
            val lastPathSegment = uri?.lastPathSegment ?: return ""
            // A last segment that is not a number throws here, and the catch below leaves the
            // result as "".
            val rowId = lastPathSegment.toLong()
            logDebug("insert event $rowId", "SystemCalendarManager.kt", "insertEvent", 120)
            eventId = rowId.toString()

            // Each element of "reminders" is a number of minutes. optInt turns non-numeric
            // elements into 0.
            if (reminders != null) {
                for (i in 0 until reminders.length()) {
                    // 插入日程提醒
                    val values = ContentValues()
                    // Each reminder uses the provider's default method. The inserted reminder URIs
                    // are not checked.
                    values.put(CalendarContract.Reminders.MINUTES, reminders.optInt(i))
                    values.put(CalendarContract.Reminders.EVENT_ID, rowId)
                    values.put(
                        CalendarContract.Reminders.METHOD,
                        CalendarContract.Reminders.METHOD_DEFAULT
                    )
                    // 插入
                    ContactsMonitor.insert( // 返回一个uri
                        appContext.contentResolver,
                        CalendarContract.Reminders.CONTENT_URI,
                        values
                    )
                }
            }
        } catch (e: Throwable) {
            // Logs the failure. The return value is "" if the event was not inserted, otherwise
            // the new id.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "insert event error: ${e.message}", null,
                "SystemCalendarManager.kt", "insertEvent", 142
            )
        }

        return eventId
    }

    /**
     * Inserts several non-recurring events and their reminders in one batch, and returns a JSON
     * array of the new event ids.
     */
    @JvmStatic
    fun insertEvents(eventInfo: String): String {
        val eventIds = JSONArray()

        if (appContext == null) {
            return eventIds.toString()
        }

        if (!checkHasCalendarPermission()) {
            return eventIds.toString()
        }

        try {
            // The input must be a JSON array of event objects; anything else throws and ends in
            // the catch with an empty result.
            val eventObjArray = JSONArray(eventInfo)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "insertEvents size=" + eventObjArray.length(), null,
                "SystemCalendarManager.kt", "insertEvents", 158
            )

            if (eventObjArray.length() == 0) {
                return eventIds.toString()
            }

            // The operation order matters: all event inserts come first, so event j is operation
            // j, which the reminder back references below rely on.
            val ops = ArrayList<ContentProviderOperation>()

            // Each event is read with the same field names and timezone rules as insertEvent.
            for (j in 0 until eventObjArray.length()) {
                val eventObj = eventObjArray.getJSONObject(j)

                // calendarId
                val calendarId = eventObj.optLong("calendar_id")
                val startTime = eventObj.optLong("start_time")
                val endTime = eventObj.optLong("end_time")
                val isAllDay = eventObj.optInt("is_all_day")
                val title = eventObj.optString("title")
                val description = eventObj.optString("description")
                val location = eventObj.optString("location")
                val rrule = eventObj.optString("recurring_rule")
                var timezone = eventObj.optString("timezone")
                timezone = timezone.ifEmpty { TimeZone.getDefault().id }
                timezone = if (isAllDay == 1) "UTC" else timezone

                // A single recurring event aborts the whole batch before applyBatch, so nothing is
                // inserted and "[]" is returned.
                if (rrule.isNotEmpty()) {
                    LoggerHolder.log(
                        4, LogTag.DEFAULT.name, "insert events warning: contain rrule", null,
                        "SystemCalendarManager.kt", "insertEvents", 182
                    )
                    return eventIds.toString()
                }

                ops.add(
                    ContentProviderOperation.newInsert(CalendarContract.Events.CONTENT_URI)
                        .apply {
                            withValue(CalendarContract.Events.DTSTART, startTime)
                            withValue(CalendarContract.Events.DTEND, endTime)
                            withValue(CalendarContract.Events.TITLE, title)
                            withValue(CalendarContract.Events.ALL_DAY, isAllDay)
                            withValue(CalendarContract.Events.DESCRIPTION, description)
                            withValue(CalendarContract.Events.EVENT_LOCATION, location)
                            withValue(CalendarContract.Events.EVENT_TIMEZONE, timezone)
                            withValue(CalendarContract.Events.CALENDAR_ID, calendarId)
                        }
                        .build()
                )
            }

            // Second pass over the same array, adding reminder inserts after all event inserts.
            for (j in 0 until eventObjArray.length()) {
                val eventObj = eventObjArray.getJSONObject(j)
                val reminders = eventObj.optJSONArray("reminders")

                // 插入提醒
                if (reminders != null) {
                    for (i in 0 until reminders.length()) {
                        ops.add(
                            ContentProviderOperation.newInsert(CalendarContract.Reminders.CONTENT_URI)
                                .apply {
                                    // Takes EVENT_ID from the result of operation j, which is
                                    // event j's insert. With two events where only the second has
                                    // reminder 10, the operations are [insert event 0, insert
                                    // event 1, insert reminder referencing 1].
                                    withValueBackReference(CalendarContract.Reminders.EVENT_ID, j)
                                    withValue(
                                        CalendarContract.Reminders.MINUTES,
                                        reminders.optInt(i)
                                    )
                                    withValue(
                                        CalendarContract.Reminders.METHOD,
                                        CalendarContract.Reminders.METHOD_DEFAULT
                                    )
                                }
                                .build()
                        )
                    }
                }
            }

            // Sends all inserts in one call. If it throws, the catch leaves eventIds empty.
            val res = appContext.contentResolver.applyBatch(CalendarContract.AUTHORITY, ops)
            for (i in res.indices) {
                // Only event-insert results are kept, recognised by "/events/" in the returned
                // URI, so reminder results do not appear in the answer.
                if (res[i].uri?.toString()?.contains("/events/") == true) {
                    // The ids keep operation order, which is input order, as in ["101", "102"].
                    val id: String = res[i].uri?.lastPathSegment ?: ""
                    eventIds.put(id)
                }
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "insert events error: ${e.message}", null,
                "SystemCalendarManager.kt", "insertEvents", 220
            )
        }
        logDebug("insert events result: $eventIds", "SystemCalendarManager.kt", "insertEvents", 222)

        // Returns the ids gathered so far: the empty array on early exits and errors.
        return eventIds.toString()
    }

    /**
     * Routes an update by "span" in the same way deleteEventById routes deletions, and passes the
     * unchanged request text on.
     */
    @JvmStatic
    fun updateEvent(eventInfo: String): String {
        try {
            val eventObj = JSONObject(eventInfo)
            // A missing span reads as 0 and selects updateAllEvent, which always returns "".
            val optType = eventObj.optInt("span")

            when (optType) {
                ALL_EVENT -> {
                    return updateAllEvent(eventInfo)
                }
                THIS_EVENT -> {
                    return updateSingleEvent(eventInfo)
                }
                FUTURE_EVENT -> {
                    return updateFutureEvent(eventInfo)
                }
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "update event error: ${e.message}", null,
                "SystemCalendarManager.kt", "updateEvent", 369
            )
        }

        // Reached for unknown span values and after any exception, so "" means nothing was
        // updated.
        return ""
    }

    /**
     * Always returns "" and changes nothing; the request is ignored.
     */
    @JvmStatic
    fun updateAllEvent(eventInfo: String): String {
        // 暂不支持，直接返回空
        return ""
    }

    /**
     * Ends the original series before the chosen occurrence by rewriting its UNTIL, then inserts a
     * new event from the request, and returns the new event's id.
     */
    @JvmStatic
    fun updateFutureEvent(eventInfo: String): String {
        if (appContext == null) {
            return ""
        }

        if (!checkHasCalendarPermission()) {
            return ""
        }

        try {
            val json = JSONObject(eventInfo)
            // eventId
            val eventId = json.optLong("event_id")
            // Here start_time is used directly as milliseconds, with no multiplication.
            val startTime = json.optLong("start_time")
            // A missing event makes getOriginalEventInfo return "", and the JSONException ends in
            // the catch below with "".
            val originInstanceObj = JSONObject(getOriginalEventInfo(eventId))

            // Cut-off one day before the occurrence: a start_time of 172800000 gives 86400000 ms.
            val untilTime = Date(startTime - 24 * 60 * 60 * 1000)
            val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            // Filled only in the branch where the stored rule already has UNTIL, which later
            // decides how the new event is built.
            var rruleStr = ""
            val value = ContentValues().apply {
                // rrule 必须包括UTC选项
                if (originInstanceObj.optString("rrule").contains("UNTIL=")) {
                    val rruleArr =
                        originInstanceObj.optString("rrule").split(";").toMutableList()
                    rruleArr.forEachIndexed { index, rruleItemStr ->
                        if (rruleItemStr.contains("UNTIL=")) {
                            rruleArr[index] = "UNTIL=${sdf.format(untilTime)}"
                        }
                        if (index < rruleArr.size - 1) {
                            rruleArr[index] += ";"
                        }
                        rruleStr += rruleArr[index]
                    }

                    put(CalendarContract.Events.RRULE, rruleStr)
                } else {
                    // A stored rule without UNTIL gets one appended, and rruleStr stays "".
                    put(CalendarContract.Events.RRULE, "${originInstanceObj.optString("rrule")};UNTIL=${sdf.format(untilTime)}")
                }

                put(
                    CalendarContract.Events.DTSTART,
                    originInstanceObj.optLong("start_time")
                )
            }

            // 更新原日程的rrule
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
            // The update count is not checked, so the new event is inserted even if no row
            // changed.
            appContext.contentResolver.update(uri, value, null, null)
            // 重新新增一条
            return if (rruleStr.contains("UNTIL=")) {
                // When the stored rule had an UNTIL, the new event takes over that stored rule,
                // with its original UNTIL, instead of any recurring_rule in the request;
                // start_time is put back unchanged.
                json.put("recurring_rule", originInstanceObj.optString("rrule"))
                json.put("start_time", startTime)
                insertEvent(json.toString())
            } else {
                // Otherwise the request is inserted as sent, including its own recurring_rule if
                // present.
                insertEvent(eventInfo)
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "update event error: ${e.message}", null,
                "SystemCalendarManager.kt", "updateFutureEvent", 527
            )
        }

        // Reached only after an exception.
        return ""
    }

    /**
     * Changes a single occurrence: for a recurring event it skips the occurrence and inserts a new
     * event; for a plain event it rewrites the row and its reminders in place.
     */
    @JvmStatic
    fun updateSingleEvent(eventInfo: String): String {
        if (appContext == null) {
            return ""
        }

        if (!checkHasCalendarPermission()) {
            return ""
        }

        // Stays "" unless the in-place update branch is reached. The recurring branch returns
        // insertEvent's result directly.
        var updatedId: String = ""
        try {
            val json = JSONObject(eventInfo)
            // The branch is chosen by the request's "rrule" key, not by the stored row, and not by
            // the "recurring_rule" key that insertEvent reads.
            val rruleStr = json.optString("rrule")
            // recurrence: exclude this instance, then insert a new event
            if (!TextUtils.isEmpty(rruleStr)) {
                // eventId
                val eventId = json.optLong("event_id")
                val startTime = json.optLong("start_time")
                // For a missing event this throws on "", and the catch leaves the result as "".
                val originInstanceObj = JSONObject(getOriginalEventInfo(eventId))

                // start_time is treated as milliseconds here when forming the EXDATE.
                val exDate = Date(startTime)
                val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")

                val value = ContentValues().apply {
                    // rrule 必须包括UTC选项
                    put(CalendarContract.Events.RRULE, originInstanceObj.optString("rrule"))
                    put(
                        CalendarContract.Events.DTSTART,
                        originInstanceObj.optLong("start_time")
                    )
                    put(
                        CalendarContract.Events.EXDATE,
                        originInstanceObj.optString("exdate").let {
                            if (it.isEmpty()) sdf.format(exDate) else "$it,${sdf.format(exDate)}"
                        }
                    )
                }

                val uri =
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                appContext.contentResolver.update(uri, value, null, null)

                // The replacement event is built from the same request text, so insertEvent
                // applies its own field reading and timezone rules.
                return insertEvent(eventInfo)
            } else {
                // eventId
                val eventId = json.optLong("event_id")
                // calendarId
                val calendarId = json.optLong("calendar_id")
                // Every column is overwritten from the request: missing numbers become 0 and
                // missing texts become "".
                val startTime = json.optLong("start_time")
                val endTime = json.optLong("end_time")
                val isAllDay = json.optInt("is_all_day")
                val title = json.optString("title")
                val description = json.optString("description")
                val location = json.optString("location")
                var timezone = json.optString("timezone")
                timezone = timezone.ifEmpty { TimeZone.getDefault().id }
                // The same timezone rule as insertEvent: device zone when empty, and "UTC" for
                // all-day events.
                timezone = if (isAllDay == 1) "UTC" else timezone
                val reminders = json.optJSONArray("reminders")

                val value = ContentValues().apply {
                    put(CalendarContract.Events.DTSTART, startTime)
                    put(CalendarContract.Events.DTEND, endTime)
                    put(CalendarContract.Events.TITLE, title)
                    put(CalendarContract.Events.ALL_DAY, isAllDay)
                    put(CalendarContract.Events.DESCRIPTION, description)
                    put(CalendarContract.Events.EVENT_LOCATION, location)
                    put(CalendarContract.Events.EVENT_TIMEZONE, timezone)
                    put(CalendarContract.Events.CALENDAR_ID, calendarId)
                }

                val uri =
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                // Updates by the id URI; the count is only logged and checked below.
                val res = appContext.contentResolver.update(uri, value, null, null)
                logDebug("update event res $res", "SystemCalendarManager.kt", "updateSingleEvent", 420)
                // Any non-negative count, including 0, is handled as success: the id is reported
                // and the reminders are replaced.
                if (res >= 0) {
                    // 修改成功,删除提醒
                    updatedId = eventId.toString()
                    // All reminders of the event are deleted first. If the request has no
                    // "reminders", the event is left with none.
                    ContactsMonitor.delete(
                        appContext.contentResolver,
                        CalendarContract.Reminders.CONTENT_URI,
                        CalendarContract.Reminders.EVENT_ID + "=?",
                        arrayOf(eventId.toString())
                    )
                    // 重新插入提醒
                    if (reminders != null) {
                        for (i in 0 until reminders.length()) {
                            // 插入日程提醒
                            val values = ContentValues()
                            values.put(CalendarContract.Reminders.MINUTES, reminders.optInt(i))
                            // The reminder is tied to the id from the request, the same row that
                            // was just updated.
                            values.put(CalendarContract.Reminders.EVENT_ID, eventId)
                            values.put(
                                CalendarContract.Reminders.METHOD,
                                CalendarContract.Reminders.METHOD_DEFAULT
                            )
                            // 插入
                            ContactsMonitor.insert( // 返回一个uri
                                appContext.contentResolver,
                                CalendarContract.Reminders.CONTENT_URI,
                                values
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure is only logged here. The result is then "", or the id if it was already
            // set before the failure.
            Log.e(TAG, "update event error: ${e.message}")
        }

        return updatedId
    }

    /**
     * Updates several non-recurring events in one batch, replaces each event's reminders, and
     * returns one entry per event: its id, or "" if the provider gave no non-negative count.
     */
    @JvmStatic
    fun updateEvents(eventInfo: String): String {
        val eventIds = JSONArray()

        if (appContext == null) {
            return eventIds.toString()
        }

        if (!checkHasCalendarPermission()) {
            return eventIds.toString()
        }

        try {
            val eventObjArray = JSONArray(eventInfo)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "updateEvents size=" + eventObjArray.length(), null,
                "SystemCalendarManager.kt", "updateEvents", 236
            )

            if (eventObjArray.length() == 0) {
                return eventIds.toString()
            }

            // ops is sent as one batch; events maps the position of each event-update operation to
            // its event id, so the results can be matched back.
            val ops = ArrayList<ContentProviderOperation>()
            val updatedEvents = ArrayList<Long>()
            val events = HashMap<Int, Long>() // index -> eventId
            for (j in 0 until eventObjArray.length()) {
                val eventObj = eventObjArray.getJSONObject(j)

                // eventId
                val eventId = eventObj.optLong("event_id")
                // calendarId
                val calendarId = eventObj.optLong("calendar_id")
                val startTime = eventObj.optLong("start_time")
                val endTime = eventObj.optLong("end_time")
                val isAllDay = eventObj.optInt("is_all_day")
                val title = eventObj.optString("title")
                val description = eventObj.optString("description")
                val location = eventObj.optString("location")
                var timezone = eventObj.optString("timezone")
                timezone = timezone.ifEmpty { TimeZone.getDefault().id }
                timezone = if (isAllDay == 1) "UTC" else timezone
                val rrule = eventObj.optString("rrule")

                // One recurring entry aborts the whole batch before anything is applied, and "[]"
                // is returned.
                if (rrule.isNotEmpty()) {
                    LoggerHolder.log(
                        4, LogTag.DEFAULT.name, "update events warning: contain rrule", null,
                        "SystemCalendarManager.kt", "updateEvents", 264
                    )
                    return eventIds.toString()
                }

                // The row is matched by a selection with the id written into the text. A missing
                // event_id reads as 0.
                ops.add(
                    ContentProviderOperation.newUpdate(CalendarContract.Events.CONTENT_URI)
                        .apply {
                            withSelection("${CalendarContract.Events._ID} = $eventId", null)
                            withValue(CalendarContract.Events.DTSTART, startTime)
                            withValue(CalendarContract.Events.DTEND, endTime)
                            withValue(CalendarContract.Events.TITLE, title)
                            withValue(CalendarContract.Events.ALL_DAY, isAllDay)
                            withValue(CalendarContract.Events.DESCRIPTION, description)
                            withValue(CalendarContract.Events.EVENT_LOCATION, location)
                            withValue(CalendarContract.Events.EVENT_TIMEZONE, timezone)
                            withValue(CalendarContract.Events.CALENDAR_ID, calendarId)
                        }
                        .build()
                )
                updatedEvents.add(eventId)
                // Records the update's position before any reminder operations are added after it.
                events[ops.size - 1] = eventId

                val reminders = eventObj.optJSONArray("reminders")

                // 修改提醒
                if (reminders == null || reminders.length() == 0) {
                    // With no reminders, only the delete is queued, which clears all existing
                    // reminders of the event.
                    ops.add(
                        ContentProviderOperation.newDelete(CalendarContract.Reminders.CONTENT_URI)
                            .apply {
                                withSelection(
                                    "${CalendarContract.Reminders.EVENT_ID} = $eventId",
                                    null
                                )
                            }
                            .build()
                    )
                    // Skips the reminder inserts below for this event.
                    continue
                }

                // 删除旧提醒后重新插入
                ops.add(
                    ContentProviderOperation.newDelete(CalendarContract.Reminders.CONTENT_URI)
                        .apply {
                            withSelection(
                                "${CalendarContract.Reminders.EVENT_ID} = $eventId",
                                null
                            )
                        }
                        .build()
                )
                // One insert per minute value, tied to the event id directly, since the event row
                // already exists.
                for (i in 0 until reminders.length()) {
                    ops.add(
                        ContentProviderOperation.newInsert(CalendarContract.Reminders.CONTENT_URI)
                            .apply {
                                withValue(CalendarContract.Reminders.EVENT_ID, eventId)
                                withValue(
                                    CalendarContract.Reminders.MINUTES,
                                    reminders.optInt(i)
                                )
                                withValue(
                                    CalendarContract.Reminders.METHOD,
                                    CalendarContract.Reminders.METHOD_DEFAULT
                                )
                            }
                            .build()
                    )
                }
            }
            // For two events, the first with two reminders and the second with none, the
            // operations are [update e1, delete, insert, insert, update e2, delete], and events
            // maps {0: e1, 4: e2}.
            val res = appContext.contentResolver.applyBatch(CalendarContract.AUTHORITY, ops)
            for (i in res.indices) {
                // Skips the reminder delete and insert results. Only event updates produce output
                // entries.
                if (!events.containsKey(i)) {
                    continue
                }

                var id = ""
                // A null count, or a negative one, leaves "" for that event. Any non-negative
                // count, including 0, reports the id.
                val row = res[i].count
                if (row != null) {
                    if (row >= 0) {
                        // 修改成功,收集id
                        id = events[i].toString()
                    }
                }

                eventIds.put(id)
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "update events error: ${e.message}", null,
                "SystemCalendarManager.kt", "updateEvents", 304
            )
        }
        logDebug("update events result: $eventIds", "SystemCalendarManager.kt", "updateEvents", 306)

        // On error or early exit the array is empty or holds the ids gathered so far.
        return eventIds.toString()
    }

    /**
     * Deletes several non-recurring events in one batch and returns one boolean per event, in
     * input order.
     */
    @JvmStatic
    fun deleteEvents(eventInfo: String): String {
        val eventIds = JSONArray()

        if (appContext == null) {
            return eventIds.toString()
        }

        if (!checkHasCalendarPermission()) {
            return eventIds.toString()
        }

        try {
            val eventObjArray = JSONArray(eventInfo)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "deleteEvents size=" + eventObjArray.length(), null,
                "SystemCalendarManager.kt", "deleteEvents", 320
            )

            if (eventObjArray.length() == 0) {
                return eventIds.toString()
            }

            val ops = ArrayList<ContentProviderOperation>()
            for (j in 0 until eventObjArray.length()) {
                val eventObj = eventObjArray.getJSONObject(j)
                // eventId
                val eventId = eventObj.optLong("event_id")
                // calendarId
                val calendarId = eventObj.optLong("calendar_id")
                // A recurring entry aborts the whole batch before any delete, and the answer is
                // "[]".
                val rrule = eventObj.optString("rrule")

                if (rrule.isNotEmpty()) {
                    LoggerHolder.log(
                        4, LogTag.DEFAULT.name, "delete events warning: contain rrule", null,
                        "SystemCalendarManager.kt", "deleteEvents", 332
                    )
                    return eventIds.toString()
                }

                // The row must match both _id and calendar_id, and both are written into the
                // selection text.
                ops.add(
                    ContentProviderOperation.newDelete(CalendarContract.Events.CONTENT_URI)
                        .apply {
                            withSelection(
                                "${CalendarContract.Events._ID} = $eventId AND ${CalendarContract.Events.CALENDAR_ID} = $calendarId",
                                null
                            )
                        }
                        .build()
                )
            }

            // There is exactly one operation per event, so result index i belongs to input event
            // i.
            val res = appContext.contentResolver.applyBatch(CalendarContract.AUTHORITY, ops)
            for (i in res.indices) {
                // A null count becomes -1 and reports false. Any non-negative count, including 0,
                // reports true, as in [true, true].
                val row = res[i].count ?: -1
                // 删除成功
                eventIds.put(row >= 0)
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "delete events error: ${e.message}", null,
                "SystemCalendarManager.kt", "deleteEvents", 347
            )
        }
        logDebug("delete events result: $eventIds", "SystemCalendarManager.kt", "deleteEvents", 349)

        return eventIds.toString()
    }

    /**
     * Returns {"calendar_info": {...}, "event_detail": {...}} for one event id, or "" when the
     * context, permission or event row is missing or an error occurs.
     */
    @JvmStatic
    fun queryEventDetail(request: String): String {
        logInfo("queryEventDetail", "SystemCalendarManager.kt", "queryEventDetail", 668)
        if (appContext == null) {
            return ""
        }

        if (!checkHasCalendarPermission()) {
            return ""
        }

        var eventDetail = ""
        try {
            val requestObj = JSONObject(request)
            // eventId
            val eventId = requestObj.optLong("event_id")
            val queryEvent = arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.CALENDAR_ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.RRULE,
                CalendarContract.Events.EVENT_TIMEZONE,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION
            )
            // A missing event_id reads as 0 and queries the row with _id 0.
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)

            // A null cursor returns "" at once, and the elvis return skips the use block.
            val cursor = ContactsMonitor.query(
                appContext.contentResolver,
                uri,
                queryEvent,
                null,
                null,
                null
            ) ?: return ""
            // Filled only when the calendar row is also found. Otherwise it stays empty and the
            // method returns "{}".
            val result = JSONObject()
            // Anything other than exactly one event row returns "" from inside use, which still
            // closes the cursor.
            cursor.use { c ->
                if (c.count != 1 || (!c.moveToNext())) {
                    return ""
                }

                // Shadows the requested id with the stored _id, which is used for the reminder,
                // attendee and output lookups below.
                val eventId =
                    c.getLong(c.getColumnIndex(CalendarContract.Events._ID))
                val calendarId =
                    c.getLong(c.getColumnIndex(CalendarContract.Events.CALENDAR_ID))
                val summary =
                    c.getString(c.getColumnIndex(CalendarContract.Events.TITLE))
                val startTime = c.getLong(
                    c.getColumnIndex(CalendarContract.Events.DTSTART)
                )
                val endTime =
                    c.getLong(c.getColumnIndex(CalendarContract.Events.DTEND))
                val rrule =
                    c.getString(c.getColumnIndex(CalendarContract.Events.RRULE))
                val timezone = c.getString(
                    c.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE)
                )
                val isAllDay = c.getInt(
                    c.getColumnIndex(CalendarContract.Events.ALL_DAY)
                )
                val description = c.getString(
                    c.getColumnIndex(CalendarContract.Events.DESCRIPTION)
                )
                val location = c.getString(
                    c.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)
                )
                val eventDetailObj = JSONObject()
                eventDetailObj.put("event_id", eventId)
                eventDetailObj.put("calendar_id", calendarId)
                eventDetailObj.put("summary", summary)
                // Start and end are converted from milliseconds to seconds, as in the instance
                // queries. Series rows have no per-occurrence times.
                eventDetailObj.put("start_time", startTime / 1000)
                eventDetailObj.put("end_time", endTime / 1000)
                eventDetailObj.put("timezone", timezone)
                eventDetailObj.put("is_all_day", isAllDay)
                eventDetailObj.put("description", description)
                eventDetailObj.put("rrule", rrule)
                eventDetailObj.put("location", location)

                val reminders = JSONArray()
                // CalendarContract.Reminders.query selects the reminders of this event id. An
                // event with none gets "remind_time": [].
                val reminderCursor = CalendarContract.Reminders.query(
                    appContext.contentResolver,
                    eventId,
                    arrayOf(CalendarContract.Reminders.MINUTES)
                )
                reminderCursor?.use { c ->
                    while (c.moveToNext()) {
                        reminders.put(
                            c.getInt(c.getColumnIndex(CalendarContract.Reminders.MINUTES))
                        )
                    }
                }
                eventDetailObj.put("remind_time", reminders)
                // Attendees come from getParticipantList, which returns an empty array if the
                // context is missing.
                eventDetailObj.put("participant_list", getParticipantList(eventId))

                // 插入calendarObj
                val calendarUri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId)
                // Unlike getAllCalendars, the access level is not read, so this calendar object
                // has no "can_write".
                val projection = arrayOf(
                    CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                    CalendarContract.Calendars.CALENDAR_COLOR,
                    CalendarContract.Calendars.CALENDAR_LOCATION,
                    CalendarContract.Calendars.CALENDAR_TIME_ZONE,
                    CalendarContract.Calendars.OWNER_ACCOUNT,
                    CalendarContract.Calendars.ACCOUNT_NAME,
                    CalendarContract.Calendars.ACCOUNT_TYPE
                )

                val calendarCursor =
                    ContactsMonitor.query(
                        appContext.contentResolver,
                        calendarUri,
                        projection,
                        null,
                        null,
                        null
                    )
                // Both parts are added to the result only when the calendar row exists.
                calendarCursor?.use { c ->
                    if (c.moveToNext()) {
                        val calendarId =
                            c.getLong(c.getColumnIndex(CalendarContract.Calendars._ID))
                        val calendarName =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME))
                        val color =
                            c.getInt(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_COLOR))
                        val location =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_LOCATION))
                        val timeZone =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.CALENDAR_TIME_ZONE))
                        val ownerAccount =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.OWNER_ACCOUNT))
                        val accountName =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME))
                        val accountType =
                            c.getString(c.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE))

                        val calendarObj = JSONObject().apply {
                            put("id", calendarId)
                            put("summary", calendarName)
                            put("loc", location)
                            put("timezone", timeZone)
                            put("color", Integer.toHexString(color))
                            put("bg_color", Integer.toHexString(color))
                            put("fg_color", Integer.toHexString(color))
                            put("cal_type", SYSTEM_CALENDAR_TYPE)
                            put("app_id", ownerAccount)
                            put("app_uid", accountName)
                            put("from_source", accountType)
                        }
                        result.put("calendar_info", calendarObj)
                        result.put("event_detail", eventDetailObj)
                    }
                }
            }

            // Reached only when the event row was found; the result text is "{}" or the full
            // object.
            eventDetail = result.toString()
            logDebug("queryEventDetail: succ", "SystemCalendarManager.kt", "queryEventDetail", 798)
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "query event instance error: ${e.message}", null,
                "SystemCalendarManager.kt", "queryEventDetail", 802
            )
        }

        // Stays "" when parsing or any query throws, because the catch skips the assignment above.
        return eventDetail
    }

    /**
     * Finds instances whose title contains any of the keywords, in the given calendars over a
     * fixed wide window, and returns a page of instance objects with times in seconds.
     */
    @JvmStatic
    fun searchEventInstance(searchRequest: String): String {
        if (appContext == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "searchEventInstance: appContext init fail.", null,
                "SystemCalendarManager.kt", "searchEventInstance", 1304
            )
            return "[]"
        }

        if (!checkHasCalendarPermission()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "searchEventInstance: no read calendar permission.", null,
                "SystemCalendarManager.kt", "searchEventInstance", 1309
            )
            return "[]"
        }

        // 解析请求
        val request = try {
            JSONObject(searchRequest)
        } catch (e: JSONException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "searchEventInstance: parse request fail: ${e.message}", null,
                "SystemCalendarManager.kt", "searchEventInstance", 1317
            )
            e.printStackTrace()
            return "[]"
        }
        Log.v(TAG, "searchEventInstance: request is $request")

        // calendar_id_list
        val calendarIds = request.optJSONArray("calendar_id_list")
        val calendarIdListSize = calendarIds?.length() ?: 0
        val calendarIdList: Array<String> =
            Array(calendarIdListSize) { calendarIds?.optString(it, "") ?: "" }
        // Both calendar ids and keywords are required here; either list being empty gives "[]".
        if (calendarIdListSize == 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "searchEventInstance: calendarIds is empty.", null,
                "SystemCalendarManager.kt", "searchEventInstance", 1329
            )
            return "[]"
        }
        logDebug(
            "searchEventInstance: calendarIds is ${calendarIdList.contentToString()}",
            "SystemCalendarManager.kt", "searchEventInstance", 1332
        )

        // key_words
        val keyWords = request.optJSONArray("key_words")
        val keyWordsSize = keyWords?.length() ?: 0
        // These are the keyword texts; each one is wrapped in % wildcards when the selection is
        // built.
        val keyWordList: Array<String> = Array(keyWordsSize) { keyWords?.getString(it) ?: "" }
        if (keyWordsSize == 0) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "searchEventInstance: keywords is empty.", null,
                "SystemCalendarManager.kt", "searchEventInstance", 1339
            )
            return "[]"
        }
        logDebug(
            "searchEventInstance: keywords is ${keyWordList.contentToString()}",
            "SystemCalendarManager.kt", "searchEventInstance", 1342
        )

        // 目前查询时间区间为[1970-2099]
        val startDate = Calendar.getInstance()
        // The window is fixed, from the same early bound to the same late bound that
        // getEventInstance uses for open windows. Any start_time or end_time in the request is not
        // read.
        startDate.set(1970, 1, 1, 0, 0) // 默认开始时间设在70年
        val startTime = startDate.timeInMillis

        val endDate = Calendar.getInstance()
        endDate.set(2099, 12, 30, 23, 59) // 默认结束时间设在99年
        val endTime = endDate.timeInMillis

        // desc
        val desc = request.optBoolean("desc", false)
        logDebug("searchEventInstance: desc is $desc", "SystemCalendarManager.kt", "searchEventInstance", 1355)

        // offset/page_size
        val offset = request.optJSONObject("offset")
        // Paging works as in getEventInstance: index defaults to 0 and page_size to 100, and both
        // go into the LIMIT/OFFSET text of the sort order.
        val index: Int = offset?.optInt("index", 0) ?: 0
        logDebug("searchEventInstance: offset is $index", "SystemCalendarManager.kt", "searchEventInstance", 1358)
        val pageSize = request.optInt("page_size", 100)
        logDebug("searchEventInstance: pageSize is $pageSize", "SystemCalendarManager.kt", "searchEventInstance", 1361)

        // RRULE is not requested, so search results have no "rrule" or "is_period" keys and get no
        // reminders.
        val projection = arrayOf(
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances._ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DESCRIPTION,
            CalendarContract.Instances.DTSTART,
            CalendarContract.Instances.DTEND,
            CalendarContract.Instances.ALL_DAY,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.EVENT_TIMEZONE
        )

        // 查找Instances uri
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // 设置时间范围
        ContentUris.appendId(builder, startTime)
        ContentUris.appendId(builder, endTime)

        // 日历ID和关键字通过参数绑定传入
        val selectionArgs = ArrayList<String>()
        // Ids and keywords become placeholders and selectionArgs receives the values in the same
        // order. Ids ["1","2"] and key_words ["sync"] give "(calendar_id = ? OR calendar_id = ?)
        // AND (title like ?)" with arguments ["1","2","%sync%"].
        var selection = "("
        for (i in 0 until calendarIdListSize) {
            if (i != 0) {
                selection += " OR "
            }
            selection += "${CalendarContract.Instances.CALENDAR_ID} = ?"
            selectionArgs.add(calendarIdList[i])
        }
        selection += ") AND ("
        for (i in 0 until keyWordsSize) {
            if (i != 0) {
                selection += " OR "
            }
            selection += "${CalendarContract.Instances.TITLE} like ?"
            // The % on both sides makes each keyword match anywhere in the title.
            selectionArgs.add("%${keyWordList[i]}%")
        }
        selection += ")"
        logDebug("searchEventInstance: selection = $selection", "SystemCalendarManager.kt", "searchEventInstance", 1403)

        // 设置排序
        val sortOrder =
            "${CalendarContract.Instances.BEGIN} ${if (desc) "DESC" else "ASC"} LIMIT $pageSize OFFSET $index"
        // Same ordering and paging text as getEventInstance, built from desc, page_size and index.
        logDebug("searchEventInstance: sortOrder is $sortOrder", "SystemCalendarManager.kt", "searchEventInstance", 1407)
        // Ids and keywords are all bound through selectionArgs. If this query throws, the
        // exception leaves the method, since it is outside the try.
        val cursor = ContactsMonitor.query(
            appContext.contentResolver,
            builder.build(),
            projection,
            selection,
            selectionArgs.toTypedArray(),
            sortOrder
        )
        // try/finally without catch: the cursor is closed, and exceptions while reading rows
        // propagate.
        try {
            val eventList = JSONArray()

            logDebug("searchEventInstance: size ${cursor?.count}", "SystemCalendarManager.kt", "searchEventInstance", 1417)

            while (cursor != null && cursor.moveToNext()) {
                val calendarId: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ID))
                val eventId: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID))
                val instanceId: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances._ID))
                val begin: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.BEGIN))
                val end: Long = cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.END))
                val title: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE))
                val description: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION))
                val startTime: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.DTSTART))
                val endTime: Long =
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.DTEND))
                val isAllDay: Int =
                    cursor.getInt(cursor.getColumnIndex(CalendarContract.Instances.ALL_DAY))
                val eventLocation: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.EVENT_LOCATION))
                val timeZone: String? =
                    cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.EVENT_TIMEZONE))

                // Used only to format the millisecond values in the verbose log line.
                val simpleDateFormat =
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

                Log.v(
                    TAG,
                    "calendarId = $calendarId" +
                        ", eventId = $eventId" +
                        ", instanceId = $instanceId" +
                        ", begin = ${simpleDateFormat.format(begin)}" +
                        ", end = ${simpleDateFormat.format(end)}" +
                        ", title = $title" +
                        ", description = $description" +
                        ", startTime = ${simpleDateFormat.format(startTime)}" +
                        ", endTime = ${simpleDateFormat.format(endTime)}" +
                        ", isAllDay = $isAllDay"
                )

                // 插入 event instance
                val eventInfoObj = JSONObject().apply {
                    // The object has the same shape as getEventInstance's instance objects, minus
                    // rrule, is_period and remind_time.
                    put("event_id", eventId.toString())
                    put("summary", title)
                    put("description", description)
                    put("location", eventLocation)
                    put("timezone", timeZone)
                    put("start_time", begin / 1000)
                    put("end_time", end / 1000)
                    put("is_all_day", isAllDay)
                    put("event_type", SYSTEM_EVENT_TYPE)
                    put("calendar_id", calendarId.toString())
                    put("instance_id", instanceId.toString())
                }
                // Results go straight into the array, so the answer keeps the cursor's BEGIN order
                // and paging.
                eventList.put(eventInfoObj)
            }

            val ret = eventList.toString()
            logDebug("searchEventInstance: succ", "SystemCalendarManager.kt", "searchEventInstance", 1470)
            return ret
        } finally {
            cursor?.close()
        }
    }

    /**
     * Gate used by every public entry point. It checks only READ_CALENDAR, also in front of the
     * insert, update and delete paths.
     */
    private fun checkHasCalendarPermission(): Boolean {
        if (appContext == null) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "checkHasCalendarPermission: appContext init fail.", null,
                "SystemCalendarManager.kt", "checkHasCalendarPermission", 1479
            )
            return false
        }

        val packageManager = appContext.packageManager

        // DeadSystemException exists only from API 24 (N), so it is caught only on those versions;
        // that failure is logged and reported as "not granted".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                packageManager.checkPermission(
                    Manifest.permission.READ_CALENDAR,
                    appContext.packageName
                ) ==
                    PackageManager.PERMISSION_GRANTED
            } catch (e: DeadSystemException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "DeadSystemException, ignore", null,
                    "SystemCalendarManager.kt", "checkHasCalendarPermission", 1488
                )
                false
            }
        } else {
            // Before N the same check runs without a catch, so any exception from it reaches the
            // caller.
            packageManager.checkPermission(
                Manifest.permission.READ_CALENDAR,
                appContext.packageName
            ) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
