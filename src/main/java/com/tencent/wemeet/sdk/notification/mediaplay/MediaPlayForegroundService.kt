/*
 * Keeps a media-play notification on screen as a foreground service, driven by the companion's
 * start, update and refresh calls. Each call packs its Variant map into a Bundle under "extra" and
 * starts the service; onStartCommand unpacks it and posts the notification built by
 * MediaPlayNotificationImpl. The companion and the running instance share a static
 * LocalBroadcastManager, which onCreate sets and onDestroy clears, so that update with state
 * "none" can send ACTION_STOP to the live service. Screen on/off and audio-becoming-noisy system
 * broadcasts are passed on as package-scoped ACTION_* broadcasts, and a screen-on also reposts the
 * notification.
 */
package com.tencent.wemeet.sdk.notification.mediaplay

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.startForegroundServiceSafely
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import kotlinx.coroutines.launch

internal class MediaPlayForegroundService : Service() {
    companion object {
        private var localBroadcastManager: LocalBroadcastManager? = null

        fun start(params: Variant.Map) {
            startInternal(params)
        }

        fun update(params: Variant.Map) {
            // Only the exact string "none" stops the service; any other state, or a missing one,
            // starts or updates it through the same path as start.
            if (params.getString("playbackState") == "none") {
                stopService()
                return
            }
            startInternal(params)
        }

        fun refresh(params: Variant.Map) {
            startInternal(params)
        }

        /**
         * start, refresh and the non-"none" branch of update all end here, so a second call
         * reaches the already-running instance's onStartCommand again rather than creating a new
         * service.
         */
        private fun startInternal(params: Variant.Map) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "start", null, "MediaPlayForegroundService.kt", "start", 205)
            startServiceIntent(AppGlobals.application, params)
        }

        private fun startServiceIntent(context: Context, params: Variant.Map) {
            // A failure while building the intent or starting the service is only logged, so
            // callers never see an exception from start, update or refresh.
            try {
                val intent = Intent(context, MediaPlayForegroundService::class.java)
                val bundle = Bundle()
                bundle.putVariant("extra", params)
                intent.putExtras(bundle)
                context.startForegroundServiceSafely(context, intent)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "MediaPlayForegroundService.kt", "startService", 226)
            }
        }

        private fun stopService() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "stop", null, "MediaPlayForegroundService.kt", "stop", 209)
            // Null until some instance has run onCreate, and null again after onDestroy; in either
            // case the stop request is silently dropped.
            localBroadcastManager?.sendBroadcast(
                Intent("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_STOP")
            )
        }

    }

    private val channelIdKey = MediaPlayForegroundService::class.java.name + ".channel_id"
    /**
     * The same id is passed to MediaPlayNotification and used for startForeground and every notify
     * call, so each post replaces the one notification instead of adding another.
     */
    private val notificationId = 2024091018
    /**
     * Created on first use, which is onCreate; the MediaPlayNotification constructor also
     * registers the notification channel on API 26 and above.
     */
    private val mediaPlayNotification: MediaPlayNotification by lazy {
        MediaPlayNotificationImpl(this, notificationId, channelIdKey)
    }

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action.equals(Intent.ACTION_SCREEN_ON) -> {
                    logInfo("media play notification receive screen on", "MediaPlayForegroundService.kt", "onReceive", 50)
                    // Rebuilt with null instead of new params, then reposted under the same id.
                    val notification = mediaPlayNotification.buildNotificationFor(null)
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(mediaPlayNotification.notificationId, notification)
                    broadcastAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SCREEN_ON")
                }

                intent.action.equals(Intent.ACTION_SCREEN_OFF) -> {
                    logInfo("media play notification receive screen off", "MediaPlayForegroundService.kt", "onReceive", 58)
                    broadcastAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SCREEN_OFF")
                }
            }
        }
    }

    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                // Only ACTION_AUDIO_BECOMING_NOISY is handled, and it is turned into the same
                // ACTION_PAUSE action that the notification's pause button broadcasts.
                intent.action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY) -> {
                    logInfo("media play notification receive becoming noisy", "MediaPlayForegroundService.kt", "onReceive", 69)
                    broadcastAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_PAUSE")
                }
            }
        }
    }

    private val mForegroundReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_STOP" -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, " stopSelf", null, "MediaPlayForegroundService.kt", "onReceive", 80)
                    // The stop runs as a coroutine on MainScope instead of directly inside
                    // onReceive.
                    MainScope.launch {
                        // From API 33 the flag form is used; both branches take the notification
                        // down along with the foreground state before stopSelf.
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

    private fun broadcastAction(action: String) {
        // Setting the package limits delivery of the re-broadcast to receivers in this app's own
        // package.
        RelationBootMonitor.sendBroadcast(this, Intent(action).apply { `package` = packageName })
    }

    override fun onCreate() {
        super.onCreate()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onCreate", null, "MediaPlayForegroundService.kt", "onCreate", 98)
        val stopFilter = IntentFilter().apply {
            addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_STOP")
        }
        // getInstance returns one manager per process; storing it in the static field is what lets
        // the companion's stopService reach this instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(baseContext)
        localBroadcastManager?.registerReceiver(mForegroundReceiver, stopFilter)

        val screenFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        ReceiverMonitor.registerReceiver(this, screenReceiver, screenFilter)

        val noisyFilter = IntentFilter().apply {
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        ReceiverMonitor.registerReceiver(this, noisyReceiver, noisyFilter)

        // After startForegroundService, the service has to call startForeground promptly, so a
        // notification without params is posted here before any start command arrives; if building
        // it fails, the service stops itself.
        try {
            val notification = mediaPlayNotification.buildNotification()
            startForeground(mediaPlayNotification.notificationId, notification)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "MediaPlayForegroundService.kt", "onCreate", 121)
            stopSelf()
        }
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDestroy", null, "MediaPlayForegroundService.kt", "onDestroy", 159)
        // Unregisters from the local manager and then clears the shared field, so stop requests
        // that arrive after this point do nothing.
        localBroadcastManager?.let {
            ReceiverMonitor.unregisterReceiver(it, mForegroundReceiver)
        }
        localBroadcastManager = null
        ReceiverMonitor.unregisterReceiver(this, screenReceiver)
        ReceiverMonitor.unregisterReceiver(this, noisyReceiver)
        mediaPlayNotification.release()
        super.onDestroy()
    }

    /**
     * Binding isn't supported; the service is only ever started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onStartCommand", null, "MediaPlayForegroundService.kt", "onStartCommand", 128)
        // On API 22 with a model string of exactly "Pixel", no notification is posted and the
        // command returns at once.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (Privacy.MODEL == "Pixel") {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "no need to start for ${Build.VERSION.SDK_INT} ${Privacy.MODEL}", null,
                    "MediaPlayForegroundService.kt", "onStartCommand", 130
                )
                return START_NOT_STICKY
            }
        }
        // Extras are cleared while the app-common layer isn't loaded, so map below becomes null
        // and the notification is built without params.
        if (!WemeetSession.isAppCommonLoaded()) {
            intent?.replaceExtras(null as Bundle?)
        }
        val map = intent?.extras?.toVariant()?.get("extra")?.asMap()
        try {
            val notification = mediaPlayNotification.buildNotificationFor(map)
            // On API 26 and above each command renews the foreground state; below that the notify
            // call alone updates the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(mediaPlayNotification.notificationId, notification)
            }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(mediaPlayNotification.notificationId, notification)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "MediaPlayForegroundService.kt", "onStartCommand", 148)
            stopSelf()
        }
        // START_NOT_STICKY: the system doesn't recreate the service with a null intent after
        // killing it, so it only runs again through an explicit start.
        return START_NOT_STICKY
    }

}
