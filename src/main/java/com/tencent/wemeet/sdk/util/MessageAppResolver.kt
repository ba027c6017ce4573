package com.tencent.wemeet.sdk.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Finds the installed messaging (SMS) apps and opens one of them with a prepared message.
 */
object MessageAppResolver {

    /**
     * The activities that handle an "smsto:" link, in the package manager's order.
     */
    fun queryMessageActivities(context: Context): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    fun queryMessageApps(context: Context): List<ResolveInfo> = queryMessageActivities(context)

    /**
     * Opens the given messaging activity with the body and, when given, the recipients. Returns
     * false when the activity can't be started.
     */
    fun sendMessage(
        context: Context,
        body: String,
        packageName: String,
        className: String,
        recipients: Array<String>?
    ): Boolean {
        val address = recipients?.joinToString(";") ?: ""
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$address")).apply {
            component = ComponentName(packageName, className)
            putExtra("sms_body", body)
            if (!recipients.isNullOrEmpty()) {
                putExtra("address", address)
            }
            if (context !is android.app.Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "send message failed: $e", null,
                "MessageAppResolver.kt", "sendMessage", 0)
            false
        } catch (e: SecurityException) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "send message failed: $e", null,
                "MessageAppResolver.kt", "sendMessage", 0)
            false
        }
    }

    fun openMessageApp(
        context: Context,
        body: String,
        packageName: String,
        className: String,
        recipients: Array<String>?
    ): Boolean = sendMessage(context, body, packageName, className, recipients)
}
