/*
 * Opens http and https URIs with an ACTION_VIEW intent, returning true once the activity start
 * succeeds.
 */
package com.tencent.wemeet.jnilib.base

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * browser 处理
 */
internal object BrowserOperate {

    fun operate(uri: Uri): Boolean {
        // There is no resolveActivity check here: when no browser exists, the start throws, and
        // the catch logs it and returns false.
        return try {
            ContextCompat.startActivity(
                    BaseSDKContext.app.context,
                    Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    null
            )
            true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "BrowserOperate.kt", "operate", 24)
            false
        }
    }

}
