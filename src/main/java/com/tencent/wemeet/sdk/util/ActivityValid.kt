package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.ktextensions.asActivity

/**
 * False for a null context and for an activity that is finishing or destroyed; any other context
 * (the application, a service) has no activity that could have gone, so it counts as valid.
 */
fun isActivityValid(context: Context?): Boolean {
    context ?: return false
    val activity = context.asActivity() ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}

@JvmName("isValidActivity")
fun Context?.isActivityValid(): Boolean = isActivityValid(this)
