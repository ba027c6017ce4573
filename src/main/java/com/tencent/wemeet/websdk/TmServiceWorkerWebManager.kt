/*
 * Keeps one hidden, reusable web view that loads a page and reports its lifecycle to a listener
 * chosen for the current process. release() reads switches from an app service, destroys any
 * previous view and builds a new one, either directly or through a WebStrategyProcessor when the
 * strategy switch is on in the main process. loadScript, navigate and sendMessage then load a URL,
 * run JavaScript or rewrite the user agent on that view, queued through the processor on the
 * strategy path. Page start, finish, errors, renderer loss and calls from page JavaScript become
 * Variant maps handed to the delegate. dispose() destroys the view, and until release() has built
 * one, every action finds no view and does nothing.
 */
package com.tencent.wemeet.websdk

import android.graphics.Bitmap
import android.util.AndroidRuntimeException
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings

import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.components.webview.preload.JsCallback
import com.tencent.wemeet.components.webview.preload.TmServiceWorkerJsMgr
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.internal.ProcessControl
import com.tencent.wemeet.websdk.internal.TmServiceWorkerWebManagerLocal
import com.tencent.wemeet.websdk.internal.TmServiceWorkerWebManagerRemote
import com.tencent.wemeet.websdk.internal.VariantListener
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import com.tencent.wemeet.websdk.preload.TmWebUseWay
import com.tencent.wemeet.websdk.util.WebStrategyProcessor
import com.tencent.wemeet.websdk.util.WebStrategyUtils
import com.tencent.wemeet.websdk.wmwebview.ProxyWebViewClient
import com.tencent.wemeet.websdk.wmwebview.ResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

import app.storage.AppDirs

import java.lang.ref.SoftReference

object TmServiceWorkerWebManager : ProcessControl {
    /**
     * Chosen once, when the object is first initialized, from the process it runs in; every client
     * and JavaScript bridge event goes through this listener, and the init block signals onReady
     * on it.
     */
    private val delegate: VariantListener = if (WebSDKRuntime.isMainProcess()) {
        TmServiceWorkerWebManagerLocal(this)
    } else {
        TmServiceWorkerWebManagerRemote(this)
    }

    /**
     * Soft reference, so the view may be collected under memory pressure; every use goes through
     * get() with safe calls and does nothing once it is cleared or null.
     */
    private var webViewRef: SoftReference<TmReuseWebView>? = null
    override fun getProcessPattern(): Int = if (WebSDKRuntime.isMainProcess()) 0 else 1
    /**
     * Defaults to true, so before the first release() the public actions still run, against a null
     * view; once config sets it false, loadScript, navigate, sendMessage and dispose all return at
     * once.
     */
    private var mIsEnable = true
    /**
     * Set only by updateConfigFromData, which runs only in the main process, so it stays false
     * elsewhere.
     */
    private var strategyEnabled = false
    /**
     * Gates applyForceSysWebView; while false the core is never switched.
     */
    private var webSwitchSupported = false
    /**
     * Every read sits behind shouldUseStrategy(), which can only be true after release() has set
     * strategyEnabled and then, in the same call, built this processor in
     * createWebViewWithStrategy.
     */
    private lateinit var mProcessor: WebStrategyProcessor

    /**
     * Both conditions must hold; in a non-main process the direct, unqueued path is always taken.
     */
    private fun shouldUseStrategy() = strategyEnabled && AppGlobals.application.isMainProcess()

