/*
 * Runs a foreground service that keeps an ongoing notification up during voice recording and
 * removes it on request. A caller invokes start, which packs a Variant map under "extra" into the
 * intent. onStartCommand reads a title and content from that map, then builds the notification and
 * posts it through startForeground. onCreate stores a LocalBroadcastManager in the companion and
 * registers a receiver for ACTION_STOP. stop sends that broadcast, and the receiver then leaves
 * the foreground and stops the service on MainScope, so stop has an effect only between onCreate
 * and onDestroy.
 */
package com.tencent.wemeet.sdk.voicerecord

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.sdk.R.string
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.startForegroundServiceSafely
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.DeviceChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.launch

class VoiceRecordForegroundService : Service() {

    /**
     * Lateinit and unset until an updateNotification call gets past both early returns; each later
     * call overwrites it.
     */
    protected lateinit var notification: Notification

    /**
     * Created on first use, so the channel is registered once per service instance. Later start
     * commands reuse and mutate this same builder, so a value set earlier stays unless it is set
     * again.
     */
    private val builder by lazy {
        createNotificationBuilder()
    }

    /**
     * Built once and shared by every notification. SINGLE_TOP makes a tap reuse an existing top
     * instance of the activity instead of stacking a new one. updateNotification checks
     * hasNxRecordVoicePenActivityClass before this is first read.
     */
    private val pendingIntent by lazy {
        val notificationIntent = Intent(this, ModuleBase.nxRecordVoicePenActivityClass)

        // From API level R the PendingIntent is also marked immutable. In both branches
        // FLAG_UPDATE_CURRENT with the fixed requestCode of 1 keeps one matching PendingIntent and
        // refreshes it.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.getActivity(
                this,
                requestCode,
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                requestCode,
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        pendingIntent
    }

    /**
     * Decoded once and used only on API levels above N when setting the small icon.
     */
    private val smallIconBitmap by lazy {
        BitmapFactory.decodeResource(this.resources, drawable.notification_small_icon)
    }

    override fun onCreate() {
        super.onCreate()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onCreate", null,
            "VoiceRecordForegroundService.kt", "onCreate", 110)
        // Stored in the companion so the static stop() can reach it; the registration here is
        // undone in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(baseContext)

