/*
 * Connects the "MediaPlayNotification" platform channel to the media-play foreground service in
 * both directions. Each of the three void methods passes the call's argument map unchanged to a
 * different service entry point: SetMetadata goes to start, SetPlaybackState to update and
 * SetPositionState to refresh. The "SubscribeAction" event runs the other way. It registers a
 * broadcast receiver for seven service action strings and turns each broadcast into a map variant
 * that holds a short action name. The receiver stays registered only while the subscriber's flow
 * is open.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.tencent.qmethod.pandoraex.monitor.ReceiverMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.notification.mediaplay.MediaPlayForegroundService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object MediaPlayNotificationChannel : PlatformChannelService.PlatformMethodChannel("MediaPlayNotification") {
    override fun getMethodHandlers() = methodHandlers

    /**
     * Keys are the method names callers send. Each lambda ignores its first parameter and uses
     * only the argument variant.
     */
    private val methodHandlers = mapOf(
        "SetMetadata" to createVoidMethod { _, variant -> setMetadata(variant) },
        "SetPlaybackState" to createVoidMethod { _, variant -> setPlaybackState(variant) },
        "SetPositionState" to createVoidMethod { _, variant -> setPositionState(variant) }
    )

    private object ActionSubscriber : EventHandler {
        override suspend fun handle(
            platformMethodCall: PlatformMethodCall,
            args: Variant
        ): Flow<Variant> = ofActionEventFlow(platformMethodCall, args)
    }

    // Emits one variant per media notification action broadcast until the flow is closed.
    private suspend fun ofActionEventFlow(platformMethodCall: PlatformMethodCall, args: Variant): Flow<Variant> {
        return callbackFlow {
            // This filter must list the same seven strings that the when block below maps. An
            // action added here but not there is reported as "none".
            val intentFilter = IntentFilter().apply {
                addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_PLAY")
                addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_PAUSE")
                addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SEEK_BACKWARD")
                addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SEEK_FORWARD")
                addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SCREEN_ON")
                addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SCREEN_OFF")
                addAction("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SYNC_POSITION")
            }

            // The receiver is registered on the application context, not on an activity, and
            // awaitClose must unregister it on this same context.
            val application = AppGlobals.application

            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val action =
                        when (intent.action) {
                            "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_PLAY" -> "play"
                            "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_PAUSE" -> "pause"
                            "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SEEK_BACKWARD" -> "seekbackward"
                            "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SEEK_FORWARD" -> "seekforward"
                            "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SCREEN_ON" -> "screen_on"
                            "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SCREEN_OFF" -> "screen_off"
                            "com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SYNC_POSITION" -> "sync_position"
                            else -> "none"
                        }
                    // For example, an ACTION_PAUSE broadcast produces the map {"action": "pause"}.
                    val result = Variant.ofMap("action" to action).variant
                    // trySend does not suspend inside onReceive. If the flow's buffer is full or
                    // the flow is closed, the event is dropped instead of blocking.
                    trySend(result)
                }
            }

            // 解决 Android 13 适配问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                // Both checks must hold before RECEIVER_NOT_EXPORTED is passed. The flag limits
                // delivery to broadcasts sent from this app.
                ReceiverMonitor.registerReceiver(application, receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                ReceiverMonitor.registerReceiver(application, receiver, intentFilter)
            }

            // awaitClose keeps the producer alive until the collector cancels. Its block then
            // unregisters the receiver, so repeated subscriptions do not pile up receivers.
            awaitClose {
                ReceiverMonitor.unregisterReceiver(application, receiver)
            }
        }
    }

    override val eventHandlers = mapOf<String, EventHandler>(
        "SubscribeAction" to ActionSubscriber
    )

    /**
     * The three setters below convert the variant with asMap and do nothing else, so any
     * validation happens in MediaPlayForegroundService.
     */
    private fun setMetadata(args: Variant) {
        MediaPlayForegroundService.start(args.asMap())
    }

    private fun setPlaybackState(args: Variant) {
        MediaPlayForegroundService.update(args.asMap())
    }

    private fun setPositionState(args: Variant) {
        MediaPlayForegroundService.refresh(args.asMap())
    }
}
