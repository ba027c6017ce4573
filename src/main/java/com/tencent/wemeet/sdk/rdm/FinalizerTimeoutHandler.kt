/*
 * Intercepts uncaught exceptions. A TimeoutException on the thread named FinalizerWatchdogDaemon
 * is logged and reported through RdmSDK.onCrash. Every other exception is logged and passed to the
 * default handler that was set when this instance was created.
 */
package com.tencent.wemeet.sdk.rdm

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.TimeoutException

/**
 * 捕获 FinalizerWatchdogDaemon 异常
 */
internal class FinalizerTimeoutHandler : Thread.UncaughtExceptionHandler {
    /**
     * Read once at construction. If it is null, exceptions that do not match are only logged and
     * go no further.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Every exception is logged here, before the thread name and type are checked.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "uncaughtException:", ex, "FinalizerTimeoutHandler.kt", "uncaughtException", 9)
        // FinalizerWatchdogDaemon 的超时异常直接上报，不再交给默认处理器
        if (ex is TimeoutException && thread.name == "FinalizerWatchdogDaemon") {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "TimeoutException:${thread.name}:${ex.message}", null, "FinalizerTimeoutHandler.kt", "uncaughtException", 13)
            RdmSDK.onCrash(thread, ex, "", "".toByteArray(), false)
            return
        } else defaultHandler?.uncaughtException(thread, ex)
    }
}
