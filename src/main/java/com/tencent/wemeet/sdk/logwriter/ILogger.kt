/*
 * Declares the logging contract: one method per severity, close, an ordered level enum, and the
 * fixed labels that FileWriter writes into each line.
 */
package com.tencent.wemeet.sdk.logwriter

interface ILogger {
    fun v(tag: String, msg: String)

    fun d(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun close()

    /**
     * Declaration order defines comparison, so a threshold admits its own level and every level
     * after it.
     */
    enum class LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }

    object LevelLabels {
        fun describeLevel(logger: ILogger, level: LogLevel): String =
            when (level) {
                LogLevel.VERBOSE -> "L:verbose"
                LogLevel.DEBUG -> "L:debug"
                LogLevel.INFO -> "L:info"
                LogLevel.WARNING -> "L:warning"
                LogLevel.ERROR -> "L:error"
            }
    }
}
