/*
 * Keeps one process-wide SharedPreferences file named device_info and clears it whenever the app's
 * first install time differs from the time stored in it. getDeviceInfoCache is a Context extension
 * declared inside the object, so callers need PreferenceHelper in scope. The first call loads and
 * checks the file, and later calls return the cached instance without checking again.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PreferenceHelper {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: PreferenceHelper
        get() = this


    private var cachedPrefs: SharedPreferences? = null

    private fun getFirstInstallTime(context: Context): Long {
        val packageManager = context.packageManager
        val info: PackageInfo =
            InstalledAppListMonitor.getPackageInfo(packageManager, context.packageName, 0)

        return info.firstInstallTime
    }

    fun Context.getDeviceInfoCache(): SharedPreferences {
        if (cachedPrefs != null) {
            return cachedPrefs!!
        }
        // Checked again under the lock so that two threads which both saw null do not both check
        // and clear the file.
        synchronized(this@PreferenceHelper) {
            if (cachedPrefs != null) return cachedPrefs!!
            val prefs = getSharedPreferences("device_info", Context.MODE_PRIVATE)
            // A missing key reads as 0, which differs from a real install time. So the first run
            // clears the file and stores the time, and a changed install time drops the old
            // entries.
            val cachedInstallTime = prefs.getLong("first_install_time", 0L)
            val actualInstallTime = getFirstInstallTime(this)
            if (cachedInstallTime != actualInstallTime) {
                LoggerHolder.log(
                    4,
                    LogTag.DEFAULT.name,
                    "[DeviceInfo] first install time changed($cachedInstallTime => $actualInstallTime), reset cached device info.",
                    null,
                    "DeviceInfoCache.kt",
                    "getDeviceInfoCache",
                    25
                )
                // 首次安装时间变化时清空设备信息缓存
                prefs.edit().clear().putLong("first_install_time", actualInstallTime).apply()
            }
            cachedPrefs = prefs
            return prefs
        }
    }
}
