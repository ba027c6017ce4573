package com.tencent.wemeet.sdk.util.log

import android.util.Log

/**
 * The named form `LoggerHolder.log(logLevel = Log.ERROR, tag = ..., message = ...)`: an
 * android.util.Log priority, handed on at LoggerHolder's matching level.
 */
internal fun LoggerHolder.log(logLevel: Int, tag: LogTag, message: String?) {
    when (logLevel) {
        Log.VERBOSE -> v(tag, message)
        Log.DEBUG -> d(tag, message)
        Log.INFO -> i(tag, message)
        Log.WARN -> w(tag, message)
        else -> e(tag, message)
    }
}
