/*
 * Relays traffic in two directions for a service worker web manager. Public calls map one-to-one
 * onto the ProcessControl delegate. VariantListener callbacks go to a session that the shared
 * TmWebKitSession creates with this object as its listener, and each passes its Variant through
 * unchanged. onReady carries no payload and initializes that session.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class TmServiceWorkerWebManagerRemote(private val delegate: ProcessControl) : VariantListener {

    /**
     * Created once per instance, so every listener callback below targets this same session.
     */
    private val serviceWorkerSession: TmServiceWorkerWebManagerSession =
        TmWebKitSession.instance.createTmServiceWorkerWebManagerSession(this)

    fun reloadWorker() {
        delegate.release()
    }

    fun registerWorker(url: String) {
        delegate.navigate(url)
    }

    fun unregisterWorker(url: String) {
        delegate.loadScript(url)
    }

    fun stopWorker() {
        delegate.dispose()
    }

    fun setWorkerUserAgent(ua: String) {
        delegate.sendMessage(ua)
    }

    override fun onReady() {
        serviceWorkerSession.init()
    }

    override fun onEvent(params: Variant) {
        serviceWorkerSession.handleServiceWorkerWebLoaded(params)
    }

    override fun onUpdate(params: Variant) {
        serviceWorkerSession.handleServiceWorkerOnPageFinish(params)
    }

    override fun onError(params: Variant) {
        serviceWorkerSession.handleServiceWorkerOnReceivedError(params)
    }

    override fun onClose(params: Variant) {
        serviceWorkerSession.handleServiceWorkerOnProcessGone(params)
    }

    override fun onChange(params: Variant) {
        serviceWorkerSession.handleJsRequest(params)
    }
}
