/*
 * Restarts the app when init is called. It builds an explicit intent for the package's launcher
 * activity and wraps it in a PendingIntent. It then scans running processes, taking the one named
 * after the package as the main process and others with the same uid as child processes. The main
 * pid and PendingIntent go to RebootLoadingActivity, which kills the main process and sends the
 * intent, and only afterwards are the child processes killed here.
 */
package com.tencent.wemeet.sdk.os

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Process
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.base.ContextInitializer
import com.tencent.wemeet.sdk.util.log.logWarning

object WemeetRebootProvider: ContextInitializer {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: WemeetRebootProvider
        get() = this

    /** Restarts the app: its launcher activity is scheduled and this process ends. */
    override fun init(context: Context) {
        var mainActivityIntent: Intent? =
            InstalledAppListMonitor.getLaunchIntentForPackage(context.packageManager, context.packageName)
        val infoList: List<ResolveInfo?>
        // From API 33 the ResolveInfoFlags overload is used with MATCH_ALL; older versions pass
        // flags 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            infoList =
                context.packageManager.queryIntentActivities(
                    mainActivityIntent!!,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                )
        } else {
            infoList =
                InstalledAppListMonitor.queryIntentActivities(context.packageManager, mainActivityIntent!!, 0)
        }
        // With no match, the launch intent from the package manager is kept unchanged.
        if (infoList.isEmpty()) {
            logWarning("launch activity not found !!", "WemeetRebootProvider.kt", "reboot", 38)
        } else {
            // Only the first match is used, turned into an explicit component with
            // FLAG_ACTIVITY_NEW_TASK because it is started from outside any task.
            val info = infoList[0]
            mainActivityIntent = Intent()
                .setComponent(ComponentName(context.packageName, info!!.activityInfo.name))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 100000 for a
        // matching intent; from API 30 FLAG_IMMUTABLE is also set.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.getActivity(context, 100000, mainActivityIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(context, 100000, mainActivityIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        // 杀死进程
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The uid is what marks the other running processes as this app's own.
        val uid = context.applicationInfo.uid

        val pidListToBeKill = arrayListOf<Int>()
        // 发起自杀操作
        val currentProcessName = context.packageName
        // Stays -1 when no running process is named after the package, and RebootLoadingActivity
        // then skips its kill.
        var mainPidToBeKill = -1

        //区分出常驻子进程，后续发起拉起的时候，杀死常驻子进程
        InstalledAppListMonitor.getRunningAppProcesses(manager)?.let { list ->
            val childProcessInfoList = ArrayList<ActivityManager.RunningAppProcessInfo>()
            for (processInfo in list) {
                if (currentProcessName == processInfo.processName) {
                    mainPidToBeKill = processInfo.pid
                }
                //区分常驻子进程
                if (processInfo.uid == uid && processInfo.processName != currentProcessName) {
                    childProcessInfoList.add(processInfo)
                }
            }

            // The pids are only collected here; they are killed after scheduleReboot so the
            // loading screen is already started, and the main process is left for that screen to
            // kill.
            childProcessInfoList.forEach {
                pidListToBeKill.add(it.pid)
            }
        }

        // 先拉起，再杀死本进程，需要使用pendingIntent
        RebootLoadingActivity.scheduleReboot(context, mainPidToBeKill, pendingIntent)

        // 再杀死其他的常驻子进程
        pidListToBeKill.forEach {pid ->
            Process.killProcess(pid)
        }
    }
}
