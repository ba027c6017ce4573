/*
 * Handles the broadcasts that notification clicks send back to the app and passes their parameters
 * to a handler picked by the intent action. Action.intent packs a Variant.Map into the "params"
 * bundle extra of an explicit intent to this receiver, and onReceive unpacks that same key.
 * Nothing is dispatched until AppCommonStates reports app-common as loaded.
 */
package com.tencent.wemeet.sdk.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class CommonNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appCommonLoaded = AppCommonStates.appCommonLoaded
        LoggerHolder.log(6, LogTag.DEFAULT.name, "intent = $intent, action = ${intent.action}, appCommonLoaded = $appCommonLoaded", null, "CommonNotificationReceiver.kt", "onReceive", 15)
        // Broadcasts that arrive before app-common is loaded are dropped, not queued.
        if (!appCommonLoaded) {
            return
        }

        // An unknown action gives null and a missing "params" bundle skips the block, so in both
        // cases no handler runs.
        val action = Action.values().find { it.action == intent.action }
        intent.getBundleExtra("params")?.let { bundle ->
            action?.invoke(bundle.toVariant())
        }
    }

    enum class Action(val action: String, private val handler: (Variant.Map) -> Unit) {
        CLICK("com.tencent.wemeet.package_notification.action.click", CommonNotificationService::handleNotificationClick),
        ;

        /**
         * The action string set here is what onReceive matches against Action.values() to find the
         * handler.
         */
        fun intent(context: Context, params: Variant.Map): Intent {
            return Intent(context, CommonNotificationReceiver::class.java).setAction(action).putExtra("params", params.toBundle())
        }

        fun invoke(params: Variant.Map) {
            handler.invoke(params)
        }
    }
}
