/*
 * Wraps a proxied X5 WebView so that pages load with scheme checks, per-URL cookies and a one-time
 * offline-package request, and so that page requests and lifecycle events are passed on to a
 * ViewModel. The caller must call setViewModelCallback before initWebView, because the clients,
 * the JS bridge and the download listener are built from that callback's activity. loadUrl runs
 * the scheme check, the offline request, the start events, lastUrl tracking and the cookie setup,
 * in that order, before the real load. lastUrl is the shared state behind cookie refreshes,
 * reloads after a user-agent change and re-applying cookies after they are deleted. destroy
 * detaches the callbacks, the bridge and the clients.
 */
package com.tencent.wemeet.components.webview.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.embedded.X5EmbeddedElements
import com.tencent.wemeet.components.webview.manager.CallbackScriptBuilder
import com.tencent.wemeet.sdk.DebugConfig
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.toMap
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebView
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import kotlinx.coroutines.launch
import stats.ElapsedTimer
import storage.StorageDirs
import weburl.WebUrlChecker

/**
 * Acts as its own WebViewClientCallback, so ManagedWebViewClient reports redirects, errors and
 * finished pages back into this class, where they update lastUrl and history cleanup.
 */
open class WebViewMain(context: Context, attrs: AttributeSet? = null) : WmProxyWebView(context, attrs),
    WebViewClientCallback {
    companion object

    /**
     * 当前UA
     */
    val currentUserAgent: String
        get() = settings.getUserAgentString()

    // webview的原始client
    private var webViewClient: ManagedWebViewClient? = null

    // webview的原始ChromeClient
    private var webChromeClient: ManagedWebChromeClient? = null

    // UI回调，用于更新webview的状态
    private var viewModelCallback: ViewModelCallback? = null

    // 记录上次加载的url
    private var lastUrl: String? = null

    /**
     * Stays null until initWebView runs, and handleJsRequest silently drops requests while it is
     * null.
     */
    private var handler: Handler? = null

    /**
     * Set before the offline request is launched, so only the first non-empty URL triggers it;
     * destroy resets it.
     */
    private var offlineLoaded = false // 是否已经加载过离线包
    private var embeddedElements: X5EmbeddedElements? = null

    // 标记当前页面加载是否需要清理历史记录
    private var pendingHistoryClean: Boolean = false

    // 界面耗时统计
    private val statistics = ElapsedTimer()

    /**
     * Read-only alias that exposes the same timer that onUrlLoadStarted marks and reportStatistics
     * sends.
     */
    val mStatistics: ElapsedTimer
        get() = statistics

    /**
     * 获取Html JS注入
     * @param jsStr js代码
     * @param vcb 回调
     * @param escapeChar 是否转换转义符
     */
    fun callJS(jsStr: String, vcb: ValueCallback<String>, escapeChar: Boolean = true) {
        // Doubles each backslash so a literal backslash survives evaluation, e.g. a\b is sent as
        // a\\b.
        val jsString = if (escapeChar) jsStr.replace("\\", "\\\\") else jsStr
        evaluateJavascript(jsString, vcb)
    }

    /**
     * 标记当前页面加载是否需要清理历史记录
     */
    fun markHistoryClean() {
        pendingHistoryClean = true
    }

    fun setViewModelCallback(callback: ViewModelCallback) {
        this.viewModelCallback = callback
    }

    /**
     * Order matters: registerJSCallJavaMgr needs the client that initWebViewClient created, and
     * the client, chrome client and download listener are all skipped if no ViewModel callback
     * with an activity was set beforehand.
     */
    fun initWebView() {
        // handler 使用主线程 Looper
        handler = Handler(Looper.getMainLooper())

        initSettings()
        initWebViewClient()
        initWebChromeClient()
        registerJSCallJavaMgr()
        initDownloadListener()
        (rawWebView as? com.tencent.smtt.sdk.WebView)?.also {
            embeddedElements = X5EmbeddedElements(it)
            embeddedElements?.registerEmbeddedElements()
        }
    }

    /**
     * 加载插件
     */
    fun findEmbeddedElement(params: Map<String, Any>): X5EmbeddedElements.LoadElementResult? {
        return embeddedElements?.loadEmbeddedElement(params)
    }

    override fun onCheckIsTextEditor(): Boolean {
        try {
            // Only asks the superclass on the main thread; calls from any other thread, and any
            // exception, return false.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return super.onCheckIsTextEditor()
            }
        } catch (e: java.lang.Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "check is text editor error: ${e.message}", null,
                "WebViewMain.kt", "onCheckIsTextEditor", 464
            )
        }
        return false
    }

    /**
     * 初始化 WMWebView 的基础设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        // 开启 WebView 调试功能
        if (DebugConfig.isDebug()) {
            setWebContentsDebuggingEnabled(true)
        }

        with(settings) {
            setJavaScriptEnabled(true)
            setAllowFileAccess(false)
            // 支持通过 JS 打开新的窗口
            setJavaScriptCanOpenWindowsAutomatically(true)
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            setDomStorageEnabled(true)
            // Points the database path at the app's WebView storage directory before enabling the
            // database API.
            setDatabasePath(StorageDirs.getWebViewDir(context).absolutePath)
            // 启用数据库存储 API
            setDatabaseEnabled(true)
        }
        settings.setTextZoom(100)
        settings.setUseWideViewPort(true)

        if (DebugConfig.isDebug()) {
            // 调试包设置混合内容模式
            settings.setMixedContentMode(0)
            settings.setDebugEnabled(true)
        } else {
            settings.setDebugEnabled(false)
        }
    }

    /**
     * 使用 X5 WebView，初始化 WebViewClient 客户端
     */
    private fun initWebViewClient() {
        // Returns without installing a client when no ViewModel callback or activity is set, which
        // also leaves webViewClient null for the later setters.
        val activity = viewModelCallback?.activity ?: return
        val client = ManagedWebViewClient(activity, this, this@WebViewMain)
        this@WebViewMain.webViewClient = client
        this@WebViewMain.setWebViewClient(client)
    }

    /**
     * 初始化 WebChromeClient 客户端
     */
    private fun initWebChromeClient() {
        val activity = viewModelCallback?.activity ?: return
        val client = ManagedWebChromeClient(activity, this@WebViewMain)
        webChromeClient = client
        this@WebViewMain.setWebChromeClient(client)
    }

    /**
     * 自定义的 DownloadListener
     */
    private fun initDownloadListener() {
        val activity = viewModelCallback?.activity ?: return
        // Every download is logged and handed to a gesture web activity instead of being saved by
        // the WebView.
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimeType: $mimetype, contentLength: $contentLength",
                null, "WebViewMain.kt", "registerDownloadListener\$lambda\$16\$lambda\$15", 281
            )

            // 处理文件下载事件
            GestureUIWebViewActivity.start(activity, url, false)
        }
    }

    /**
     * 初始化与 js 交互的方法
     */
    private fun registerJSCallJavaMgr() {
        val webViewClient = this@WebViewMain.webViewClient ?: return
        // The bridge reads the client's current URL lazily through the lambda, so it sees the page
        // that is loaded when the call arrives, not the page at registration time.
        addJavascriptInterface(JsCallNativeMgr(this@WebViewMain) { webViewClient.getCurrentUrl() }, "JSCallJavaMgr")
    }

    /**
     * 设置新打开窗口黑名单
     */
    fun setWindowOpenBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        // A null or empty list makes no call, so whatever list the client already holds stays as
        // it is; the same rule applies to the two setters below.
        if (blockListedUrls == null || blockListedUrls.isEmpty()) return

        webViewClient?.setWindowOpenBlockListedUrls(blockListedUrls)
    }

    /**
     * 设置URL黑名单
     */
    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        if (blockListedUrls == null || blockListedUrls.isEmpty()) return

        webViewClient?.setLocalBlockListedUrls(blockListedUrls)
    }

    /**
     * 设置scheme白名单
     */
    fun setUrlSchemeAllowList(urlSchemeAllowList: ArrayList<String>?) {
        if (urlSchemeAllowList == null || urlSchemeAllowList.isEmpty()) return

        webViewClient?.setUrlSchemeAllowList(urlSchemeAllowList)
    }

    fun setUrlSchemeAllowList(value: Variant.Map) {
        // Reads the "scheme" entry as a list of strings and passes it to the list-based overload,
        // whose empty-list rule then applies.
        val scheme = value.get("scheme").asList().mapTo(ArrayList()) {
            it.asString()
        }
        this@WebViewMain.setUrlSchemeAllowList(scheme)
    }

    /**
     * 设置 WebViewClientCallback 的监听器
     */
    fun setWebViewClientCallback(callback: WebViewClientCallback) {
        webViewClient?.setClientCallback(callback)
    }

    /**
     * 设置 ChromeClientCallback 的监听器
     */
    fun setChromeClientCallback(callback: ChromeClientCallback) {
        webChromeClient?.setChromeClientCallback(callback)
    }

    /**
     * 设置跳转其他三方 App 白名单
     */
    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        webViewClient?.setOpenThirdAppSchemeAllowList(allowList)
    }

    /**
     * 设置 WebView 背景透明
     */
    fun setBackgroundTransparent() {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 删除所有 cookie，完成后重新设置公共 cookie
     */
    fun deleteAllCookie() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "delete all cookies", null, "WebViewMain.kt", "deleteAllCookie", 366)
        // Once removal finishes, the common cookies for the last loaded URL are applied again, so
        // the current page keeps its session cookies.
        CookieUtil.removeAllCookies {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "clear all cookie success", null,
                "WebViewMain.kt", "deleteAllCookie\$lambda\$24", 368
            )
            setCommonCookie(lastUrl)
        }
    }

    /**
     * 在主线程把网页请求转交给 ViewModel
     */
    open fun handleJsRequest(url: String, params: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mHandler is null? $handler", null, "WebViewMain.kt", "handleJsRequest", 260)
        // Posts to the main looper because JS bridge calls may arrive on another thread.
        handler?.post {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "handleJsRequest isViewModelAttached = ${viewModelCallback?.isViewModelAttached()}",
                null, "WebViewMain.kt", "handleJsRequest\$lambda\$13", 262
            )
            // An empty params string throws IllegalStateException inside the posted runnable on
            // the main thread, and the request is not forwarded.
            check(params.isNotEmpty())
            if (viewModelCallback?.isViewModelAttached() == true) {
                // Forwarded only while the ViewModel is attached; otherwise the request is
                // dropped.
                viewModelCallback?.onJsRequest(1, Variant.ofMap("url" to url, "params" to params))
            }
        }
    }

    /**
     * 包装为回调脚本后执行消息中的 js，不转换转义符
     */
    fun callCallbackJS(value: Variant.Map) {
        if (value.has("js")) {
            val js = value.getString("js")
            // Escaping is off because the callback script is built as-is and must not have its
            // backslashes doubled.
            callJS(CallbackScriptBuilder.buildScript(js), {}, false)
        }
    }

    /**
     * 直接执行消息中的 js
     */
    fun evaluateJS(value: Variant.Map) {
        if (value.has("js")) {
            evaluateJavascript(value.getString("js")) {}
        }
    }

    // region
    /**
     * 处理网页消息，直接传递
     * @param action 消息类型
     * @param param 网页入参
     */
    fun handleWebViewEvent(action: Int, param: Map<String, Any> = mapOf()) {
        viewModelCallback?.onWebViewEvent(action, param)
    }

    /**
     * 上报webview生命周期
     */
    fun reportStatistics() {
        // Sends the timer's report map as a WebView event with action 7.
        handleWebViewEvent(
            7, statistics.toReportMap()
        )
    }

