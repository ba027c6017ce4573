/*
 * Shows, updates and cancels call-ringing notifications, driven by RingNotificationParams.
 * handleParams routes each request to a show path or a dismiss path. The show path first checks
 * shouldShowNotification. It then assigns or reuses an integer id for the invite in
 * notificationIds, builds the notification through buildNotification with the ringing or normal
 * ChannelConfig, and posts it. The dismiss path removes that id mapping and cancels the
 * notification. Because notificationIds and nextId link the two paths, a dismiss only cancels
 * something if a show for the same inviteId was posted earlier.
 */
package ring.notification

import android.app.KeyguardManager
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
import androidx.lifecycle.Lifecycle
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationActivityManager
import com.tencent.wemeet.sdk.media.RingtonePlayer
import com.tencent.wemeet.sdk.util.log.LogTag
import java.util.concurrent.atomic.AtomicInteger

/**
 * 通话响铃通知管理器，支持两个通知渠道：
 * - 有铃声渠道（[ChannelConfig.RingingChannel]）：Android 8.0 以上，渠道带铃声并振动
 * - 无铃声渠道（[ChannelConfig.NormalChannel]）：Android 8.0 以上，不播放铃声，不振动
 * Android 8.0 以下铃声直接设置在通知上
 */
object RingNotificationManager {
    /**
     * Each subclass fixes a channel id, sound, vibration flag and name. The objects initialize on
     * first access and read AppGlobals.application then. A null sound means neither the builder
     * nor the channel gets a sound.
     */
    private sealed class ChannelConfig(
        val channelId: String,
        private val sound: Uri?,
        private val vibrate: Boolean,
        private val channelName: String,
    ) {
        object RingingChannel : ChannelConfig(
            channelId = "com.tencent.wemeet.notification.rs.ringing",
            sound = RingtonePlayer.buildRingtoneUri(AppGlobals.application),
            vibrate = true,
            channelName = AppGlobals.application.getString(R.string.ring_ringing_channel_name),
        )

        object NormalChannel : ChannelConfig(
            channelId = "com.tencent.wemeet.notification.rs.normal",
            sound = null,
            vibrate = false,
            channelName = AppGlobals.application.getString(R.string.ring_normal_channel_name),
        )

        /**
         * Below Android 8.0 the builder's sound is what plays. On 8.0 and above the channel's
         * sound governs.
         */
        fun applySound(builder: NotificationCompat.Builder) {
            sound?.let {
                builder.setSound(it, AudioManager.STREAM_RING)
            }
        }

        /**
         * This runs on every buildNotification call. Once a channel exists, Android keeps its
         * sound and vibration, so changing those values here has no effect on installed apps
         * unless channelId also changes.
         */
        fun createChannel() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            val channel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                sound?.let {
                    setSound(
                        it,
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build()
                    )
                }
                enableVibration(vibrate)
            }
            RingNotificationManager.notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Maps inviteId to the posted notification id. Entries are added when a notification is shown
     * and removed when it is dismissed. A repeated show for the same inviteId reuses the id, so
     * notify replaces the earlier notification.
     */
    private val notificationIds = HashMap<String, NotificationId>()

    /**
     * Starts at 1 and advances once for each inviteId not already in notificationIds. Ids are not
     * handed out twice within a process.
     */
    private val nextId = AtomicInteger(1)

    @JvmStatic
    val notificationManager =
        AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private class NotificationId(val notificationId: Int)

    /**
     * 添加快速操作，文本为空或没有 PendingIntent 时不添加
     */
    private fun addAction(
        builder: NotificationCompat.Builder,
        label: String,
        pendingIntent: PendingIntent?
    ): NotificationCompat.Builder {
        /**
         * Both a non-empty label and a PendingIntent are required, otherwise the builder is
         * returned unchanged. Actions get icon 0.
         */
        if (label.isEmpty()) {
            return builder
        }
        pendingIntent ?: return builder
        builder.addAction(NotificationCompat.Action(0, label, pendingIntent))
        return builder
    }