        val filter = IntentFilter()
        filter.addAction(ACTION_STOP)
        broadcastManager?.registerReceiver(mForegroundReceiver, filter)
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDestroy", null,
            "VoiceRecordForegroundService.kt", "onDestroy", 177)
        // Unregisters before the shared reference is cleared; after this, stop() sends nothing.
        broadcastManager?.let { ReceiverMonitor.unregisterReceiver(it, mForegroundReceiver) }
        broadcastManager = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onStartCommand", null,
            "VoiceRecordForegroundService.kt", "onStartCommand", 121)
        if (!WemeetSession.isAppCommonLoaded()) {
            // Drop the extras while the session is not ready
            intent?.replaceExtras(null as Bundle?)
        }
        // Runs on every start command, including repeated start calls, so each call posts the
        // notification again with the latest title and content.
        updateNotification(intent)
        // If the process is killed, the system does not recreate the service, so the notification
        // returns only through a new start call.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun createNotificationBuilder(): Notification.Builder {
        // On O and later, the channel has vibration and sound disabled, so repeated updates post
        // silently. Below O, the builder is created without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId,
                getString(string.voice_record_notification_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableVibration(false)
            channel.setSound(null, null)
            channel.description = getString(string.voice_record_notification_name)
            manager.createNotificationChannel(channel)

            return Notification.Builder(this, channelId)
        } else {
            return Notification.Builder(this)
        }
    }

    private fun updateNotification(intent: Intent?) {
        // On Android 5.1 with Privacy.MODEL equal to "Pixel" the notification is skipped and
        // startForeground is never reached.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (Privacy.MODEL == "Pixel") {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "no need to start for ${Build.VERSION.SDK_INT} ${Privacy.MODEL}", null,
                    "VoiceRecordForegroundService.kt", "updateNotification", 131)
                return
            }
        }

        // Returning here keeps the lazy pendingIntent from being built for an activity class that
        // is not set.
        if (!ModuleBase.hasNxRecordVoicePenActivityClass()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "no need to start for nxRecordVoicePenActivity class not init", null,
                "VoiceRecordForegroundService.kt", "updateNotification", 137)
            return
        }

        // Example: start with a map holding title "A" and content "B" puts it in the Bundle under
        // "extra", and here title is "A" and content is "B". A missing key, or extras dropped in
        // onStartCommand, gives null, and that null is passed on to the builder.
        val arguments = intent?.extras?.toVariant()
        val extra = arguments?.get("extra")?.asMap()
        val title = extra?.getString("title")
        val content = extra?.getString("content")

        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateNotification $title $content", null,
            "VoiceRecordForegroundService.kt", "updateNotification", 146)

        // setWhen is refreshed on each update, so the shown time is the time of the latest start
        // command.
        builder.setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(false)
            .setWhen(System.currentTimeMillis())
        // printer is fixed to GLOBAL_LOGGER here, so the catch below always logs through
        // LoggerHolder.
        val printer = ExceptionPrinter.GLOBAL_LOGGER
        try {
            // The small icon is set only when DeviceChecker.check() is false; any failure here is logged
            // and building continues.
            if (!DeviceChecker.check()) {
                // Above N the icon is created from the decoded bitmap; on N and below it comes
                // from the resource id.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    builder.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(smallIconBitmap))
                } else {
                    builder.setSmallIcon(drawable.notification_small_icon)
                }
            }
        } catch(e: Throwable) {
            when (printer) {
                ExceptionPrinter.LOGCAT -> e.printStackTrace()
                ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.log(4, LogTag.DEFAULT.name, null, e,
                    "VoiceRecordForegroundService.kt", "updateNotification", 162)
                else -> {}
            }
        }

        // Built from the shared builder, so it reflects every setter applied on this or earlier
        // calls.
        notification = builder.build()

        try {
            // Any Exception from startForeground is logged and swallowed; the service keeps
            // running as a plain started service.
            startForeground(2024083018, notification)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e,
                "VoiceRecordForegroundService.kt", "updateNotification", 168)
        }
    }

    private val mForegroundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only ACTION_STOP is registered for this receiver; any other action falls through the
            // when without effect.
            when (intent.action) {
                ACTION_STOP -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, " stopSelf", null,
                        "VoiceRecordForegroundService.kt", "onReceive", 91)
                    // Runs on MainScope. Both stopForeground forms remove the notification, and
                    // stopSelf then leads to onDestroy, which unregisters this receiver.
                    MainScope.launch {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            stopForeground(Service.STOP_FOREGROUND_REMOVE)
                        } else {
                            stopForeground(true)
                        }
                        stopSelf()
                    }

                }
            }
        }
    }

    companion object {
        private val requestCode = 1
        /**
         * Derived from the class name, so every instance and every builder creation use the same
         * channel.
         */
        private val channelId = VoiceRecordForegroundService::class.java.name + ".channel_id"

        fun start(extra: Variant.Map) {
            startVoiceRecordService(AppGlobals.application, extra)
        }

        /**
         * Any exception while building the intent or starting the service is logged here, so start
         * never throws to its caller.
         */
        private fun startVoiceRecordService(context: Context, extra: Variant.Map) {
            try {
                val intent =
                    Intent(context, VoiceRecordForegroundService::class.java)
                val arguments = Bundle()
                arguments.putVariant("extra", extra)
                intent.putExtras(arguments)
                context.startForegroundServiceSafely(context, intent)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e,
                    "VoiceRecordForegroundService.kt", "startService", 213)
            }
        }

        fun stop() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "stop", null,
                "VoiceRecordForegroundService.kt", "stop", 196)
            // LocalBroadcastManager delivers asynchronously. If no service instance is alive,
            // broadcastManager is null and nothing is sent.
            broadcastManager?.sendBroadcast(Intent(ACTION_STOP))
        }

        /**
         * Shared by all instances: written in onCreate and cleared in onDestroy.
         */
        private var broadcastManager: LocalBroadcastManager? = null
        internal const val ACTION_STOP = "com.tencent.wemeet.sdk.voicerecord.VoiceRecordForegroundService.ACTION_STOP"
    }
}
