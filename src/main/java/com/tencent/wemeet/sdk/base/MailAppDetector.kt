/*
 * Reports whether any installed activity can open a VIEW intent for one fixed custom-scheme URI;
 * hasMailApp runs this check with the application context.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.app.AppGlobals

object MailAppDetector {

    private fun queryMailAppInstalled(context: Context): Boolean {
        val uri = Uri.parse("mailmaster://com.netease.mail/router")
        val schemeIntent = Intent(Intent.ACTION_VIEW, uri)
        // From API 33 the ResolveInfoFlags overload is used with MATCH_ALL; below that, the query
        // goes through InstalledAppListMonitor with flags 0. A non-empty result means at least one
        // handler exists.
        val activityList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(
                schemeIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            )
        } else {
            InstalledAppListMonitor.queryIntentActivities(
                context.packageManager,
                schemeIntent,
                0
            )
        }
        return activityList.isNotEmpty()
    }

    fun hasMailApp() = queryMailAppInstalled(AppGlobals.application)
}
