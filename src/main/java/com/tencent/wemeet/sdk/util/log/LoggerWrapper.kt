/*
 * Gives callers two entry points: logRaw sends one message with a level and tag chosen by the
 * caller, and setLogger installs the Logger and flushes anything buffered.
 */
package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep
import logging.CommunicateCtrl
import logging.Logger

@Keep
@Suppress("UNUSED")
object LoggerWrapper {
    @Keep
    fun logRaw(level: Int, tag: String, msg: String, throwable: Throwable? = null, stackDepth: Int) {
        // stackDepth indexes the current thread's stack frames, and an index at or past the
        // stack's length throws.
        Thread.currentThread().stackTrace[stackDepth].let{
            // The caller's frame is read, but the logged location is this call site
            it.fileName
            it.methodName
            it.lineNumber
            LoggerHolder.log(level, tag, msg, throwable, "LoggerWrapper.kt", "logRaw", 31)
        }
    }

    @Keep
    fun setLogger(logger: Logger?) {
        // Assigned before setInit so the replayed cache goes to the new logger; null falls back to
        // a new CommunicateCtrl.
        LoggerHolder.logger = logger ?: CommunicateCtrl()
        LoggerHolder.setInit()
    }
}
