/*
 * Decides how each navigation inside a hosted web page is handled, and records load timing, errors
 * and page resources for the hosting activity. Navigations enter through either
 * shouldOverrideUrlLoading form and go to overrideUrlLoading. There they are routed in-app, handed
 * to another app, confirmed by dialog, blocked, or passed to the activity. onPageStarted clears
 * pageLoaded and hasError. An error callback sets hasError, which stops onPageFinished from
 * reporting success for that load. shouldInterceptRequest adds each request to resourceMap and
 * onLoadResource removes it, so whatever remains when a page finishes or fails is logged as
 * unloaded. The setters replace the block and allow lists wholesale and are meant to run before
 * navigations are checked.
 */
package com.tencent.wemeet.components.webview.manager

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.components.webview.view.WebViewBase
import com.tencent.wemeet.sdk.AppEnv
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.router.RouterUrlChecker
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.webview.WebRuntime
import com.tencent.wemeet.websdk.wmwebview.WmSslErrorHandler
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import com.tencent.wemeet.websdk.wmwebview.WmWebViewClient
import webstats.ResourceRequestInfo
import webtiming.LoadingTimeTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The activity receives the event notifications and load callbacks, and the web view's mStatistics
 * object collects the timing and error fields reported by the handlers.
 */
open class WebViewClientBase(jsWebViewActivity: JsWebViewActivity, mWebView: WebViewBase) : WmWebViewClient(mWebView) {
    /**
     * Set at the end of onPageFinished's coroutine. Cleared at page start and before each
     * navigation that is neither a router URL nor a third-app hand-off. While it is false, the
     * string form of shouldOverrideUrlLoading resets the statistics.
     */
    private var pageLoaded = false
    private var currentUrl: String? = null
    /**
     * Volatile because it is written from web view callbacks and read inside IO coroutines; while
     * true, the success report in onPageFinished is skipped.
     */
    @Volatile
    private var hasError = false
    private val activity = jsWebViewActivity
    private val blockListedUrls = hashSetOf<String>()
    private val blockListedUrlsExtra = hashSetOf<String>()
    /**
     * Prefix list used by isDenyScheme. When it is empty nothing is denied; when it is non-empty,
     * any URL that starts with none of the entries is denied.
     */
    private val urlSchemeAllowList = arrayListOf<String>()
    /**
     * Prefixes opened straight through an ACTION_VIEW intent with no prompt;
     * setOpenThirdAppSchemeAllowList replaces these defaults entirely.
     */
    private val openThirdAppSchemeAllowList = arrayListOf<String>(
        "wxwork://",
        "weixin://",
        "mailto:"
    )
    /**
     * Host substring mapped to allowed URL prefixes; a navigation that matches both shows the
     * confirmation dialog before leaving the app.
     */
    private val hostAllowMap = mutableMapOf<String, ArrayList<String>>()

    // 记录 webview 加载的所有资源，并在加载完成后移除
    private val resourceMap = mutableMapOf<String, ResourceRequestInfo>()
    private var webView: WebViewBase = mWebView
    /**
     * Fetched lazily in shouldInterceptRequest; it stays null while offline mode is off, and
     * requests then fall through to the default handling.
     */
    private var offlineService: ServiceClient? = null

