/*
 * Bridges a host process and a remote web-engine process over binder. As the `ITmWebKitHost` stub,
 * the object takes incoming calls. Calls carrying an id go to the `TmWebViewHost` registered under
 * that id in `webViewHosts`. The others go to one of four manager hosts, which are created lazily.
 * Outgoing requests go through `sessionProxy` with the `callAidlSafely` helpers, and results come
 * back either as a `Bundle` under the key "result" or through a wrapped `ValueCallback`.
 * `setCallback` must register a view before per-id calls reach it, and `close` unregisters it.
 * `registerSessionProxy` must run before outgoing calls can reach a session.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As a Kotlin `object`, one instance and one set of maps, counters and managers is shared by every
 * caller in the process.
 */
internal object TmWebKitHost : ITmWebKitHost.Stub() {
    /** The object itself, under the name its callers use. */
    val instance: TmWebKitHost get() = this


    /**
     * Ids come from `incrementAndGet`, so the first registered view gets 1 and the second gets 2.
     * The value 0 is never handed out, and an id is not reused after `close`.
     */
    internal val idCounter = AtomicLong(0L)

    /**
     * A concurrent map lets registration, lookup and removal arrive from different threads without
     * extra locking. Keys are the ids from `idCounter`.
     */
    internal val webViewHosts = ConcurrentHashMap<Long, TmWebViewHost>()

    @Volatile
    internal var sessionProxy: CaptionSentence? = null

    /**
     * Created only by `hide()`. Touching it earlier, as `reload()` or `pause()` do, throws
     * `UninitializedPropertyAccessException`.
     */
    @Volatile
    private lateinit var tmWebPreloadServiceHost: TmWebPreloadServiceHost

    /**
     * Created only by `show()`. `stop()` reads it and fails if `show()` has not run yet.
     */
    @Volatile
    private lateinit var tmCookieManagerHost: TmCookieManagerHost

    /**
     * Created only by `clearCache()`. `destroy`, `onEvent`, `onError`, `onFocus`, `onLoad` and
     * `onClose` all need it to exist first.
     */
    @Volatile
    private lateinit var tmServiceWorkerWebManagerHost: TmServiceWorkerWebManagerHost

    /**
     * Created only by `goBack()`. `onTitle`, `onResult`, `onMessage`, `goForward` and `onRequest`
     * all need it to exist first.
     */
    @Volatile
    private lateinit var tmWebCachePoolManagerHost: TmWebCachePoolManagerHost

