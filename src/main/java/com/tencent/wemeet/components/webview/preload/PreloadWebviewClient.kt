/*
 * Decides what happens to a preloading webview as its page-load callbacks arrive. When
 * isPreloadServiceWorker is false, the first page finish or any error sends the view to the reuse
 * pool of TmWebCachePoolManager. When it is true, the view is kept and each error schedules a
 * delayed reload, until a page finishes with progress above 80 or errorCount reaches
 * maxErrorCount. The error callbacks all funnel into reloadOrRecycleWebviewWhenError. The
 * recycled, pageFinished and errorCount fields carry state between callbacks.
 */
package com.tencent.wemeet.components.webview.preload

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.annotation.RequiresApi

import com.tencent.wemeet.websdk.preload.TmReuseWebView
import com.tencent.wemeet.ipc.crossRunOnUiBlock
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import com.tencent.wemeet.websdk.TmWebCachePoolManager
import com.tencent.wemeet.websdk.wmwebview.BaseWebViewClient
import com.tencent.wemeet.websdk.wmwebview.SslErrorHandlerWrapper
import com.tencent.wemeet.websdk.wmwebview.ResourceError

class PreloadWebviewClient(private val webView: WmWebView, private val isPreloadServiceWorker: Boolean) :
    BaseWebViewClient(webView) {
    companion object {
        /**
         * Delay in milliseconds between an error and the reload it schedules.
         */
        private const val retryDelayMillis = 1000L
        /**
         * A reload is scheduled only while errorCount is below this value.
         */
        private const val maxErrorCount = 3
    }

    /**
     * Set on the first recycle, so that later calls return early and the same view is never added
     * to the pool twice by this client.
     */
    private var recycled = false

    private var errorCount = 0

    /**
     * Never cleared here, so after one good finish, errors in service-worker mode neither reload
     * nor recycle.
     */
    private var pageFinished = false

    /**
     * Bound to the main looper, so delayed retries are queued on the main thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    @Synchronized
    private fun recycleWebView(webview: WmWebView?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $webview", null, "PreloadWebviewClient.kt", "recycleWebView", 32)
        if (recycled) {
            return
        }
        recycled = true
        // Only a TmReuseWebView can be pooled; any other type becomes null and skips pooling, yet
        // recycled is still set.
        val webview = webview as? TmReuseWebView
        try {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "recycle webview: $webview", null, "PreloadWebviewClient.kt", "recycleWebView", 37)
            // Detaching this client stops the pooled view's later callbacks from reaching it.
            webview?.webViewClient = null
            webview?.let { TmWebCachePoolManager.addWebViewToPool(it) }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "doMainStep_WarnUpWebView error:$e", null, "PreloadWebviewClient.kt", "recycleWebView", 41)
        }
    }

    private fun reloadOrRecycleWebviewWhenError(webview: WmWebView?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "isPreloadServiceWorker: $isPreloadServiceWorker, pageFinished: $pageFinished, currentWebPageErrorCount: $errorCount",
            null, "PreloadWebviewClient.kt", "reloadOrRecycleWebviewWhenError", 93
        )
        // Outside service-worker mode, any error recycles the view at once.
        if (!isPreloadServiceWorker) {
            recycleWebView(webview)
        } else if (!pageFinished && errorCount < maxErrorCount) {
            // Retry the page load after a delay, counting each attempt
            handler.postDelayed({
                // errorCount grows only when the reload runs, so errors arriving within
                // retryDelayMillis all see the same count and may each schedule a reload.
                AppGlobals.getApplication().crossRunOnUiBlock {
                    errorCount++
                    webview?.reload()
                }
            }, retryDelayMillis)
        }
    }

    override fun onPageFinished2(view: WmWebView?, url: String) {
        super.onPageFinished2(view, url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $view", null, "PreloadWebviewClient.kt", "onPageFinished", 47)
        // With progress 100 the finish counts and the retry count resets; with progress 50, later
        // errors still trigger retries. A null view counts as progress 0.
        if ((view?.progress ?: 0) > 80) {
            pageFinished = true
            errorCount = 0
        }
        // Recycling here does not depend on progress, so even a partial finish hands the view to
        // the pool.
        if (!isPreloadServiceWorker) {
            recycleWebView(view)
        }
    }

    override fun onPageStarted2(view: WmWebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted2(view, url, favicon)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $view", null, "PreloadWebviewClient.kt", "onPageStarted", 59)
    }

    override fun onReceivedError2(
        webview: WmWebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        super.onReceivedError2(webview, errorCode, description, failingUrl)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "webview: $webview, errorCode: $errorCode, description: $description",
            null, "PreloadWebviewClient.kt", "onReceivedError", 64
        )
        // All four error callbacks share one decision path.
        reloadOrRecycleWebviewWhenError(webview)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedResourceError(
        webview: WmWebView, request: WebResourceRequest, error: ResourceError
    ) {
        super.onReceivedResourceError(webview, request, error)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "webview: $webview, errorCode: ${error.getErrorCode()}, errorMsg: ${error.getDescription()}",
            null, "PreloadWebviewClient.kt", "onReceivedError", 71
        )
        reloadOrRecycleWebviewWhenError(webview)
    }

    override fun onReceivedHttpError2(
        webview: WmWebView?, request: WebResourceRequest?, response: WebResourceResponse
    ) {
        super.onReceivedHttpError2(webview, request, response)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "webview: $webview, statusCode: ${response.statusCode}",
            null, "PreloadWebviewClient.kt", "onReceivedHttpError", 77
        )
        reloadOrRecycleWebviewWhenError(webview)
    }

    override fun onReceivedSslError2(webview: WmWebView?, handler: SslErrorHandlerWrapper, error: SslError?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "webview: $webview, errorCode: ${error?.primaryError}, errorMsg: ${error?.certificate}",
            null, "PreloadWebviewClient.kt", "onReceivedSslError", 82
        )
        if (!BuildFlags.isRelease()) {
            handler.proceed()
        } else {
            super.onReceivedSslError2(webview, handler, error)
        }
        // The SSL case is still treated as a failure after the handler is invoked, so it can
        // recycle or reload the view.
        reloadOrRecycleWebviewWhenError(webview)
    }
}
