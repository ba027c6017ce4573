/*
 * Records which push results showOnce has already cancelled, keyed weakly so an entry disappears
 * once its result object is collected; isShown reads that record.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context
import com.tencent.android.tpush.XGPushShowedResult
import java.util.WeakHashMap

private val shownResults = WeakHashMap<XGPushShowedResult, Boolean>()

fun XGPushShowedResult.showOnce(context: Context) {
    if (isShown) {
        return
    }
    shownResults[this] = true
    PushControllerHolder.controller.cancelNotification(notifactionId)
}

val XGPushShowedResult.isShown: Boolean
    get() = shownResults[this] == true
