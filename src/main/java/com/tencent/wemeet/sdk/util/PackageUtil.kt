/*
 * Looks up an app's user-visible label through PackageManager and falls back to a caller-given
 * default when the lookup fails.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PackageUtil {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: PackageUtil
        get() = this


    fun getAppName(context: Context): String {
        val packageName: String = context.packageName
        // Uses this app's own package name with an empty default.
        return getAppName(context, packageName, "")
    }

    fun getAppName(
        context: Context,
        packageName: String,
        default: String
    ): String {
        var appName = default
        val pm = context.packageManager
        var applicationInfo: ApplicationInfo? = null
        // For an unknown package, getApplicationInfo throws NameNotFoundException. It is only
        // logged, applicationInfo stays null and default is returned unchanged.
        try {
            applicationInfo = pm.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "getAppName error: " + e.message, null, "PackageUtil.kt", "getAppName", 19)
        }
        applicationInfo?.let {
            // toString() is needed because getApplicationLabel returns a CharSequence.
            appName = pm.getApplicationLabel(it).toString()
        }
        return appName
    }
}
