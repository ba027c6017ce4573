package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep
import logging.CommunicateCtrl
import logging.Logger

@Keep
@Suppress("UNUSED")
object LoggerWrapper {
    @Keep
    fun logRaw(level: Int, tag: String, msg: String, throwable: Throwable? = null, stackDepth: Int) {
        // Throws if stackDepth is not below the current stack size.
        Thread.currentThread().stackTrace[stackDepth].let{
            // The caller's frame is read and its location is passed on
            it.fileName
            it.methodName
            it.lineNumber
            // The fields read above give the file, method and line passed on; a missing file
            // name is passed as an empty string.
            LoggerHolder.log(level, tag, msg, throwable, it.fileName ?: "", it.methodName, it.lineNumber)
        }
    }

    @Keep
    fun setLogger(logger: Logger?) {
        // A null logger falls back to a fresh CommunicateCtrl; either way the cache is then
        // flushed.
        LoggerHolder.logger = logger ?: CommunicateCtrl()
        LoggerHolder.setInit()
    }
}
