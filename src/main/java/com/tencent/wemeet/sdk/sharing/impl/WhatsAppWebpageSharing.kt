/*
 * Shares plain text to WhatsApp with an ACTION_SEND intent bound to the com.whatsapp package.
 * Installation is checked by looking up that package through a monitoring wrapper, and any
 * exception counts as not installed.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WhatsAppWebpageSharing(private val params: SharingParams) : Sharing() {

    override fun isAppInstalled(context: Context): Boolean {
        val pm = context.packageManager
        return try {
            // getPackageInfo throws when the package is absent, so reaching the next line means it
            // was found.
            InstalledAppListMonitor.getPackageInfo(pm, "com.whatsapp", 0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun doShare(activity: Activity) {
        val whatsAppIntent = Intent(Intent.ACTION_SEND).also {
            it.type = "text/plain"
            it.setPackage("com.whatsapp")
            // Only params.message is sent; no separate URL or title extras are added.
            it.putExtra(Intent.EXTRA_TEXT, params.message)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "will send whatsappIntent $whatsAppIntent", null, "WhatsAppWebpageSharing.kt", "onSend", 18)
        try {
            activity.startActivity(whatsAppIntent)
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityNotFoundException $e", null, "WhatsAppWebpageSharing.kt", "onSend", 22)
        }
    }

}