    /**
     * 构建默认 PendingIntent 标记
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val pendingIntentFlags: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents from API 31, so
            // it is added only from M upward.
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * 构建查看详情的 PendingIntent，点击跳转应用主界面
     */
    private fun buildContentIntent(context: Context, params: RingNotificationParams): PendingIntent {
        // While ringing, a caller-supplied expand intent takes precedence. Otherwise tapping opens
        // the app's launch activity.
        if (params.ringing && params.ringExpandPendingIntent != null) {
            return params.ringExpandPendingIntent
        }
        val intent = InstalledAppListMonitor.getLaunchIntentForPackage(
            context.packageManager,
            context.packageName
        )!!.setPackage(null)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )
        // FLAG_ONE_SHOT is masked out, so the body tap can fire repeatedly. On API 23+ the result
        // is FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
            context,
            21103,
            intent,
            pendingIntentFlags and PendingIntent.FLAG_ONE_SHOT.inv()
        )!!
    }

    /**
     * 通知有铃响，未锁屏下展示浮窗，已锁屏全屏 Activity (FullScreenIntent)
     */
    private fun buildNotification(params: RingNotificationParams): Notification {
        // The channel is created before the builder references its id, so it exists when the
        // notification is posted.
        val config = getConfig(params)
        config.createChannel()
        val context = AppGlobals.application
        val builder = NotificationCompat.Builder(context, config.channelId)
            .setTicker(params.title)
            .setContentTitle(params.title)
            .setContentIntent(buildContentIntent(context, params))

        // The inner call adds decline before accept, so the decline action comes first. Ongoing is
        // set only while ringing and isNotVivo holds.
        addAction(
            addAction(builder, params.declineText, params.declinePendingIntent),
            params.acceptText,
            params.acceptPendingIntent
        )
            .setSmallIcon(R.mipmap.notification_small_icon)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(params.ringing && isNotVivo)

        config.applySound(builder)
        if (params.content.isNotEmpty()) {
            builder.setContentText(params.content)
        }
        // A full-screen intent is attached only when ringing, the keyguard is locked and it is
        // enabled. In every other case the notification relies on the IMPORTANCE_HIGH channel to
        // pop up.
        if (params.ringing && isKeyguardLocked() && params.enableFullScreenIntent) {
            builder.setFullScreenIntent(params.fullScreenPendingIntent, true)
            ApplicationActivityManager.getOrNull()?.activities?.forEach {
                LogTag.DEFAULT.e("voip_trace: page=${it.className} = ${it.lifecycleState}")
            }
        } else {
            LogTag.DEFAULT.i("voip_trace：no buildFullScreenIntent,ringing=${params.ringing}, lock=${isKeyguardLocked()}, enableFullScreenIntent=${params.enableFullScreenIntent}")
        }
        val notification = builder.build()
        if (params.ringing) {
            // These flags are set on the built Notification. FLAG_INSISTENT repeats the sound
            // until the notification is cancelled or the shade is opened. FLAG_NO_CLEAR keeps it
            // from being cleared with clear-all.
            notification.flags = notification.flags or Notification.FLAG_INSISTENT
            if (isNotVivo) {
                notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
            }
        }
        return notification
    }

    private fun getConfig(params: RingNotificationParams) = when {
        params.ringing -> ChannelConfig.RingingChannel
        else -> ChannelConfig.NormalChannel
    }

    private val isNotVivo get() = !Build.BRAND.equals("vivo", true)

    /**
     * 关闭通知：根据邀请 ID 取消对应的通知。
     *
     * @param params 通知参数
     */
    private fun dismissNotification(params: RingNotificationParams) {
        val inviteId = params.inviteId
        // The mapping is removed before cancelling. An inviteId that was never shown, was skipped
        // by shouldShowNotification, or was already dismissed only logs and returns.
        val id = notificationIds.remove(inviteId)?.notificationId
        LogTag.DEFAULT.e("id = $id, inviteId = $inviteId")
        if (id == null) {
            LogTag.DEFAULT.e("invite id not found: $inviteId")
            return
        }
        notificationManager.cancel(id)
    }

    private fun isKeyguardLocked(): Boolean {
        val km = AppGlobals.application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return km.isKeyguardLocked
    }

    /**
     * Non-ringing requests always show. For ringing requests, a showType of 1 shows only when
     * isForeground is false, and any other showType always shows.
     */
    private fun shouldShowNotification(params: RingNotificationParams) = if (!params.ringing) {
        // 非响铃通知一直展示
        true
    } else {
        when (params.showType) {
            1 -> !isForeground()
            else -> true
        }
    }

    /**
     * 显示响铃通知给用户。
     * @param params 包含显示响铃通知需要的参数的 [RingNotificationParams] 对象。
     */
    private fun showOrUpdateNotificationIfNeed(params: RingNotificationParams) {
        if (!shouldShowNotification(params)) {
            LogTag.DEFAULT.e("voip_trace : ignore show,${params.inviteId}")
            return
        }
        val inviteId = params.inviteId
        // Example: the first invite gets id 1, a second invite gets 2, and another update for the
        // first invite reuses 1.
        val id = notificationIds.getOrPut(inviteId) { NotificationId(nextId.getAndIncrement()) }.notificationId
        LogTag.DEFAULT.e("voip_trace = $id, params = $params")
        // When cancelVoIPPush and ringing are both set, any notification already under this id is
        // removed first, so the ringing one is posted anew rather than updated in place.
        if (params.cancelVoIPPush && params.ringing) {
            notificationManager.cancel(id)
        }
        val notification = buildNotification(params)
        notificationManager.notify(id, notification)
    }

    /**
     * Returns true if any tracked activity is STARTED or RESUMED. It returns false when
     * ApplicationActivityManager.getOrNull() yields null or lists no activities.
     */
    fun isForeground(): Boolean {
        ApplicationActivityManager.getOrNull()?.activities?.forEach {
            LogTag.DEFAULT.e("voip_trace: page=${it.className} = ${it.lifecycleState}")
        }
        val isForeground = ApplicationActivityManager.getOrNull()?.activities?.firstOrNull {
            it.lifecycleState == Lifecycle.State.RESUMED || it.lifecycleState == Lifecycle.State.STARTED
        } != null
        LogTag.DEFAULT.e("voip_trace service isForeground: $isForeground")
        return isForeground
    }


    /**
     * 处理传入的 [RingNotificationParams]，根据参数的 `show` 属性决定展示或关闭通知。
     *
     * @param params [RingNotificationParams]，包含需要处理的通知参数，根据其中的 `show` 属性决定是展示还是关闭通知。
     */
    fun handleParams(params: RingNotificationParams) {
        // Public entry point: show selects the show-or-update path, and otherwise the invite's
        // notification is dismissed.
        if (params.show) {
            showOrUpdateNotificationIfNeed(params)
        } else {
            dismissNotification(params)
        }
    }

}
