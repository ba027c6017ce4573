/*
 * Bridges a web cache pool between a WebBridge delegate and a session. The public methods hand
 * their URL, user agent and callback arguments straight to the delegate. The VariantNotifier
 * callbacks pass their Variant payloads to a session that the shared TmWebKitSession creates with
 * this object. onStart carries no payload and flushes that session.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant

class TmWebCachePoolManagerRemote(private val delegate: WebBridge) : VariantNotifier {

    private val webCachePoolSession: TmWebCachePoolManagerSession =
        TmWebKitSession.instance.createTmWebCachePoolManagerSession(this)

    fun queryCache(url: String, callback: ValueCallback<Boolean>) {
        delegate.evaluateWithCallback(url, callback)
    }

    fun removeCache(url: String) {
        delegate.evaluate(url)
    }

    fun clearPool() {
        delegate.reset()
    }

    fun preloadCache(url: String) {
        delegate.loadPage(url)
    }

    fun setCacheUserAgent(url: String, ua: String) {
        delegate.callScript(url, ua)
    }

    override fun onStart() {
        webCachePoolSession.flush()
    }

    override fun onNotify(params: Variant) {
        webCachePoolSession.onTemplateConsumed(params)
    }

    override fun onState(params: Variant) {
        webCachePoolSession.onTemplatePageError(params)
    }

    override fun onData(params: Variant) {
        webCachePoolSession.onTemplateRenderProcessTerminated(params)
    }

    override fun onResult(params: Variant) {
        webCachePoolSession.onTemplatePageFinish(params)
    }
}
