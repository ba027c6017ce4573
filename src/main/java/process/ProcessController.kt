package process

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.WemeetRebootProvider

/**
 * Restarting and ending the app's processes (all run under the app's uid).
 */
object ProcessController {
    val applicationId: String
        get() = AppGlobals.application.packageName

    /** Restarts the app at its launcher activity. */
    fun reboot(context: Context) {
        WemeetRebootProvider.init(context)
    }

    /** Ends every other process of the app, then this one. */
    fun killAllProcesses(context: Context) {
        killProcesses(context) { it.pid != Process.myPid() }
        Process.killProcess(Process.myPid())
    }

    /** Ends the web process, so its pages load afresh (e.g. in a new language) when next opened. */
    fun clearWebCache(context: Context) {
        killProcesses(context) { Processes.isWebProcessName(it.processName) }
    }

    /** A changed web kernel or proxy takes effect only in new processes: restarts the app. */
    fun restoreWebCache(context: Context) {
        reboot(context)
    }

    private fun killProcesses(context: Context, filter: (ActivityManager.RunningAppProcessInfo) -> Boolean) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val uid = context.applicationInfo.uid
        InstalledAppListMonitor.getRunningAppProcesses(manager)
            ?.filter { it.uid == uid && filter(it) }
            ?.forEach { Process.killProcess(it.pid) }
    }
}
