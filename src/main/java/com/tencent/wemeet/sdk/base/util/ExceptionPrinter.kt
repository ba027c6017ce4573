package com.tencent.wemeet.sdk.base.util

/**
 * Chooses where caught exceptions are printed.
 */
internal enum class ExceptionPrinter {
    /**
     * No print
     */
    NONE,

    /**
     * Print to android logcat
     */
    LOGCAT,

    /**
     * Print to global logger
     */
    GLOBAL_LOGGER,
}
