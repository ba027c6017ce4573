/*
 * Sends the user to an external cleanup app identified by a fixed package name.
 * isSecureAppInstalled checks for that package. downloadSecureApp opens a download page in
 * whatever handles ACTION_VIEW, and jumpToDiskCleanup starts a named activity inside the app with
 * extras identifying this app as the caller. Neither launch checks installation itself, and launch
 * failures are only logged.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/** 客户可以通过手机管家深度磁盘清理，此工具类提供跳转的功能 */
object DiskCleanupPermissions {
    /** 需要使用手机管家的深度清理功能，但是用户未安装手机管家，需要引导用户下载 */
    fun downloadSecureApp(context: Context) {
        // Any Throwable from startActivity, for example when nothing handles the VIEW intent, is
        // caught and logged rather than rethrown.
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://tool.example/j/app")
            context.startActivity(intent)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$e.toString", null, "CleanupGuideUtil.kt", "downloadSecureApp", 35)
        }
    }

    /**
     * This is the same package that jumpToDiskCleanup targets by explicit class name.
     */
    fun isSecureAppInstalled(context: Context) =
        AppUtil.isPackageInstalled("com.tencent.qqpimsecure", context)

    /** 跳转到手机管家深度清理页面 */
    fun jumpToDiskCleanup(context: Context) {
        // This app's own package name is sent as the platform_id extra.
        val clientId = context.packageName
        val intent = Intent()
        intent.setClassName(
            "com.tencent.qqpimsecure",
            "com.tencent.server.fore.QuickLoadActivity"
        )
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("platform_id", clientId)
        intent.putExtra("show_channel", "102792")
        intent.putExtra("dest_view", 11206657)
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, because
        // startActivity from a non-Activity context needs it.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        // If the package or activity is absent or not launchable, the resulting exception is
        // logged and the call returns normally.
        try {
            context.startActivity(intent)
        } catch (t: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$t.toString", null, "CleanupGuideUtil.kt", "jumpToDiskCleanup", 52)
        }
    }
}
