/*
 * Turns WmWebView navigation, page lifecycle, render-process, resource-error and SSL-error
 * callbacks into calls on a WebSdkEventSink, packing each callback's data into a Variant map and
 * dispatching it through TmUtils. Both shouldOverrideRequest and shouldOverrideUrl feed one
 * overridable hook. That hook skips static-looking URLs, reports back/forward state from the
 * WebViewController, and lets the bridge decide whether the load is consumed. The callbacks share
 * a mainFrameError flag: a main-frame resource error sets it, page start and each interception
 * clear it, and page finish checks it before notifying the bridge. Both lateinit fields must be
 * set before the WebView delivers its first callback.
 */
package com.tencent.wemeet.websdk

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.WebResourceRequest
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.internal.TmUtils
import com.tencent.wemeet.websdk.internal.WebSdkEventSink
import com.tencent.wemeet.websdk.internal.WebViewController
import com.tencent.wemeet.websdk.wmwebview.ProxyWebViewClient
import com.tencent.wemeet.websdk.wmwebview.ResourceError
import com.tencent.wemeet.websdk.wmwebview.SslErrorHandlerWrapper
import com.tencent.wemeet.websdk.wmwebview.WmWebView

open class TmWebViewClient(webView: WmWebView) : ProxyWebViewClient(webView) {
    /**
     * Every callback reads this, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bridge: WebSdkEventSink
    /**
     * Used only to read back/forward availability for the report sent on each intercepted URL.
     */
    lateinit var delegate: WebViewController
    /**
     * True after a main-frame resource error until the next page start or interception; while
     * true, onPageFinished2 sends nothing to the bridge.
     */
    private var mainFrameError = false

    private fun isStaticResource(url: String): Boolean {
        return with(url) { contains(".png") || contains(".jpg") || contains(".mp4") || contains(".js")
                || contains(".ico") || contains(".css") || contains(".flv") }
    }

    /**
     * Subclasses can override this; returning true makes onReceivedSslError2 skip the superclass
     * handling, and the default of false keeps it.
     */
    open fun shouldIgnoreSslError(view: WmWebView?, handler: SslErrorHandlerWrapper?, error: SslError?): Boolean {
        return false
    }

