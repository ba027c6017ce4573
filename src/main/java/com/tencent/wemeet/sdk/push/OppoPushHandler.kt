/*
 * Shows a system push dialog at most once per new app version code. It stores the current version
 * code in default shared preferences, then checks whether notifications are off for the app. If
 * they are off, and the device brand is oppo and newValue is 1, it posts a sticky
 * SystemPushDialogEvent on the main dispatcher.
 */
package com.tencent.wemeet.sdk.push

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.tencent.wemeet.ktextensions.getVersionCode
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.model.SystemPushDialogEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object OppoPushHandler {
    fun handle(newValue: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[push dialog] enable ： = $newValue", null,
            "OppoPushHandler.kt", "handle", 23)
        val context = AppGlobals.application
        val perf = PreferenceManager.getDefaultSharedPreferences(context)
        // A default of 0 means no version is stored yet, so the first run always passes the check
        // below.
        val lastVersionCode = perf.getLong("lastVersionCode", 0)
        val versionCode = try {
            context.getVersionCode()
        } catch (e: Exception) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "get version code failed.", e,
                "OppoPushHandler.kt", "handle", 31)
            // If the lookup fails, 0 is stored, so a later call sees 0 again and repeats the
            // check.
            0L
        }
        // only checked once for each newly installed app version
        if (lastVersionCode == 0L || lastVersionCode < versionCode) {
            // The version is saved before notifications are checked. A later call with the same
            // version does nothing: stored 5 and current 5 fail both conditions.
            perf.edit().putLong("lastVersionCode", versionCode).apply()
            val installedChannels =
                NotificationManagerCompat.from(AppGlobals.application)
                    .areNotificationsEnabled()
            if (!installedChannels) {
                MainScope.launch(Dispatchers.Main.immediate) {
                    if (Build.BRAND.equals("oppo", true) && newValue == 1) {
                        // A sticky post lets a subscriber that registers after this call still
                        // receive the event.
                        EventBus.getDefault().postSticky(SystemPushDialogEvent())
                    }
                }
            }
        }
    }
}
