/*
 * Connects a ring service to Android call notifications. When the object is first accessed, it
 * subscribes to two service events. One event builds notification parameters and pending intents
 * and passes them to RingNotificationManager. The other writes whether the app is in the
 * foreground back into the event map. The dismiss, accept, decline and expand methods send the
 * user's choice back to the service as a reply code. Each notification action carries the invite
 * ID as an intent extra to the activity or broadcast receiver that handles it.
 */
package app.ring

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.tencent.wemeet.module.ring.activity.RingActionActivity
import com.tencent.wemeet.module.ring.broadcast.RingNotificationBroadcastReceiver
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import ring.notification.RingNotificationManager
import ring.notification.RingNotificationParams

object RingService {

    /**
     * Fetched once during object initialization; every subscription and reply below goes through
     * this handle.
     */
    private val service: Service = ModuleRuntime.app.getService(21)

    init {
        service.subscribe(0) { updateNotification(it) }
        service.subscribe(1) { putForegroundFlag(it) }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "RingService: init", null, "RingService.kt", "<clinit>", 49)
        // Records, as a sticky statistic, whether notifications are enabled for the app at
        // initialization, as the string true or false.
        Statistics.statSticky(
            "notification_permission_states",
            mapOf("enabled" to NotificationManagerCompat.from(AppGlobals.application).areNotificationsEnabled().toString())
        )
    }

    /**
     * Has no body; calling it only makes sure the object's initializer has run, which registers
     * the subscriptions.
     */
    fun start() {
    }

    /**
     * Each action has its own request code and intent action, so the four PendingIntents stay
     * separate system entries and one does not replace another.
     */
    private fun createAcceptIntent(context: Context, inviteId: String?): PendingIntent {
        return PendingIntent.getActivity(
            context,
            21104,
            Intent(context, RingActionActivity::class.java)
                .setAction("com.tencent.wemeet.ring.action.accept")
                .putExtra("invite_id", inviteId),
            RingNotificationManager.pendingIntentFlags
        )
    }

    private fun createDeclineIntent(context: Context, inviteId: String?): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            21105,
            Intent(context, RingNotificationBroadcastReceiver::class.java)
                .setAction("com.tencent.wemeet.ring.action.decline")
                .putExtra("invite_id", inviteId),
            RingNotificationManager.pendingIntentFlags
        )
    }

    private fun createExpandIntent(context: Context, inviteId: String?): PendingIntent {
        return PendingIntent.getActivity(
            context,
            21106,
            Intent(context, RingActionActivity::class.java)
                .setAction("com.tencent.wemeet.ring.action.expand")
                .putExtra("invite_id", inviteId),
            RingNotificationManager.pendingIntentFlags
        )
    }

    private fun createFullScreenIntent(context: Context, inviteId: String?): PendingIntent {
        return PendingIntent.getActivity(
            context,
            21107,
            Intent(context, RingActionActivity::class.java)
                .setAction("com.tencent.wemeet.ring.action.full_screen")
                .putExtra("invite_id", inviteId),
            RingNotificationManager.pendingIntentFlags
        )
    }

    /**
     * Answers the service by setting is_foreground on the received map itself, changing it in
     * place rather than returning a value.
     */
    private fun putForegroundFlag(event: Variant.Map) {
        event.set("is_foreground", RingNotificationManager.isForeground())
    }

    /**
     * Sends call 0 with the invite ID and a reply code; the public methods below pass 1 for
     * dismiss, 2 for accept, 3 for decline and 4 for expand.
     */
    private fun sendReply(inviteId: String, type: Int) {
        service.call(
            0,
            Variant.ofMap(
                "invite_id" to inviteId,
                "reply_type" to type
            )
        )
    }


    /**
     * The has checks make show, cancel_voip_push and enable_full_screen default to false when
     * absent, while ringing and the strings are read directly. New PendingIntents are built for
     * every event.
     */
    private fun updateNotification(event: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voip_trace,$event", null, "RingService.kt", "updateNotification", 59)
        val context = AppGlobals.application
        val inviteId = event.getString("invite_id")
        RingNotificationManager.handleParams(
            RingNotificationParams(
                inviteId,
                event.getBoolean("ringing"),
                event.has("show") && event.getBoolean("show"),
                event.getString("title"),
                event.getString("body"),
                event.getString("decline_text"),
                event.getString("accept_text"),
                createAcceptIntent(context, inviteId),
                createDeclineIntent(context, inviteId),
                createFullScreenIntent(
                    context,
                    inviteId
                ),
                createExpandIntent(context, event.getString("invite_id")),
                event.has("cancel_voip_push") && event.getBoolean("cancel_voip_push"),
                event.has("enable_full_screen") && event.getBoolean("enable_full_screen")
            )
        )
    }

    fun dismiss(inviteId: String) {
        sendReply(inviteId, 1)
    }

    fun accept(inviteId: String) {
        sendReply(inviteId, 2)
    }

    fun decline(inviteId: String) {
        sendReply(inviteId, 3)
    }

    fun expand(inviteId: String) {
        sendReply(inviteId, 4)
    }

}
