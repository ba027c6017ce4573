/*
 * This class is the host side of the service worker web view. It implements ProcessControl so that
 * a TmServiceWorkerWebManagerLocal can drive TmWebKitHost.instance: load, evaluate script, set the
 * user agent, create and remove. Its handle methods pass web view events on to that local object.
 * init and every event are posted to the main thread, so they run there in the order they were
 * called. The inited flag, used only on that thread, makes init a one-time call.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class TmServiceWorkerWebManagerHost : ProcessControl {
    override fun getProcessPattern() = 1

    private val local = TmServiceWorkerWebManagerLocal(this)

    private var inited = false

    fun init() {
        TmUtils.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "inited = $inited", null, "TmServiceWorkerWebManagerHost.kt", "invoke", 12)
            // A repeat init returns here, so nativeInit is not called twice.
            if (inited) {
                return@runOnMainThread
            }
            inited = true
            local.onReady()
        }
    }

    /**
     * Each handler maps one web view event to one VariantListener callback: loaded goes to
     * onEvent, page finish to onUpdate, process gone to onClose, received error to onError, and JS
     * request to onChange.
     */
    fun handleServiceWorkerWebLoaded(params: Variant) {
        TmUtils.runOnMainThread {
            local.onEvent(params)
        }
    }

    fun handleServiceWorkerWebOnPageFinish(params: Variant) {
        TmUtils.runOnMainThread {
            local.onUpdate(params)
        }
    }

    fun handleServiceWorkerWebOnProcessGone(params: Variant) {
        TmUtils.runOnMainThread {
            local.onClose(params)
        }
    }

    fun handleServiceWorkerWebOnReceivedError(params: Variant) {
        TmUtils.runOnMainThread {
            local.onError(params)
        }
    }

    fun handleServiceWorkerJsRequest(params: Variant) {
        TmUtils.runOnMainThread {
            local.onChange(params)
        }
    }

    /**
     * Unlike the handlers, the ProcessControl overrides run on the caller's thread. loadScript
     * loads a URL, navigate evaluates script, and sendMessage sets the user agent.
     */
    override fun loadScript(url: String) {
        TmWebKitHost.instance.loadServiceWorkerWebView(url)
    }

    override fun navigate(script: String) {
        TmWebKitHost.instance.evaluateServiceWorkerJavascript(script)
    }

    override fun sendMessage(ua: String) {
        TmWebKitHost.instance.setServiceWorkerWebUserAgent(ua)
    }

    /**
     * release creates the web view and dispose removes it.
     */
    override fun release() {
        TmWebKitHost.instance.createServiceWorkerWebView()
    }

    override fun dispose() {
        TmWebKitHost.instance.removeServiceWorkerWebView()
    }
}
