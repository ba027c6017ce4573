/*
 * Base service for a remote process: it loads the remote library in onCreate and, on each start
 * command, connects back to the main process in a coroutine on the IO dispatcher. Binding is
 * refused.
 */
package com.tencent.wemeet.ipc

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RemoteCommunicateService() : Service() {

    companion object {

        private const val TAG = "RemoteCommunicateService"
    }

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, TAG + "::" + "onBind", null,
            "RemoteCommunicateService.kt", "onBind", 20)
        // Returning null means no client can bind to this service.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LibraryLoader.loadRemote("RemoteCommunicateService")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, TAG + "::" + "onStartCommand", null,
            "RemoteCommunicateService.kt", "onStartCommand", 25)
        // Each onStartCommand launches RemoteManager.connectMainProcess again, so a repeat start calls it more
        // than once, off the main thread.
        scope.launch {
            RemoteManager.connectMainProcess()
        }
        // Returns without waiting for the launched connect to finish.
        return START_NOT_STICKY
    }
}
