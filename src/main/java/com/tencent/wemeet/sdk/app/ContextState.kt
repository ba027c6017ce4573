package com.tencent.wemeet.sdk.app

import android.content.Context
import com.tencent.wemeet.ktextensions.asActivity

/**
 * True when no UI can be shown on [context] any more: it is null, or the activity it wraps is
 * finishing or destroyed. A context without an activity (the application) is never destroyed.
 */
fun isContextDestroyed(context: Context?): Boolean {
    if (context == null) return true
    val activity = context.asActivity() ?: return false
    return activity.isFinishing || activity.isDestroyed
}
