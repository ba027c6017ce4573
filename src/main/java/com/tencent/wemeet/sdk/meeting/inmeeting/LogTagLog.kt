package com.tencent.wemeet.sdk.meeting.inmeeting

import android.util.Log
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * What one log call fills in: a message, an exception, or any value that is logged by its
 * toString().
 */
class LogRecord {
    var msg: String? = null
    var exception: Throwable? = null
    var anyValue: Any? = null

    internal fun text(): String? = msg ?: anyValue?.toString() ?: exception?.message
}

/**
 * Logs on this tag at an android.util.Log priority (INFO unless given). The providers fill in
 * the record; they are run only here, once each.
 */
fun LogTag.log(
    priority: Int = Log.INFO,
    messageProvider: (LogRecord.() -> Unit)? = null,
    valueProvider: (LogRecord.() -> Unit)? = null,
) {
    val record = LogRecord()
    messageProvider?.invoke(record)
    valueProvider?.invoke(record)
    // Levels of LoggerHolder: 7 verbose, 5 debug, 6 info, 4 warning, 3 error, 1 fault.
    val level = when (priority) {
        Log.VERBOSE -> 7
        Log.DEBUG -> 5
        Log.WARN -> 4
        Log.ERROR -> 3
        Log.ASSERT -> 1
        else -> 6
    }
    LoggerHolder.log(level, name, record.text(), record.exception, "LogTagLog.kt", "log", 0)
}
