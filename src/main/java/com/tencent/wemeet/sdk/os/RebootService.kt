/*
 * Ends processes through a short-lived started service. scheduleReboot starts it with a host
 * process id and a PendingIntent. The service kills that process, sends the PendingIntent, and
 * stops itself. On destruction it kills its own process too, so whatever the PendingIntent targets
 * runs after both processes are gone.
 */
package com.tencent.wemeet.sdk.os

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class RebootService : Service() {
    /**
     * Only starting is supported; any bind request throws.
     */
    override fun onBind(intent: Intent?): IBinder? = throw UnsupportedOperationException()

    override fun onDestroy() {
        super.onDestroy()
        // Killing its own process here means that destroying the service also ends everything else
        // running in this process.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("RebootService", "onStartCommand: ")
        intent?.let {
            // -1 marks a missing extra, in which case no process is killed. Android only lets
            // killProcess act on pids the caller is permitted to kill.
            val pid = it.getIntExtra("host-pid", -1)
            if (pid != -1) {
                android.os.Process.killProcess(pid)
            }
            val pendingIntent = it.getParcelableExtra<PendingIntent>("pending-intent")
            pendingIntent?.let {
                // A canceled PendingIntent is logged and skipped, so the service still stops.
                try {
                    it.send()
                } catch (e: PendingIntent.CanceledException) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "send pending intent failed, already canceled. ${e.message}",
                            null, "RebootService.kt", "onStartCommand", 39)
                }
            }
        }
        // Stopping right after handling leads to onDestroy and so to this process being killed.
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        fun scheduleReboot(context: Context, hostPid: Int, pendingIntent: PendingIntent) {
            val service = Intent(context, RebootService::class.java)
                    .putExtra("host-pid", hostPid)
                    .putExtra("pending-intent", pendingIntent)
            // The pid and PendingIntent travel as extras under the same keys onStartCommand reads.
            context.startService(service)
            Log.i("RebootService", "scheduleReboot: $hostPid")
        }
    }
}
