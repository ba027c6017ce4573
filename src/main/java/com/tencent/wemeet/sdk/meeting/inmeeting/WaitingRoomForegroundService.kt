/*
 * Keeps an ongoing notification in the foreground, built from the waiting-room text resources,
 * whose tap reopens InMeetingActivity. onCreate registers a local receiver for the stop action and
 * then publishes the notification. onStartCommand publishes it again. The companion's stop() sends
 * the stop broadcast through the LocalBroadcastManager that onCreate stored, and the receiver then
 * drops foreground state and stops the service on MainScope. onDestroy unregisters the receiver
 * and clears that shared manager, so stop() only reaches a live instance.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.DeviceChecker
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.tryOrPrint
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST")
class WaitingRoomForegroundService : Service() {

    /**
     * Built lazily, so the notification channel is created only when the notification is first
     * needed.
     */
    private val builder: Notification.Builder by lazy {
        newNotificationBuilder()
    }

    /**
     * Both branches open InMeetingActivity with SINGLE_TOP, so an instance already on top is
     * reused. FLAG_UPDATE_CURRENT refreshes any existing intent with the same request code. From
     * API 30 the intent is also marked immutable.
     */
    private val pendingIntent:PendingIntent by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.getActivity(
                this,
                18823,
                Intent(this, InMeetingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                18823,
                Intent(this, InMeetingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Built once and cached, so setWhen records the moment of first publishing. Every later
     * updateNotification call posts this same object. setAutoCancel(false) keeps the notification
     * after a tap.
     */
    protected val notification: Notification by lazy {
        builder.setContentIntent(pendingIntent)
            .setContentIntent(pendingIntent)
            .setContentTitle(
                getString(R.string.in_meeting_notification_title)
            ).setContentText(
                getString(R.string.waiting_room_notification_click_tips)
            ).setAutoCancel(false)
            .setWhen(System.currentTimeMillis())
            .apply {
                // Errors while setting the small icon are logged, not thrown. When
                // DeviceChecker.check() returns true, no small icon is set at all.
                ExceptionPrinter.GLOBAL_LOGGER.tryOrPrint {
                    if(!DeviceChecker.check()){
                        builder.setSmallIcon(R.drawable.notification_small_icon)
                    }
                }
            }.build()
    }

    companion object {
        private val channelId = "${WaitingRoomForegroundService::class.java.name}.channel_id"

        // Shared with stop() so the stop broadcast reaches the running service
        private var localBroadcastManager: LocalBroadcastManager? = null
        private val queue = ArrayDeque<Any>(16)
        private val readyDeferred = CompletableDeferred<Unit>()

        /**
         * Before any onCreate, or after onDestroy, the manager is null and nothing is sent, so
         * that stop request is lost.
         */
        private fun sendStopBroadcast() {
            LoggerHolder.e(LogTag.DEFAULT, "stop")

            localBroadcastManager?.sendBroadcast(Intent("com.tencent.wemeet.app.WaitingRoomForegroundService.ACTION_STOP"))
        }

        fun stop() {
            sendStopBroadcast()
        }
    }

    /**
     * 初始化Notification Builder
     *
     * @return 通知栏的Builder
     */
    private fun newNotificationBuilder(): Notification.Builder {
        // From API 26 a channel must exist before the builder can use it. Creating a channel whose
        // id already exists is accepted, so repeated calls do no harm.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                channelId,
                getString(com.tencent.wemeet.sdk.R.string.waiting_room_notification_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Vibration and sound are turned off, so the high-importance notification appears
            // silently.
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
            notificationChannel.description = getString(com.tencent.wemeet.sdk.R.string.waiting_room_notification_name)
            notificationManager.createNotificationChannel(notificationChannel)
            Notification.Builder(this, channelId)

        } else {
            Notification.Builder(this)
        }
    }

    private fun updateNotification() {
        // On API 22 with the model reported as "Pixel", the service keeps running without ever
        // entering the foreground.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && Privacy.MODEL == "Pixel") {
            LoggerHolder.e(LogTag.DEFAULT, "no need start startForeground")
            return
        }

        LoggerHolder.e(LogTag.DEFAULT, "startForeground ${AppGlobals.currentActivity != null}")

        // If startForeground throws, the exception is logged and the service stops itself instead
        // of crashing.
        try {
            this.startForeground(2024121019, this.notification)
        } catch (e: Exception) {
            LoggerHolder.i(LogTag.DEFAULT, null, e)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        LoggerHolder.e(LogTag.DEFAULT, "onCreate")
        val intentFilter = IntentFilter().apply {
            addAction("com.tencent.wemeet.app.WaitingRoomForegroundService.ACTION_STOP")
        }
        // The manager is stored in the companion so stop() can reach this instance. The receiver
        // is registered before the notification is published.
        localBroadcastManager = LocalBroadcastManager.getInstance(baseContext)
            .apply { registerReceiver(foregroundReceiver, intentFilter) }

        updateNotification()
    }

    private val foregroundReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.tencent.wemeet.app.WaitingRoomForegroundService.ACTION_STOP" -> {
                    // Teardown is posted to MainScope. On API 33 and later, STOP_FOREGROUND_REMOVE
                    // is used; earlier versions use the boolean overload. Both remove the
                    // notification together with the foreground state.
                    MainScope.launch {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            stopForeground(STOP_FOREGROUND_REMOVE)
                        } else {
                            stopForeground(true)
                        }
                        stopSelf()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        LoggerHolder.e(LogTag.DEFAULT, "onDestory")
        // Unregisters through ReceiverMonitor and clears the companion reference, so later stop()
        // calls do nothing instead of reaching a destroyed service.
        localBroadcastManager?.let { ReceiverMonitor.unregisterReceiver(it, foregroundReceiver) }
        localBroadcastManager = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LoggerHolder.e(LogTag.DEFAULT, "")
        // Each start command posts the cached notification again. START_NOT_STICKY means the
        // system will not recreate the service after killing it unless new start intents are
        // pending.
        updateNotification()
        return START_NOT_STICKY
    }

    /**
     * The service is only started, never bound, so binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
