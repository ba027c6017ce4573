/*
 * Builds, once per service instance, the notification that an in-meeting service displays; tapping
 * it brings InMeetingActivity to the front. Reading the protected notification property starts a
 * lazy chain: the builder is created first, which on Android O and later also registers a silent
 * notification channel. Then the tap intent, title, text and timestamp are set, a small icon is
 * added if possible, and the notification is built. Subclasses only read notification; the
 * builder, intent and icon bitmap stay private.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.DeviceChecker
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.tryOrPrint

abstract class BaseInMeetingForegroundService : Service() {
    companion object {
        /**
         * The id is built from InMeetingForegroundService's name, not this base class, so every
         * subclass shares one channel.
         */
        private val channelId = InMeetingForegroundService::class.java.name + ".channel_id"
    }

    /**
     * Created on first use of notification; on O and later this is also when the channel gets
     * registered.
     */
    private val builder by lazy {
        createNotificationBuilder()
    }

    private val inMeetingPendingIntent by lazy {
        // From Android R the intent is marked immutable. FLAG_UPDATE_CURRENT makes an existing
        // PendingIntent with the same request code take this intent's extras.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            PendingIntent.getActivity(
                this,
                17707,
                Intent(this, InMeetingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this,
                17707,
                Intent(this, InMeetingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Built once, so setWhen records the time of the first read, not of each later read.
     */
    protected val notification: Notification by lazy {
        builder.setContentIntent(inMeetingPendingIntent)
            .setContentTitle(getString(R.string.in_meeting_notification_title))
            .setContentText(getString(R.string.in_meeting_notification_click_tips))
            .setAutoCancel(false)
            .setWhen(System.currentTimeMillis())

        // A failure while setting the small icon is caught, so build() still runs. Devices flagged
        // by DeviceChecker get no small icon.
        ExceptionPrinter.GLOBAL_LOGGER.tryOrPrint {
            if (!DeviceChecker.check()) {
                // Above N a bitmap-backed Icon is used; on N and below the resource id is passed
                // directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    builder.setSmallIcon(Icon.createWithBitmap(smallIconBitmap))
                } else {
                    builder.setSmallIcon(R.drawable.notification_small_icon)
                }
            }
        }
        builder.build()
    }

    /**
     * Decoded only if the above-N branch asks for it.
     */
    private val smallIconBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(this.resources, R.drawable.notification_small_icon)
    }

    private fun createNotificationBuilder(): Notification.Builder {
        // Channels are required from O; registering the same id again does not reset the user's
        // settings for it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId, getString(com.tencent.wemeet.sdk.R.string.in_meeting_notification_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // 静默通知
            channel.enableVibration(false)
            // A null sound plus disabled vibration keeps the notification silent even at default
            // importance.
            channel.setSound(null, null)

            channel.description = getString(com.tencent.wemeet.sdk.R.string.in_meeting_notification_name)
            notificationManager.createNotificationChannel(channel)

            return Notification.Builder(this, channelId)
        }
        // Before O no channel exists, so the constructor without a channel id is used.
        return Notification.Builder(this)
    }
}
