/*
 * Receives callbacks from the XG push SDK and routes them to handlers held in shared static
 * fields. Shown notifications are processed in a posted action. First the notification may be
 * passed to showOnce, depending on its custom content and whether the app is in the foreground.
 * Then defaultHandler builds push parameters that feed the display-type and remove-flag handlers.
 * Text messages on channel 102 try specialHandler first, and all others go to defaultHandler;
 * click results are only logged.
 */
package com.tencent.wemeet.app.push

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.AppLifecycleOwner
import com.tencent.wemeet.sdk.push.handler.MessageDisplayTypeHandler
import com.tencent.wemeet.sdk.push.handler.MessageRemoveFlagHandler
import com.tencent.wemeet.sdk.push.showOnce
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import pushmessage.PushMessage
import pushmessage.PushMessageListener

import org.json.JSONObject

class MessageReceiver : XGPushBaseReceiver() {
    companion object {

        /**
         * Assigned outside this class and read at each callback, so every receiver instance shares
         * them; while a field is null, its route does nothing.
         */
        var specialHandler: PushMessageListener? = null
        var defaultHandler: PushMessage? = null
    }

    /**
     * Calls showOnce only when the custom content is valid JSON with an integer show_type equal to
     * 1 and the app lifecycle is RESUMED. For example, {"show_type":1} in the foreground triggers
     * it, while {"show_type":"1"} fails the Int check and returns early. Malformed JSON throws
     * inside the try and is only logged.
     */
    private fun cancelNotificationIfNeed(res: XGPushShowedResult?, context: Context) {
        if (res?.customContent == null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "voip_trace: null content",
                null, "MessageReceiver.kt", "cancelNotificationIfNeed", 82
            )
            return
        }
        try {
            val customContent = JSONObject(res.customContent)
            if (!customContent.has("show_type") || customContent.opt("show_type") !is Int) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "voip_trace: no need cancel",
                    null, "MessageReceiver.kt", "cancelNotificationIfNeed", 88
                )
                return
            }
            val currentState = AppLifecycleOwner.lifecycle.currentState
            val show_type_int = customContent.getInt("show_type")
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "voip_trace: current=${currentState}, type=${show_type_int}",
                null, "MessageReceiver.kt", "cancelNotificationIfNeed", 93
            )
            if (show_type_int == 1 && currentState == Lifecycle.State.RESUMED) {
                res.showOnce(context)
            }
        } catch (e: Exception) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "voip_trace: parse show_type Exception:${e.message}",
                null, "MessageReceiver.kt", "cancelNotificationIfNeed", 99
            )
        }
    }


    override fun onNotificationClickedResult(context: Context?, res: XGPushClickedResult?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onNotificationClickedResult-->${res}",
            null, "MessageReceiver.kt", "onNotificationClickedResult", 54
        )
    }

    override fun onNotificationShowedResult(context: Context, res: XGPushShowedResult?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onNotificationShowedResult-->${res}",
            null, "MessageReceiver.kt", "onNotificationShowedResult", 64
        )


        // The showOnce check runs before push params are built; if defaultHandler is null or
        // createPushParams returns null, neither follow-up handler runs.
        AppGlobals.postAction {
            cancelNotificationIfNeed(res, context)

            val pushParams = defaultHandler?.createPushParams(context, res?.activity, res, res?.getNotifactionId())

            if (pushParams != null && res != null) {
                MessageDisplayTypeHandler.handleMessage(context, pushParams, res)
                MessageRemoveFlagHandler.handleMessage(pushParams, res)
            }
        }
    }

    override fun onTextMessage(context: Context?, textMessage: XGPushTextMessage?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onTextMessage：${textMessage?.toString()}",
            null, "MessageReceiver.kt", "onTextMessage", 45
        )
        // A null message reads its channel as null, not 102, so it takes the else branch to
        // defaultHandler like any other channel.
        if (textMessage?.pushChannel == 102) {
            // If specialHandler is null the elvis falls through to defaultHandler.
            specialHandler?.onVoipMessage(context, textMessage)
                ?: run {
                    defaultHandler?.onTextMessage(context, textMessage)
                }
        } else {
            defaultHandler?.onTextMessage(context, textMessage)
        }
    }

    /**
     * This and the remaining result callbacks have empty bodies, so registration, tag, attribute
     * and account outcomes are dropped.
     */
    override fun onUnregisterResult(context: Context?, code: Int) {

    }

    override fun onSetTagResult(context: Context?, code: Int, tag: String?) {

    }

    override fun onDeleteTagResult(context: Context?, code: Int, tag: String?) {

    }

    override fun onSetAttributeResult(context: Context?, code: Int, attr: String?) {

    }

    override fun onDeleteAttributeResult(context: Context?, code: Int, attr: String?) {

    }

    override fun onQueryTagsResult(context: Context?, code: Int, tags: String?, attr: String?) {

    }

    override fun onDeleteAccountResult(context: Context?, code: Int, attr: String?) {

    }

    override fun onSetAccountResult(context: Context?, code: Int, attr: String?) {

    }

    override fun onRegisterResult(context: Context?, code: Int, registerInfo: XGPushRegisterResult?) {

    }
}
