/*
 * Extends the chrome client to report load progress and page titles to a WebSdkEventSink, each as
 * a one-entry Variant map posted to the main thread. bridge must be assigned before the first
 * callback, or the posted block throws UninitializedPropertyAccessException.
 */
package com.tencent.wemeet.websdk

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.websdk.internal.TmUtils
import com.tencent.wemeet.websdk.internal.WebSdkEventSink
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

open class TmWebChromeClient(webView: WmWebView) : WmWebChromeClient(webView) {
    lateinit var bridge: WebSdkEventSink

    override fun onProgressChanged2(view: WmWebView, newProgress: Int) {
        super.onProgressChanged2(view, newProgress)
        TmUtils.runOnMainThread {
            Variant.ofMap("new_progress" to newProgress).also { bridge.onResponse(it.variant) }
        }
    }

    override fun onReceivedTitle2(view: WmWebView?, title: String?) {
        super.onReceivedTitle2(view, title)
        val url = view?.url ?: ""
        if (title == null) {
            return
        }

        if (title.startsWith("https://") ||
            title.startsWith("http://") ||
            // or if the url contains the title
            url.contains(title)
        ) {
            return
        }

        TmUtils.runOnMainThread {
            Variant.ofMap("title" to title).also { bridge.onInit(it.variant) }
        }
    }
}
