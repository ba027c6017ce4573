/*
 * Finishes an app restart from a short-lived screen. scheduleReboot starts the screen in a new
 * task, passing the pid of the process to end and a PendingIntent that relaunches the app.
 * onCreate kills that pid, sends the PendingIntent, and then finishes after a delay. onDestroy
 * then kills the screen's own process, so the relaunch must already be sent by then.
 */
package com.tencent.wemeet.sdk.os

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RebootLoadingActivity : AppCompatActivity() {

    companion object {
        internal fun scheduleReboot(context: Context, pid: Int, pendingIntent: PendingIntent) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
            // application context.
            context.startActivity(Intent(context, RebootLoadingActivity::class.java)
                    .putExtra("host-pid", pid)
                    .putExtra("pending-intent", pendingIntent)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

            // The callback runs only when fireOnUserDeniedCallback returns one; a null result
            // skips it.
            BaseSDKContext.fireOnUserDeniedCallback()?.onAction()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RebootLoadingActivity scheduleReboot: $pid", null,
                    "RebootLoadingActivity.kt", "scheduleReboot\$module_core_productMainlandRelease", 27)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * super is not called, so Back does not close the screen before the delayed finish.
     */
    override fun onBackPressed() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RebootLoadingActivity: onBackPressed()", null,
                "RebootLoadingActivity.kt", "onBackPressed", 59)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RebootLoadingActivity: onCreate()", null,
                "RebootLoadingActivity.kt", "onCreate", 34)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reboot_loading)

        // Stays 1000 ms when there is no intent.
        var loadingMs = 1000L
        intent?.let {
            val hostPid = it.getIntExtra("host-pid", -1)
            // -1 is the value getIntExtra returns when the extra is absent; scheduleReboot also
            // passes -1 when no main process was found, and then nothing is killed here.
            if (hostPid != -1) {
                // 杀掉原进程
                Process.killProcess(hostPid)
            }

            val pendingIntent = it.getParcelableExtra<PendingIntent>("pending-intent")
            if (pendingIntent != null) {
                try {
                    pendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "send pending intent failed, already canceled. ${e.message}",
                            null, "RebootLoadingActivity.kt", "onCreate", 48)
                }
            }

            // scheduleReboot never sets "loading-ms", so its reboots wait the 1000 ms default.
            loadingMs = it.getLongExtra("loading-ms", 1000)
        }
        // finish() leads to onDestroy, which ends this process, so the delay is how long the
        // screen stays visible.
        handler.postDelayed({ finish() }, loadingMs)
    }

    override fun onDestroy() {
        // The process kill comes after super.onDestroy so the activity's own teardown runs first.
        super.onDestroy()

        // 结束当前进程
        Process.killProcess(Process.myPid())
    }
}
