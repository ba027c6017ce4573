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
 * Finds the installed mail apps and opens one of them with a prepared mail.
 */
object EmailAppResolver {

    /**
     * The activities that handle a "mailto:" link, in the package manager's order.
     */
    fun queryEmailActivities(context: Context): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    /**
     * Opens the given mail activity with recipients, subject and text; an attachment makes it a
     * send with the file as its stream. Returns false when the activity can't be started.
     */
    fun sendEmailIntent(
        context: Context,
        recipients: Array<String>?,
        subject: String,
        message: String,
        packageName: String,
        className: String,
        attachment: Uri?
    ): Boolean {
        val intent = if (attachment != null) {
            Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_STREAM, attachment)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        }
        intent.component = ComponentName(packageName, className)
        if (!recipients.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "send email failed: $e", null,
                "EmailAppResolver.kt", "sendEmailIntent", 0)
            false
        } catch (e: SecurityException) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "send email failed: $e", null,
                "EmailAppResolver.kt", "sendEmailIntent", 0)
            false
        }
    }
}
