/*
 * A smtt SDK `WebView` subclass that sets up settings, clients and a JavaScript bridge, and that
 * reports load timings to its hosting `JsWebViewActivity`. Call `initWebView` before use.
 * `resetForReuse` clears the clients again, so a reused view needs `initWebView` once more. Both
 * `loadUrl` overrides first ask an app-common service for a local file path to load in place of
 * the URL. `preloadUrl` and `loadNonEmptyUrl` skip that lookup.
 */
package com.tencent.wemeet.sdk.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wemeet.sdk.FeatureFlags
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.remote.AppCommonClient
import com.tencent.wemeet.sdk.base.JsWebViewActivity
import com.tencent.wemeet.sdk.util.helper.RemoteVideoHelper
import kotlinx.coroutines.runBlocking
import java.io.File

@WemeetModule(name = "app")
open class WebViewBase : WebView {
    
    /**
     * Stays null before `initWebView` and after `resetForReuse`. While it is null, the block-list
     * and allow-list setters do nothing.
     */
    private var webClient: BlockListWebViewClient? = null
    
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)
    
    /**
     * The order matters. `addJsInterface` reads `webClient`, so if it ran before
     * `initWebViewClient` no bridge would be registered.
     */
    fun initWebView() {
        WeMeetLog.i("Log", "initWebView")
        configureSettings()
        initWebViewClient()
        initChromeClient()
        addJsInterface()
    }
    
    fun closeWebView() {
        WeMeetLog.i("Log", "closeWebView")
        // Passes false so no `about:blank` load is started on a view that is about to be
        // destroyed.
        resetForReuse(false)
        destroy()
    }
    
    /**
     * The blank page is loaded through `preloadUrl`, so it skips timing reports and local-file
     * lookup. Afterwards both clients are null, and the view must be initialized again before
     * reuse.
     */
    fun resetForReuse(preloadEmptyUrl: Boolean = true) {
        clearHistory()
        clearCache(true)
        clearFormData()
        if (preloadEmptyUrl) {
            preloadUrl("about:blank")
        }
        webChromeClient = null
        webViewClient = null
        webClient = null
    }
    
    /**
     * A null or empty list returns early, so this cannot clear a list that was set before. The
     * same holds for the two setters below.
     */
    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        if (blockListedUrls == null || blockListedUrls.isEmpty()) {
            return
        }
        webClient?.setLocalBlockListedUrls(blockListedUrls)
    }
    
    fun setWindowOpenBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        if (blockListedUrls == null || blockListedUrls.isEmpty()) {
            return
        }
        webClient?.setWindowOpenBlockListedUrls(blockListedUrls)
    }
    
    fun setUrlSchemeAllowList(urlSchemeAllowList: ArrayList<String>?) {
        if (urlSchemeAllowList == null || urlSchemeAllowList.isEmpty()) {
            return
        }
        webClient?.setUrlSchemeAllowList(urlSchemeAllowList)
    }
    
    fun evaluateJs(jsStr: String, vcb: ValueCallback<String>) {
        // Each backslash is doubled, so `a\b` becomes `a\\b`.
        val jsString = jsStr.replace("\\", "\\\\")
        if (BuildConfig.FLAVOR != "publish_release") {
            WeMeetLog.d("Log", "jsStr is:$jsString")
        }
        evaluateJavascript(jsString, vcb)
    }
    
    /**
     * Calls `super.loadUrl` directly, which bypasses the overridden `loadUrl` with its reporting,
     * current-URL update and local resolution.
     */
    fun preloadUrl(url: String) {
        if (BuildConfig.FLAVOR != "publish_release") {
            WeMeetLog.d("Log", "preloadUrl: $url")
        }
        super.loadUrl(url)
    }
    
    override fun loadUrl(url: String) {
        if (BuildConfig.FLAVOR != "publish_release") {
            WeMeetLog.d("Log", "loadUrl:$url")
        }
        // URLs that start with `javascript` are script runs, not page loads, so they are not
        // timed.
        if (!url.startsWith("javascript")) {
            jsWebActivity.reportTime(REPORT_ID_LOAD_URL)
            reportUrlLoadTime()
        }
        val localUrl = resolveLocalUrl(url)
        // The activity records the URL that is actually loaded. That is the local file URI
        // whenever one was resolved.
        if (localUrl != null) {
            jsWebActivity.setCurrentUrl(localUrl)
            super.loadUrl(localUrl)
        } else {
            jsWebActivity.setCurrentUrl(url)
            super.loadUrl(url)
        }
    }
    
    // Asks the app-common service for a local file that can stand in for the url
    private fun resolveLocalUrl(url: String): String? {
        var resolvedUrl: String? = null
        runBlocking {
            (AppCommonClient.getServiceClient(16)
                ?.callSync(2, mapOf("url" to url)) as String?)?.let { filePath ->
                    if (filePath.isNotEmpty()) {
                        resolvedUrl = Uri.fromFile(File(filePath)).toString()
                        WeMeetLog.i("Log", "WebViewBase load local file url : $resolvedUrl")
                    }
                }
        }
        return resolvedUrl
    }
    
    /**
     * Works the same as the one-argument overload, and the headers are passed on unchanged.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (BuildConfig.FLAVOR != "publish_release") {
            WeMeetLog.d("Log", "loadUrl:$url")
        }
        if (!url.startsWith("javascript")) {
            jsWebActivity.reportTime(REPORT_ID_LOAD_URL)
            reportUrlLoadTime()
        }
        val localUrl = resolveLocalUrl(url)
        if (localUrl != null) {
            jsWebActivity.setCurrentUrl(localUrl)
            super.loadUrl(localUrl, additionalHttpHeaders)
        } else {
            jsWebActivity.setCurrentUrl(url)
            super.loadUrl(url, additionalHttpHeaders)
        }
    }
    
    /**
     * Null or empty URLs are ignored. Unlike `loadUrl`, this always reports timing under its own
     * report id and never tries local resolution.
     */
    fun loadNonEmptyUrl(url: String?) {
        if (url == null || url.isEmpty()) {
            return
        }
        webClient?.setNeedDropFrontRequests()
        jsWebActivity.reportTime(REPORT_ID_LOAD_NON_EMPTY_URL)
        jsWebActivity.setCurrentUrl(url)
        reportUrlLoadTime()
        super.loadUrl(url)
    }
    
    private fun reportUrlLoadTime() {
        // Stores the current wall-clock time in milliseconds under `url_load_time` in the
        // activity's report parameters.
        jsWebActivity.addReportParams(mapOf(KEY_URL_LOAD_TIME to System.currentTimeMillis()))
    }
    
    private fun configureSettings() {
        if (FeatureFlags.isWebDebugEnabled()) {
            setWebContentsDebuggingEnabled(true)
        }
        
        val webSettings = settings
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCachePath(RemoteVideoHelper.getWebCacheDir(context).absolutePath)
        webSettings.setAppCacheEnabled(true)
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // A value of 100 percent keeps page text at its designed size.
        webSettings.textZoom = 100
        if (!FeatureFlags.isMixedContentBlocked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容，即允许 HTTPS 页面同时包含 HTTP 资源
            webSettings.mixedContentMode = 0
        }
    }
    
    fun setNewUserAgent(result: String) {
        // Replaces the whole user-agent string rather than appending to it.
        this.settings.userAgentString = result
        if (BuildConfig.FLAVOR != "publish_release") {
            WeMeetLog.d("Log", "userAgent result: ${this.settings.userAgentString}")
        }
    }
    
    fun getCurrentUserAgent(): String {
        return this.settings.userAgentString
    }
    
    private fun initWebViewClient() {
        webClient = BlockListWebViewClient(jsWebActivity)
        webViewClient = webClient as WebViewClient
    }
    
    private fun initChromeClient() {
        webChromeClient = WebChromeClientImpl(jsWebActivity) as WebChromeClient
    }
    
    private fun addJsInterface() {
        if (BuildConfig.FLAVOR != "publish_release") {
            WeMeetLog.d("Log", "addJavascriptInterface")
        }
        // The bridge is added only if `webClient` exists, because the controller's lambda asks
        // that client for a bridge id. Page scripts reach the controller by the name
        // `JSCallJavaMgr`.
        webClient?.let { client ->
            addJavascriptInterface(
                LivePlayerController(
                    jsWebActivity
                ) {
                    client.getNewBridgeId()
                }, "JSCallJavaMgr"
            )
        }
    }
    
    /**
     * Unwraps a `MutableContextWrapper` to its base context, and otherwise uses the view's own
     * context. The cast throws if the resulting context is not a `JsWebViewActivity`.
     */
    private val jsWebActivity: JsWebViewActivity
        get() {
            val context =
                context as? MutableContextWrapper
            return (context?.baseContext ?: this.context) as JsWebViewActivity
        }
    
    @WemeetModule(name = "app")
    companion object {
        /**
         * This id and `REPORT_ID_LOAD_NON_EMPTY_URL` are the ids passed to `reportTime`, and they
         * tell the two load paths apart.
         */
        const val REPORT_ID_LOAD_URL = 3
        private const val REPORT_ID_LOAD_NON_EMPTY_URL = 4
        private const val KEY_URL_LOAD_TIME = "url_load_time"
    }
}
