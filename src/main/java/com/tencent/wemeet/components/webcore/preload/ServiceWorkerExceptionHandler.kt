/*
 * Counts uncaught exceptions in a private SharedPreferences file. Below three it stores the new
 * count. From the third on it builds a web_sw_error WebStatistics event and leaves the stored
 * count unchanged.
 */
package com.tencent.wemeet.components.webcore.preload

import android.content.Context

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.statistics.WebStatistics

/**
 * 捕获ServiceWorker的Webview进程的异常。
 */
class ServiceWorkerExceptionHandler : Thread.UncaughtExceptionHandler {

    companion object {
        private const val PRELOAD_EXCEPTION_COUNT = "service_worker_exception_count"
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "WebView process exception:${thread.name}:${ex.message}", null,
            "ServiceWorkerUncaughtExceptionHandler.kt", "uncaughtException", 16)

        val sharedPreferences = AppGlobals.getApplication().getSharedPreferences("service_worker_sp_1", Context.MODE_PRIVATE)
        // For example, a stored 0 gives 1, which is saved. A stored 2 gives 3, which skips the
        // save, so the stored value stays 2 and every later exception takes this branch.
        val crashCount = sharedPreferences.getInt(PRELOAD_EXCEPTION_COUNT, 0) + 1
        if (crashCount >= 3) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "WebView process crash count more than $crashCount, we just return", null,
                "ServiceWorkerUncaughtExceptionHandler.kt", "uncaughtException", 21)
            // The message is the exception's message, or empty when that is null.
            WebStatistics("web_sw_error", mutableMapOf("msg" to "${ex.message ?: ""}"))
            // 提前返回，不再保存异常次数到SP
            return
        } else {
            // commit writes synchronously, so the count is on disk before the handler returns.
            sharedPreferences.edit().putInt(PRELOAD_EXCEPTION_COUNT, crashCount).commit()
            LoggerHolder.log(3, LogTag.DEFAULT.name, "WebView has fast crash $crashCount times", null,
                "ServiceWorkerUncaughtExceptionHandler.kt", "uncaughtException", 25)
        }
    }
}
