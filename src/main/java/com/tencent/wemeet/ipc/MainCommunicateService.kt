/*
 * Bindable service that loads its native library once, when the class is first used, and hands
 * every binding client the same MainCommunicateCtrl object.
 */
package com.tencent.wemeet.ipc

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class MainCommunicateService : Service() {

    companion object {

    init {
        LibraryLoader.load("MainCommunicateService")
    }
    }

    override fun onBind(intent: Intent?): IBinder {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "MainCommunicateService.kt", "onBind", 19)
        return MainCommunicateCtrl
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "MainCommunicateService.kt", "onStartCommand", 14)
        // With START_NOT_STICKY the system does not recreate the service after killing it just to
        // redeliver a start.
        return START_NOT_STICKY
    }
}
