/*
 * Holds web-process state, which here is whether the offline service is enabled. Touching the
 * object outside the web process throws IllegalStateException during its initialization. init()
 * launches a background query whose Boolean result is stored in a volatile flag. Until that query
 * completes, the flag stays false.
 */
package com.tencent.wemeet.sdk.webview

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * web 进程环境信息
 */
object WebRuntime {

    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        if (!AppGlobals.application.isWebProcess()) {
            throw IllegalStateException("WebRuntime must running on web process!")
        }
    }

    /**
     * Volatile, so a value written on a Default-dispatcher thread is visible to readers on other
     * threads.
     */
    @Volatile
    private var offlineServiceEnabled = false

    fun setOfflineServiceEnabled(value: Boolean) {
        offlineServiceEnabled = value
    }

    private fun initOfflineService() {
        scope.launch {
            // ask the remote service whether the offline service is enabled
            val client = WebClient.getServiceClient(16) ?: return@launch
            // A null or non-Boolean reply becomes false.
            val result = client.callSync(5, null) as? Boolean ?: false
            setOfflineServiceEnabled(result)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "offLineServiceEnabled = ${getOfflineServiceEnabled()}",
                null,
                "WebRuntime.kt",
                "invokeSuspend",
                34
            )
        }
    }

    fun getOfflineServiceEnabled(): Boolean {
        return offlineServiceEnabled
    }

    /**
     * Each call launches another query.
     */
    fun init() {
        initOfflineService()
    }

}
