/*
 * Completion callback that logs the end of the picture-saving process; it ignores the error
 * argument, whether or not it is null.
 */
package com.tencent.wemeet.components.webview.main

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object SavePicOverCallback : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "save pic process over", null,
            "WebViewMainCommonContainer.kt", "invoke", 943
        )
    }
}
