package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Starts the activity; false (logged) when no app handles the intent or the start is refused, so
 * a missing app never crashes the screen.
 */
fun Context.startActivitySafely(intent: Intent): Boolean = try {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    LoggerHolder.e(LogTag.DEFAULT, "startActivitySafely: no activity for $intent", e)
    false
} catch (e: SecurityException) {
    LoggerHolder.e(LogTag.DEFAULT, "startActivitySafely: not allowed $intent", e)
    false
}

fun Activity.startActivityForResultSafely(intent: Intent, requestCode: Int): Boolean = try {
    startActivityForResult(intent, requestCode)
    true
} catch (e: ActivityNotFoundException) {
    LoggerHolder.e(LogTag.DEFAULT, "startActivityForResultSafely: no activity for $intent", e)
    false
} catch (e: SecurityException) {
    LoggerHolder.e(LogTag.DEFAULT, "startActivityForResultSafely: not allowed $intent", e)
    false
}

/** Shows the view mirrored left to right (a front camera preview), or not. */
fun View.applyMirror(mirror: Boolean) {
    scaleX = if (mirror) -1f else 1f
}
