/*
 * Extends the shared web-view client with SSL handling, URL routing, resource tracking and H5
 * payment setup for an NXBaseWebView. While reporting is enabled, resource requests seen in
 * shouldInterceptRequest2 are recorded in pendingResources. An entry is removed when its page
 * commits, and the map is logged and cleared when a page finishes or a resource error arrives.
 * Only requests made after setReportUnloaded(true) are tracked. For pay URLs with an authenticated
 * user, onPageFinished2 also sets the Midas environment and initialises the pay API. It picks the
 * X5 or the system entry point from the concrete raw WebView type.
 */
package app.drarolia

import android.net.http.SslError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webcore.WebviewOOMDetector
import com.tencent.wemeet.components.webcore.internal.ResourceRequestInfo
import com.tencent.wemeet.components.webcore.nxui.view.NXBaseWebView
import com.tencent.wemeet.components.webcore.utils.AdRecommendationBridge
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.BuildEnvironmentHolder
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.TmWebViewClient
import com.tencent.wemeet.websdk.util.UrlUtils
import com.tencent.wemeet.websdk.wmwebview.ResourceError
import com.tencent.wemeet.websdk.wmwebview.SslErrorHandlerWrapper
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap

class NXBaseWebViewClient(
    private val browserView: NXBaseWebView,
    view: WmWebView
) : TmWebViewClient(view) {

    /** 是否打印start/finish不对等的资源请求信息 */
    private var reportUnloaded: Boolean = false

    /** key: URL, value: ResourceRequestInfo */
    private val pendingResources: MutableMap<String, ResourceRequestInfo>  = ConcurrentHashMap()

    override fun shouldIgnoreSslError(
        view: WmWebView?,
        handler: SslErrorHandlerWrapper?,
        error: SslError?
    ): Boolean {
        // Non-release builds accept every SSL error by proceeding and reporting it handled;
        // release builds return false and leave the error to default handling.
        if (!BuildEnvironmentHolder.isRelease()) {
            // 测试环境禁止 https 报错
            handler?.proceed()
            return true
        }
        return false
    }

    override fun shouldOverrideUrlLoading(
        webView: WmWebView,
        url: String,
        isMainFrame: Boolean,
        isRedirect: Boolean
    ): Boolean {
        // Only the web process adds routing: the superclass gets first refusal, then the URL is
        // passed to WebviewOOMDetector. For ad-recommendation URLs the bridge's result decides the
        // override; other processes rely on the superclass alone.
        if (AppGlobals.application.isWebProcess()) {
            return if (super.shouldOverrideUrlLoading(webView, url, isMainFrame, isRedirect)) {
                true
            } else {
                WebviewOOMDetector.loadUrl(url)
                if (AdRecommendationBridge.isAdRecommendationUrl(url)) {
                    AdRecommendationBridge.handleJsBridge(url, webView)
                } else false
            }
        } else {
            return super.shouldOverrideUrlLoading(webView, url, isMainFrame, isRedirect)
        }
    }

    fun setReportUnloaded(enable: Boolean) {
        this.reportUnloaded = enable
    }

    override fun shouldInterceptRequest2(
        webView: WmWebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        // A request without a URL is not tracked at all.
        val url = webResourceRequest.url?.toString()
            ?: return super.shouldInterceptRequest2(webView, webResourceRequest)
        // A missing Referer header is recorded as an empty string.
        val referer = webResourceRequest.requestHeaders["Referer"].orEmpty()
        try {
            // guessContentTypeFromName returns null when it cannot map the name, for example an
            // extensionless path such as /api/list, which is then recorded as "unknown".
            val mime = URLConnection.guessContentTypeFromName(url) ?: "unknown"
            val resourceInfo = ResourceRequestInfo(
                url = url,
                refer = referer,
                webViewHash = webView.hashCode(),
                resourceType = mime,
                requestTime = System.currentTimeMillis(),
                method = webResourceRequest.method,
                mainFrame = webResourceRequest.isForMainFrame
            )
            // The record is built either way but stored only while reporting is on, keyed by URL.
            if (reportUnloaded) {
                pendingResources[url] = resourceInfo
            }
        } catch (e: StringIndexOutOfBoundsException) {
            // A StringIndexOutOfBoundsException while building the record is only logged, and the
            // request still reaches the superclass below.
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null,
                "NXBaseWebViewClient.kt", "shouldInterceptRequest", 60)
        }
        return super.shouldInterceptRequest2(webView, webResourceRequest)
    }

    override fun onPageCommitVisible2(view: WmWebView?, url: String?) {
        if (url != null) {
            // Only the entry whose URL equals the committed page URL is removed; subresource
            // entries stay until a finish or error dump.
            pendingResources.remove(url)
        }
        super.onPageCommitVisible2(view, url)
    }

    override fun onPageFinished2(view: WmWebView?, url: String) {
        if (view == null) {
            // 不知道什么情况下会发生
            return
        }
        // Example: a finish callback at progress 70 returns without calling the superclass,
        // dumping resources or initialising pay, while at 80 or more all three run.
        if (view.progress >= 80 ) {
            // 进度>=80视为加载完毕
            if (reportUnloaded && pendingResources.isNotEmpty()) {
                // 打印没有加载完毕的资源
                LoggerHolder.log(6, LogTag.DEFAULT.name, "unloaded resource: $pendingResources", null,
                    "NXBaseWebViewClient.kt", "onPageFinished", 78)
                // The map is cleared only when reporting is on; entries are only tracked while
                // reporting is on.
                pendingResources.clear()
            }
            super.onPageFinished2(view, url)

            // Pay setup needs a URL that UrlUtils recognises and an authenticated user. The test
            // environment is chosen only when the build is a test build and browserView opts in;
            // otherwise "release" is set.
            if (UrlUtils.isH5PayUrl(url)) {
                if (browserView.isAuthedAsUser) {
                    //设置米大师环境
                    if (BuildEnvironmentHolder.isTest() && browserView.isMidasEnvTest) {
                        APMidasPayAPI.setEnv("test")
                    } else {
                        APMidasPayAPI.setEnv("release")
                    }
                    // The concrete raw WebView type picks the entry point: an X5 WebView uses
                    // h5PayInitX5, and anything else is cast to the platform WebView for
                    // h5PayInit.
                    if (view.rawWebView is WebView) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "midas h5pay init ...", null,
                            "NXBaseWebViewClient.kt", "onPageFinished", 91)
                        APMidasPayAPI.h5PayInitX5(browserView.context.asActivity(), view.rawWebView as WebView)
                    } else {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "midas system h5Pay init ...", null,
                            "NXBaseWebViewClient.kt", "onPageFinished", 94)
                        APMidasPayAPI.h5PayInit(browserView.context.asActivity(), view.rawWebView as android.webkit.WebView)
                    }
                }
            }
        }
    }

    /** 资源请求出错 */
    override fun onReceivedResourceError(
        webView: WmWebView,
        webResourceRequest: WebResourceRequest,
        resourceError: ResourceError
    ) {
        // Any resource error dumps and clears the whole pending map, not just the failed request,
        // so a later page-finish dump covers only requests made after the error.
        if (reportUnloaded && pendingResources.isNotEmpty()) {
            // 打印没有加载完毕的资源
            LoggerHolder.log(6, LogTag.DEFAULT.name, "unloaded resource: $pendingResources", null,
                "NXBaseWebViewClient.kt", "onReceivedError", 103)
            pendingResources.clear()
        }
        super.onReceivedResourceError(webView, webResourceRequest, resourceError)
    }

    companion object
}
