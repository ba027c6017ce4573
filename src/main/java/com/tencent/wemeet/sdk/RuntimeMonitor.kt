/*
 * Registers one lazily created ShutdownHook with the JVM runtime on install, logging any failure.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 进程异常监控
 */
internal object RuntimeMonitor {

    private val hooker by lazy {
        ShutdownHook()
    }

    private fun addShutdownHooker() {
        LoggerHolder.i("add")
        try {
            // A second install reuses the same thread, so Runtime throws IllegalArgumentException,
            // which is caught below.
            Runtime.getRuntime().addShutdownHook(hooker)
        } catch (e: Exception) {
            LoggerHolder.e(" add hooker error ", e)
        }
    }

    fun install() {
        addShutdownHooker()
    }
}
