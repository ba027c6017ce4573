/*
 * Shares plain text from params.message to WhatsApp through an ACTION_SEND intent aimed at the
 * com.whatsapp package. The install check looks the package up through InstalledAppListMonitor's
 * getPackageInfo wrapper.
 */
package com.tencent.wemeet.sdk.share.impl.webpage

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import sharing2.ShareParams

class WhatsAppWebpageSharing(private val params: ShareParams) : Sharing() {

    override fun isAppInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        // Any exception, including a package that cannot be found, is printed and reported as not
        // installed.
        return try {
            InstalledAppListMonitor.getPackageInfo(packageManager, "com.whatsapp", 0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun doShare(activity: Activity) {
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "text/plain"
        // Pinning the package means no chooser is shown, and if no activity can handle the intent,
        // startActivity throws ActivityNotFoundException.
        whatsappIntent.setPackage("com.whatsapp")
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, params.message)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "will send whatsappIntent $whatsappIntent", null,
            "WhatsAppWebpageSharing.kt", "onSend", 18)
        try {
            activity.startActivity(whatsappIntent)
        } catch (ex: ActivityNotFoundException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityNotFoundException $ex", null,
                "WhatsAppWebpageSharing.kt", "onSend", 22)
        }
    }

}
