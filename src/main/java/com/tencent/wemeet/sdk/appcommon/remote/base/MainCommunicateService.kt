/*
 * Serves as the main process's bound IPC endpoint: every client that binds gets the
 * MainCommunicateCtrl binder, and start requests are only logged and never restarted.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 主进程的IPC通信Service，用于远端进程连接到主进程
 */
class MainCommunicateService : Service() {
    companion object {
        private const val TAG = "MainCommunicateService"
    }

    init {
        // This runs when the system constructs the service, before any lifecycle callback.
        ensureMainProcess(TAG)
    }

    override fun onBind(intent: Intent?): IBinder {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "MainCommunicateService.kt", "onBind", 19)
        // The same MainCommunicateCtrl object goes to every binding client.
        return MainCommunicateCtrl
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "MainCommunicateService.kt", "onStartCommand", 14)
        return START_NOT_STICKY
    }
}
