/*
 * Last-resort opener that launches any activity able to view the URI, returning false when none
 * exists or the launch throws.
 */
package com.tencent.wemeet.jnilib.base

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 兜底处理
 */
internal object AnyOperate {
    fun operate(uri: Uri): Boolean {
        // NEW_TASK is required because the start comes from the application context, not an
        // Activity.
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Checking first turns a missing handler into a plain false rather than an exception.
        if (intent.resolveActivity(BaseSDKContext.app.context.packageManager) == null) {
            return false
        }
        try {
            ContextCompat.startActivity(BaseSDKContext.app.context, intent, null)
            return true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "AnyOperate.kt", "operate", 25)
            return false
        }
    }
}
