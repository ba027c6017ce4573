package com.tencent.wemeet.sdk.util.log

/**
 * Short log calls: Logger.d(LogTag.DEFAULT, "msg"), Logger.e(tag, throwable),
 * Logger.i(tag = LogTag.DEFAULT) { "lazy msg" }. A Throwable is logged with its stack trace.
 */
object Logger {
    private fun write(level: Int, tag: LogTag, msg: Any?, method: String) {
        val t = msg as? Throwable
        LoggerHolder.log(level, tag.name, if (t != null) t.message else msg?.toString(), t, "Logger.kt", method, 0)
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: LogTag, msg: Any? = null) = write(5, tag, msg, "d")

    @JvmStatic
    @JvmOverloads
    fun i(tag: LogTag, msg: Any? = null) = write(6, tag, msg, "i")

    @JvmStatic
    @JvmOverloads
    fun w(tag: LogTag, msg: Any? = null) = write(4, tag, msg, "w")

    @JvmStatic
    @JvmOverloads
    fun e(tag: LogTag, msg: Any? = null) = write(3, tag, msg, "e")

    inline fun d(tag: LogTag, msg: () -> Any?) = d(tag, msg())

    inline fun i(tag: LogTag, msg: () -> Any?) = i(tag, msg())

    inline fun w(tag: LogTag, msg: () -> Any?) = w(tag, msg())

    inline fun e(tag: LogTag, msg: () -> Any?) = e(tag, msg())

    @JvmStatic
    fun debug(tag: LogTag, msg: Any?) = d(tag, msg)

    @JvmStatic
    fun info(tag: LogTag, msg: Any?) = i(tag, msg)

    @JvmStatic
    fun error(tag: LogTag, msg: Any?) = e(tag, msg)
}
