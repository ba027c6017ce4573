package com.tencent.wemeet.sdk.os

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import process.Processes

object ProcessUtils {
    /** Whether the app's web process (":wemeet.web") is running. */
    fun isProcessAlive(application: Application): Boolean {
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return InstalledAppListMonitor.getRunningAppProcesses(manager)
            ?.any { it.uid == application.applicationInfo.uid && Processes.isWebProcessName(it.processName) }
            ?: false
    }

    /** Whether the main process is running, as the IPC layer sees it. */
    fun isMainProcessAlive(context: Context): Boolean = com.tencent.wemeet.ipc.isMainProcessAlive()
}
