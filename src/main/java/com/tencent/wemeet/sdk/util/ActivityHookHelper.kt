package com.tencent.wemeet.sdk.util

import android.app.Activity

/**
 * Fixes applied to an activity before its super.onCreate runs.
 */
object ActivityHookHelper {
    fun install(activity: Activity) {
        // Android 8.0 throws when a translucent or floating activity keeps a fixed orientation
        OreoActivityOrientationUtil.fixOrientationIfOsVersionEqualOreo(activity)
    }
}
