package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LoggerHolder
import log.LogcatLogger
import logging.Logger

/**
 * Switches the copy of every log record to logcat on and off (the "release logcat" setting):
 * start puts a logger in front of the current one that also writes to logcat, stop puts the
 * previous logger back.
 */
object LogcatUtil {

    private var previous: Logger? = null

    @Synchronized
    fun start() {
        if (previous != null) {
            return
        }
        val current = LoggerHolder.logger
        val logcat = LogcatLogger()
        previous = current
        LoggerHolder.logger = object : Logger {
            override fun log(level: Int, tag: String, file: String, line: Int, method: String, msg: String?, throwable: Throwable?) {
                current.log(level, tag, file, line, method, msg, throwable)
                logcat.log(level, tag, file, line, method, msg, throwable)
            }
        }
    }

    @Synchronized
    fun stop() {
        val logger = previous ?: return
        LoggerHolder.logger = logger
        previous = null
    }
}
