package ring.notification

import android.app.PendingIntent

/**
 * 响铃通知的参数类，用于设置通知内容。
 * @param showType 展示形式：0 表示应用在前台也弹通知，1 表示在后台的时候弹通知。
 */
data class RingNotificationParams(
    val inviteId: String,
    val ringing: Boolean = false,
    val show: Boolean,
    val title: String = "",
    val content: String = "",
    val declineText: String = "",
    val acceptText: String = "",
    val acceptPendingIntent: PendingIntent? = null,
    val declinePendingIntent: PendingIntent? = null,
    val fullScreenPendingIntent: PendingIntent? = null,
    val ringExpandPendingIntent: PendingIntent? = null,
    val cancelVoIPPush: Boolean = false,
    val enableFullScreenIntent: Boolean = true,
    val showType: Int = 0,
)
