package com.tencent.wemeet.sdk.os

import android.util.Log
import com.tencent.wemeet.sdk.base.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

private const val TAG = "ROMs"

/** Runs block and gives null instead of an exception, reporting it where printer says. */
internal inline fun <T> runSafely(printer: ExceptionPrinter = ExceptionPrinter.LOGCAT, block: () -> T): T? =
    try {
        block()
    } catch (e: Throwable) {
        when (printer) {
            ExceptionPrinter.NONE -> Unit
            ExceptionPrinter.LOGCAT -> Log.w(TAG, e)
            ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.w(LogTag(TAG), e.message, e)
        }
        null
    }

/** A debug line of the ROM detection; the message is built only when called. */
internal inline fun debug(message: () -> String) {
    LoggerHolder.d(LogTag(TAG), message())
}
