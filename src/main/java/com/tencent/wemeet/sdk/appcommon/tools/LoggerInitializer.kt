/*
 * Loads native libraries and starts native logging in one of two modes. The base mode loads only
 * wemeet_base and may run repeatedly. The full mode loads four libraries and runs at most once,
 * guarded by a synchronized check of a volatile flag.
 */
package com.tencent.wemeet.sdk.appcommon.tools

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object LoggerInitializer {
    @Volatile
    var initialized: Boolean = false
        private set

    const val ANDROID_WEB_LOG_PREFIX = "android_web"

    external fun nativeDisableLogAssert(disable: Boolean)
    const val DISABLE_LOG_ASSERT = "disable_log_assert"

    private external fun nativeInitBaseLog(
        logDir: String,
        logPrefix: String,
        logLevel: Int = 6,
    )

    /**
     * The initialized flag does not guard this, so each call repeats the native base-log setup,
     * with the native log level left at its default of 6.
     */
    fun initBaseLog(
        logDir: String,
        logPrefix: String = "wmp",
    ) {
        listOf(
            "wemeet_base"
        ).forEach {
            LibraryLoader.loader.loadLibrary(it)
        }

        nativeInitBaseLog(logDir, logPrefix)
    }

    @Synchronized
    fun initLog(logDir: String, logPrefix: String = "wmp") {
        if (initialized) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "start initLog", null, "LoggerInitializer.kt", "initLog", 23)

        listOf(
            "wemeet_base",
            "wmskia",
            "tmboard",
            "wemeet_app_components",
        ).forEach {
            LibraryLoader.loader.loadLibrary(it)
        }

        nativeInitLog(logDir, logPrefix)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "end initLog", null, "LoggerInitializer.kt", "initLog", 30)
        // This is set only after every library load and nativeInitLog succeed. If any of them
        // throws, the flag stays false and a later call retries from the start.
        initialized = true
    }

    private external fun nativeInitLog(
        logDir: String,
        logPrefix: String
    )
}
