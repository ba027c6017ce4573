/*
 * Routes broadcasts from the package-upgrade notification to the upgrade notification handlers.
 * The nested enum pairs each action string with a handler. createIntent builds an intent carrying
 * that action and aimed at this receiver. onReceive matches the incoming action back to its entry
 * and runs the handler, but only once AppCommonStates reports the common app state as loaded.
 */
package com.tencent.wemeet.sdk.upgrade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import upgradenotify.UpgradeNotificationHandler

/**
 * 数据包更新通知监听
 */
class PackageNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appCommonLoaded = AppCommonStates.appCommonLoaded
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "intent = $intent, action = ${intent.action}, " +
                    "appCommonLoaded = $appCommonLoaded",
            null,
            "PackageNotificationReceiver.kt",
            "onReceive",
            13
        )
        // Before the common state is loaded, the broadcast is logged and then dropped, so no
        // handler runs for it.
        if (!appCommonLoaded) {
            return
        }
        // An unknown or null action matches no entry, and the safe call then skips the handler.
        NotificationAction.values().find { it.action == intent.action }?.invoke()
    }

    /**
     * Each action string must be unique, because find returns the first entry whose string
     * matches.
     */
    enum class NotificationAction(val action: String, private val handler: () -> Unit) {
        CLICK("com.tencent.wemeet.package_upgrade.action.click", UpgradeNotificationHandler::handleNotificationClick),
        CANCEL_DOWNLOAD(
            "com.tencent.wemeet.package_upgrade.action.cancel_download",
            UpgradeNotificationHandler::handleCancelDownloadClick
        )
        ;

        operator fun invoke() {
            handler()
        }

        /**
         * Builds an explicit intent for this receiver, so onReceive can match the action string
         * back to this entry.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                PackageNotificationReceiver::class.java
            ).setAction(action)
        }
    }
}
