/*
 * Posts, updates and cancels system notifications on behalf of service 39, which drives it through
 * two subscriptions. Event 0 either shows or cancels one notification, and event 1 cancels every
 * notification filed under a business id. Each string notification_id gets an int from a counter
 * and keeps it until dismissed, and each is grouped under its business_id. Every notification goes
 * through the shared NormalChannel config, whose name and silence flag are overwritten from each
 * request before the channel is created. Clicks travel through NotificationRedirectActivity, and
 * handleNotificationClick passes click params back to the service as call 1.
 */
package com.tencent.wemeet.sdk.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.activity.NotificationRedirectActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.atomic.AtomicInteger

object CommonNotificationService {
    /**
     * Resolved once, when the object is first touched; the subscriptions in init depend on it.
     */
    private val service: Service = ModuleRuntime.app.getService(39)
    private val notificationManager = (AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager

     // 通知 id 管理， key是 notification_id
    private val notificationIds = hashMapOf<String, NotificationId>()
    // 通知列表管理 key 是 business_id, value 列表为该业务的通知列表，业务结束同步也要关闭业务的通知列表，方便管理
    private val businessNotifications = hashMapOf<String, MutableList<String>>()
    /**
     * Starts at 1 and only grows, so an id dismissed and shown again gets a new int rather than
     * its old one.
     */
    private val nextNotificationId = AtomicInteger(1)

    /**
     * Runs on first access to the object, so nothing is subscribed until some code touches it, for
     * example through initialize().
     */
    init {
        // 0: 通知显示/更新, 1: 关闭业务的所有通知
        service.subscribe(0) { params -> updateNotificationState(params) }
        service.subscribe(1) { params -> closeBusinessNotifications(params) }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "CommonNotificationService: init", null, "CommonNotificationService.kt", "<clinit>", 54)
    }

    private fun createContentIntent(context: Context, params: Variant.Map): PendingIntent {
        // Both PendingIntents use 21103 plus the notification's number as request code with
        // FLAG_UPDATE_CURRENT, so an update of a notification replaces only its own extras with these
        // params. The offset keeps clear of request code 1 that media play uses for the same activity.
        val requestCode = 21103 + (notificationIds[params.getString("notification_id")]?.id ?: 0)
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, CommonNotificationReceiver.Action.CLICK.intent(context, params), getPendingIntentFlags())
        val intent = Intent(context, NotificationRedirectActivity::class.java)
        intent.putExtra("pending-intent", pendingIntent)

