/*
 * Gives a remote process a started service whose only work is to begin connecting to the main
 * process through RemoteManager. It takes no bindings and logs each callback.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 远端进程的IPC通信Service，用于远端进程连接到主进程
 */
abstract class RemoteCommunicateService : Service() {
    /**
     * This scope uses the Default dispatcher, so the connection work runs off the main thread that
     * calls onStartCommand.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    companion object {
        private const val TAG = "RemoteCommunicateService"
    }

    init {
        ensureRemoteProcess(TAG)
    }

    /**
     * 开始Service的时候，通过RemoteManager去连接主进程
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateService::onStartCommand", null, "RemoteCommunicateService.kt", "onStartCommand", 24)
        // Every start request launches a new connection attempt, and onStartCommand returns
        // without waiting for it to finish.
        scope.launch {
            RemoteManager.connectMainProcess()
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteCommunicateService::onBind", null, "RemoteCommunicateService.kt", "onBind", 19)
        // Returning null means clients that bind to this service never receive a binder.
        return null
    }
}
