/*
 * Routes web-kit traffic in both directions between this process and a host object created once at
 * startup. Outgoing events are wrapped in action objects and passed to callAidlSafely, or to
 * callAidlSafelyBlock, whose returned Bundle is read under the key "result". Incoming calls arrive
 * through the CaptionSentence.Stub overrides. Each is sent either to a per-page TmWebViewSession
 * looked up by numeric id, or to one of four manager sessions that are set only once. Those
 * managers must be created through their create methods before any override that uses them is
 * called.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton that is both the outgoing side, through host, and the incoming side, as a
 * CaptionSentence.Stub; some override names differ from the session methods they call, so follow
 * the body rather than the name.
 */
object TmWebKitSession : CaptionSentence.Stub() {
    /** The object itself, under the name its callers use. */
    val instance: TmWebKitSession get() = this

    /**
     * Each of these four is assigned once by its matching create method. Any override that reads
     * one before then throws UninitializedPropertyAccessException.
     */
    private lateinit var tmCookieManagerSession: TmCookieManagerSession
    private lateinit var tmWebPreloadServiceSession: TmWebPreloadServiceSession
    private lateinit var tmWebCachePoolManagerSession: TmWebCachePoolManagerSession
    private lateinit var tmServiceWorkerWebManagerSession: TmServiceWorkerWebManagerSession

    /**
     * Maps the id handed out by the host to the local session. ConcurrentHashMap allows inserts,
     * removals and lookups from different calling threads without extra locking.
     */
    private val webViewSessions = ConcurrentHashMap<Long, TmWebViewSession>()
    /**
     * Set only in init below; every outgoing call in this object goes through it.
     */
    private val host: ITmWebKitHost

    init {
        // Runs when the object is first touched, so a missing host surfaces on the first access to
        // TmWebKitSession.
        val created = TmWebKitHosts.createTmWebKitHost(this)
        if (created == null) {
            logFault("createTmWebKitHost failed", "TmWebKitSession.kt", "<clinit>", 22)
            // Without a host the web kit cannot work, so the process ends itself
            ProcessUtil.instance.killSelf(true)
        }
        // If killSelf returns without ending the process, the !! throws NullPointerException here,
        // so host never stays null.
        host = created!!
    }

    /**
     * Returns null for an id that was never created or was already destroyed, after logging it.
     * The run block discards the log call's value. Every keyed override then skips its action
     * through ?. or falls back to a default answer.
     */
    private fun getWebViewSession(id: Long): TmWebViewSession? =
        webViewSessions[id] ?: LoggerHolder.log(
            3, LogTag.DEFAULT.name, "getTmWebViewSession, invalid id = $id", null,
            "TmWebKitSession.kt", "getTmWebViewSession", 50
        ).run { null }