    /**
     * Builds the view on the X5 use way, configures it and stores it; an existing view is not
     * destroyed here, so release() calls destroyWebView first.
     */
    private fun createWebView() {
        try {
            val webView = TmReuseWebView(AppGlobals.application, TmWebUseWay.X5)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "serviceWorker create WebView. hashcode = ${webView.hashCode()}, isUseSystemWebView = ${webView.isUseSystemWebView()}",
                null, "TmServiceWorkerWebManager.kt", "createWebView", 145
            )

            // JavaScript and DOM storage are enabled for the loaded page, and app cache files go
            // under the app's cache root directory.
            webView.settings.run {
                setJavaScriptEnabled(true)
                setDomStorageEnabled(true)
                setAppCachePath(AppDirs.getCacheRoot(AppGlobals.application).absolutePath)
                setAppCacheEnabled(true)
                // Debug builds allow mixed content and file access
                if (BuildFlags.isDebugBuild()) {
                    setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
                    setAllowFileAccess(true)
                } else {
                    setAllowFileAccess(false)
                }
            }

            webView.run {
                // Exposes the bridge to page scripts as JSCallJavaMgr; it is given a
                // ServiceWorkerJsCallback, whose onJsCall forwards the script string to
                // delegate.onChange.
                addJavascriptInterface(TmServiceWorkerJsMgr(ServiceWorkerJsCallback()), "JSCallJavaMgr")

                webChromeClient = WmWebChromeClient(this)

                webViewClient = ServiceWorkerWebViewClient(this)
            }

            // Stored only after setup finishes, so a failure partway through leaves no
            // half-configured view referenced.
            webViewRef = SoftReference(webView)
        } catch (e: AndroidRuntimeException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, e.toString(),
                null, "TmServiceWorkerWebManager.kt", "createWebView", 264
            )
            // With the reference cleared, later actions find no view and do nothing.
            webViewRef = null
        }
    }

    /**
     * 差开控制ServiceWorker.html是否预加载
     */
    private fun loadConfigFromService(): Boolean {
        // Non-main processes skip the service call and always go on to create the view with the
        // default switches.
        if (!AppGlobals.application.isMainProcess()) {
            return true
        }

        // The service call fills arg in place; any non-map result keeps the current switches and
        // lets creation proceed.
        Variant.empty().let { arg ->
            ModuleRuntime.app.getService(20).call(
                10, null, arg
            )

            // 7 is the map type
            if (arg.type() != 7) {
                return true
            }

            return updateConfigFromData(arg.asMap())
        }
    }

    /**
     * 加载serviceWorker卡顿治理相关开关
     */
    private fun updateConfigFromData(data: Variant.Map): Boolean {
        // Each switch defaults to true when its key is absent: a map holding only
        // strategy_enable=false gives mIsEnable=true, strategyEnabled=false and
        // webSwitchSupported=true.
        mIsEnable = if (data.has("main_need_preload_service_worker")) data.get("main_need_preload_service_worker")
            .asBoolean() else true
        if (!mIsEnable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "main process sw mIsEnable = $mIsEnable",
                null, "TmServiceWorkerWebManager.kt", "updateConfigFromData", 96
            )
            // Returning false stops release() before anything is destroyed or created, and
            // strategyEnabled and webSwitchSupported keep their previous values.
            return false
        }

        // strategy_enable    卡顿治理开关
        strategyEnabled =
            if (data.has("strategy_enable")) data.get("strategy_enable").asBoolean() else true
        // is_support_web_switch  是否支持x5切换sys
        webSwitchSupported =
            if (data.has("is_support_web_switch")) data.get("is_support_web_switch")
                .asBoolean() else true

        // Reached only when preloading is enabled; the whole map is passed on to WebStrategyUtils.
        WebStrategyUtils.applyConfig(data)

        return true
    }

    /**
     * 创建WebView
     */
    private fun createWebViewWithStrategy() {
        // Replaced on every strategy-path release(), so the earlier processor instance is dropped.
        mProcessor = WebStrategyProcessor()

        // The flag is canDoNext: it is false on a low-memory device, where no view is created.
        // onWebViewReady still fires, so queued actions then run against a null reference and do
        // nothing.
        WebStrategyUtils.lowDeviceWebActionWrap { isLowDevice ->
            if (isLowDevice) {
                // Applied before createWebView so the core switch precedes construction of the new
                // view.
                applyForceSysWebView()
                createWebView()
            }

            mProcessor.onWebViewReady()
        }
    }

    /**
     * 动态切换WebView内核
     */
    private fun applyForceSysWebView() {
        // When the current core is X5 the forced system view is lifted, otherwise the system view
        // is forced.
        if (!webSwitchSupported) return
        val isX5 = X5Manager.isX5Core()
        if (isX5) {
            QbSdk.unForceSysWebView()
        } else if (!isX5) {
            QbSdk.forceSysWebView()
        }
    }

    /**
     * 销毁 WebView
     */
    override fun dispose() {
        // Returns without destroying anything when preloading was disabled by config.
        if (!mIsEnable) return

        if (shouldUseStrategy()) {
            // The block re-reads webViewRef instead of using the argument, so it acts on whatever
            // view is held when the processor runs it.
            mProcessor.runWhenWebViewCreated(webViewRef?.get()) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "serviceWorker remove sw, sw web = ${webViewRef?.get()}",
                    null, "TmServiceWorkerWebManager.kt", "invoke", 275
                )
                destroyWebView()
            }
        } else {
            destroyWebView()
        }
    }

    private fun destroyWebView() {
        // Clients are detached before destroy() so no further callback from this view reaches the
        // delegate.
        webViewRef?.get()?.run {
            webViewClient = null
            webChromeClient = null
            destroy()
        }
        // Cleared even when the soft reference was already emptied, so later calls see null.
        webViewRef = null
    }

    /**
     * 加载WebUrl
     */
    override fun loadScript(url: String) {
        if (!mIsEnable) return

        if (shouldUseStrategy()) {
            mProcessor.runWhenWebViewCreated(webViewRef?.get()) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "serviceWorker loadServiceWorkerWebView $url, sw web = ${webViewRef?.get()}",
                    null, "TmServiceWorkerWebManager.kt", "invoke", 339
                )
                webViewRef?.get()?.loadUrl(url)
            }
        } else {
            // Direct path: loads at once, or does nothing if no view is held.
            webViewRef?.get()?.loadUrl(url)
        }
    }

    override fun navigate(script: String) {
        if (!mIsEnable) return

        // The string is evaluated as JavaScript on the view; onScriptResult receives the result
        // and discards it.
        if (shouldUseStrategy()) {
            mProcessor.runWhenWebViewCreated(webViewRef?.get()) {
                webViewRef?.get()
                    ?.evaluateJavascript(script) { result -> onScriptResult(result) }
            }
        } else {
            webViewRef?.get()?.evaluateJavascript(script) { result -> onScriptResult(result) }
        }
    }

    override fun sendMessage(ua: String) {
        if (!mIsEnable) return

        // Same queued-or-direct split as loadScript; here the view's user agent is rewritten.
        if (shouldUseStrategy()) {
            mProcessor.runWhenWebViewCreated(webViewRef?.get()) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "serviceWorker set ua, sw web = ${webViewRef?.get()}",
                    null, "TmServiceWorkerWebManager.kt", "invoke", 298
                )
                setUserAgent(ua)
            }
        } else {
            setUserAgent(ua)
        }
    }

    /**
     * Loads config, then replaces any existing view; the other actions need the view this builds.
     */
    override fun release() {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "createServiceWorkerWebView",
            null, "TmServiceWorkerWebManager.kt", "createServiceWorkerWebView", 54
        )

        if (!loadConfigFromService()) return

        // Any previous view is destroyed before the replacement is created, with both clients
        // cleared and the reference dropped.
        destroyWebView()

        // The strategy path builds through the processor and the low-device wrapper; otherwise the
        // view is built right here.
        if (shouldUseStrategy()) {
            createWebViewWithStrategy()
        } else {
            createWebView()
        }
    }

    private fun onScriptResult(result: String?) {
        // The script result is not used.
    }

    /**
     * 设置UA标识
     */
    private fun setUserAgent(ua: String) {
        val sw = webViewRef?.get()
        sw?.let {
            val currentUserAgent: String = it.settings.getUserAgent()
            // Everything from the marker to the end of the line is replaced by ua, so repeated
            // calls do not stack: "Base <marker>/1.0 extra" with ua "<marker>/2.0" becomes "Base
            // <marker>/2.0".
            val newUserAgent = if (currentUserAgent.contains("app/tencent_wemeet")) {
                currentUserAgent.replace(Regex("app/tencent_wemeet.*"), ua)
            } else {
                // Without the marker, ua is appended with no separator, so any space must be part
                // of ua.
                currentUserAgent + ua
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "serviceWorker currentUserAgent: $newUserAgent",
                null, "TmServiceWorkerWebManager.kt", "setUserAgent", 314
            )
            it.settings.setUserAgentString(newUserAgent)
        }
    }


    /**
     * Maps page lifecycle callbacks of the reused view to delegate calls; each Variant carries url
     * and is_main_progress as "1" or "0".
     */
    class ServiceWorkerWebViewClient(webView: TmReuseWebView) : ProxyWebViewClient(webView) {
        /**
         * Limits onUpdate to one report per load: set on the first finish, cleared on page start,
         * errors and renderer loss.
         */
        private var pageFinishedReported = false

        override fun onPageStarted2(view: WmWebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted2(view, url, favicon)
            pageFinishedReported = false
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "serviceWorker onPageStarted = $url",
                null, "TmServiceWorkerWebManager.kt", "onPageStarted", 176
            )

            delegate.onEvent(
                Variant.ofMap(
                    "url" to (url ?: ""),
                    "is_main_progress" to if (WebSDKRuntime.isMainProcess()) "1" else "0"
                ).variant
            )
        }

        override fun onPageFinished2(view: WmWebView?, url: String) {
            super.onPageFinished2(view, url)
            // A load whose finish callback fires twice yields one onUpdate; a load started after
            // an error reports again.
            if (!pageFinishedReported) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "serviceWorker onPageFinished = $url",
                    null, "TmServiceWorkerWebManager.kt", "onPageFinished", 187
                )
                pageFinishedReported = true
                delegate.onUpdate(
                    Variant.ofMap(
                        "url" to url,
                        "is_main_progress" to if (WebSDKRuntime.isMainProcess()) "1" else "0"
                    ).variant
                )
            }
        }

        override fun onReceivedError2(
            view: WmWebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?,
        ) {
            super.onReceivedError2(view, errorCode, description, failingUrl)
            pageFinishedReported = false
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "serviceWorker url = $failingUrl onReceivedError = $errorCode, msg = $description",
                null, "TmServiceWorkerWebManager.kt", "onReceivedError", 244
            )

            delegate.onError(
                Variant.ofMap(
                    "url" to (failingUrl ?: ""),
                    "err_code" to errorCode,
                    "err_msg" to (description ?: ""),
                    "is_main_progress" to if (WebSDKRuntime.isMainProcess()) "1" else "0"
                ).variant
            )
        }

        /**
         * HTTP errors are logged and reset the flag, but nothing is sent to the delegate.
         */
        override fun onReceivedHttpError2(
            webview: WmWebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse,
        ) {
            super.onReceivedHttpError2(webview, request, response)
            pageFinishedReported = false
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "serviceWorker webview: $webview, statusCode: ${response.statusCode}",
                null, "TmServiceWorkerWebManager.kt", "onReceivedHttpError", 257
            )
        }

        override fun onReceivedResourceError(
            webview: WmWebView,
            request: WebResourceRequest,
            error: ResourceError,
        ) {
            super.onReceivedResourceError(webview, request, error)
            pageFinishedReported = false
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "serviceWorker url = ${request.url} isMainFrame = ${request.isForMainFrame} onReceivedError = ${error.getErrorCode()}, msg = ${error.getDescription()}",
                null, "TmServiceWorkerWebManager.kt", "onReceivedError", 202
            )

            // Subresource failures stop after logging; only main-frame failures reach
            // delegate.onError.
            if (!request.isForMainFrame) return
            delegate.onError(
                Variant.ofMap(
                    "url" to request.url.toString(),
                    "err_code" to error.getErrorCode(),
                    "err_msg" to error.getDescription(),
                    "is_main_progress" to if (WebSDKRuntime.isMainProcess()) "1" else "0"
                ).variant
            )
        }

        override fun onRenderProcessGone2(view: WmWebView?, didCrash: Boolean?): Boolean {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "serviceWorker onRenderProcessGone url : ${view?.url}, didCrash : $didCrash",
                null, "TmServiceWorkerWebManager.kt", "onRenderProcessGone", 218
            )

            pageFinishedReported = false

            // A renderer loss without a crash (false or null) returns true with no delegate call;
            // a crash notifies onClose and returns the superclass result.
            return if (didCrash != true) {
                true
            } else {
                delegate.onClose(
                    Variant.ofMap(
                        "url" to (view?.url ?: ""),
                        "err_msg" to "onRenderProcessGone didCrash: $didCrash",
                        "is_main_progress" to if (WebSDKRuntime.isMainProcess()) "1" else "0"
                    ).variant
                )
                super.onRenderProcessGone2(view, didCrash)
            }
        }
    }

    /**
     * Target of the JavaScript bridge; each script string from the page becomes a js_params entry
     * for delegate.onChange.
     */
    class ServiceWorkerJsCallback : JsCallback {
        override fun onJsCall(script: String) {
            delegate.onChange(Variant.ofMap("js_params" to script).variant)
        }
    }

    /**
     * Runs once, when the object is first accessed and after the fields above are initialized, so
     * the delegate exists before onReady is called.
     */
    init {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "",
            null, "TmServiceWorkerWebManager.kt", "<clinit>", 49
        )
        delegate.onReady()
    }
}
