package com.tencent.wemeet.sdk.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * A notification builder of the app for the given channel; from API 26 the channel is created
 * first (again with the same id keeps its settings).
 */
fun NotificationSettingsHelper.createNotificationBuilder(channelId: String, channelName: String): Notification.Builder {
    val context = AppGlobals.application
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        )
        return Notification.Builder(context, channelId)
    }
    @Suppress("DEPRECATION")
    return Notification.Builder(context)
}