    /**
     * Order matters: the debug page is exempt from everything, the two exact-match sets win over
     * the privacy-page exception, and the scheme allow list is checked last. For example, on the
     * privacy-settings page a getAdRecommendationSwitch request returns false even with a denied
     * scheme, unless it is listed in a set.
     */
    private fun isBlockList(requestUrl: String): Boolean {
        if (isDebugWebView(requestUrl)) { // 本地调试的 webview 页面
            return false
        }
        if (blockListedUrlsExtra.contains(requestUrl)) {
            return true
        }
        if (blockListedUrls.contains(requestUrl)) return true
        if (currentUrl?.contains("privacy-settings.example") == true &&
            (requestUrl.contains("getAdRecommendationSwitch") || requestUrl.contains("setAdRecommendationSwitch"))) {
            return false
        }
        if (isDenyScheme(requestUrl)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "shouldOverrideUrlLoading,because ERR_UNKNOWN_URL_SCHEME = $requestUrl",
                null, "WebViewClientBase.kt", "isBlockList", 448)
            return true
        }
        return false
    }

    private fun isWebUrl(url: String?): Boolean {
        return url.startsWithEx("http://")
                || url.startsWithEx("https://")
                || (AppEnv.isDebug() && url.startsWithEx("file://"))
    }

    private fun matchesHostAllowList(url: String, host: String): Boolean {
        return hostAllowMap.any { host.contains(it.key) && it.value.any { origin -> url.startsWith(origin) } }
    }

    private fun isOpenThirdAppScheme(url: String): Boolean {
        return openThirdAppSchemeAllowList.any { url.startsWith(it) }
    }

    /**
     * Each extension is matched anywhere in the URL, including the path or query string, not only
     * at the end.
     */
    private fun isStaticResource(url: String): Boolean {
        return url.contains(".png") ||
                url.contains(".jpg") ||
                url.contains(".mp4") ||
                url.contains(".js") ||
                url.contains(".ico") ||
                url.contains(".css") ||
                url.contains(".flv")
    }

    /**
     * The branches are tried in order: router URL, direct third-app scheme, host that needs
     * confirmation, then blocked or passed to the activity. A true result tells the web view not
     * to load the URL itself.
     */
    private fun overrideUrlLoading(view: WmWebView, url: String): Boolean {
        activity.notifyWebEvent(9)
        return if (RouterUrlChecker.isRouterUrl(url)) {
            activity.webNavigateGlobally(url)
            true
        } else if (isOpenThirdAppScheme(url)) {
            // If no app can take the intent, the exception is logged and the method still returns
            // true, so the web view never tries to load the scheme.
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "scheme to third app url:" + url,
                    null, "WebViewClientBase.kt", "overrideUrlLoading", 260)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "scheme to third app url:" + url + ", error:" + e,
                    null, "WebViewClientBase.kt", "overrideUrlLoading", 262)
            }
            true
        } else {
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            LoggerHolder.log(6, LogTag.DEFAULT.name, "url: " + url + ", host: " + uri.host,
                null, "WebViewClientBase.kt", "overrideUrlLoading", 268)
            if (matchesHostAllowList(url, host)) {
                showOpenThirdAppDialog(url)
                true
            } else {
                // 重置错误状态
                pageLoaded = false
                hasError = false
                if (isBlockList(url)) {
                    // The blocked URL is reported together with the loading-time description, and
                    // true keeps the web view from loading it.
                    activity.notifyWebEvent(13, mapOf("error_url" to url, "url_loading_time_desc" to LoadingTimeTracker.loadingTimeDesc())); true
                } else {
                    // Kotlin's or does not short-circuit, so handleUrlLoading always runs and
                    // isBlockList is evaluated again afterwards; either returning true keeps the
                    // load away from the web view.
                    activity.handleUrlLoading(view, url) or isBlockList(url)
                }
            }
        }
    }

    /**
     * Called only from the dialog's positive button; a failed start is logged and otherwise
     * ignored.
     */
    private fun routerToOtherApp(url: String) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "scheme to third app url:" + url,
                null, "WebViewClientBase.kt", "routerToOtherApp", 308)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "scheme to third app url:" + url + ", error:" + e,
                null, "WebViewClientBase.kt", "routerToOtherApp", 310)
        }
    }

    private fun updateCurrentUrl(value: String?) {
        if (isWebUrl(value)) {
            currentUrl = value
        }
    }

    fun currentUrlOrEmpty(): String {
        return currentUrl ?: ""
    }

    /**
     * Returns true only in debug builds, so release builds never exempt the local debug page.
     */
    fun isDebugWebView(url: String): Boolean {
        return AppEnv.isDebug() && url.contains("debug_webview/index.html")
    }

    fun isDenyScheme(requestUrl: String): Boolean {
        if (isNetworkUnavailablePage(requestUrl)) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "white file scheme, url:$requestUrl",
                null, "WebViewClientBase.kt", "isDenyScheme", 470)
            return false
        }
        if (urlSchemeAllowList.isNotEmpty()) {
            for (scheme in urlSchemeAllowList) {
                if (requestUrl.startsWith(scheme)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Keeps currentUrl in step with history changes. Only a non-empty web URL that differs from
     * the tracked one is stored and reported to the activity.
     */
    override fun doUpdateVisitedHistory(view: WmWebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (url?.isNotEmpty() == true && (currentUrl != url) && isWebUrl(url)) {
            val uri = Uri.parse(url)
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "doUpdateVisitedHistory, url: $url = host: ${uri?.host}, path: ${uri?.path}, isReload:$isReload",
                null, "WebViewClientBase.kt", "doUpdateVisitedHistory", 111)
            updateCurrentUrl(url)
            activity.notifyWebEvent(11, mutableMapOf("url" to url))
        }
    }

    /**
     * Only a file URL containing the raw network-unavailable page path qualifies; any http URL
     * returns false.
     */
    fun isNetworkUnavailablePage(url: String): Boolean {
        if (!url.startsWith("file://")) {
            return false
        }
        val whiteUrls = arrayOf(
            "/raw/network_unavailable_zh.html",
        )
        return whiteUrls.any { url.contains(it) }
    }

    /**
     * Clears the error flag without a page start, so a later onPageFinished can again report
     * success.
     */
    fun resetHasError() {
        hasError = false
    }

    /**
     * Removing the URL marks the resource as loaded; entries still present when a page finishes or
     * fails count as unloaded.
     */
    override fun onLoadResource(webView: WmWebView?, url: String?) {
        synchronized(resourceMap) {
            if (url != null) {
                resourceMap.remove(url)
            }
        }
        super.onLoadResource(webView, url)
    }

    /**
     * The map entries are copied, but the ArrayList values are the caller's own objects, so later
     * changes to them show up here.
     */
    fun setHostAllowMap(hostAllowMap: Map<String, ArrayList<String>>) {
        this.hostAllowMap.clear()
        this.hostAllowMap.putAll(hostAllowMap)
    }

    /**
     * Returns early below 80% progress: progress 60 skips the report and leaves pageLoaded false.
     * The success report is guarded by pageLoaded, which the coroutine sets only at its end.
     */
    override fun onPageFinished(view: WmWebView?, url: String) {
        val uri = Uri.parse(url)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "process: " + view?.progress + ", url = host: " + uri?.host + ", path: " + uri?.path,
            null, "WebViewClientBase.kt", "onPageFinished", 119)

        val process = view?.progress ?: 0

        // 加载末尾设置启动加载时间 timestamp
        if (webView.mStatistics.startLoadTime() == 0L) {
            webView.mStatistics.markStartLoadTime(System.currentTimeMillis())
        }

        if (process < 80) {
            return
        }
        // The report and the service call run on the IO dispatcher, so super.onPageFinished below
        // may run before this block completes.
        activity.lifecycleScope.launch(context = Dispatchers.IO) {
            // 在 error 回调后无效， url需是当前加载 url
            if (!hasError && !pageLoaded && currentUrl == url) {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "onPageFinished, url: $url = host: ${uri?.host}, path: ${uri?.path}",
                    null, "WebViewClientBase.kt", "invokeSuspend", 131)
                with(webView.mStatistics) {
                    markPageFinishTime(System.currentTimeMillis())
                    updateUrl(url)
                    updateErrorCode(0)
                    updateErrorMsg("")
                    activity.notifyWebEvent(7, webView.mStatistics.toReportMap())
                    activity.notifyWebEvent(1, mutableMapOf("url" to url))
                }
            }
            if (currentUrl != url) {
                updateCurrentUrl(url)
            }
            // Leftover entries are logged and cleared only when service client 12 answers call 7
            // with true; a missing client or a non-Boolean answer keeps the map.
            if (resourceMap.isNotEmpty()) {
                (WebClient.getServiceClient(12)
                    ?.callSync(7, null) as? Boolean)?.let {
                        if (it) {
                            synchronized(resourceMap) {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "unloaded resource: $resourceMap",
                                    null, "WebViewClientBase.kt", "invokeSuspend", 151)
                                resourceMap.clear()
                            }
                        }
                    }
            }
            pageLoaded = true
            hasError = false
            activity.onWebPageFinished(view, url)
        }
        super.onPageFinished(view, url)
    }

    /**
     * Replaces the whole set; entries are compared as exact strings in isBlockList.
     */
    fun setBlockListedUrls(blockListedUrls: ArrayList<String>) {
        this.blockListedUrls.clear()
        this.blockListedUrls.addAll(blockListedUrls)
    }

    /**
     * Flags are reset and currentUrl is updated before the activity callback, so the activity sees
     * state for the new page.
     */
    override fun onPageStarted(view: WmWebView?, url: String?, favicon: Bitmap?) {
        val uri = url?.let { Uri.parse(it) }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPageStarted, url: $url = host: ${uri?.host}, path: ${uri?.path}",
            null, "WebViewClientBase.kt", "onPageStarted", 96)

        pageLoaded = false
        hasError = false
        updateCurrentUrl(url)

        // 记录网页加载开始时间 timestamp
        with(webView.mStatistics) {
            markPageStartTime(System.currentTimeMillis())
            activity.notifyWebEvent(10)
            activity.onWebPageStarted(view, url, favicon)
        }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Replaces the built-in defaults; an empty list turns off direct third-app opening, and those
     * URLs fall through to the host check.
     */
    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        openThirdAppSchemeAllowList.clear()
        openThirdAppSchemeAllowList.addAll(allowList)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "open third app scheme: $openThirdAppSchemeAllowList",
            null, "WebViewClientBase.kt", "setOpenThirdAppSchemeAllowList", 91)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(webview: WmWebView, request: WebResourceRequest, error: WmWebResourceError) {
        // Setting the flag suppresses the success report in onPageFinished for the same load.
        hasError = true
        activity.lifecycleScope.launch(context = Dispatchers.IO) {
            // Errors from subframes are still recorded but marked only_print_log.
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "onReceivedError:${request.isForMainFrame}, ${error.errorCode}, ${error.description},url:${request.url}",
                null, "WebViewClientBase.kt", "invokeSuspend", 167)
            // The URL recorded is the failing request's own URL, which for a subframe differs from
            // the page URL.
            with(webView.mStatistics) {
                markErrorTime(System.currentTimeMillis())
                updateUrl(request.url.toString())
                updateErrorCode(error.errorCode)
                updateErrorMsg(error.description.toString())
                activity.notifyWebEvent(7, webView.mStatistics.toReportMap())
                activity.notifyWebEvent(2, mapOf("error_code" to error.errorCode, "error_msg" to error.description, "only_print_log" to !request.isForMainFrame))
            }
            // Same leftover-resource check as onPageFinished, so a failed load also clears its
            // pending entries when the service allows it.
            if (resourceMap.isNotEmpty()) {
                (WebClient.getServiceClient(12)
                    ?.callSync(7, null) as? Boolean)?.let {
                        if (it) {
                            synchronized(resourceMap) {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "unloaded resource: $resourceMap",
                                    null, "WebViewClientBase.kt", "invokeSuspend", 189)
                                resourceMap.clear()
                            }
                        }
                    }
            }
            activity.onWebReceivedError(webview, request, error)
        }
        super.onReceivedError(webview, request, error)
    }

    /**
     * An empty list turns off scheme denial in isDenyScheme.
     */
    fun setUrlSchemeAllowList(urlSchemeAllowList: List<String>) {
        this.urlSchemeAllowList.clear()
        this.urlSchemeAllowList.addAll(urlSchemeAllowList)
    }


    /**
     * Checked before the main block set, so a URL listed here is blocked even on the
     * privacy-settings page.
     */
    fun setBlockListedUrlsExtra(blockListedUrls: ArrayList<String>) {
        blockListedUrlsExtra.clear()
        blockListedUrlsExtra.addAll(blockListedUrls)
    }

    /**
     * Always reported with only_print_log true. The recorded URL is the tracked page, not the
     * failing resource, and missing error details become code 0 and an empty message.
     */
    override fun onReceivedSslError(webview: WmWebView?, handler: WmSslErrorHandler, error: SslError?) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "onReceivedSslError:$error",
            null, "WebViewClientBase.kt", "onReceivedSslError", 376)
        with(webView.mStatistics) {
            markErrorTime(System.currentTimeMillis())
            updateUrl(currentUrlOrEmpty())
            updateErrorCode(error?.primaryError ?: 0)
            updateErrorMsg(error?.certificate?.toString() ?: "")
            activity.notifyWebEvent(7, webView.mStatistics.toReportMap())
            activity.notifyWebEvent(2, mapOf(
                "error_code" to (error?.primaryError ?: 0),
                "error_msg" to (error?.certificate?.toString() ?: ""),
                "only_print_log" to true))
        }
        hasError = true

        if (!AppEnv.isRelease()) {
            handler.proceed()
        } else {
            super.onReceivedSslError(webview, handler, error)
        }
    }

    override fun shouldInterceptRequest(webView: WmWebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
        // A request with no URL is neither recorded nor served offline.
        val s = webResourceRequest.url?.toString() ?: return super.shouldInterceptRequest(webView, webResourceRequest)
        val refererUrl = webResourceRequest.requestHeaders["Referer"] ?: ""
        try {
            // The type is guessed from the file name: "a.png" gives "image/png", and an unknown
            // extension gives "unknown".
            val type =
                URLConnection.guessContentTypeFromName(s) ?: "unknown"
            val info = ResourceRequestInfo(
                url = s,
                referUrl = refererUrl,
                viewId = webView.hashCode(),
                type = type,
                timestamp = System.currentTimeMillis(),
                webResourceMethod = webResourceRequest.method,
                webResourceHasGesture = webResourceRequest.isForMainFrame
            )
            synchronized(resourceMap) {
                resourceMap[s] = info
            }
        } catch (e: StringIndexOutOfBoundsException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message,
                null, "WebViewClientBase.kt", "shouldInterceptRequest", 327)
        }

        // When cross-process binding is off, the request is recorded but never served offline.
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) {
            return super.shouldInterceptRequest(webView, webResourceRequest)
        }

        // Blocks this request thread until the lookup finishes; once a client is cached, later
        // requests skip the lookup.
        runBlocking {
            if (WebRuntime.isOfflineEnabled() && offlineService == null) {
                offlineService = WebClient.getServiceClient(16)
                logInfo("web: WebViewClient offlineService is $offlineService", "WebViewClientBase.kt", "invokeSuspend", 334)
            }
        }

        if (offlineService != null) {
            // Call 0 takes the URL and may return a map with filePath and mimeType naming a local
            // copy.
            val resource: HashMap<String, String>? =
                offlineService?.callSync(
                    0,
                    mapOf("url" to s)
                ) as HashMap<String, String>?
            if (resource != null) {
                val filePath = resource["filePath"].toString()
                val mimeType = resource["mimeType"].toString()
                if (filePath.isNotEmpty() && mimeType.isNotEmpty()) {
                    val mFile = File(filePath)
                    val inputStream = try {
                        FileInputStream(mFile)
                    } catch (e: FileNotFoundException) {
                        // A missing local file falls back to the normal network load.
                        return super.shouldInterceptRequest(webView, webResourceRequest)
                    }
                    val webResourceResponse = WebResourceResponse(mimeType, "utf-8",
                        inputStream
                    )
                    val headerMap = webResourceResponse.responseHeaders ?: HashMap()
                    headerMap["Access-Control-Allow-Origin"] = "*"
                    headerMap["Cache-Control"] = "max-age=60"
                    webResourceResponse.responseHeaders = headerMap
                    // A resource served from disk is dropped from resourceMap, so it is not
                    // reported as unloaded.
                    synchronized(resourceMap) {
                        resourceMap.remove(s)
                    }
                    webResourceResponse.setStatusCodeAndReasonPhrase(200, "200")
                    return webResourceResponse
                }
            }
        }

        return super.shouldInterceptRequest(webView, webResourceRequest)
    }

    /**
     * This method provides control over whether a request should be loaded within the current web view container.
     * Returning `true` indicates the request is handled by the native code (or app); `false` means the request should be handled by WebView.
     * @param view The WebView instance that is initiating the load.
     * @param request The request object containing the URL.
     * @return `true` if the URL should not be handled by the WebView (and is either deny or handled elsewhere); `false` otherwise.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WmWebView,
        request: WebResourceRequest
    ): Boolean {
        // Static resources skip statistics, the activity hook and routing, and go straight to the
        // default handling.
        if (isStaticResource(request.url.toString())) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "shouldOverrideUrlLoading url is res , url: " + request.url,
                null, "WebViewClientBase.kt", "shouldOverrideUrlLoading", 209)
            return super.shouldOverrideUrlLoading(view, request)
        }
        // A main-frame navigation starts a fresh statistics record; a redirect only adds a loading
        // timestamp to the current one.
        if (request.isForMainFrame) {
            webView.mStatistics.reset()
        }
        if (request.isRedirect) {
            webView.mStatistics.markUrlLoadingTime(System.currentTimeMillis())
        }

        val url = request.url.toString()
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "shouldOverrideUrlLoading(N),webview: " + view.hashCode() +
                    ", host:" + request.url.host + " path:" + request.url.path,
            null, "WebViewClientBase.kt", "shouldOverrideUrlLoading", 220)
        activity.beforeOverrideUrlLoading()

        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        return overrideUrlLoading(view, url)
    }

    /**
     * This string form has no frame or redirect information, so statistics are reset and timed
     * only while the current page has not finished loading.
     */
    override fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        if (isStaticResource(url)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "DEPRECATION shouldOverrideUrlLoading url is res , url: $url",
                null, "WebViewClientBase.kt", "shouldOverrideUrlLoading", 232)
            return super.shouldOverrideUrlLoading(view, url)
        }
        val uri = Uri.parse(url)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "shouldOverrideUrlLoading,webview: " + view.hashCode() + ", url: " + url + "-> host: " + uri?.host + ", path: " + uri?.path,
            null, "WebViewClientBase.kt", "shouldOverrideUrlLoading", 236)
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        activity.beforeOverrideUrlLoading()
        if (!pageLoaded) { // 非路由访问统计
            webView.mStatistics.reset()
            webView.mStatistics.markUrlLoadingTime(System.currentTimeMillis())
        }
        return overrideUrlLoading(view, url)
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the user must pick a button: the
     * positive button opens the URL in another app, and the negative button only logs.
     */
    private fun showOpenThirdAppDialog(url: String) {
        WmDialog(activity).show {
            title(activity.getString(R.string.webview_open_third_app_dialog_title, AppGlobals.getAppName()))
            setCancelable(false)

            activity.getString(R.string.webview_open_third_app_dialog_pos_btn).let { btnText ->
                positiveBtn(btnText) { _, _ ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "WebViewClientBase.kt", "invoke", 294)
                    routerToOtherApp(url)
                }
            }

            activity.getString(R.string.webview_open_third_app_dialog_neg_btn).let { btnText ->
                negativeBtn(btnText) { _, _ ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "WebViewClientBase.kt", "invoke", 298)
                }
            }
        }
    }

    /**
     * Compares case-insensitively and treats a null receiver as no match.
     */
    private fun String?.startsWithEx(prefix: String): Boolean {
        return this != null && this.startsWith(prefix, true)
    }
}
