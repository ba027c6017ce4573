package pushmessage

import android.content.Context
import com.tencent.wemeet.sdk.push.PushParams

/**
 * Handles what the push receiver hands on (MessageReceiver.defaultHandler,
 * PushMessageReceiveHandler): pass-through text messages, and the notification that was shown,
 * turned into the params that open its page.
 */
interface PushMessage {
    fun onTextMessage(context: Context?, pushParams: Any?)

    fun createPushParams(context: Context, url: String?, xgPushShowedResult: Any?, notificationId: Int?): PushParams?
}
