/*
 * Forwards template cache-pool operations to a TmWebCachePoolManagerRemote, each posted through
 * TmUtils.runOnMainThread, and passes page events straight to TmWebKitSession. Operation names
 * refer to template WebViews while the remote methods use cache names, so createTemplateWebView
 * queries the cache. flush asks TmWebKitSession to initialise the pool manager.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant

internal class TmWebCachePoolManagerSession(
    private val tmWebCacheManagerRemote: TmWebCachePoolManagerRemote
) {

    fun removeAllTemplateWebView() {
        TmUtils.runOnMainThread { tmWebCacheManagerRemote.clearPool() }
    }

    fun loadTemplateWebView(url: String) {
        TmUtils.runOnMainThread { tmWebCacheManagerRemote.removeCache(url) }
    }

    fun removeTemplateWebView(url: String) {
        TmUtils.runOnMainThread { tmWebCacheManagerRemote.preloadCache(url) }
    }

    fun setTemplateUserAgent(url: String, ua: String) {
        TmUtils.runOnMainThread { tmWebCacheManagerRemote.setCacheUserAgent(url, ua) }
    }

    /**
     * The callback reaches queryCache unchanged, and the remote decides when and on which thread
     * it fires.
     */
    fun createTemplateWebView(url: String, callback: ValueCallback<Boolean>) {
        TmUtils.runOnMainThread { tmWebCacheManagerRemote.queryCache(url, callback) }
    }

    /**
     * Unlike the operations above, these events are not moved to the main thread here.
     */
    fun onTemplateConsumed(params: Variant) {
        TmWebKitSession.onTemplateConsumed(params)
    }

    fun onTemplatePageError(params: Variant) {
        TmWebKitSession.onTemplatePageError(params)
    }

    fun onTemplatePageFinish(params: Variant) {
        TmWebKitSession.onTemplatePageFinish(params)
    }

    fun onTemplateRenderProcessTerminated(params: Variant) {
        TmWebKitSession.onTemplateRenderProcessTerminated(params)
    }

    fun flush() {
        TmWebKitSession.initTmWebCachePoolManager()
    }
}
