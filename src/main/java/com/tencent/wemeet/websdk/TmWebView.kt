/*
 * Hosts a pooled WmWebView inside a FrameLayout, forwards WebViewController calls to it, and
 * reports page, download and script events through one WebSdkEventSink bridge. The bridge is
 * TmWebViewLocal in the main process and TmWebViewRemote elsewhere. The expected order is init,
 * which stamps the bridge with the TBS versions, then setMixedContent, which acquires a view from
 * TmWebCachePoolManager, wires clients, the extension and the download listener, and attaches it.
 * resumeTimers then detaches and destroys that view and calls unInit. A shared refCount decides
 * when the bridge is cleared, and most calls do nothing while no view is attached.
 */
package com.tencent.wemeet.websdk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.storage.AppDirs
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.websdk.internal.StringPairCallback
import com.tencent.wemeet.websdk.internal.TmUtils
import com.tencent.wemeet.websdk.internal.TmWebViewLocal
import com.tencent.wemeet.websdk.internal.TmWebViewRemote
import com.tencent.wemeet.websdk.internal.WebSdkEventSink
import com.tencent.wemeet.websdk.internal.WebViewController
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import com.tencent.wemeet.websdk.preload.TmWebPreloadService
import com.tencent.wemeet.websdk.wmwebview.BackForwardList
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * Acts as both the controller the bridge drives and the StringPairCallback that template JS
 * managers call back into through onMessage.
 */
open class TmWebView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), WebViewController, StringPairCallback {
    // 1 when running outside the main process, 0 otherwise
    private val processPattern: Int = if (!WebSDKRuntime.isMainProcess()) {
        1
    } else {
        0
    }

    /**
     * Called once, from the bridge field initializer, so the process check is made at construction
     * and never revisited.
     */
    private fun getBridge(): WebSdkEventSink {
        return if (WebSDKRuntime.isMainProcess()) {
            TmWebViewLocal(this)
        } else {
            TmWebViewRemote(this)
        }
    }

    override fun getProcessPattern(): Int {
        return processPattern
    }

    /**
     * Single sink shared by JS interfaces, both clients, the client extension and the download
     * listener.
     */
    private val bridge: WebSdkEventSink = getBridge()

    var templateWebViewData: String = ""

    /**
     * init raises this from 0 to 1 and each setMixedContent adds one; unInit lowers it and clears
     * the bridge at zero. Example: init (1), setMixedContent (2), resumeTimers (1), then a final
     * unInit (0) clears the bridge.
     */
    private var refCount: Int = 0
    var webView: WmWebView? = null
        private set
    var rawWebViewCreateListener: WebViewListener? = null

    /**
     * Reads the timestamp that init stores in the bridge.
     */
    val nativeRef: Long
        get() = bridge.timestamp

    override fun onMessage(interfaceName: String, script: String) {
        bridge.onEvent(interfaceName, script)
    }

    override fun setBrowserConfigData(params: Variant) {
    }

    override fun setWebEvent(params: Variant) {
    }

    override fun canGoBack(): Boolean {
        // Reused and template views answer from their own history check instead of the copied
        // back-forward list.
        val tmReuseWebView = webView as? TmReuseWebView

        tmReuseWebView?.let {
            if (it.isReused()) {
                return webView?.canGoBack() ?: false
            }
        }
        if ((webView as? TmReuseWebView)?.isTemplate() == true) {
            return webView?.canGoBack() ?: false
        }

        // Otherwise going back needs a current index above 0 in a list of at least two entries:
        // index 1 of size 2 gives true, index 0 of size 3 gives false.
        return try {
            val mBackForwardList: BackForwardList? = webView?.copyBackForwardList2()
            if (mBackForwardList != null) {
                // A null list falls back to the view's own check, and to false when no view is attached.
                mBackForwardList.getCurrentIndex() > 0 && mBackForwardList.getSize() > 1
            } else {
                webView?.canGoBack() ?: false
            }
        } catch (e: NullPointerException) {
            LoggerHolder.w("copyBackForwardList NullPointerException", e)
            webView?.canGoBack() ?: false
        }
    }

