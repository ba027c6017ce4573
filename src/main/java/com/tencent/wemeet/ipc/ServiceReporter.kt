/*
 * Process-role guards and a main-process liveness check. The guards throw IllegalStateException in
 * the wrong process, and the main-process guard can be turned off for the rest of the process's
 * life.
 */
package com.tencent.wemeet.ipc

import android.app.ActivityManager
import android.content.Context
import android.os.DeadObjectException
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun requireMainProcess(msg: String) {
    if (skipMainProcessCheck) return
    val context = AppGlobals.getApplication()
    if (!context.isDefaultProcess()) {
        throw IllegalStateException("$msg must running on main process!, process: ${context.getCurrentProcessName()}")
    }
}

fun requireRemoteProcess(msg: String) {
    val context = AppGlobals.getApplication()
    // A secondary process that never called setRemoteId still has id 0 and fails this check.
    val isRemote = !context.isDefaultProcess() && RemoteRuntime.getRemoteId() != 0
    if (!isRemote) {
        throw IllegalStateException("$msg must running on remote process!")
    }
}

fun isMainProcessAlive(): Boolean {
    val context = AppGlobals.getApplication()
    if (context.isDefaultProcess()) return true
    try {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The main process runs under the bare package name, so a match means it appears in the
        // running list.
        val runningProcess = InstalledAppListMonitor.getRunningAppProcesses(manager)?.find {
            it.processName == AppGlobals.getApplication().packageName
        }
        if (runningProcess != null) {
            return true
        }
    } catch (error: DeadObjectException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "isMainProcessAlive DeadObjectException, \n${error.stackTraceToString()}", null, "RemoteUtil.kt", "isMainProcessAlive", 33)
    }
    // Reached when no match is found or the query threw DeadObjectException; the process guard
    // check then decides the result.
    return ProcessGuardUtil.INSTANCE.checkMainProcessGuard()
}

fun disableMainProcessCheck() {
    skipMainProcessCheck = true
}

private var skipMainProcessCheck = false

/**
 * Called before a cross-process binder is created; sets up the ipc runtime of this process on the
 * first call, naming the caller in the log.
 */
object ServiceReporter {
    @JvmStatic
    fun report(from: String) = LibraryLoader.load(from)
}
