/*
 * Handles a property change from the remote view model: it logs the whole map, then hands the
 * cookies_key entry, as text, to CookieUtil.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class CookiePropHandler : RemoteViewModel.PropChangeHandler {
    override fun onPropChanged(value: Map<String, Any>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie key: $value", null,
            "UIWebViewActivity.kt", "onPropChanged", 1220)
        val cookieKey: String = value["cookies_key"].toString()
        // An empty key is skipped, so CookieUtil is never called with an empty string.
        if(cookieKey.isNotEmpty()) {
            CookieUtil.setCookieByCookiesKey(cookieKey)
        }
    }
}
