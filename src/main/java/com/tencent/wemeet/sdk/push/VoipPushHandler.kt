/*
 * Turns VoIP text pushes into ring notifications: onVoipMessage filters by push channel,
 * parsePushTextMessage flattens the JSON content into a string map, and the invite fields plus the
 * url are packed into RingNotificationParams for RingNotificationManager. The same url backs both
 * the decline and the full-screen intent through createPendingIntent.
 */
package com.tencent.wemeet.sdk.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.json.JSONObject
import pushmessage.PushMessageListener
import ring.notification.RingNotificationManager
import ring.notification.RingNotificationParams

object VoipPushHandler : PushMessageListener {
    /**
     * Wraps the uri in a view intent that opens an activity, with flags taken from
     * RingNotificationManager; every call uses the same request code.
     */
    private fun createPendingIntent(context: Context, uri: Uri): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        return PendingIntent.getActivity(context, 21108, intent, RingNotificationManager.pendingIntentFlags)
    }

    // 解析推送信息
    private fun parsePushTextMessage(context: Context?, o: Any?): HashMap<String, String> {
        // Returns an empty map when context or message is missing; on a JSON error it returns the
        // keys read before the failure.
        val dic = HashMap<String, String>()
        try {
            val message = o as? XGPushTextMessage
            if (context != null && message != null) {
                val json = JSONObject(message.content)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getString yields the text form of non-string values, so numbers and booleans
                    // also end up as strings.
                    val value = json.getString(key)
                    dic[key] = value
                }
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "voip_trace= $context, $message", null,
                    "VoIPPushHandler.kt", "parsePushTextMessage", 72)
                return dic
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "voip_trace parse push data error = $e", null,
                "VoIPPushHandler.kt", "parsePushTextMessage", 80)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voip_trace=$dic", null,
            "VoIPPushHandler.kt", "parsePushTextMessage", 83)
        return dic
    }

    override fun onVoipMessage(context: Context?, o: Any?) {
        if (context == null || o == null) {
            return
        }

        val message = o as? XGPushTextMessage
        // Only pushes on channel 102 are handled; any other channel is dropped without logging.
        if (message == null || message.pushChannel != 102) {
            return
        }

        val push = parsePushTextMessage(context, message)
        try {
            // Both invite_id and message_id must be present, otherwise nothing is shown.
            if (push.containsKey("invite_id") && push.containsKey("message_id")) {
                val inviteId = push["invite_id"].toString()
                // A missing url makes this cast throw, and a non-numeric push_type or show_type
                // throws further on; each case is caught below and no notification is posted.
                var pushType = Uri.parse(push["url"] as String).getQueryParameter("push_type")
                if (pushType == null) {
                    pushType = "0"
                }
                val showType = (push["show_type"] as? String)?.toInt() ?: 0
                LoggerHolder.log(6, LogTag.DEFAULT.name, "voip_trace: $inviteId,$pushType,$showType", null,
                    "VoIPPushHandler.kt", "onVoipMessage", 42)
                // Ringing is on only when the url's push_type query parameter is 6; with no
                // push_type it counts as 0. A missing title or content becomes the text null
                // through toString.
                RingNotificationManager.handleParams(RingNotificationParams(
                    inviteId = inviteId,
                    ringing = pushType.toInt() == 6,
                    show = true,
                    title = push["title"].toString(),
                    content = push["content"].toString(),
                    acceptText = "",
                    declineText = "",
                    acceptPendingIntent = null,
                    ringExpandPendingIntent = null,
                    declinePendingIntent = createPendingIntent(context, Uri.parse(push["url"] as String)),
                    fullScreenPendingIntent = createPendingIntent(context, Uri.parse(push["url"] as String)),
                    showType = showType
                ))
            }
        } catch (e: Exception) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "voip_trace: parse uri error Exception:${e.message}", null,
                "VoIPPushHandler.kt", "onVoipMessage", 61)
        }
    }
}
