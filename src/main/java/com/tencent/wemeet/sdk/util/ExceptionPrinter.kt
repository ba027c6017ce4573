/*
 * Selects where exceptions are printed: nowhere, logcat, or global logger.
 */
package com.tencent.wemeet.sdk.util

/**
 * 打印异常
 */
enum class ExceptionPrinter {
    NONE,
    LOGCAT,
    GLOBAL_LOGGER,
}