    override fun canGoForward(): Boolean {
        return try {
            val mBackForwardList: BackForwardList? = webView?.copyBackForwardList2()
            // True only when an entry follows the current one: index 0 of size 2 gives true, index
            // 1 of size 2 gives false. A null list gives false without consulting the view.
            mBackForwardList != null && mBackForwardList.getCurrentIndex() < mBackForwardList.getSize() - 1 && mBackForwardList.getSize() > 1
        } catch (e: NullPointerException) {
            LoggerHolder.w("copyBackForwardList NullPointerException", e)
            webView?.canGoForward() ?: false
        }
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        webView?.clearCache(includeDiskFiles)
    }

    override fun clearFormData() {
        webView?.clearFormData()
    }

    override fun clearHistory() {
        webView?.clearHistory()
    }

    override fun clearView() {
        webView?.clearView()
    }

    override fun resumeWebView() {
        // Each download is reported to the bridge on the main thread as a map, with null strings
        // replaced by "". pauseWebView removes this listener.
        this.webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            TmUtils.runOnMainThread {
                bridge.onRequest(
                    Variant.ofMap(
                        "url" to (url ?: ""),
                        "user_agent" to (userAgent ?: ""),
                        "content_disposition" to (contentDisposition ?: ""),
                        "mimetype" to (mimetype ?: ""),
                        "content_length" to contentLength
                    ).variant
                )
            }
        }
    }

    // 导航到指定URL的网页
    override fun loadUrl(url: String) {
        LoggerHolder.i("url = $url")
        webView?.loadUrl(url)
    }

    override fun setWebClient(params: Variant) {
    }

    fun init() {
        // The flag is set before the guard, so a rejected second call still sets it; a call while
        // refCount is above zero only logs an error.
        inited = true
        if (refCount > 0) {
            LoggerHolder.e("invalid call init, refCount = $refCount")
            return
        }
        refCount += 1
        LoggerHolder.i()

        // Builds "sdkVersion:tbsVersion" from QbSdk and stores it in the bridge, which nativeRef
        // then exposes.
        val timestamp = "${QbSdk.getTbsSdkVersion()}:${QbSdk.getTbsVersion(WebSDKRuntime.getApplication())}"
        bridge.putTimestamp(timestamp, -1)

        LoggerHolder.i("nativeRef = $nativeRef")
    }

    override fun reload() {
        webView?.reload()
    }

    // 向webview注入一个 Java interfaceObj 对象，于JavaScript 的一个全局对象
    override fun addJavascriptInterface(interfaceName: String) {
        // Each call creates a new TmJsCallJava bound to this name and the shared bridge.
        webView?.addJavascriptInterface(
            TmJsCallJava(interfaceName, bridge),
            interfaceName,
        )
    }

    override fun postMessage(params: Variant) {
        if (webView == null) return
        // Applies settings by key name. Unknown keys are ignored, and "setBuiltInZoomControls"
        // maps onto setSupportZoomEnabled.
        for ((name, value) in params.asMap()) {
            when (name) {
                "setDomStorageEnabled" -> {
                    webView?.settings?.setDomStorageEnabled(value.asBoolean())
                }
                "setJavaScriptCanOpenWindowsAutomatically" -> {
                    webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(value.asBoolean())
                }
                "setAllowFileAccess" -> {
                    webView?.settings?.setAllowFileAccess(value.asBoolean())
                }
                "allow_back_forward_navigation_gestures" -> {
                    webView?.setAllowBackForwardNavigationGestures(value.asBoolean())
                }
                "setBackgroundPlayMediaEnable" -> {
                    webView?.setBackgroundPlayMediaEnable(value.asBoolean())
                }
                "setUseWideViewPort" -> {
                    webView?.settings?.setUseWideViewPort(value.asBoolean())
                }
                "setLoadWithOverviewMode" -> {
                    webView?.settings?.setLoadWithOverviewMode(value.asBoolean())
                }
                "setTextZoom" -> {
                    webView?.settings?.setTextZoom(value.asInt())
                }
                "setBuiltInZoomControls" -> {
                    webView?.settings?.setSupportZoomEnabled(value.asBoolean())
                }
                "setSupportZoom" -> {
                    webView?.settings?.setSupportZoom(value.asBoolean())
                }
                "setBlockNetworkImage" -> {
                    webView?.settings?.setBlockNetworkImage(value.asBoolean())
                }
                "setVerticalScrollBarEnable" -> {
                    val isVscrollBarEnable = value.asBoolean()
                    webView?.isVerticalScrollBarEnabled = isVscrollBarEnable
                    // The vertical flag also drives scrollbar fading through the X5 extension when
                    // one exists.
                    webView?.x5WebViewExtension?.setScrollBarFadingEnabled(isVscrollBarEnable)
                }
                "setHorizontalScrollBarEnable" -> {
                    val isHscrollBarEnable = value.asBoolean()
                    webView?.isHorizontalScrollBarEnabled = isHscrollBarEnable
                }
                "setGeolocationEnabled" -> {
                    webView?.settings?.setGeolocationEnabled(value.asBoolean())
                }
                "setCacheMode" -> {
                    webView?.settings?.setCacheMode(value.asInt())
                }
                "setMixedContentMode" -> {
                    webView?.settings?.setMixedContentMode(value.asInt())
                }
            }
        }
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        webView?.removeJavascriptInterface(interfaceName)
    }

    override fun setAppCacheEnabled(enabled: Boolean) {
        // Always resets the cache path to the app cache root first, replacing any path set earlier
        // through setAppCachePath.
        webView?.settings?.setAppCachePath(AppDirs.getCacheRoot(context).absolutePath)
        webView?.settings?.setAppCacheEnabled(enabled)
    }

    override fun setAppCachePath(path: String) {
        webView?.settings?.setAppCachePath(path)
    }

    override fun setDebugEnabled(enabled: Boolean) {
        // Static call on the X5 WebView class, so it applies even when no view is attached.
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(enabled)
    }

    override fun setJavaScriptEnabled(enabled: Boolean) {
        webView?.settings?.setJavaScriptEnabled(enabled)
    }

    override fun setMixedContent(url: String, useTemplate: Boolean) {
        LoggerHolder.i("refCount = $refCount, nativeRef = $nativeRef, url = $url, useTemplate = $useTemplate")
        // Counted on every call, including repeated ones, and each needs a matching unInit.
        refCount += 1
        var formatUrl: String = url
        if (url.indexOf("?") >= 0) {
            formatUrl = url.substring(0, url.indexOf("?"))
        }

        webView = if (useTemplate) {
            // A template hit is bridged back to this view for JS messages; a miss falls back to a
            // plain pooled view.
            var view: TmReuseWebView? = TmWebCachePoolManager.acquireTemplateWebView(context, formatUrl)
            if (view != null) {
                LoggerHolder.i("templateWebView acquire, templateUrl:$formatUrl")
                view.templateJsMgr?.setJsBridge(this)
            } else {
                view = TmWebCachePoolManager.acquireWebView(context)
            }

            view
        } else {
            TmWebCachePoolManager.acquireWebView(context)
        }

        // The unchecked cast requires the pool to have returned a TmReuseWebView.
        val reuseWebView: TmReuseWebView = webView as TmReuseWebView
        if (reuseWebView.isTemplate()) {
            LoggerHolder.i("templateWebView callback created, templateUrl:$formatUrl")
        }
        // Tells the bridge whether this view came from the cache and whether it is a template.
        bridge.setFlags(reuseWebView.fromCache, reuseWebView.isTemplate())

        // The listener runs before clients and the extension are installed.
        rawWebViewCreateListener?.onWebViewCreated(webView as TmReuseWebView)
        resumeWebView()

        // client and chromeClient
        var client: TmWebViewClient?
        client = webViewClient
        if (null == client) {
            client = TmWebViewClient(webView!!)
        }
        client.bridge = bridge
        client.delegate = this
        var chromeClient: TmWebChromeClient? = null
        chromeClient = webChromeClient
        if (null == chromeClient) {
            chromeClient = TmWebChromeClient(webView!!)
        }
        chromeClient.bridge = bridge
        webView?.webViewClient = client
        webView?.webChromeClient = chromeClient
        // Must follow client setup; it hooks the extension monitor to the bridge and returns early
        // when the view has no X5 extension.
        installWebViewClientExtension()

        // Attached to fill this layout.
        addView(
            webView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
        if ((webView as TmReuseWebView).isTemplate()) {
            LoggerHolder.i("templateWebView attached, templateUrl:$formatUrl")
        }

        // Make sure the first child of the raw web view is visible
        webView?.rawWebView?.let {
            var innerWebView: View? = null
            if (it is WebView) {
                innerWebView = (it as ViewGroup).children.firstOrNull()
            } else if (it is com.tencent.smtt.sdk.WebView) {
                innerWebView = (it as ViewGroup).children.firstOrNull()
            } else {
                // Other raw view types skip the visibility step; the return leaves
                // setMixedContent, which has no steps left.
                return
            }
            LoggerHolder.i("innerWebView: $innerWebView, visible: ${innerWebView?.isViewVisible()}")
            innerWebView?.visibility = VISIBLE
        }
    }

    /**
     * Reports 0 when no view is attached.
     */
    override fun getProgress(): Int = webView?.progress ?: 0

    /**
     * Returns "" when no view is attached.
     */
    override fun getUrl(): String = webView?.url ?: ""

    override fun getUserAgentString(): String = webView?.settings?.getUserAgent() ?: ""

    /**
     * Read by setMixedContent and reset to null in resumeTimers, so a preassigned client is used
     * by one attach only.
     */
    var webViewClient: TmWebViewClient? = null
    var webChromeClient: TmWebChromeClient? = null

    override fun setUserAgentString(userAgent: String) {
        webView?.settings?.setUserAgentString(userAgent)
    }

    override fun goBack() {
        // Removes the debug view before stepping one entry through history.
        webView?.removeDebugView()
        webView?.goBackOrForward(-1)
    }

    override fun goForward() {
        webView?.removeDebugView()
        webView?.goBackOrForward(1)
    }

    override fun loadHtml(script: String) {
        // Runs the argument as JavaScript and ignores its result.
        webView?.evaluateJavascript(script) { }
    }

    override fun evaluateScript(params: Variant, callback: ValueCallback<Any?>) {
        // The callback gets true once the script is submitted, not when it finishes, and gets
        // false when there is no view.
        val scriptFormat = params.asString()
        webView?.let {
            it.evaluateJavascript(scriptFormat) { }
            callback.onReceiveValue(true)
        } ?: callback.onReceiveValue(false)
    }

    override fun pauseWebView() {
        webView?.setDownloadListener(null)
    }

    override fun stopLoading() {
        webView?.stopLoading()
    }

    /**
     * Wraps the view's own client extension so its monitor events reach the bridge.
     */
    private fun installWebViewClientExtension() {
        val webViewExt: IX5WebViewExtension = webView?.x5WebViewExtension ?: return
        val clientExt: IX5WebViewClientExtension = webViewExt.getWebViewClientExtension()
        val webExt = TmWebViewClientExtension(clientExt)
        webExt.setMonitor(bridge)
        webView?.setWebViewClientExtension(webExt)
    }

    fun unInit() {
        // Calls with nothing left to release are logged and ignored.
        if (refCount <= 0) {
            LoggerHolder.e("invalid call unInit, refCount = $refCount")
            return
        }
        LoggerHolder.i("refCount = $refCount, nativeRef = $nativeRef")
        refCount -= 1
        if (refCount == 0) {
            bridge.clear()
        }
    }

    /**
     * Tears down the attached view. It is detached from the layout, any template expiry task is
     * cancelled, and clients, monitor and extensions are unhooked before destroy so no later
     * callback reaches the bridge.
     */
    override fun resumeTimers() {
        LoggerHolder.i("refCount = $refCount, nativeRef = $nativeRef")

        this.removeView(this.webView)
        webView?.let {
            val isTemplateWebView = (it as TmReuseWebView).isTemplate()
            if (isTemplateWebView) {
                TmWebCachePoolManager.cancelExpiryTask((it as TmReuseWebView).templateUrl)
            }
            it.webViewClient = null
            it.webChromeClient = null
            it.webViewClientExtension?.let { clientExtension ->
                if (clientExtension is TmWebViewClientExtension) {
                    clientExtension.setMonitor(null)
                }
            }
            it.x5WebViewExtension?.let { x5Extension ->
                x5Extension.setWebViewClientExtension(null)
                x5Extension.setWebChromeClientExtension(null)
            }
            it.destroy()
        }
        // Clears the preassigned clients and the view, then releases the reference taken by
        // setMixedContent.
        this.webViewClient = null
        this.webChromeClient = null
        this.webView = null
        unInit()

    }

    companion object {
        /**
         * Companion-level, so it is shared by every instance.
         */
        private var inited = false

        /**
         * Runs once when the class loads, forcing these singletons to initialize before any
         * instance is built.
         */
        init {
            LoggerHolder.i()
            // Touch the singletons so they are initialized together with this class
            TmCookieManager
            TmWebPreloadService
            TmWebCachePoolManager
            TmServiceWorkerWebManager
        }
    }
}
