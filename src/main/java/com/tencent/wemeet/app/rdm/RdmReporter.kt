package com.tencent.wemeet.app.rdm

import com.tencent.wemeet.sdk.rdm.RdmSDK

/**
 * Uncaught-exception handler for the time before the crash handler is set in onCreate: the crash
 * goes to the crash report, then to the handler that was the default before this one.
 */
class RdmReporter : Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        RdmSDK.onCrash(t, e, e.message.orEmpty(), e.toString().toByteArray(Charsets.UTF_8), false)
        defaultHandler?.uncaughtException(t, e)
    }
}