    protected open fun shouldOverrideUrlLoading(view: WmWebView, url: String, redirect: Boolean, isMainFrame: Boolean): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url, redirect = $redirect", null,
            "TmWebViewClient.kt", "shouldOverrideUrlLoading", 42)
        // The flag is cleared before the static check, so a static-resource URL also resets it.
        mainFrameError = false

        val isStaticResource = isStaticResource(url)
        // Static resources are neither reported nor offered to the bridge, and returning false
        // leaves their loading to the WebView.
        if (isStaticResource) {
            return false
        }

        // The report is sent without using any result; whether the load is handled comes from the
        // separate bridge call below, whose result is returned.
        TmUtils.runOnMainThreadAsync {
            bridge.onReport(Variant.ofMap(
                "url" to url,
                "can_go_back" to delegate.canGoBack(),
                "can_go_forward" to delegate.canGoForward(),
            ).variant)
        }

        // The bridge decides whether the load is handled; no answer means not handled.
        return TmUtils.runOnMainThreadBlock {
            bridge.isHandled(Variant.ofMap(
                "url" to url,
                "is_redirect" to redirect,
                "is_main_frame" to isMainFrame,
            ).variant)
        } ?: false
    }

    override fun onRenderProcessGone2(view: WmWebView?, didCrash: Boolean?): Boolean {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "onRenderProcessGone url : ${view?.url}, didCrash : $didCrash", null,
            "TmWebViewClient.kt", "onRenderProcessGone", 166)
        // A null or false crash flag returns true with no bridge notification, so only a confirmed
        // crash is forwarded.
        if (didCrash == null) return true
        if (!didCrash) return true
        // A null view still produces a notification, with an empty url.
        val url = view?.url ?: ""

        TmUtils.runOnMainThread {
            bridge.onLoad(Variant.ofMap(
                "url" to url,
                "is_blank" to true,
                "extras" to "onRenderProcessGone didCrash: $didCrash",
            ).variant)
        }
        // Every path returns true, telling the WebView the render-process loss was dealt with.
        return true
    }

    override fun onVisitedHistoryUpdated(view: WmWebView?, url: String?, isReload: Boolean) {
        super.onVisitedHistoryUpdated(view, url, isReload)

        // Each history update is forwarded after the superclass has seen it, with a null url sent
        // as empty.
        TmUtils.runOnMainThread {
            bridge.onFailure(Variant.ofMap(
                "url" to (url ?: ""),
                "is_reload" to isReload,
            ).variant)
        }
    }

    /**
     * -> new url
     */
    final override fun shouldOverrideRequest(view: WmWebView, request: WebResourceRequest): Boolean {
        val url = request.url?.toString() ?: ""

        // The shared hook runs first and passes isRedirect and isForMainFrame through unchanged;
        // the superclass decides only when the hook declines.
        if (shouldOverrideUrlLoading(view, url, request.isRedirect, request.isForMainFrame)) {
            return true
        }
        return super.shouldOverrideRequest(view, request)
    }

    /**
     * -> new url
     */
    final override fun shouldOverrideUrl(view: WmWebView, url: String): Boolean {
        // This url-only overload has no request details, so it passes redirect as false and main
        // frame as true.
        if (shouldOverrideUrlLoading(view, url, false, true)) {
            return true
        }
        return super.shouldOverrideUrl(view, url)
    }

    /**
     * finished
     */
    override fun onPageFinished2(view: WmWebView?, url: String) {
        super.onPageFinished2(view, url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url", null,
            "TmWebViewClient.kt", "onPageFinished", 90)
        TmUtils.runOnMainThread {
            // The flag is read inside the block handed to TmUtils, so its value when that block
            // runs decides whether the bridge is called.
            if (!mainFrameError) {
                bridge.onVariant(Variant.ofMap("url" to url).variant)
            }
        }
    }

    /**
     * started
     */
    override fun onPageStarted2(view: WmWebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted2(view, url, favicon)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url", null,
            "TmWebViewClient.kt", "onPageStarted", 77)
        // A new page start discards any error left from the previous main-frame load.
        mainFrameError = false
        TmUtils.runOnMainThread {
            bridge.onSave(Variant.ofMap("url" to (url ?: "")).variant)
        }
    }

    /**
     * network error
     */
    override fun onReceivedResourceError(view: WmWebView, request: WebResourceRequest, error: ResourceError) {
        super.onReceivedResourceError(view, request, error)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "url = ${request.url?.toString()}, errCode = ${error.getErrorCode()}, errMsg = ${error.getDescription()}", null,
            "TmWebViewClient.kt", "onReceivedError", 120)
        // Only main-frame failures suppress the finish notification; subresource errors are still
        // forwarded but leave the flag unchanged.
        if (request.isForMainFrame) {
            mainFrameError = true
        }
        TmUtils.runOnMainThread {
            bridge.onCloseEvent(Variant.ofMap(
                "request" to Variant.ofMap(
                    "url" to (request.url?.toString() ?: ""),
                    "is_main_frame" to request.isForMainFrame,
                ),
                "error" to Variant.ofMap(
                    "err_code" to error.getErrorCode(),
                    "err_msg" to error.getDescription(),
                ),
            ).variant)
        }
    }

    /**
     * https error
     */
    final override fun onReceivedSslError2(view: WmWebView?, handler: SslErrorHandlerWrapper, error: SslError?) {
        // 调用shouldIgnoreSslError，子类实现忽略ssl错误；未忽略时才调用super。
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "url = ${view?.url}, errCode = ${error?.primaryError}, errMsg = ${error?.certificate?.toString()}", null,
            "TmWebViewClient.kt", "onReceivedSslError", 140)
        // This is sent before the ignore decision, so the bridge hears about every SSL error, with
        // is_main_frame fixed to false and err_code 0 when no SslError is supplied.
        TmUtils.runOnMainThread {
            bridge.onCloseEvent(Variant.ofMap(
                "request" to Variant.ofMap(
                    "url" to (view?.url ?: ""),
                    "is_main_frame" to false,
                ),
                "error" to Variant.ofMap(
                    "err_code" to (error?.primaryError ?: 0),
                    "err_msg" to (error?.certificate?.toString() ?: ""),
                ),
            ).variant)
        }
        // With the default shouldIgnoreSslError, this always defers to the superclass.
        if (!shouldIgnoreSslError(view, handler, error)) {
            super.onReceivedSslError2(view, handler, error)
        }
    }
}
