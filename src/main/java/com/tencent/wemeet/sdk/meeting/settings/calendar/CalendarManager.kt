/*
 * Keeps per-user calendar settings in the default shared preferences and reports calendar
 * permission state to an app service. Each stored key is the current user id followed by a fixed
 * suffix, so every user has separate entries. refreshPermissionState sends the current state, then
 * starts or stops a system calendar observer whose callback sends the state again after later
 * calendar changes. initService must run first, because each send goes through the nullable
 * service and is silently dropped while it is null.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.preference.PreferenceManager
import app.router.getAppRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONException
import org.json.JSONObject

object CalendarManager {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
    private var service: Service? = null
    private val accountsKey: String = "calendar_accounts"
    private val switchKey: String = "calendar_switch"

    private var observer: SystemCalendarObserver? = null

    private var userId: String = ""

    /**
     * Reads the user id again on every call and falls back to an empty string, in which case the
     * key is just the bare suffix.
     */
    private fun getUserId(): String {
        this.userId = AppGlobals.application.appSettingsPrefs.getString("user_id", "") ?: ""
        return this.userId
    }

    fun initService() {
        // Idempotent: the first lookup is kept and later calls do nothing.
        if (service != null) return

        service = ModuleRuntime.getAppRuntime().getService(14)
    }

    fun setCalendarSwitch(isOn: Boolean) {
        val key = "${getUserId()}" + switchKey
        preferences.edit().putBoolean(key, isOn).apply()
    }

    private fun getCheckedCalendars(): Variant.List {
        val checkedCalendars: Variant.List = Variant.CREATOR.newList()
        // The stored value is a JSON object that maps account keys to enabled flags, as written by
        // putCalendarAccounts.
        val key = "${getUserId()}" + accountsKey
        val calendars = preferences.getString(key, "")
        try {
            var jsonArray = JSONObject()
            if (!TextUtils.isEmpty(calendars)) {
                jsonArray = JSONObject(calendars)
            }
            // Each entry becomes its own one-entry map, so {"Work12":true,"Home3":false} yields
            // [{Work12:true},{Home3:false}]. An empty or missing value yields an empty list.
            for(i in jsonArray.keys()) {
                checkedCalendars.add(Variant.CREATOR.newMap().also { calendarMap ->
                    calendarMap["$i"] = jsonArray.getBoolean("$i")
                })
            }
        } catch (e: JSONException) {
            // On malformed JSON the entries built so far are returned, which is none if parsing
            // failed outright.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CalendarManager.kt", "getCheckedCalendars", 164)
        }

        return checkedCalendars
    }

    /**
     * Checks only READ_CALENDAR, while requestCalendarPermission asks for the whole calendar
     * group.
     */
    fun hasCalendarPermission(): Boolean {
        @Suppress("DEPRECATION")
        return (AppGlobals.application.packageManager.checkPermission(
            Manifest.permission.READ_CALENDAR,
            AppGlobals.application.packageName) == PackageManager.PERMISSION_GRANTED)
    }

    fun requestCalendarPermission(context: BaseActivity, rationaleText: String, settingTips: String, callback: (isRequestSystemPermission: Boolean) -> Unit) {
        context.requestPermissionWithRationale(Manifest.permission_group.CALENDAR,
            rationaleText, settingTips,
            CalendarPermissionCallback(callback))
    }

    /**
     * Sets each passed account's enabled flag in place from the stored map and returns the same
     * list. Accounts with no stored entry become enabled, and a parse failure leaves the flags
     * unchanged.
     */
    fun getCalendarAccounts(accounts: ArrayList<CalendarAccount>): ArrayList<CalendarAccount> {
        val key = "${getUserId()}" + accountsKey
        val calendars = preferences.getString(key, "")

        try {
            var jsonArray = JSONObject()
            if (!TextUtils.isEmpty(calendars)) {
                jsonArray = JSONObject(calendars)
            }

            // The lookup key is accountName followed by accountId, so "Work" and 12 give "Work12",
            // which matches what putCalendarAccounts writes.
            accounts.forEach { calendar ->
                if (jsonArray.has(calendar.accountName + calendar.accountId)) {
                    calendar.enabled = jsonArray.getBoolean(calendar.accountName + calendar.accountId)
                } else {
                    calendar.enabled = true
                }
            }
        } catch (e: JSONException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CalendarManager.kt", "getCalendarAccounts", 86)
        }

        return accounts
    }

    /**
     * Replaces the whole stored map. Accounts missing from the list lose their entries, and when
     * two accounts share a key the last one wins.
     */
    fun putCalendarAccounts(enabledCalendarAccounts: ArrayList<CalendarAccount>) {
        val calendarAccounts = JSONObject()
        try {
            enabledCalendarAccounts.forEach { calendar ->
                calendarAccounts.put(calendar.accountName + calendar.accountId, calendar.enabled)
            }
        } catch (e: JSONException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "CalendarManager.kt", "putCalendarAccounts", 64)
        }

        val key = "${getUserId()}" + accountsKey
        preferences.edit().putString(key, calendarAccounts.toString()).apply()
    }

    /**
     * isActiveTrigger is true here and false when the observer fires, so the sent map tells the
     * two sources apart.
     */
    fun refreshPermissionState() {
        val permissionGranted = hasCalendarPermission()

        sendCalendarState(permissionGranted, true)

        updateObserver(permissionGranted)
    }

    private fun updateObserver(permissionGranted: Boolean) {
        // Created once with the default debounce and then reused. Its callback checks permission
        // again when it fires instead of using the value passed here.
        if (observer == null) {
            observer = SystemCalendarObserver {
                sendCalendarState(hasCalendarPermission(), false)
            }
        }

        if (permissionGranted) {
            observer?.startObserver()
        } else {
            observer?.stopObserver()
        }
    }

    private fun sendCalendarState(permissionGranted: Boolean, isActiveTrigger: Boolean) {
        val calendarPermissionMap = Variant.CREATOR.newMap()
        calendarPermissionMap["permission_granted"] = permissionGranted
        calendarPermissionMap["is_active_trigger"] = isActiveTrigger
        // Read from preferences again on every send, so it reflects the latest
        // putCalendarAccounts.
        calendarPermissionMap["checked_calendars"] = getCheckedCalendars().variant
        service?.call(2, calendarPermissionMap.variant, null)
    }

}
