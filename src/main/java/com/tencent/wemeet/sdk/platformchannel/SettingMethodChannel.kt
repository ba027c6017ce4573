/*
 * Exposes Android system-settings actions to callers through a platform method channel named
 * "Setting". The companion's map routes each method name to a handler built by createVoidMethod or
 * createBooleanMethod, and each handler delegates to a private suspend function on the single
 * shared instance. Handlers take the caller's activity context from the PlatformMethodCall. The
 * notification and overlay-check handlers fall back to the application context, while the other
 * two return false when no activity or context is present.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SettingMethodChannel private constructor() :
    PlatformChannelService.PlatformMethodChannel("Setting") {

    override fun getMethodHandlers(): Map<String, CallHandler> {
        return methodHandlers
    }

    companion object {
        val instance: SettingMethodChannel = SettingMethodChannel()
        /**
         * Keys are the method names callers send. Every lambda ignores its second argument and
         * resolves instance only when invoked.
         */
        private val methodHandlers =
            mapOf(
                "OpenNotification" to createVoidMethod { call, _ -> instance.openNotificationSettings(call) },
                "RequestOverlayPermission" to createBooleanMethod { call, _ -> instance.requestOverlayPermission(call) },
                "CanDrawOverlays" to createBooleanMethod { call, _ -> instance.canDrawOverlays(call) },
                "OpenApplicationDetailsSettings" to createBooleanMethod { call, _ -> instance.openApplicationDetailsSettings(call) },
            )
    }

    private suspend fun canDrawOverlays(call: PlatformMethodCall): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The overlay permission only exists since Android 6.0.
            return true
        }
        val activityContext: Context? = call.getActivityContext()?.context
        // The check only needs some Context to identify the package, so the application context is
        // an acceptable fallback when the call carries no activity.
        val ctx: Context = activityContext ?: AppGlobals.application
        return Settings.canDrawOverlays(ctx)
    }

    private suspend fun openApplicationDetailsSettings(call: PlatformMethodCall): Boolean {
        // There is no application-context fallback here: a missing element or a null context
        // yields false without starting anything.
        val activityContext: ActivityContextElement = call.getActivityContext() ?: return false
        val context = activityContext.context ?: return false
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        // The "package:" URI tells the settings app which application's details page to show, here
        // the caller's own package.
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
        return true
    }

    private suspend fun openNotificationSettings(call: PlatformMethodCall) {
        val appContext: Context = call.getActivityContext()?.context ?: AppGlobals.application
        // NEW_TASK is required because appContext may be the application context, which cannot
        // start an activity inside an existing task.
        val settingIntent = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0
            settingIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            settingIntent.putExtra(Settings.EXTRA_APP_PACKAGE, appContext.packageName)
        } else {
            // Below Android 8.0 the package and uid are passed as plain "app_package" and
            // "app_uid" extras rather than through EXTRA_APP_PACKAGE.
            settingIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            settingIntent.putExtra("app_package", appContext.packageName)
            settingIntent.putExtra("app_uid", appContext.applicationInfo.uid)
        }

        appContext.startActivity(settingIntent)
    }

    private suspend fun requestOverlayPermission(call: PlatformMethodCall): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // A real Activity is needed to launch the settings screen, so a call with no activity
        // returns false.
        val activity = call.getActivityContext()?.activity ?: return false
        // If startActivity throws, the error is logged and false is returned. A true result only
        // means the settings screen was launched, not that the permission was granted.
        try {
            activity.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${activity.packageName}")
                )
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "requestOverlayPermission: start setting", null,
                "SettingMethodChannel.kt", "requestOverlayPermission", 66
            )
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "requestOverlayPermission :$e", null,
                "SettingMethodChannel.kt", "requestOverlayPermission", 68
            )
            return false
        }
        return true
    }
}