        return PendingIntent.getActivity(context, requestCode, intent, getPendingIntentFlags())
    }

    private fun buildNotification(params: Variant.Map): Notification {
        // NormalChannel is a single shared object. A value set here stays in place for later
        // requests that omit the key.
        val notificationChannel = NotificationChannelConfig.NormalChannel
        // type 2: 字符串, type 1: 布尔值
        if (params.has("display_name") && params["display_name"].type() == 2) {
            notificationChannel.setDisplayName(params.getString("display_name"))
        }
        if (params.has("is_no_silence") && params["is_no_silence"].type() == 1) {
            notificationChannel.setNoSilence(params["is_no_silence"].asBoolean())
        }

        // Runs on every build so that the channel exists before notify. On API 26+, creating it
        // again with the same id can update its display name.
        notificationChannel.createNotificationChannel()

        val context = AppGlobals.application
        val title: String = params.getString("title")
        val content: String = params.getString("content")
        val builder = NotificationCompat.Builder(context, notificationChannel.getChannelId())
            .setContentTitle(title)
            .setTicker(title)
            .setContentIntent(createContentIntent(context, params))
            .setSmallIcon(R.mipmap.notification_small_icon)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
        // NormalChannel has no sound, so the notification is marked silent unless is_no_silence
        // was true.
        notificationChannel.applySoundTo(builder)

        // With empty content the notification shows only the title.
        if (content.isNotEmpty()) {
            builder.setContentText(content)
        }
        return builder.build()
    }

    /**
     * Each listed id is dismissed first, and then the whole list is dropped. dismissNotification
     * never edits businessNotifications, so the forEach is not disturbed.
     */
    private fun closeBusinessNotifications(params: Variant.Map) {
        val businessId = params.getString("business_id")
        if (businessNotifications.containsKey(businessId)) {
            // 业务结束，关闭业务的所有通知
            businessNotifications[businessId]?.forEach { id -> dismissNotification(id) }
            businessNotifications.remove(businessId)
        } else  {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "not found: $businessId", null, "CommonNotificationService.kt", "closeBusinessNotifications", 73)
        }
    }

    private fun dismissNotification(notificationId: String) {
        // Removing the mapping frees the string id. A later show for it therefore allocates a
        // fresh int.
        val id = notificationIds.remove(notificationId)?.id
        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id, notificationId = $notificationId", null, "CommonNotificationService.kt", "dismissNotification", 104)
        if (id != null) {
            notificationManager.cancel(id)
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "notificationId id not found: $notificationId", null, "CommonNotificationService.kt", "dismissNotification", 106)
        }
    }

    private fun getPendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23.
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT
    }

    private fun showOrUpdateNotification(notificationId: String, params: Variant.Map) {
        // The first show allocates an int. Later shows reuse it, so notify replaces the existing
        // notification instead of adding one.
        var notificationIdWrapper = notificationIds[notificationId]
        if (notificationIdWrapper == null) {
            notificationIdWrapper = NotificationId(nextNotificationId.getAndIncrement())
            notificationIds[notificationId] = notificationIdWrapper
        }
        val id = notificationIdWrapper.id

        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id, params = $params", null, "CommonNotificationService.kt", "showOrUpdateNotification", 114)
        val notification = buildNotification(params)
        notificationManager.notify(id, notification)
    }

    private fun updateNotificationState(params: Variant.Map) {
        val businessId = params.getString("business_id")
        val notificationId = params.getString("notification_id")
        // A repeated show for the same id appends it to the list again. When the business closes,
        // the extra entry finds no mapping and only logs.
        if (params.getBoolean("show")) {
            // 更新关闭通知的通知列表
            if (businessNotifications.containsKey(businessId)) {
                businessNotifications[businessId]?.add(notificationId)
            } else {
                businessNotifications[businessId] = arrayListOf(notificationId)
            }
            showOrUpdateNotification(notificationId, params)
        } else {
            // 删除关闭通知的通知列表
            if (businessNotifications.containsKey(businessId)) {
                // List.remove drops only the first matching entry.
                businessNotifications[businessId]?.remove(notificationId) // 移除， 通知id
            }
            dismissNotification(notificationId)
        }
    }

    fun initialize() {
        // 用于触发模块加载
    }

    internal fun handleNotificationClick(params: Variant.Map) {
        service.call(1, params)
    }

    /**
     * With a private constructor, only nested objects such as NormalChannel can be instances.
     * noSilence and displayName are mutable so each request can change them.
     */
    abstract class NotificationChannelConfig private constructor(
        private val channelId: String,
        private val sound: Uri?,
        private val vibrationEnabled: Boolean,
        private var noSilence: Boolean,
        private var displayName: String
    ) {
        fun createNotificationChannel() {
            // Channels do not exist before API 26. There, the sound set on the builder by
            // applySoundTo applies instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val channelImportance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(channelId, displayName, channelImportance)
            sound?.let { channel.setSound(it, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()) }
            channel.enableVibration(vibrationEnabled)
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * A channel sound takes precedence. Without one, the notification is silent unless
         * noSilence is true, in which case the builder keeps its defaults.
         */
        fun applySoundTo(builder: NotificationCompat.Builder) {
            if (sound != null) {
                builder.setSound(sound, AudioManager.STREAM_RING)
            } else if (!noSilence) {
                builder.setSilent(true)
            }
        }

        fun getChannelId() = channelId
        fun setDisplayName(displayName: String) {
            this.displayName = displayName
        }

        fun setNoSilence(noSilence: Boolean) {
            this.noSilence = noSilence
        }

        object NormalChannel :
            NotificationChannelConfig(
                "com.tencent.wemeet.notification.cs.normal",
                null,
                false,
                false,
                "notification"
            )
    }

    /**
     * Holds the int passed to notify and cancel for one string notification_id.
     */
    class NotificationId(val id: Int)
}
