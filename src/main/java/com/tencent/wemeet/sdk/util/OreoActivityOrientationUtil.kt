/*
 * Runs only on API 26 for an activity that is translucent or floating, and sets that activity's
 * requested orientation to unspecified. It does this by writing into the private mActivityInfo
 * field of Activity through reflection. Any failure is caught and logged, and the activity is then
 * left unchanged.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import com.tencent.wemeet.ktextensions.isTranslucentOrFloating
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object OreoActivityOrientationUtil {
    // Resets the activity's requested orientation to unspecified through reflection
    private fun fixOrientation(activity: Activity): Boolean {
        try {
            val activityField = Activity::class.java.getDeclaredField("mActivityInfo")
            activityField.setAccessible(true)
            // Both get and the cast throw if the field is missing or holds another type. Any such
            // Exception is caught below, and the method returns false.
            val o = activityField.get(activity)
            val activityInfo = o as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            activityField.setAccessible(false)
            return true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "OreoActivityOrientationUtil.kt", "fixOrientation", 23)
            return false
        }
    }

    fun fixOrientationIfOsVersionEqualOreo(activity: Activity) {
        // == rather than >= limits this to API 26 exactly, so API 27 and later skip it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && activity.isTranslucentOrFloating()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "fix activity orientation", null,
                "OreoActivityOrientationUtil.kt", "fixOrientationIfOsVersionEqualOreo", 30
            )
            fixOrientation(activity)
        }
    }
}