    /**
     * Returns `null` and logs for an id that was never registered or was already closed. Every
     * per-id entry point uses `?.` on the result, so such calls are dropped instead of throwing.
     */
    private fun getTmWebViewHost(id: Long): TmWebViewHost? {
        val host = webViewHosts[id]
        if (host == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "getTmWebViewHost, invalid id = $id", null, "TmWebKitHost.kt", "getTmWebViewHost", 85)
            return null
        }
        return host
    }

    /** Tells the app service (service 12, call 32) that the web process is gone. */
    fun dispatchWebProcessDeath() {
        // Runs the `OnWebProcessDeath` block inside `MainScope` instead of on the calling thread.
        MainScope.launch(block = OnWebProcessDeath())
    }

    // Called when the remote web process dies; the cleanup runs on the main thread.
    private fun onWebProcessDeath() {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "", null, "TmWebKitHost.kt", "onWebProcessDeath", 59)
        // `Dispatchers.Main.immediate` clears the proxy without re-posting when already on the
        // main thread. Afterwards, outgoing calls see no session until `registerSessionProxy` runs
        // again.
        MainScope.launch(Dispatchers.Main.immediate) {
            sessionProxy = null
        }
    }

    /**
     * Forwards to the preload host's `pause()`, so `hide()` must have run before this call.
     */
    override fun reload() = tmWebPreloadServiceHost.pause()

    override fun notifyStatus(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onReceivedError(params)
    }

    override fun onTitle(params: Variant) {
        tmWebCachePoolManagerHost.onTemplatePageError(params)
    }

    override fun onResult(params: Variant) {
        tmWebCachePoolManagerHost.onTemplateRenderProcessTerminated(params)
    }

    override fun show() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmCookieManagerHost.isInitialized = ${this::tmCookieManagerHost.isInitialized}", null, "TmWebKitHost.kt", "createTmCookieManagerHost", 315)
        // A second or later call only logs and returns, which keeps the first
        // `TmCookieManagerHost`. `hide`, `clearCache` and `goBack` follow the same pattern for
        // their own managers.
        if(this::tmCookieManagerHost.isInitialized) return
        tmCookieManagerHost = TmCookieManagerHost()
    }

    override fun loadUrl(id: Long, coreVersion: String, mode: Long, callback: TmCallback) {
        // When no host exists for the id, the bundle carries 0L.
        val result = getTmWebViewHost(id)?.initWebView(coreVersion, mode) ?: 0L

        val bundle = Bundle().apply {
            putLong("result", result)
        }
        // The reply goes back through the caller's `TmCallback` as a `Bundle` whose "result" holds
        // the `Long`.
        callAidlSafely(callback) { it.onCallback(bundle) }
    }

    override fun pause() {
        tmWebPreloadServiceHost.initialize()
    }

    override fun hide() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmWebPreloadServiceHost.isInitialized = ${this::tmWebPreloadServiceHost.isInitialized}", null, "TmWebKitHost.kt", "createTmWebPreloadServiceHost", 349)
        if(this::tmWebPreloadServiceHost.isInitialized) return
        tmWebPreloadServiceHost = TmWebPreloadServiceHost()
    }

    override fun destroy() {
        tmServiceWorkerWebManagerHost.init()
    }

    override fun stop() {
        tmCookieManagerHost.init()
    }

    override fun onMessage(params: Variant) {
        tmWebCachePoolManagerHost.onTemplateConsumed(params)
    }

    override fun clearCache() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmServiceWorkerWebManagerHost.isInitialized = ${this::tmServiceWorkerWebManagerHost.isInitialized}", null, "TmWebKitHost.kt", "createTmServiceWorkerWebManagerHost", 409)
        if(this::tmServiceWorkerWebManagerHost.isInitialized) return
        tmServiceWorkerWebManagerHost = TmServiceWorkerWebManagerHost()

    }

    override fun goBack() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmWebCachePoolManagerHost.isInitialized = ${this::tmWebCachePoolManagerHost.isInitialized}", null, "TmWebKitHost.kt", "createTmWebCachePoolManagerHost", 381)
        if(this::tmWebCachePoolManagerHost.isInitialized) return
        tmWebCachePoolManagerHost = TmWebCachePoolManagerHost()
    }

    override fun setCallback(callback: TmCallback) {
        // Allocates the next id, for example 3 after two earlier registrations. It maps the id to
        // a new `TmWebViewHost` and returns the id to the caller under "result".
        val id = idCounter.incrementAndGet()
        webViewHosts[id] = TmWebViewHost(id)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id", null, "TmWebKitHost.kt", "creareTmWebViewHost", 73)
        val bundle = Bundle().apply {
            putLong("result", id)
        }
        callAidlSafely(callback) { it.onCallback(bundle) }
    }

    override fun onEvent(params: Variant) {
        tmServiceWorkerWebManagerHost.handleServiceWorkerWebLoaded(params)
    }

    override fun goForward() {
        tmWebCachePoolManagerHost.init()
    }

    override fun onError(params: Variant) {
        tmServiceWorkerWebManagerHost.handleServiceWorkerWebOnProcessGone(params)
    }

    override fun onFocus(params: Variant) {
        tmServiceWorkerWebManagerHost.handleServiceWorkerWebOnPageFinish(params)
    }

    override fun onLoad(params: Variant) {
        tmServiceWorkerWebManagerHost.handleServiceWorkerWebOnReceivedError(params)
    }

    override fun notifyChange(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onUpdateVisitedHistory(params)
    }

    override fun resize(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onPageFinished(params)
    }

    override fun onRequest(params: Variant) {
        tmWebCachePoolManagerHost.onTemplatePageFinish(params)
    }

    override fun onClose(params: Variant) {
        tmServiceWorkerWebManagerHost.handleServiceWorkerJsRequest(params)
    }

    override fun close(id: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id", null, "TmWebKitHost.kt", "destroyTmWebViewHost", 79)
        // Removing an id that is absent, for example closing the same id twice, makes `check`
        // throw `IllegalStateException` with the id in its message.
        check(webViewHosts.remove(id) != null) { "id is not exist, id = $id" }
    }

    override fun sendMessage(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onNavigateStateChanged(params)
    }

    override fun openWindow(id: Long, interfaceName: String, script: String, mode: Int, callback: TmCallback?) {
        // The nullable callback is always invoked with an empty `Bundle`, whether or not a host
        // matched the id.
        getTmWebViewHost(id)?.appendJsChunk(interfaceName, script, mode)
        callAidlSafely(callback) { it.onCallback(Bundle()) }
    }

    override fun evaluate(id: Long, params: Variant): Variant {
        var result : Variant? = null
        // When no host matches, `result` stays `null` and the method returns `Variant.empty()`.
        getTmWebViewHost(id)?.run {
            result = shouldInterceptRequest(params)
        }
        return result ?: Variant.empty()
    }

    override fun invoke(id: Long, params: Variant, callback: TmCallback) {

        // Reports `false` under "result" when the id has no host.
        val result = getTmWebViewHost(id)?.shouldOverrideUrlLoading(params) ?: false

        val bundle = Bundle().apply {
            putBoolean("result", result)
        }
        callAidlSafely(callback) { it.onCallback(bundle) }
    }

    override fun postMessage(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onProgressChanged(params)
    }

    override fun updateConfig(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onDownloadStart(params)
    }

    override fun setBounds(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onReceivedTitle(params)
    }

    override fun notifyVisibility(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onPageStarted(params)
    }

    override fun attach(id: Long, params: Variant) {
        getTmWebViewHost(id)?.onBlankDetected(params)
    }

    override fun setEnabled(id: Long, param1: Boolean, param2: Boolean) {
        getTmWebViewHost(id)?.onWebViewCreated(param1, param2)
    }

    override fun removeView(id: Long) {
        getTmWebViewHost(id)?.unInit()
    }

    // Watches the remote session so that its death can be handled.
    fun registerSessionProxy(sessionProxy: CaptionSentence) {
        // The recipient is linked before the proxy is stored. If the remote binder is already
        // dead, `linkToDeath` throws `RemoteException`, and the old `sessionProxy` value is kept.
        val recipient = ProxyDeathRecipient()
        sessionProxy.asBinder().linkToDeath(recipient, 0)
        this.sessionProxy = sessionProxy
    }

    fun addJavascriptInterface(webViewId: Long, interfaceName: String) {
        callAidlSafely(sessionProxy) { it.setHtml(webViewId, interfaceName) }
    }

    fun modifySettings(webViewId: Long, params: Variant) {
        // The session receives `params.copy()` rather than the caller's `params`. The same is done
        // in `setWebEvent`, `loadEmbeddedElement`, `setBrowserConfigData` and `setCookies`.
        val tmParamsObject = params.copy()
        callAidlSafely(sessionProxy) { it.setLayout(webViewId, tmParamsObject) }
    }

    fun evaluateJavascript(webViewId: Long, script: String, mode: Int) {
        // Picks the call form by comparing the script length with `mode`. Take "abc" as the
        // script: with `mode` 3 the request goes out with a `null` callback, while with `mode` 0
        // it goes through `callAidlSafelyBlockNull`, which supplies `cb`.
        if (script.length == mode) {
            callAidlSafely(sessionProxy) { it.loadRequest(webViewId, script, mode, null) }
        } else {
            callAidlSafelyBlockNull(sessionProxy) { session, cb -> session.loadRequest(webViewId, script, mode, cb) }
        }
    }

    fun removeTemplateWebView(url: String) {
        callAidlSafely(sessionProxy) { it.navigate(url) }
    }

    fun createWebView(webViewId: Long, url: String, mode: Boolean) {
        callAidlSafely(sessionProxy) { it.injectCookie(webViewId, url, mode) }
    }

    fun getProgress(webViewId: Long): Int {
        // `callAidlSafelyBlock` hands a `cb` to the lambda and returns a `Bundle`. The "result"
        // key is read with default 0, so a bundle without that key yields 0.
        val bundle = callAidlSafelyBlock(sessionProxy) { session, cb -> session.setCallback(webViewId, cb) }
        return bundle.getInt("result", 0)
    }

    fun canGoForward(webViewId: Long): Boolean {
        // Reads a `Boolean` under "result" with default `false`. `canGoBack` reads its reply the
        // same way.
        val bundle = callAidlSafelyBlock(sessionProxy) { session, cb -> session.addObserver(webViewId, cb) }
        return bundle.getBoolean("result", false)
    }

    fun addToCachePool() {
        callAidlSafely(sessionProxy) { it.stop() }
    }

    fun removeAllTemplateWebView() {
        callAidlSafely(sessionProxy) { it.refresh() }
    }

    fun canGoBack(webViewId: Long): Boolean {
        val bundle = callAidlSafelyBlock(sessionProxy) { session, cb -> session.removeObserver(webViewId, cb) }
        return bundle.getBoolean("result", false)
    }

    fun setJavaScriptEnabled(webViewId: Long, jsEnabled: Boolean) {
        callAidlSafely(sessionProxy) { it.setFocusable(webViewId, jsEnabled) }
    }

    fun loadUrl(webViewId: Long, url: String) {
        callAidlSafely(sessionProxy) { it.setTitle(webViewId, url) }
    }

    fun clearView(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.startTimer(webViewId) }
    }

    fun clearFormData(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.cancelTimer(webViewId) }
    }

    fun registerDownloadListener(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.goForward(webViewId) }
    }

    fun setDebugEnabled(webViewId: Long, debug: Boolean) {
        callAidlSafely(sessionProxy) { it.setVisible(webViewId, debug) }
    }

    fun evaluateServiceWorkerJavascript(script: String) {
        callAidlSafely(sessionProxy) { it.setUserAgent(script) }
    }

    fun getUserAgentString(webViewId: Long): String {
        // A missing "result" yields an empty string. `getUrl` reads its reply the same way.
        val bundle = callAidlSafelyBlock(sessionProxy) { session, cb -> session.unbindCallback(webViewId, cb) }
        return bundle.getString("result", "")
    }

    fun setWebEvent(webViewId: Long, params: Variant) {
        val tmParamsObject = params.copy()
        callAidlSafely(sessionProxy) { it.setOptions(webViewId, tmParamsObject) }
    }

    fun clearCache(webViewId: Long, includeDiskFiles: Boolean) {
        callAidlSafely(sessionProxy) { it.setScrollable(webViewId, includeDiskFiles) }
    }

    fun loadEmbeddedElement(webViewId: Long, params: Variant) {
        val tmParamsObject = params.copy()
        callAidlSafely(sessionProxy) { it.setStyle(webViewId, tmParamsObject) }
    }

    fun createServiceWorkerWebView() {
        callAidlSafely(sessionProxy) { it.pause() }
    }

    fun setUserAgentString(webViewId: Long, userAgent: String) {
        callAidlSafely(sessionProxy) { it.setReferrer(webViewId, userAgent) }
    }

    fun goBack(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.freeze(webViewId) }
    }

    fun clearHistory(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.stopTimer(webViewId) }
    }

    fun loadTemplateWebView(url: String) {
        callAidlSafely(sessionProxy) { it.openUrl(url) }
    }

    fun getCookies(url: String): Variant.List {
        // A `null` from `callAidlSafely`, for instance when there is no session, becomes a new
        // empty `Variant.List`.
        val list = callAidlSafely(sessionProxy) { it.query(url).asList() }
        return list ?: Variant.newList()
    }

    fun setCookies(url: String, params: Variant.List) {
        val tmParamsObject = params.copy()
        // Sends the `variant` of the copied list rather than the list object.
        callAidlSafely(sessionProxy) { it.sendEvent(url, tmParamsObject.variant) }
    }

    fun reload(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.reload(webViewId) }
    }

    fun createTemplateWebView(url: String, callback: ValueCallback<Boolean>) {
        // The caller's callback is wrapped in `TemplateResultCallback` and passed to the session.
        // When `callAidlSafely` yields `null`, the callback instead receives `false` right away.
        val recipient = TemplateResultCallback(callback)
        val task = callAidlSafely(sessionProxy) { it.attachCallback(url, recipient) }
        if (task == null) callback.onReceiveValue(false)
    }

    fun stopLoading(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.hide(webViewId) }
    }

    fun unregisterDownloadListener(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.goBack(webViewId) }
    }

    fun evaluateJavascript(webViewId: Long, params: Variant, callback: ValueCallback<Any?>) {
        val recipient = EvaluateResultCallback(callback)
        val tmParamsObject = params.copy()
        val task = callAidlSafely(sessionProxy) { it.runScript(webViewId, tmParamsObject, recipient) }
        // When the call yields `null`, the callback gets the `Boolean` `false` instead of a script
        // result. Callers of this `ValueCallback<Any?>` must allow for that.
        if (task == null) callback.onReceiveValue(false)
    }

    fun setAppCacheEnabled(webViewId: Long, enabled: Boolean) {
        callAidlSafely(sessionProxy) { it.setEnabled(webViewId, enabled) }
    }

    fun clearCacheWeb() {
        callAidlSafely(sessionProxy) { it.release() }
    }

    fun createCacheWeb() {
        callAidlSafely(sessionProxy) { it.destroy() }
    }

    fun releaseWebView(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.show(webViewId) }
    }

    fun setCacheWebUserAgent(ua: String) {
        callAidlSafely(sessionProxy) { it.postMessage(ua) }
    }

    fun setTemplateUserAgent(url: String, ua: String) {
        callAidlSafely(sessionProxy) { it.setKeyValue(url, ua) }
    }

    fun setAppCachePath(webViewId: Long, path: String) {
        callAidlSafely(sessionProxy) { it.setOrigin(webViewId, path) }
    }

    fun removeJavascriptInterface(webViewId: Long, interfaceName: String) {
        callAidlSafely(sessionProxy) { it.setUrl(webViewId, interfaceName) }
    }

    fun goForward(webViewId: Long) {
        callAidlSafely(sessionProxy) { it.unfreeze(webViewId) }
    }

    fun setBrowserConfigData(webViewId: Long, params: Variant) {
        val tmParamsObject = params.copy()
        callAidlSafely(sessionProxy) { it.setConfig(webViewId, tmParamsObject) }
    }

    fun getUrl(webViewId: Long): String {
        val bundle = callAidlSafelyBlock(sessionProxy) { session, cb -> session.bindCallback(webViewId, cb) }
        return bundle.getString("result", "")
    }

    fun loadServiceWorkerWebView(url: String) {
        callAidlSafely(sessionProxy) { it.injectScript(url) }
    }

    fun removeAllCookies(callback: ValueCallback<Boolean>) {
        val recipient = BooleanResultCallback(callback)
        val task = callAidlSafely(sessionProxy) { it.setDefaultCallback(recipient) }
        // Same pattern as `createTemplateWebView`. A `null` from `callAidlSafely` answers `false`
        // immediately, and otherwise the `BooleanResultCallback` wrapper goes to the session.
        if (task == null) callback.onReceiveValue(false)
    }

    fun setServiceWorkerWebUserAgent(ua: String) {
        callAidlSafely(sessionProxy) { it.evaluate(ua) }
    }

    fun removeServiceWorkerWebView() {
        // Outgoing calls from `addToCachePool` down to here only forward their arguments to the
        // session method named in the lambda. Each one does nothing visible to the caller while
        // `sessionProxy` is `null`, apart from what `callAidlSafely` does with a `null` proxy.
        callAidlSafely(sessionProxy) { it.resume() }
    }

}
