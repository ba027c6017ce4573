package com.tencent.wemeet.websdk

import com.tencent.wemeet.websdk.preload.TmReuseWebView

/**
 * Hands a recycled web view back to the cache pool.
 */
internal class RecycleWebViewTask(private val webView: TmReuseWebView) : () -> Unit {

    /**
     * Runs as a plain function value so it can be scheduled wherever a callback is accepted.
     */
    override fun invoke() {
        TmWebCachePoolManager.instance.addWebViewToPool(webView)
    }
}
