package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Runs the block; a Throwable it throws is caught and printed the way this printer says: not at
 * all, to logcat, or to the global logger at warning level.
 */
fun ExceptionPrinter.tryOrPrint(block: () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        when (this) {
            ExceptionPrinter.LOGCAT -> t.printStackTrace()
            ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.log(
                4, LogTag.DEFAULT.name, t.message, t, "ExceptionPrinterTry.kt", "tryOrPrint", 0,
            )
            ExceptionPrinter.NONE -> {}
        }
    }
}
