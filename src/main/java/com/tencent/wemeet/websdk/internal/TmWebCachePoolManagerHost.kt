/*
 * Connects the native template WebView cache pool to TmWebKitHost. The owned
 * TmWebCachePoolManagerLocal calls the WebBridge overrides, which forward to TmWebKitHost template
 * operations with different names (for example, loadPage removes a template WebView). Events go
 * the other way: each onTemplate method moves to the main thread and hands its Variant to Local
 * for native code.
 */
package com.tencent.wemeet.websdk.internal

import android.util.Log
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class TmWebCachePoolManagerHost : WebBridge {

    /**
     * Local holds this host as its delegate, so requests reaching Local come back through the
     * overrides below.
     */
    private val local = TmWebCachePoolManagerLocal(this)

    /**
     * Local's onStart passes this value to nativeInit.
     */
    override fun getProcessPattern(): Int = 1

    override fun callScript(url: String, ua: String) {
        TmWebKitHost.setTemplateUserAgent(url, ua)
    }

    override fun loadPage(url: String) {
        TmWebKitHost.removeTemplateWebView(url)
    }

    override fun evaluate(url: String) {
        TmWebKitHost.loadTemplateWebView(url)
    }

    override fun evaluateWithCallback(url: String, callback: ValueCallback<Boolean>) {
        TmWebKitHost.createTemplateWebView(url, callback)
    }

    override fun reset() {
        TmWebKitHost.removeAllTemplateWebView()
    }

    /**
     * Read and written only inside main-thread runnables, so repeated init calls run one after
     * another and only the first starts the native side.
     */
    private var inited = false

    fun init() {
        TmUtils.runOnMainThread {
            LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "inited = $inited", null, "TmWebCachePoolManagerHost.kt", "invoke", 12)
            // Native side is initialised only once
            if (inited) return@runOnMainThread
            inited = true
            local.onStart()
        }
    }

    fun onTemplateConsumed(params: Variant) {
        TmUtils.runOnMainThread { local.onNotify(params) }
    }

    fun onTemplatePageError(params: Variant) {
        TmUtils.runOnMainThread { local.onState(params) }
    }

    fun onTemplatePageFinish(params: Variant) {
        TmUtils.runOnMainThread { local.onResult(params) }
    }

    fun onTemplateRenderProcessTerminated(params: Variant) {
        TmUtils.runOnMainThread { local.onData(params) }
    }
}
