/*
 * Connects one web view, identified by `id`, between the `WebViewController` interface and the
 * `TmWebKitHost` singleton. Most controller calls forward straight to `TmWebKitHost.instance` with
 * `id` prepended, and some pass `params.copy()` rather than `params`. Host-side callbacks go the
 * other way: they are posted through `TmUtils.runOnMainThread` to a `TmWebViewLocal` owned by this
 * object. The two that must return a result block on `crossRunOnUiBlock` instead. Long scripts
 * leave in 0x4000-character chunks, each tagged with the full length, and incoming chunks are
 * rebuilt in `appendJsChunk`.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.ipc.crossRunOnUiBlock
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class TmWebViewHost(
    private val id: Long
) : WebViewController {
    /**
     * Created with a back-reference to this host and receives every routed callback.
     */
    private val local = TmWebViewLocal(this)
    /**
     * Written only inside main-thread blocks; set by `initWebView` and cleared by `unInit`.
     */
    private var inited = false

    /**
     * The `inited` guard makes repeated calls harmless: `local.clear()` runs at most once per
     * `initWebView`.
     */
    fun unInit() {
        TmUtils.runOnMainThread {
            if (inited) {
                inited = false
                local.clear()
            }
        }
    }

    override fun getProcessPattern(): Int = 1

    override fun canGoBack(): Boolean {
        return TmWebKitHost.instance.canGoBack(id)
    }

    override fun canGoForward(): Boolean {
        return TmWebKitHost.instance.canGoForward(id)
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        TmWebKitHost.instance.clearCache(id, includeDiskFiles)
    }

    override fun clearFormData() {
        TmWebKitHost.instance.clearFormData(id)
    }

    override fun clearHistory() {
        TmWebKitHost.instance.clearHistory(id)
    }

    override fun clearView() {
        TmWebKitHost.instance.clearView(id)
    }

    override fun pauseWebView() {
        TmWebKitHost.instance.unregisterDownloadListener(id)
    }

    override fun resumeWebView() {
        TmWebKitHost.instance.registerDownloadListener(id)
    }

    override fun resumeTimers() {
        TmWebKitHost.instance.releaseWebView(id)
    }

    override fun addJavascriptInterface(interfaceName: String) {
        TmWebKitHost.instance.addJavascriptInterface(id, interfaceName)
    }

    /**
     * Holds partial script text across `appendJsChunk` calls; chunks for every interface name
     * share this one buffer.
     */
    private val scriptBuffer = StringBuilder()

    // 分段到达的脚本拼接完整后再交给 local 处理
    fun appendJsChunk(interfaceName: String, script: String, totalLength: Int) {
        // A chunk is dispatched only when the buffered length equals `totalLength` exactly. For
        // example, with `totalLength` 40000, chunks of 16384, 16384 and 7232 dispatch on the
        // third. A `totalLength` of 0 with an empty chunk dispatches an empty script at once.
        scriptBuffer.append(script)
        if (scriptBuffer.length != totalLength) {
            return
        }
        // The text is taken before the buffer is cleared, so the posted block keeps the full
        // script while the buffer is reused for the next message.
        val rawScript = scriptBuffer.toString()
        scriptBuffer.clear()
        TmUtils.runOnMainThread {
            local.onEvent(interfaceName, rawScript)
        }
    }

    override fun postMessage(params: Variant) {
        val variant = params.copy()
        TmWebKitHost.instance.modifySettings(id, variant)
    }

    override fun getProgress(): Int = TmWebKitHost.instance.getProgress(id)

    override fun getUrl(): String = TmWebKitHost.instance.getUrl(id)

    override fun getUserAgentString(): String = TmWebKitHost.instance.getUserAgentString(id)

    override fun goBack() {
        TmWebKitHost.instance.goBack(id)
    }

    override fun goForward() {
        TmWebKitHost.instance.goForward(id)
    }

    override fun loadHtml(script: String) {
        val size = script.length
        // A script below 0x4000 (16384) characters goes out in one call. Exactly 16384 characters
        // goes through the loop as a single chunk.
        if (size < 0x4000) {
            TmWebKitHost.instance.evaluateJavascript(id, script, size)
            return
        }
        // 过长的脚本按 0x4000 分段发送，每段都带上总长度
        var i = 0
        // Each chunk is passed the whole length, not its own length. For example, 40000 characters
        // are sent as 16384, 16384 and 7232, and every call carries 40000.
        while (i < script.length) {
            var chunkLength = 0x4000
            if (i + chunkLength >= script.length) {
                chunkLength = script.length - i
            }
            TmWebKitHost.instance.evaluateJavascript(id, script.substring(i, i + chunkLength), size)
            i += chunkLength
        }
    }

    override fun evaluateScript(params: Variant, callback: ValueCallback<Any?>) {
        TmWebKitHost.instance.evaluateJavascript(id, params, callback)
    }

    /**
     * The timestamp is stored on the main thread, but the return value is read by
     * `local.getTimestamp()` on the calling thread right after the block is handed off.
     */
    fun initWebView(coreVersion: String, nativeRefNX: Long): Long {
        TmUtils.runOnMainThread {
            inited = true
            local.putTimestamp(coreVersion, nativeRefNX)
        }

        return local.getTimestamp()
    }

    override fun setMixedContent(url: String, enable: Boolean) {
        TmWebKitHost.instance.createWebView(id, url, enable)
    }

    override fun loadUrl(url: String) {
        TmWebKitHost.instance.loadUrl(id, url)
    }

    override fun setWebClient(params: Variant) {
        val variant = params.copy()
        TmWebKitHost.instance.loadEmbeddedElement(id, variant)
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        TmWebKitHost.instance.removeJavascriptInterface(id, interfaceName)
    }

    fun shouldOverrideUrlLoading(params: Variant): Boolean {
        // Blocks until the UI-side check answers, because the caller needs the boolean back.
        return crossRunOnUiBlock {
            local.isHandled(params)
        }
    }

    fun shouldInterceptRequest(params: Variant): Variant {
        // The value of `crossRunOnUiBlock` is the lambda's last expression, so the caller gets the
        // `Variant` that `local` filled in.
        return crossRunOnUiBlock {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "shouldInterceptRequest no supported", null, "TmWebViewHost.kt", "invoke", 59)
            // Starts empty and is filled in place by `local.shouldInterceptRequest`.
            val variant = Variant.empty()
            local.shouldInterceptRequest(params, variant)
            variant
        }
    }

    /**
     * This and the callbacks below return at once after posting `params` to a `local` handler on
     * the main thread; each handler is named differently from its callback.
     */
    fun onDownloadStart(params: Variant) {
        TmUtils.runOnMainThread {
            local.onRequest(params)
        }
    }

    fun onReceivedError(params: Variant) {
        TmUtils.runOnMainThread {
            local.onCloseEvent(params)
        }
    }

    fun onReceivedTitle(params: Variant) {
        TmUtils.runOnMainThread {
            local.onInit(params)
        }
    }

    fun onUpdateVisitedHistory(params: Variant) {
        TmUtils.runOnMainThread {
            local.onFailure(params)
        }
    }

    /**
     * Forwards both flags to `local.setFlags` on the main thread without waiting.
     */
    fun onWebViewCreated(fromCache: Boolean, isTemplate: Boolean) {
        TmUtils.runOnMainThread {
            local.setFlags(fromCache, isTemplate)
        }
    }

    override fun reload() {
        TmWebKitHost.instance.reload(id)
    }

    fun onPageStarted(params: Variant) {
        TmUtils.runOnMainThread {
            local.onSave(params)
        }
    }

    fun onPageFinished(params: Variant) {
        TmUtils.runOnMainThread {
            local.onVariant(params)
        }
    }

    fun onProgressChanged(params: Variant) {
        TmUtils.runOnMainThread {
            local.onResponse(params)
        }
    }

    override fun setAppCacheEnabled(enabled: Boolean) {
        TmWebKitHost.instance.setAppCacheEnabled(id, enabled)
    }

    override fun setAppCachePath(path: String) {
        TmWebKitHost.instance.setAppCachePath(id, path)
    }

    override fun setBrowserConfigData(params: Variant) {
        val variant = params.copy()
        TmWebKitHost.instance.setBrowserConfigData(id, variant)
    }

    override fun setDebugEnabled(enabled: Boolean) {
        TmWebKitHost.instance.setDebugEnabled(id, enabled)
    }

    fun onNavigateStateChanged(params: Variant) {
        TmUtils.runOnMainThread {
            local.onReport(params)
        }
    }

    override fun setJavaScriptEnabled(enabled: Boolean) {
        TmWebKitHost.instance.setJavaScriptEnabled(id, enabled)
    }

    override fun setUserAgentString(userAgent: String) {
        TmWebKitHost.instance.setUserAgentString(id, userAgent)
    }

    /**
     * Like the other posted callbacks, this one returns before `local.onLoad` runs.
     */
    fun onBlankDetected(params: Variant) {
        TmUtils.runOnMainThread {
            local.onLoad(params)
        }
    }

    override fun setWebEvent(params: Variant) {
        val variant = params.copy()
        TmWebKitHost.instance.setWebEvent(id, variant)
    }

    override fun stopLoading() {
        TmWebKitHost.instance.stopLoading(id)
    }
}
