/*
 * This class is the native bridge for the service worker web view. Each VariantListener callback
 * passes its event's Variant to a matching native handler as a raw pointer. The @Keep methods are
 * entry points that native code calls to control the web view through the ProcessControl delegate.
 * onReady must come first, because it calls nativeInit with the delegate's process pattern.
 */
package com.tencent.wemeet.websdk.internal

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.appcommon.Variant

internal class TmServiceWorkerWebManagerLocal(private val delegate: ProcessControl) : VariantListener {
    override fun onReady() {
        nativeInit(delegate.processPattern)
    }

    private external fun nativeInit(processPattern: Int)

    override fun onEvent(params: Variant) {
        // Only nativePtr crosses to native code, so the native handler works on the same
        // underlying Variant the caller passed in.
        nativeHandleServiceWorkerWebLoaded(params.nativePtr())
    }

    override fun onUpdate(params: Variant) {
        nativeHandleServiceWorkerOnPageFinish(params.nativePtr())
    }

    override fun onClose(params: Variant) {
        nativeHandleServiceWorkerOnProcessGone(params.nativePtr())
    }

    override fun onError(params: Variant) {
        nativeHandleServiceWorkerOnReceivedError(params.nativePtr())
    }

    override fun onChange(params: Variant) {
        nativeHandleJsRequest(params.nativePtr())
    }

    @Keep
    fun loadServiceWorkerWebView(url: String) {
        delegate.loadScript(url)
    }

    @Keep
    fun removeServiceWorkerWebView() {
        delegate.dispose()
    }

    @Keep
    fun createServiceWorkerWebView() {
        // The create request reaches the delegate through release.
        delegate.release()
    }

    @Keep
    fun setServiceWorkerWebUserAgent(ua: String) {
        delegate.sendMessage(ua)
    }

    @Keep
    fun evaluateJavascript(script: String) {
        // A native request for script evaluation reaches the delegate as navigate.
        delegate.navigate(script)
    }

    private external fun nativeHandleServiceWorkerWebLoaded(params: Long)

    private external fun nativeHandleServiceWorkerOnPageFinish(params: Long)

    private external fun nativeHandleServiceWorkerOnProcessGone(params: Long)

    private external fun nativeHandleServiceWorkerOnReceivedError(params: Long)

    private external fun nativeHandleJsRequest(params: Long)
}
