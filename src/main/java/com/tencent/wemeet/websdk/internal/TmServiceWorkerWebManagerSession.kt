/*
 * This class is the session-side counterpart for the service worker web view. init and incoming
 * web view events are forwarded to TmWebKitSession.instance. Web view commands are posted to the
 * main thread and sent on to a TmServiceWorkerWebManagerRemote.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class TmServiceWorkerWebManagerSession(private val tmWebCacheManagerRemote: TmServiceWorkerWebManagerRemote) {
    fun init() {
        TmWebKitSession.instance.initTmServiceWorkerWebManager()
    }

    /**
     * These forwards run on the caller's thread and return whatever TmWebKitSession returns.
     */
    fun handleJsRequest(params: Variant) = TmWebKitSession.instance.handleServiceWorkerJsRequest(params)
    fun handleServiceWorkerWebLoaded(params: Variant) = TmWebKitSession.instance.handleServiceWorkerWebLoaded(params)
    fun handleServiceWorkerOnPageFinish(params: Variant) = TmWebKitSession.instance.handleServiceWorkerWebOnPageFinish(params)
    fun handleServiceWorkerOnProcessGone(params: Variant) = TmWebKitSession.instance.handleServiceWorkerWebOnProcessGone(params)
    fun handleServiceWorkerOnReceivedError(params: Variant) = TmWebKitSession.instance.handleServiceWorkerWebOnReceivedError(params)

    /**
     * Each command is posted to the main thread and returns at once. The remote uses different
     * names: load becomes unregisterWorker, remove becomes stopWorker, create becomes
     * reloadWorker, the user agent goes to setWorkerUserAgent, and evaluate becomes
     * registerWorker.
     */
    fun loadServiceWorkerWebView(url: String) = TmUtils.runOnMainThread { tmWebCacheManagerRemote.unregisterWorker(url) }
    fun removeServiceWorkerWebView() = TmUtils.runOnMainThread { tmWebCacheManagerRemote.stopWorker() }
    fun createServiceWorkerWebView() = TmUtils.runOnMainThread { tmWebCacheManagerRemote.reloadWorker() }
    fun setServiceWorkerWebUserAgent(ua: String) = TmUtils.runOnMainThread { tmWebCacheManagerRemote.setWorkerUserAgent(ua) }
    fun evaluateServiceWorkerJavascript(url: String) = TmUtils.runOnMainThread { tmWebCacheManagerRemote.registerWorker(url) }
}