// endregion

    /**
     * 加载需要展示的 URL
     */
    override fun loadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadUrl:$url", null, "WebViewMain.kt", "loadUrl", 126)
        // 进行网页url加载前判断是否要拦截
        if (!checkSchemeSafety(url, WebUrlChecker.getLoadingTimeDesc())) return
        loadOffline(url)

        // 通知 WebView 开启 url 加载
        if (!url.startsWith("javascript")) {
            onUrlLoadStarted(url, 3)
        }

        lastUrl = url

        // 加载前设置cookie
        setCommonCookie(url)

        super.loadUrl(url)
    }

    /**
     * 安全性检查url的可加载性
     */
    private fun checkSchemeSafety(url: String, checkSchemeTimeDesc: String): Boolean {
        webViewClient?.let {
            // A URL is rejected only when it is not on the scheme allow list and the client also
            // reports its scheme as blocked; with no client, every URL passes.
            if (!it.isUrlSchemeAllowed(url) && it.isSchemeBlocked(url)) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "scheme is illegal , url : $url", null,
                    "WebViewMain.kt", "checkSchemeSafety", 142
                )

                // Reports the rejected URL with action 2, together with a description of when the
                // check ran.
                handleWebViewEvent(
                    2, mapOf(
                        "error_url" to url,
                        "url_loading_time_desc" to checkSchemeTimeDesc
                    )
                )
                return false
            }
        }

        return true
    }

    /**
     * 设置用户ticket更新完成，cookie需要同步更新
     * @param value 更新cookie消息
     */
    fun updateTicketCookie(value: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "update cookie changed: $value", null,
            "WebViewMain.kt", "updateTicketCookie", 358
        )
        val loadUrl = value.get("url").toString()
        // Cookies are refreshed only when the update is for the page currently tracked in lastUrl.
        if (loadUrl == lastUrl && loadUrl.isNotEmpty()) {
            setCommonCookie(loadUrl)
        }
    }

    /**
     * 公共cookie 参数设置
     *
     * @param url 页面 url
     */
    private fun setCommonCookie(url: String?) {
        // A null or empty URL makes no service calls.
        if (url.isNullOrEmpty()) {
            return
        }
        val start = System.currentTimeMillis()

        // 获取 url 对应的 cookie 及过期时间
        val service = ModuleRuntime.app.getService(10)
        val cookiePairs = Variant.empty()
        // The app service fills cookiePairs for this URL, and a second call fills expires.
        service.call(2, Variant.ofString(url).variant, cookiePairs)

        val expires = Variant.empty()
        service.call(16, null, expires)
        // Cookies are written only when both results have the type codes checked here and the pair
        // map is non-empty; otherwise nothing is set.
        if (cookiePairs.type() == 7 && expires.type() == 3) {
            val map = cookiePairs.asMap().toBundle().toMap()
            val cookiePairExpires = expires.asInteger()
            if (map.isNotEmpty()) {
                CookieUtil.setCookies(
                    url,
                    map,
                    useSync = true,
                    expires = cookiePairExpires
                )
            }
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "set cookie cost time: ${System.currentTimeMillis() - start}", null,
            "WebViewMain.kt", "setCommonCookie", 354
        )
    }

    /**
     * 加载离线资源，仅执行一次
     */
    private fun loadOffline(url: String) {
        if (url.isNotEmpty()) {
            if (!offlineLoaded) {
                offlineLoaded = true
                // Runs on the main immediate scope, so the offline service is called
                // asynchronously from the load itself.
                MainImmediateScope().launch {
                    val service = ModuleRuntime.app.getService(16)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "load offline url = $url", null,
                        "WebViewMain.kt", "invokeSuspend", 116
                    )
                    service.call(1, Variant.ofMap(mapOf("url" to url)))
                }
            }
        }
    }

    /**
     * 用新UA重刷页面
     */
    private fun reloadLastUrl() {
        lastUrl?.let {
            loadUrl(it)
        }
    }

    /**
     * 设置新UA
     */
    fun setNewUserAgent(result: String) {
        settings.setUserAgentString(result)

        if (BaseSDKContext.isDebugMode()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "userAgent result: ${settings.getUserAgentString()}", null,
                "WebViewMain.kt", "setNewUserAgent", 231
            )
        }
    }

    /**
     * 更新 UserAgent 并重新加载页面
     */
    fun updateUserAgentInfo(value: String) {
        // 接收userAgent
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "userAgent changed: $value", null,
            "WebViewMain.kt", "updateUserAgentInfo", 374
        )
        // 重刷
        setNewUserAgent(value)
        // Checks the WebView's own current url, not lastUrl; reloading through loadUrl repeats the
        // scheme check, the cookies and the start events with the new agent.
        if (url.isNotEmpty()) {
            reloadLastUrl()
        }
    }

    /**
     * 销毁 WebView，解除各类监听
     */
    override fun destroy() {
        // The superclass is destroyed first, and the listeners and bridge are detached afterwards.
        super.destroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "WebViewMain.kt", "destroy", 323)
        // Resetting lets a reused instance request the offline package again.
        offlineLoaded = false
        // 清除设置监听
        webViewClient?.setClientCallback(null)
        webViewClient?.release()

        // 清除ChromeWebViewClient设置监听
        webChromeClient?.setChromeClientCallback(null)

        // The bridge is registered only when a client existed, so it is removed under the same
        // condition.
        webViewClient?.let {
            // This removes the bridge added as "JSCallJavaMgr".
            removeJavascriptInterface("JSCallJavaMgr")
        }

        // 移除 WebViewClient
        setWebViewClient(null)

        // Nulling both clients turns later setter calls into no-ops.
        webViewClient = null
        webChromeClient = null
    }

    /**
     * 通知 WebView 开启 url 加载
     */
    private fun onUrlLoadStarted(url: String, webEvent: Int) {
        // loadUrl passes 3 here, so a non-empty URL first sends event 3; passing -1 skips it.
        // Event 9 is sent every time.
        if (webEvent != -1 && url.isNotEmpty()) {
            handleWebViewEvent(webEvent)
        }

        // 通知 WebView 开启 url 加载
        handleWebViewEvent(9, mapOf("url" to url))

        // 统计界面加载数据
        statistics.markLoadStart()

        // 标记一个新的页面开始加载
        webViewClient?.markNewPageLoad()
    }

    override fun overrideUrlLoading(view: WmWebView, url: String): Boolean {
        // 加载前设置cookie
        setCommonCookie(url)
        view.rawWebView?.let {
            it as? com.tencent.smtt.sdk.WebView
        }?.also {
            // Logs only when the hit test type is unknown and the URL has no redirect_uri
            // parameter; either way the cookies are set first and the superclass decides the
            // override.
            if (it.hitTestResult.type == com.tencent.smtt.sdk.WebView.HitTestResult.UNKNOWN_TYPE && !url.contains("redirect_uri=")) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "redirect url = $url", null,
                        "WebViewMain.kt", "overrideUrlLoading", 313
                    )
                }
            }
        }

        return super.overrideUrlLoading(view, url)
    }

    override fun onReceivedError(view: WmWebView, request: WebResourceRequest, error: WmWebResourceError) {
        // Main-frame failures with a valid URL still update lastUrl, so a later reload or cookie
        // refresh targets the page that failed.
        if(request.isForMainFrame) {
            if (WebUrlChecker.isValidUrl(request.url.toString())) {
                lastUrl = request.url.toString()
            }
        }
    }

    override fun onReceivedIcon(view: WmWebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WmWebView?, url: String) {
        // Invalid URLs leave lastUrl unchanged.
        if(WebUrlChecker.isValidUrl(url)) {
            lastUrl = url
        }
        // The flag is consumed by the first page that finishes after markHistoryClean, so history
        // is cleared once per request.
        if (pendingHistoryClean) {
            clearHistory()
            pendingHistoryClean = false
            LoggerHolder.log(6, LogTag.DEFAULT.name, "history clean", null, "WebViewMain.kt", "onPageFinished", 444)
        }
    }

    fun releaseEmbeddedElements() {
        embeddedElements?.handleWebAppExit()
    }
}
