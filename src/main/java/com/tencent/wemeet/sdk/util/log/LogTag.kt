package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep

@Keep
data class LogTag(val name: String) {
    @Keep
    companion object {
        /**
         * Empty name, used as the tag by the LoggerWrapperKt functions and by LoggerHolder's
         * tagless overloads.
         */
        @Keep
        val DEFAULT = LogTag("")
    }

    // Log calls on a tag, e.g. LogTag.DEFAULT.info("msg") or TAG.d { "msg" }; levels as in
    // LoggerWrapperKt: verbose 7, debug 5, info 6, warn 4, error 3.
    fun verbose(msg: String? = null, throwable: Throwable? = null) =
        LoggerHolder.log(7, name, msg, throwable, "LogTag.kt", "verbose", 0)

    fun debug(msg: String? = null, throwable: Throwable? = null) =
        LoggerHolder.log(5, name, msg, throwable, "LogTag.kt", "debug", 0)

    fun info(msg: String? = null, throwable: Throwable? = null) =
        LoggerHolder.log(6, name, msg, throwable, "LogTag.kt", "info", 0)

    fun warn(msg: String? = null, throwable: Throwable? = null) =
        LoggerHolder.log(4, name, msg, throwable, "LogTag.kt", "warn", 0)

    fun error(msg: String? = null, throwable: Throwable? = null) =
        LoggerHolder.log(3, name, msg, throwable, "LogTag.kt", "error", 0)

    // Lazy forms: the message is built only here, e.g. LogTag.DEFAULT.info { "msg" }.
    inline fun verbose(msg: () -> String) = verbose(msg(), null)

    inline fun debug(msg: () -> String) = debug(msg(), null)

    inline fun info(msg: () -> String) = info(msg(), null)

    inline fun warn(msg: () -> String) = warn(msg(), null)

    inline fun error(msg: () -> String) = error(msg(), null)

    /**
     * One-letter forms call the full-name methods with the same arguments, so the recorded method
     * string is the full name, for example "verbose".
     */
    fun v(msg: String?, throwable: Throwable? = null) = verbose(msg, throwable)

    fun d(msg: String?, throwable: Throwable? = null) = debug(msg, throwable)

    fun i(msg: String?, throwable: Throwable? = null) = info(msg, throwable)

    fun w(msg: String?, throwable: Throwable? = null) = warn(msg, throwable)

    fun e(msg: String?, throwable: Throwable? = null) = error(msg, throwable)

    /**
     * Each lambda runs once when the method is called, before any logger or cache is reached.
     */
    inline fun v(msg: () -> String) = verbose(msg(), null)

    inline fun d(msg: () -> String) = debug(msg(), null)

    inline fun i(msg: () -> String) = info(msg(), null)

    inline fun w(msg: () -> String) = warn(msg(), null)

    inline fun e(msg: () -> String) = error(msg(), null)
}
