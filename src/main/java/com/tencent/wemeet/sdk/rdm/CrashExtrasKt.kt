/*
 * Gets the extras for one crash from the handler's collect, logs them, and stores each key and
 * value as crash-report user data for the application.
 */
package com.tencent.wemeet.sdk.rdm

import com.tencent.feedback.eup.CrashReport
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun CrashExtras.CrashExtrasHandler.handleAndPutAllExtras(crash: CrashExtras.CrashInfo) {
    val app = AppGlobals.application
    val extras = collect(crash)
    LoggerHolder.log(
        6, LogTag.DEFAULT.name, "extras: $extras", null,
        "CrashExtras.kt", "handleAndPutAllExtras", 142
    )
    for ((key, value) in extras) {
        CrashReport.putUserData(app, key, value)
    }
}