    /**
     * Like the other event forwarders below, this wraps the session id and params in an action
     * object and hands it to host without waiting for a reply.
     */
    fun onPageStarted(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnPageStarted(sessionId, params))
    }

    fun onProgressChanged(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnProgressChanged(sessionId, params))
    }

    fun onReceivedTitle(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnReceivedTitle(sessionId, params))
    }

    fun onReceivedError(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnReceivedError(sessionId, params))
    }

    fun onDownloadStart(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnDownloadStart(sessionId, params))
    }

    /**
     * Blocks until the host answers. If the returned Bundle has no "result" entry, the answer is
     * false.
     */
    fun shouldOverrideUrlLoading(sessionId: Long, params: Variant): Boolean =
        callAidlSafelyBlock(host, TmWebKitSessionShouldOverrideUrlLoadingBundle(sessionId, params))
            .getBoolean("result", false)

    fun onUpdateVisitedHistory(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnUpdateVisitedHistory(sessionId, params))
    }

    fun onNavigateStateChanged(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnNavigateStateChanged(sessionId, params))
    }

    fun onPageFinished(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnPageFinished(sessionId, params))
    }

    fun onBlankDetected(sessionId: Long, params: Variant) {
        callAidlSafely(host, OnBlankDetected(sessionId, params))
    }

    /**
     * Sends a bare action object that carries no session id or params.
     */
    fun onCacheWebviewConsume() {
        callAidlSafely(host, OnCacheWebviewConsume)
    }

    /**
     * The host's reply is read as a Long, with 0 when "result" is absent.
     */
    fun initTmWebView(pid: Long, coreVersion: String, callback: Long): Long =
        callAidlSafelyBlock(host, InitTmWebViewBundle(pid, coreVersion, callback))
            .getLong("result", 0L)

    fun unInitTmWebView(pid: Long) {
        callAidlSafely(host, TmWebKitSessionUnInitTmWebView(pid))
    }

    /**
     * prevExist and isSSR are passed through unchanged with the session id.
     */
    fun onWebViewCreated(sessionId: Long, prevExist: Boolean, isSSR: Boolean) {
        callAidlSafely(host, OnWebViewCreated(sessionId, prevExist, isSSR))
    }

    fun initTmWebPreloadService() {
        callAidlSafely(host, InitTmWebPreloadService)
    }

    fun initTmCookieManager() {
        callAidlSafely(host, InitTmCookieManager)
    }

    fun initTmWebCachePoolManager() {
        callAidlSafely(host, InitTmWebCachePoolManager)
    }

    fun initTmServiceWorkerWebManager() {
        callAidlSafely(host, InitTmServiceWorkerWebManager)
    }

    /**
     * The id comes from the host's blocking reply, or 0 when "result" is missing. An id equal to
     * one already in the map replaces the earlier session.
     */
    fun createTmWebViewSession(tmWebViewRemote: TmWebViewRemote): TmWebViewSession {
        val id =
            callAidlSafelyBlock(host, CreateTmWebViewSessionBundleAction)
                .getLong("result", 0L)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id", null, "TmWebKitSession.kt", "createTmWebViewSession", 33)
        val webViewSession = TmWebViewSession(id, tmWebViewRemote)
        // After this line, incoming keyed calls carrying id reach this session.
        webViewSessions[id] = webViewSession
        return webViewSession
    }

    /**
     * The host is notified before the local entry is removed. Calls for this id that arrive
     * afterwards find no session and are skipped by getWebViewSession.
     */
    fun destroyTmWebViewSession(tmWebViewSession: TmWebViewSession) {
        val id = tmWebViewSession.sessionId
        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id", null, "TmWebKitSession.kt", "destroyTmWebViewSession", 42)
        callAidlSafely(host, DestroyTmWebViewSessionAction(id))
        webViewSessions.remove(id)
    }

    /**
     * May succeed only once. A second call throws before the host is contacted, so the first
     * session stays in place.
     */
    fun createTmWebPreloadServiceSession(tmWebPreloadServiceRemote: TmWebPreloadServiceRemote): TmWebPreloadServiceSession {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebKitSession.kt", "createTmWebPreloadServiceSession", 302)
        if (::tmWebPreloadServiceSession.isInitialized) {
            throw(IllegalStateException("tmWebPreloadServiceSession has been initialized!"))
        }

        // The host is informed before the local field is assigned. If the session constructor
        // throws, the host has been told but the field stays uninitialized and a later call can
        // retry.
        callAidlSafely(host, WebPreloadServiceSessionAction)

        tmWebPreloadServiceSession = TmWebPreloadServiceSession(tmWebPreloadServiceRemote)
        return tmWebPreloadServiceSession
    }

    /**
     * Follows the same once-only pattern as createTmWebPreloadServiceSession, for the cache-pool
     * manager used by the template-webview overrides.
     */
    internal fun createTmWebCachePoolManagerSession(tmWebCacheManagerRemote: TmWebCachePoolManagerRemote): TmWebCachePoolManagerSession {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebKitSession.kt", "createTmWebCachePoolManagerSession", 321)
        if (::tmWebCachePoolManagerSession.isInitialized) {
            throw(IllegalStateException("tmWebCacheManagerPoolSession has been initialized!"))
        }

        callAidlSafely(host, WebCachePoolManagerSessionAction)

        tmWebCachePoolManagerSession = TmWebCachePoolManagerSession(tmWebCacheManagerRemote)
        return tmWebCachePoolManagerSession
    }

    /**
     * Follows the same once-only pattern, for the cookie manager read by setDefaultCallback,
     * sendEvent and query.
     */
    internal fun createTmCookieManagerSession(tmCookieManagerRemote: TmCookieManagerRemote): TmCookieManagerSession {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebKitSession.kt", "createTmCookieManagerSession", 274)
        if (::tmCookieManagerSession.isInitialized) {
            throw(IllegalStateException("tmCookieManagerSession has been initialized!"))
        }

        callAidlSafely(host, CookieManagerSessionAction)

        tmCookieManagerSession = TmCookieManagerSession(tmCookieManagerRemote)
        return tmCookieManagerSession
    }

    /**
     * Follows the same once-only pattern, for the service-worker manager used by resume, evaluate,
     * injectScript, setUserAgent and pause.
     */
    internal fun createTmServiceWorkerWebManagerSession(tmWebCacheManagerRemote: TmServiceWorkerWebManagerRemote): TmServiceWorkerWebManagerSession {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebKitSession.kt", "createTmServiceWorkerWebManagerSession", 332)
        if (::tmServiceWorkerWebManagerSession.isInitialized) {
            throw(IllegalStateException("tmServiceWorkerWebManagerSession has been initialized!"))
        }

        callAidlSafely(host, ServiceWorkerWebManagerSessionAction)

        tmServiceWorkerWebManagerSession = TmServiceWorkerWebManagerSession(tmWebCacheManagerRemote)
        return tmServiceWorkerWebManagerSession
    }

    //
    // CaptionSentence
    //

    override fun setKeyValue(url: String, ua: String) {
        // Requires createTmWebCachePoolManagerSession to have run first. Otherwise reading the
        // lateinit field throws.
        tmWebCachePoolManagerSession.setTemplateUserAgent(url, ua)
    }

    /**
     * Replies with the session's user agent under "result", or an empty string when the key
     * matches no session. The callback is answered in both cases.
     */
    override fun unbindCallback(key: Long, callback: TmCallback) {
        val userAgent = getWebViewSession(key)?.getUserAgentString() ?: ""
        val value = Bundle()
        value.putString("result", userAgent)
        callAidlSafely(callback) { it.onCallback(value) }
    }

    /**
     * Requires createTmServiceWorkerWebManagerSession to have run first.
     */
    override fun resume() {
        tmServiceWorkerWebManagerSession.removeServiceWorkerWebView()
    }

    /**
     * Like the other keyed one-way overrides below, this does nothing beyond a log line when the
     * key is unknown, and sends no reply.
     */
    override fun cancelTimer(key: Long) {
        getWebViewSession(key)?.clearFormData()
    }

    override fun startTimer(key: Long) {
        getWebViewSession(key)?.clearView()
    }

    override fun navigate(url: String) {
        tmWebCachePoolManagerSession.removeTemplateWebView(url)
    }

    override fun evaluate(ua: String) {
        tmServiceWorkerWebManagerSession.setServiceWorkerWebUserAgent(ua)
    }

    /**
     * Requires createTmWebPreloadServiceSession to have run first.
     */
    override fun destroy() {
        tmWebPreloadServiceSession.clearPreload()
    }

    override fun goBack(key: Long) {
        getWebViewSession(key)?.unregisterDownloadListener()
    }

    override fun injectScript(url: String) {
        tmServiceWorkerWebManagerSession.loadServiceWorkerWebView(url)
    }

    override fun setVisible(key: Long, value: Boolean) {
        getWebViewSession(key)?.setDebugEnabled(value)
    }

    override fun openUrl(url: String) {
        tmWebCachePoolManagerSession.loadTemplateWebView(url)
    }

    override fun goForward(key: Long) {
        getWebViewSession(key)?.registerDownloadListener()
    }

    /**
     * The url parameter is passed to loadUrl on the session named by key.
     */
    override fun setTitle(key: Long, url: String) {
        getWebViewSession(key)?.loadUrl(url)
    }

    override fun reload(key: Long) {
        getWebViewSession(key)?.reload()
    }

    override fun postMessage(ua: String) {
        tmWebPreloadServiceSession.setUserAgent(ua)
    }

    override fun setReferrer(key: Long, userAgent: String) {
        getWebViewSession(key)?.setUserAgentString(userAgent)
    }

    override fun setEnabled(key: Long, value: Boolean) {
        getWebViewSession(key)?.setAppCacheEnabled(value)
    }

    override fun setOptions(key: Long, params: Variant) {
        getWebViewSession(key)?.setWebEvent(params)
    }

    override fun setOrigin(key: Long, path: String) {
        getWebViewSession(key)?.setAppCachePath(path)
    }

    override fun setUserAgent(url: String) {
        tmServiceWorkerWebManagerSession.evaluateServiceWorkerJavascript(url)
    }

    /**
     * The log label names removeAllCookies, which is the call this override makes. The reply comes
     * later, from the cookie manager's ValueCallback, not before this method returns.
     */
    override fun setDefaultCallback(callback: TmCallback) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebKitSession.kt", "removeAllCookies", 293)
        tmCookieManagerSession.removeAllCookies(ValueCallback<Boolean> { result ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "removeAllCookies.callback, it = $result", null,
                "TmWebKitSession.kt", "removeAllCookies\$lambda\$16", 295
            )
            val value = Bundle()
            // A null result throws NullPointerException at !!, and the callback then gets no
            // reply.
            value.putBoolean("result", result!!)
            callAidlSafely(callback) { it.onCallback(value) }
        })
    }

    override fun setConfig(key: Long, params: Variant) {
        getWebViewSession(key)?.setBrowserConfigData(params)
    }

    override fun show(key: Long) {
        getWebViewSession(key)?.releaseWebView()
    }

    override fun hide(key: Long) {
        getWebViewSession(key)?.stopLoading()
    }

    override fun release() {
        tmWebPreloadServiceSession.stopPreload()
    }

    override fun injectCookie(key: Long, url: String, value: Boolean) {
        getWebViewSession(key)?.createWebView(url, value)
    }

    override fun freeze(key: Long) {
        getWebViewSession(key)?.goBack()
    }

    override fun unfreeze(key: Long) {
        getWebViewSession(key)?.goForward()
    }

    override fun refresh() {
        tmWebCachePoolManagerSession.removeAllTemplateWebView()
    }

    /**
     * Asks the cache-pool manager to build a template webview for url. The Boolean from its
     * ValueCallback is forwarded as "result".
     */
    override fun attachCallback(url: String, callback: TmCallback) {
        tmWebCachePoolManagerSession.createTemplateWebView(url, ValueCallback<Boolean> { result ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "createTemplateWebView.callback, it = $result", null,
                "TmWebKitSession.kt", "createTemplateWebView\$lambda\$22", 388
            )
            val value = Bundle()
            value.putBoolean("result", result!!)
            callAidlSafely(callback) { it.onCallback(value) }
        })
    }

    override fun stop() {
        tmWebPreloadServiceSession.startPreload()
    }

    override fun pause() {
        tmServiceWorkerWebManagerSession.createServiceWorkerWebView()
    }

    /**
     * The callback may be null, hence it?. It gets an empty Bundle even when the key is unknown
     * and no chunk was appended, so the caller is always answered.
     */
    override fun loadRequest(key: Long, script: String, length: Int, callback: TmCallback?) {
        getWebViewSession(key)?.appendScriptChunk(script, length)
        callAidlSafely(callback) { it?.onCallback(Bundle()) }
    }

    override fun setUrl(key: Long, interfaceName: String) {
        getWebViewSession(key)?.removeJavascriptInterface(interfaceName)
    }

    override fun setStyle(key: Long, params: Variant) {
        getWebViewSession(key)?.loadEmbeddedElement(params)
    }

    override fun sendEvent(url: String, params: Variant) {
        tmCookieManagerSession.setCookies(url, params)
    }

    /**
     * There are two reply paths. A found session answers later with the Boolean from
     * evaluateJavascript. When the lookup yields null, the ?: branch answers at once with an empty
     * Bundle that has no "result".
     */
    override fun runScript(key: Long, params: Variant, callback: TmCallback) {
        getWebViewSession(key)
            ?.evaluateJavascript(params, ValueCallback<Boolean> { result ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "evaluateJavascript.callback, result = $result", null,
                    "TmWebKitSession.kt", "evaluateJavascriptVariant\$lambda\$6", 161
                )
                callAidlSafely(callback) {
                    it.onCallback(Bundle().apply { putBoolean("result", result) })
                }
            })
            ?: callAidlSafely(callback) { it.onCallback(Bundle()) }
    }

    /**
     * Requires createTmCookieManagerSession to have run first. Returns the cookie manager's
     * Variant directly rather than through a callback.
     */
    override fun query(url: String): Variant =
        tmCookieManagerSession.getCookies(url)

    override fun setScrollable(key: Long, value: Boolean) {
        getWebViewSession(key)?.clearCache(value)
    }

    /**
     * Replies with canGoForward under "result". An unknown key gives false.
     */
    override fun addObserver(key: Long, callback: TmCallback) {
        val canGoForward = getWebViewSession(key)?.canGoForward() ?: false
        val value = Bundle()
        value.putBoolean("result", canGoForward)
        callAidlSafely(callback) { it.onCallback(value) }
    }

    /**
     * Replies with canGoBack under "result". An unknown key gives false.
     */
    override fun removeObserver(key: Long, callback: TmCallback) {
        val canGoBack = getWebViewSession(key)?.canGoBack() ?: false
        val value = Bundle()
        value.putBoolean("result", canGoBack)
        callAidlSafely(callback) { it.onCallback(value) }
    }

    /**
     * Replies with the progress Int under "result". An unknown key gives 0.
     */
    override fun setCallback(key: Long, callback: TmCallback) {
        val progress = getWebViewSession(key)?.getProgress() ?: 0
        val value = Bundle()
        value.putInt("result", progress)
        callAidlSafely(callback) { it.onCallback(value) }
    }

    override fun setLayout(key: Long, params: Variant) {
        getWebViewSession(key)?.modifySettings(params)
    }

    override fun setHtml(key: Long, interfaceName: String) {
        getWebViewSession(key)?.addJavascriptInterface(interfaceName)
    }

    override fun setFocusable(key: Long, value: Boolean) {
        getWebViewSession(key)?.setJavaScriptEnabled(value)
    }

    override fun stopTimer(key: Long) {
        getWebViewSession(key)?.clearHistory()
    }

    /**
     * Replies with the current url under "result". An unknown key gives an empty string.
     */
    override fun bindCallback(key: Long, callback: TmCallback) {
        val url = getWebViewSession(key)?.getUrl() ?: ""
        val value = Bundle()
        value.putString("result", url)
        callAidlSafely(callback) { it.onCallback(value) }
    }

    /**
     * Chooses the delivery mode by comparing the script length with step. For example, script
     * "abc" with step 3 is sent one-way, while the same script with step 5 waits for the host.
     */
    fun handleJsRequest(sessionId: Long, interfaceName: String, script: String, step: Int) {
        // A script whose length differs from the given size goes through the blocking call
        if (script.length == step) {
            callAidlSafely(host, HandleJsRequestAction(sessionId, interfaceName, script, step))
        } else {
            // The blocking variant is used only for its wait, since its result is not read.
            callAidlSafelyBlockNull(host, HandleJsRequestWithCallbackAction(sessionId, interfaceName, script, step))
        }
    }

    /**
     * The template and service-worker forwarders below carry only params and no session id, and
     * none of them wait for the host.
     */
    fun onTemplatePageFinish(params: Variant) {
        callAidlSafely(host, OnTemplatePageFinish(params))
    }

    fun onTemplatePageError(params: Variant) {
        callAidlSafely(host, OnTemplatePageError(params))
    }

    fun onTemplateConsumed(params: Variant) {
        callAidlSafely(host, OnTemplateConsumed(params))
    }

    fun onTemplateRenderProcessTerminated(params: Variant) {
        callAidlSafely(host, OnTemplateRenderProcessTerminated(params))
    }

    fun handleServiceWorkerJsRequest(params: Variant) {
        callAidlSafely(host, HandleServiceWorkerJsRequestAction(params))
    }

    fun handleServiceWorkerWebOnPageFinish(params: Variant) {
        callAidlSafely(host, HandleServiceWorkerWebOnPageFinishAction(params))
    }

    fun handleServiceWorkerWebOnReceivedError(params: Variant) {
        callAidlSafely(host, HandleServiceWorkerWebOnReceivedErrorAction(params))
    }

    fun handleServiceWorkerWebOnProcessGone(params: Variant) {
        callAidlSafely(host, HandleServiceWorkerWebOnProcessGoneAction(params))
    }

    fun handleServiceWorkerWebLoaded(params: Variant) {
        callAidlSafely(host, HandleServiceWorkerWebLoadedAction(params))
    }

}
