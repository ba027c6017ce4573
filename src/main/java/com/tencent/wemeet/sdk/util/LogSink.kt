package com.tencent.wemeet.sdk.util

/**
 * Receives the SDK's plain log lines; registered with [LogRegistry.registry].
 */
interface LogSink {
    fun logDebug(msg: String)

    fun logInfo(msg: String)

    fun logWarning(msg: String)

    fun logError(msg: String, tr: Throwable)
}
