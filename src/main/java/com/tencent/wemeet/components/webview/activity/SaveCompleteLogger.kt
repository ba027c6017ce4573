/*
 * Logs the end of picture saving; the throwable is ignored, so the message is the same whether the
 * work ended normally or failed.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object SaveCompleteLogger : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "save pic process over", null,
            "UIWebViewActivity.kt", "invoke", 1985)
    }
}
