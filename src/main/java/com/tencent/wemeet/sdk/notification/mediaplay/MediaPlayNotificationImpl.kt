/*
 * Keeps a media-playback notification, with custom collapsed and expanded RemoteViews, in step
 * with playback data pushed through buildNotificationFor, and advances the shown position locally
 * between pushes. Each push stores metadata, play state or position in a field. It then either
 * builds a fresh builder that binds every stored field, or patches only the changed part into the
 * reused builder. While playing, updateProgress schedules tickRunnable every 500 ms, and each tick
 * moves the position by the playback rate, re-posts the notification and periodically broadcasts a
 * sync request. At most one tick is pending, because updateProgress removes the pending one before
 * posting again, and release cancels it.
 */
package com.tencent.wemeet.sdk.notification.mediaplay

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.RoundedCornersTransform

import com.bumptech.glide.request.target.NotificationTarget

import java.util.concurrent.TimeUnit

internal class MediaPlayNotificationImpl(
    context: Context,
    notificationId: Int,
    channelId: String
) : MediaPlayNotification(context, notificationId, channelId) {

    // 通知渲染实例复用次数
    private var tickCount = 0
    /**
     * Reuse limit read by createNotificationIfNeeded: a builder serves the call that creates it
     * plus 50 reuses, so the 52nd call counting the creating one builds a new builder.
     */
    private val maxTicks = 50

    /**
     * Assigned only in createNotificationIfNeeded, so every read requires an earlier call to that
     * method.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    // 播放元数据
    private var metadata: Variant.Map? = null

    // 播放状态
    private var playbackState: String? = null

    // 播放位置和时长
    private var positionMs: Long = 0
    /**
     * Both values are in milliseconds; buildNotificationFor multiplies the pushed seconds by 1000,
     * and tick advances positionMs locally.
     */
    private var durationMs: Long = 0

    // 播放速率(默认为1)
    private var playbackRate: Double = 1.0

    // 播放停止
    private var stopped: Boolean = true

    // Android 播放进度估算
    private var syncCounter: Int = 0
    /**
     * syncCounter runs from 0 to 20, so the broadcast goes out on every 21st tick, about 10.5 s of
     * uninterrupted playback at 500 ms per tick.
     */
    private val syncInterval: Int = 20
    /**
     * Kept as one instance so that removeCallbacks in removeTicker and release can cancel the
     * exact runnable that was posted.
     */
    private val tickRunnable = Runnable {
        // 更新机制
        MediaPlayNotificationImpl.tick(this, context, notificationId)
    }

    companion object {
        /**
         * Each tick assumes 500 ms of playback have passed, so positionMs grows by playbackRate ×
         * 500. At rate 1.5 that is 750 ms per tick, and at rate 0 the position stays where it is.
         */
        private fun tick(
            impl: MediaPlayNotificationImpl,
            context: Context,
            notificationId: Int
        ) {
            // 更新通知进度信息
            impl.positionMs += (impl.playbackRate * 500).toLong()
            // A new builder has already run updateProgress, including the next tick's scheduling,
            // inside createNotificationIfNeeded, so only a reused builder needs the explicit
            // update below.
            val isNewNotification = impl.createNotificationIfNeeded()

            // 如果复用实例则调用, 否则不调用
            if (!isNewNotification) {
                impl.updateProgress(
                    impl.notificationBuilder,
                    impl.positionMs,
                    impl.durationMs,
                    impl.stopped
                )
            }
            val notification = impl.notificationBuilder.build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting under the same id replaces the shown notification instead of adding a second
            // one.
            notificationManager.notify(notificationId, notification)

            // 通知 service 同步
            if (impl.syncCounter >= impl.syncInterval) {
                val intent = Intent("com.tencent.wemeet.sdk.mediaplay.MediaPlayForegroundService.ACTION_SYNC_POSITION")
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(context.packageName)
                RelationBootMonitor.sendBroadcast(context, intent)
                // Resetting after sending restarts the count; updateProgress also resets it
                // whenever ticking stops.
                impl.syncCounter = 0
            } else {
                impl.syncCounter++
            }
        }
    }

    /**
     * Example: positionMs 65,000 and durationMs 3,725,000 give progress 1.74, shown as 1, with the
     * texts "01:05" and "01:02:05". When durationMs is 0, progress is 0 and no division happens.
     */
    private fun updateProgress(
        builder: NotificationCompat.Builder,
        positionMs: Long,
        durationMs: Long,
        stopped: Boolean
    ) {
        // Cancels any pending tick first, so the reschedule below never leaves two ticks queued.
        removeTicker()

        // 计算进度
        val progress =
            if (durationMs > 0) (positionMs.toFloat() / durationMs) * 100 else 0
        // Clamps only the displayed position text to the duration, since local ticks can run past
        // the end.
        val processPositionMs = if (positionMs > durationMs) durationMs else positionMs
        val positionTimeStr = formatTime(processPositionMs)
        val durationTimeStr = formatTime(durationMs)

        // 同步
        builder.contentView?.apply {
            setProgressBar(R.id.pb_progress, 100, progress.toInt(), false)
            setTextViewText(R.id.tv_position, positionTimeStr)
            setTextViewText(R.id.tv_duration, durationTimeStr)
        }
        // 展开状态下同步
        builder.bigContentView?.apply {
            setProgressBar(R.id.pb_progress, 100, progress.toInt(), false)
            setTextViewText(R.id.tv_position, positionTimeStr)
            setTextViewText(R.id.tv_duration, durationTimeStr)
        }

        // Ticking continues only while playback is not stopped, has not reached the end and is not
        // in pausedState. Otherwise no tick is posted and the sync count restarts for the next
        // run.
        if (!stopped && positionMs < durationMs && playbackState != pausedState) {
            // 定期更新通知
            AppGlobals.postRunnableDelayed(500, tickRunnable)
        } else {
            syncCounter = 0
        }
    }

    /**
     * 格式化时间格式
     * @param timeMs 时间(毫秒)
     * @return 标准时间格式
     */
    @SuppressLint("DefaultLocale")
    private fun formatTime(timeMs: Long): String {
        // Hours appear only when nonzero, and minutes and seconds are taken modulo 60. For
        // example, 59,999 ms gives "00:59" and 3,600,000 ms gives "01:00:00".
        val hours = TimeUnit.MILLISECONDS.toHours(timeMs)
        return if (hours > 0) {
            String.format(
                "%02d:%02d:%02d",
                hours,
                TimeUnit.MILLISECONDS.toMinutes(timeMs) % 60,
                TimeUnit.MILLISECONDS.toSeconds(timeMs) % 60
            )
        } else {
            String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeMs) % 60,
                TimeUnit.MILLISECONDS.toSeconds(timeMs) % 60
            )
        }
    }

    /**
     * 同一个 builder 对象复用 maxTicks 次后创建新的 builder 对象
     * @return 是否新创建 notification
     */
    private fun createNotificationIfNeeded(): Boolean {
        // tickCount 0, its initial value, or anything above maxTicks falls through to a rebuild;
        // any value in 1..maxTicks counts one more reuse.
        if (tickCount in 1..maxTicks) {
            tickCount++
            return false
        }
        tickCount = 1
        LoggerHolder.d(LogTag.DEFAULT, "create new notification builder")

        // A fresh builder starts with new, unfilled RemoteViews, so every stored field has to be
        // bound into it below.
        notificationBuilder =
            NotificationCompat.Builder(context, channelId).apply {
                setContentIntent(mediaPlayPendingIntent)
                setOngoing(false)
                val notificationView = RemoteViews(
                    context.packageName,
                    R.layout.wm_media_play_notification_view
                )
                val bigNotificationView = RemoteViews(
                    context.packageName,
                    R.layout.wm_media_play_notification_view_big
                )
                // The same collapsed view serves as both the normal and the heads-up content.
                // Later code reaches the two layouts through contentView and bigContentView.
                setSmallIcon(R.drawable.notification_small_icon) // 设置小图标
                    .setCustomContentView(notificationView)
                    .setCustomHeadsUpContentView(notificationView)
                    .setCustomBigContentView(bigNotificationView)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
            }

        // Binding all three parts here is what lets callers skip their own bind when this method
        // returns true.
        bindMetadata(notificationBuilder)
        bindPlaybackState(notificationBuilder)
        // 刷新进度信息
        updateProgress(notificationBuilder, positionMs, durationMs, stopped)
        return true
    }

    private fun removeTicker() {
        // 停止更新
        AppGlobals.removeCallbacks(tickRunnable)
    }

    /**
     * 将元数据绑定到 builder 中
     * @param builder builder
     */
    private fun bindMetadata(builder: NotificationCompat.Builder) {
        // Without stored metadata nothing is bound, and the title and cover stay as the layout
        // defines them.
        val metadata = metadata ?: return
        val title = metadata.getString("title")
        // Only the src of the first artwork entry is used; a missing or empty list yields an empty
        // string.
        val artworkSrc = metadata["artwork"]?.asList()?.let { list ->
            if (list.isNotEmpty()) {
                list[0].asMap().getString("src")
            } else null
        } ?: ""
        // 设置 RemoteView
        builder.contentView?.apply {
            setTextViewText(R.id.tv_title, title)
        }
        builder.bigContentView?.apply {
            setTextViewText(R.id.tv_title, title)
        }
        // One Notification built here goes to both Glide targets. When the image loads, after this
        // method has returned, each target sets the bitmap into its RemoteViews and posts this
        // notification again under notificationId.
        val notification = builder.build()
        // Loads the cover for the collapsed view at 71×40 dp with 8 dp rounded corners. It shows
        // the default cover while loading or when the source is null.
        Glide.with(context).asBitmap()
            .placeholder(R.drawable.wm_media_play_notification_default_cover)
            .fallback(R.drawable.wm_media_play_notification_default_cover)
            .load(artworkSrc)
            .transform(RoundedCornersTransform(context, DensityUtil.dpToPx(8)))
            .into(
                NotificationTarget(
                    context,
                    DensityUtil.dpToPx(71),
                    DensityUtil.dpToPx(40),
                    R.id.iv_cover,
                    builder.contentView,
                    notification,
                    notificationId,
                    null
                )
            )
        // The same request is repeated for the expanded view, since each NotificationTarget
        // updates a single RemoteViews.
        Glide.with(context).asBitmap()
            .placeholder(R.drawable.wm_media_play_notification_default_cover)
            .fallback(R.drawable.wm_media_play_notification_default_cover)
            .load(artworkSrc)
            .transform(RoundedCornersTransform(context, DensityUtil.dpToPx(8)))
            .into(
                NotificationTarget(
                    context,
                    DensityUtil.dpToPx(71),
                    DensityUtil.dpToPx(40),
                    R.id.iv_cover,
                    builder.bigContentView,
                    notification,
                    notificationId,
                    null
                )
            )
    }

    /**
     * 将播放状态绑定到 builder
     * @param builder builder
     */
    private fun bindPlaybackState(builder: NotificationCompat.Builder) {
        val playbackState = playbackState ?: return
        // 处理播放状态
        val isPaused = playbackState == pausedState
        builder.contentView?.apply {
            // The icon shows the action a tap would take: play while paused, pause otherwise.
            setImageViewResource(
                R.id.iv_play,
                if (isPaused) R.drawable.wm_core_media_play_action_play else R.drawable.wm_core_media_play_action_pause
            )
        }
        // 控制点
        builder.bigContentView?.apply {
            setImageViewResource(
                R.id.iv_play,
                if (isPaused) R.drawable.wm_core_media_play_action_play else R.drawable.wm_core_media_play_action_pause
            )
            // Only the expanded view gets click handlers. The play button sends playPendingIntent
            // when paused and pausePendingIntent otherwise, and the side buttons seek backward and
            // forward.
            setOnClickPendingIntent(
                R.id.iv_play,
                if (isPaused) playPendingIntent else pausePendingIntent
            )
            setOnClickPendingIntent(R.id.iv_previous, seekBackwardPendingIntent)
            setOnClickPendingIntent(R.id.iv_next, seekForwardPendingIntent)
        }
        if (isPaused) {
            // Pausing stops local advancement at once; updateProgress would also refuse to
            // reschedule while paused.
            removeTicker()
        }
    }

    /**
     * 构造通知栏
     * @return 系统通知栏显示对象
     */
    override fun buildNotification(): android.app.Notification {
        // 刷新 notificationBuilder
        createNotificationIfNeeded()
        // The call above counts as one use of the builder, so repeated calls also move toward the
        // rebuild after maxTicks.
        return notificationBuilder.build()
    }

    override fun release() {
        // Cancels the pending tick, so no further local updates or sync broadcasts follow.
        AppGlobals.removeCallbacks(tickRunnable)
    }

    /**
     * 根据 notificationData 构建
     * @param notificationData 通知数据
     * @return 系统通知栏显示对象
     */
    override fun buildNotificationFor(notificationData: Variant.Map?): android.app.Notification {
        // Each branch stores its field before calling createNotificationIfNeeded, so a rebuild
        // already sees the new value. An action matching none of the three leaves all state
        // unchanged.
        val action = notificationData?.getString("action")
        if (notificationData == null) {
            // 无通知数据时沿用当前通知
        } else if (action == metadataAction) {
            metadata = notificationData.getMap("metadata")
            // 如果 notificationBuilder 未刷新复用, 则调用 bindMetadata
            if (!createNotificationIfNeeded()) {
                bindMetadata(notificationBuilder)
            }
        } else if (action == playbackStateAction) {
            playbackState = notificationData.getString("playbackState")
            // 如果 notificationBuilder 未刷新复用, 则调用 bindPlaybackState
            if (!createNotificationIfNeeded()) {
                bindPlaybackState(notificationBuilder)
            }
        } else if (action == positionStateAction) {
            // Position and duration arrive in seconds and are converted to milliseconds; a missing
            // positionState or key yields 0.
            positionMs = (notificationData.getMap("positionState")
                ?.getInteger("position") ?: 0L) * 1000
            durationMs = (notificationData.getMap("positionState")
                ?.getInteger("duration") ?: 0L) * 1000
            val playbackRateVariant = notificationData.getMap("positionState")?.get("playbackRate")
            // The rate may arrive as a double or as either integer variant; any other type, or a
            // missing value, resets it to 1.0.
            playbackRate = when (playbackRateVariant?.type()) {
                Variant.TYPE_DOUBLE -> playbackRateVariant!!.asDouble()

                Variant.TYPE_NUMBER -> playbackRateVariant!!.asInt().toDouble()

                Variant.TYPE_INTEGER -> playbackRateVariant!!.asInteger().toDouble()

                else -> 1.0
            }
            stopped = notificationData.getMap("positionState")?.getBoolean("stop") ?: false
            if (stopped) {
                // Stops the local clock at the pushed position. updateProgress then posts no new
                // tick, because stopped is true.
                removeTicker()
            }
            // 如果 notificationBuilder 未刷新复用, 则调用 updateProgress
            if (!createNotificationIfNeeded()) {
                updateProgress(notificationBuilder, positionMs, durationMs, stopped)
            }
        }
        return notificationBuilder.build()
    }
};
