/*
 * Base for the media-play notification, shared by the foreground service and its concrete
 * implementation. The constructor chooses the PendingIntent flags and, on API 26 and above,
 * registers a silent channel without vibration under the given channel id. Subclasses get lazily
 * created pending intents: one opens NotificationRedirectActivity, and four broadcast play, pause,
 * seek-backward and seek-forward actions. They must implement the build and release methods that
 * the service calls during its lifecycle.
 */
package com.tencent.wemeet.sdk.notification.mediaplay

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.activity.NotificationRedirectActivity
import com.tencent.wemeet.sdk.appcommon.Variant

internal abstract class MediaPlayNotification(
    protected val context: Context,
    val notificationId: Int,
    protected val channelId: String
) {
    protected val metadataAction = "setMetadata"
    protected val playbackStateAction = "setPlaybackState"
    protected val positionStateAction = "setPositionState"
    protected val pausedState = "paused"
    private val playingState = "playing"
    private val noneState = "none"
    protected val requestCode = 1
    /**
     * Assigned in init; the lazy pending intents read it only on first access, after construction
     * has finished.
     */
    private val flags: Int
    protected val mediaPlayPendingIntent: PendingIntent by lazy {
        val intent = Intent(context, NotificationRedirectActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.getActivity(
                context, requestCode,
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                flags
            )
        } else {
            PendingIntent.getActivity(
                context,
                requestCode,
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                flags
            )
        }
    }

    /**
     * Every broadcast intent uses request code 1, but their actions differ, so each action gets
     * its own PendingIntent; FLAG_UPDATE_CURRENT reuses an existing match instead of creating a
     * second one.
     */
    private fun createBroadcastPendingIntent(action: String): PendingIntent {
        return PendingIntent.getBroadcast(context, requestCode, Intent(action), flags)
    }

    protected val playPendingIntent: PendingIntent by lazy {
        createBroadcastPendingIntent("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_PLAY")
    }
    protected val pausePendingIntent: PendingIntent by lazy {
        createBroadcastPendingIntent("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_PAUSE")
    }
    protected val seekBackwardPendingIntent: PendingIntent by lazy {
        createBroadcastPendingIntent("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SEEK_BACKWARD")
    }
    protected val seekForwardPendingIntent: PendingIntent by lazy {
        createBroadcastPendingIntent("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SEEK_FORWARD")
    }

    init {
        // Only on API 30 and above is FLAG_IMMUTABLE added, which stops senders from filling in
        // the intent; below that FLAG_UPDATE_CURRENT is used alone.
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Each new instance registers the channel again; with an id that already exists this
            // creates no duplicate.
            val mediaPlayChannel = NotificationChannel(
                channelId,
                context.getString(R.string.media_play_notification_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(false)
                setSound(null, null)
                description =
                    context.getString(R.string.media_play_notification_name)
            }
            notificationManager.createNotificationChannel(mediaPlayChannel)
        }
    }

    /**
     * Called from the service's onCreate, before any params have arrived.
     */
    abstract fun buildNotification(): Notification

    /**
     * Called with the unpacked "extra" map on every start command, and with null on screen-on or
     * when extras were cleared.
     */
    abstract fun buildNotificationFor(extra: Variant.Map?): Notification

    /**
     * Called from the service's onDestroy, after all of its receivers have been unregistered.
     */
    abstract fun release()

}
