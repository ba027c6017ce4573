/*
 * Extends the shared web view client to track in-flight resource requests, route URL loads and
 * start Midas H5 payment when a page finishes. shouldInterceptRequest2 records each requested URL
 * in pendingRequests, and onResourceLoad removes it once loaded. When a page finishes or a
 * resource error arrives, whatever is still pending is logged and the map is emptied, but only if
 * setResourceLogEnabled(true) was called. URL overrides always ask the parent first, and only in
 * the web process do they go on to the OOM detector and the ad recommendation bridge.
 */
package com.tencent.wemeet.components.webcore.internal

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webcore.WebviewOOMDetector
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.TmWebViewClient
import com.tencent.wemeet.websdk.util.UrlUtils
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap

/**
 * 浏览器客户端
 */
internal class BaseWebViewClient(
    private val browserView: com.tencent.wemeet.components.webcore.view.BaseBrowserView,
    view: com.tencent.wemeet.websdk.wmwebview.WmWebView
) : TmWebViewClient(view) {

    /**
     * Gates the unloaded-resource dump; while false, entries leave pendingRequests only through
     * onResourceLoad, because both clear calls sit inside this check.
     */
    private var resourceLogEnabled = false

    /**
     * 记录 webview 正在加载的资源
     * key: url
     * value: 请求信息
     */
    private val pendingRequests = ConcurrentHashMap<String, ResourceRequestInfo>()

    override fun shouldIgnoreSslError(
        view: com.tencent.wemeet.websdk.wmwebview.WmWebView?,
        handler: com.tencent.wemeet.websdk.wmwebview.SslErrorHandlerWrapper?,
        error: android.net.http.SslError?
    ): Boolean {
        // 非 release 环境跳过 ssl 错误检测
        if (!BuildFlags.isRelease()) {
            handler?.proceed()
            return true
        }

        return false
    }

    override fun shouldOverrideUrlLoading(
        view: com.tencent.wemeet.websdk.wmwebview.WmWebView,
        url: String,
        isMainFrame: Boolean,
        isRedirect: Boolean
    ): Boolean {
        // 非 web 进程只走默认处理
        if (!AppGlobals.application.isWebProcess()) {
            // Outside the web process the parent's answer is final, so the OOM detector and ad
            // bridge are never reached.
            return super.shouldOverrideUrlLoading(view, url, isMainFrame, isRedirect)
        }

        // The parent gets the first chance; a URL it consumes is never reported to
        // WebviewOOMDetector.
        val handled = super.shouldOverrideUrlLoading(view, url, isMainFrame, isRedirect)
        if (handled) {
            return true
        }

        WebviewOOMDetector.loadUrl(url)
        return when {
            // Ad recommendation URLs return whatever the bridge's handling result is; every other
            // URL returns false.
            com.tencent.wemeet.components.webcore.utils.AdRecommendationBridge.isAdRecommendationUrl(url) -> com.tencent.wemeet.components.webcore.utils.AdRecommendationBridge.handleJsBridge(
                url,
                view
            )
            else -> false
        }
    }

    fun setResourceLogEnabled(enabled: Boolean) {
        this.resourceLogEnabled = enabled
    }

    override fun onResourceLoad(view: com.tencent.wemeet.websdk.wmwebview.WmWebView?, url: String?) {
        // Entries are keyed by URL, so two overlapping requests for the same URL share one entry
        // and the first completed load removes it.
        url?.let { pendingRequests.remove(url) }
        super.onResourceLoad(view, url)
    }

    /**
     * Calls that arrive below progress 80 are dropped entirely, including the parent callback, the
     * pending dump and payment setup; for example, progress 75 does nothing.
     */
    override fun onPageFinished2(view: com.tencent.wemeet.websdk.wmwebview.WmWebView?, url: String) {
        // progress 达到 80 时才视为加载完成
        if (view != null && view.progress >= 80) {

            if (resourceLogEnabled && !pendingRequests.isEmpty()) {
                // ConcurrentHashMap prints its entries as url=info pairs, so the URL shows up
                // through the key even though ResourceRequestInfo.toString leaves it out.
                LoggerHolder.e(LogTag.DEFAULT) { "unloaded resource: $pendingRequests" }
                pendingRequests.clear()
            }

            super.onPageFinished2(view, url)

            // 处理 midas h5pay 页面加载回调
            if (UrlUtils.isMidasPayUrl(url) && browserView.isAuthedAsUser) {

                // The test environment is used only when the build is a test build and the browser
                // view also asks for it; any other combination selects release.
                if (BuildFlags.isTestEnv() && browserView.isMidasEnvTest) {
                    APMidasPayAPI.setEnv("test")
                } else {
                    APMidasPayAPI.setEnv("release")
                }

                // If the browser view's context does not resolve to an activity, payment setup is
                // skipped silently.
                browserView.context.asActivity()?.let { activity ->
                    if (view.rawWebView is WebView) {
                        LoggerHolder.e(LogTag.DEFAULT) { "midas h5pay init ..." }
                        APMidasPayAPI.h5PayInitX5(activity, view.rawWebView as WebView)
                    } else {
                        LoggerHolder.e(LogTag.DEFAULT) { "midas system h5Pay init ..." }
                        APMidasPayAPI.h5PayInit(activity, view.rawWebView as android.webkit.WebView)
                    }
                }
            }
        }
    }

    override fun onReceivedResourceError(
        webview: com.tencent.wemeet.websdk.wmwebview.WmWebView,
        request: WebResourceRequest,
        error: com.tencent.wemeet.websdk.wmwebview.ResourceError
    ) {
        // Any single resource error flushes the whole pending map, not just the failed request.
        if (resourceLogEnabled && !pendingRequests.isEmpty()) {
            LoggerHolder.e(LogTag.DEFAULT) { "unloaded resource: $pendingRequests" }
            pendingRequests.clear()
        }

        super.onReceivedResourceError(webview, request, error)
    }

    override fun shouldInterceptRequest2(
        webView: com.tencent.wemeet.websdk.wmwebview.WmWebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        // A request without a URL is passed to the parent without being recorded.
        val url = webResourceRequest.url?.toString() ?: return super.shouldInterceptRequest2(webView, webResourceRequest)
        // A missing Referer header is stored as an empty string.
        val refer = webResourceRequest.requestHeaders[REFER_HEADER_KEY] ?: ""
        try {
            // The guess is based on the file name's extension, so ".../logo.png" gives
            // "image/png", while a URL with no known extension gives "unknown".
            val resourceType =
                URLConnection.guessContentTypeFromName(url) ?: "unknown"

            // A later request for the same URL overwrites the earlier entry, keeping the newest
            // request time.
            pendingRequests[url] = ResourceRequestInfo(
                url,
                refer,
                webView.hashCode(),
                resourceType,
                System.currentTimeMillis(),
                webResourceRequest.method,
                webResourceRequest.isForMainFrame
            )
        } catch (e: StringIndexOutOfBoundsException) {
            // When content-type guessing throws, the request is simply not recorded; it still goes
            // on to the parent below.
            LoggerHolder.d(LogTag.DEFAULT) { "${e.message}" }
        }

        return super.shouldInterceptRequest2(webView, webResourceRequest)
    }

    companion object {
        const val REFER_HEADER_KEY = "Referer"
    }
}
