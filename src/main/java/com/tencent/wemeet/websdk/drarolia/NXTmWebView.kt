/*
 * Wraps a pooled web view inside a FrameLayout and relays calls between native code and the page.
 * The native side first calls init to tag the bridge with a reference and record the SDK versions.
 * setMixedContent then takes a view from TmWebCachePoolManager, wires the clients and the download
 * listener to the bridge, and attaches it. Most other overrides forward to the current webView and
 * do nothing while it is null. resumeTimers releases the view and calls unInit, which clears the
 * bridge once the reference count drops back to zero.
 */
package com.tencent.wemeet.websdk.drarolia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.storage.AppDirs
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.websdk.TmCookieManager
import com.tencent.wemeet.websdk.TmJsCallJava
import com.tencent.wemeet.websdk.TmWebCachePoolManager
import com.tencent.wemeet.websdk.TmWebChromeClient
import com.tencent.wemeet.websdk.TmWebViewClient
import com.tencent.wemeet.websdk.TmWebViewClientExtension
import com.tencent.wemeet.websdk.WebSDKRuntime
import com.tencent.wemeet.websdk.internal.StringPairCallback
import com.tencent.wemeet.websdk.internal.TmUtils
import com.tencent.wemeet.websdk.internal.TmWebViewLocal
import com.tencent.wemeet.websdk.internal.TmWebViewRemote
import com.tencent.wemeet.websdk.internal.WebSdkEventSink
import com.tencent.wemeet.websdk.internal.WebViewController
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import com.tencent.wemeet.websdk.preload.TmWebPreloadService
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * webview的封装实现
 * */
open class NXTmWebView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    WebViewController, StringPairCallback {

    companion object {
        // 是否调用过初始化
        private var initialized = false
        /**
         * Naming TmCookieManager and TmWebPreloadService here forces those Kotlin objects to
         * initialize the first time this class is loaded, before any instance exists.
         */
        init {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "NXTmWebView.kt", "<clinit>", 365)
            // 依赖TmCookieManager
            TmCookieManager
            TmWebPreloadService
        }
        private fun dispatchDownloadRequest(
            nativeBridge:WebSdkEventSink,url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long,
        ) {
            // The bridge is notified on the main thread whatever thread the download callback
            // arrives on. Each null string is sent as an empty string, so the native side always
            // gets all five keys.
            TmUtils.runOnMainThread{
                val data = Variant.ofMap(
                        "url" to (url ?: ""),
                        "user_agent" to (userAgent ?: ""),
                        "content_disposition" to (contentDisposition ?: ""),
                        "mimetype" to (mimetype ?: ""),
                        "content_length" to contentLength,
                ).variant
                nativeBridge.onRequest(data)
            }
        }
        /**
         * Script results are dropped on purpose. Callers learn only whether the script was
         * dispatched, as evaluateScript reports.
         */
        private fun onScriptResult(v:String?){
            // 忽略执行结果
        }
        private fun onScriptValue(v:String){
            // 忽略执行结果
        }
    }

    // 进程模式，0本地进程，1远端进程
    private val processPattern: Int = if(!WebSDKRuntime.isMainProcess()) 1 else 0

    // 与web端交互的桥，即通道
    private val nativeBridge:WebSdkEventSink = when(!WebSDKRuntime.isMainProcess()){
        // Outside the main process the remote bridge is used, which matches processPattern being
        // 1.
        true->TmWebViewRemote(this)
        false->TmWebViewLocal(this)
    }
    // 引用计数
    private var refCount = 0

    /**
     * 实际的web载体
     * */
    var webView: WmWebView? = null
        /**
         * Only setMixedContent assigns this and only resumeTimers clears it, so callers can read
         * the view but never swap it.
         */
        private set

    /**
     * web客户端
     * */
    var webViewClient: TmWebViewClient? = null

    var webChromeClient:TmWebChromeClient? = null
    /**
     * internal，rawWebView创建回调
     * */
    var rawWebViewCreateListener: WebViewCallback? = null

    /**
     * 获取native端的引用标识
     */
    val nativeRef: Long
        get() = nativeBridge.getTimestamp()

    /**
     *
     * 配置进程模式，是远端进程 or 本地进程，0本地进程，1远端进程
     */
    override fun getProcessPattern(): Int {
        // The value is fixed when the object is built. It is 1 in a non-main process and 0 in the
        // main process.
        return processPattern
    }

    /**
     * 转发事件消息给native端
     * @param eventName   调用事件名
     * @param params   调用请求参数
     */
    override fun onMessage(eventName: String, params: String) {
        // Messages from the page are passed to the bridge unchanged. No event name is filtered.
        nativeBridge.onEvent(eventName, params)
    }

    override fun getProgress():Int{
       return webView?.progress?:0
    }

    /**
     * @return The URL for the current page.
     */
    override fun getUrl():String{
        return webView?.url?: ""
    }

    override fun getUserAgentString(): String {
        return webView?.settings?.getUserAgent()?:""
    }

    override fun canGoBack(): Boolean {
        // A reused or template view is asked directly, bypassing the history-list check below.
        if (webView is TmReuseWebView && (webView as TmReuseWebView).isReused()) {
            return webView?.canGoBack() ?: false
        }
        // 当 webView 在 templateWebViewPool 中就直接调用
        if (webView is TmReuseWebView && (webView as TmReuseWebView).isTemplate()) {
            return webView?.canGoBack() ?: false
        }
        // Starts as false, so when copyBackForwardList returns null this reports that going back is
        // not possible.
        var canBack = false
        try {
            val webBackForwardList = webView?.copyBackForwardList2()
            if(webBackForwardList != null){
                // Both conditions must hold. For example, size 3 at index 2 gives true, while size
                // 3 at index 0 gives false because there is no entry behind the current one.
                canBack = webBackForwardList.getCurrentIndex() > 0 && webBackForwardList.getSize() > 1
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e, "NXTmWebView.kt", "canGoBack", 253)
            // If copying the history throws a NullPointerException, the view's own canGoBack
            // answer is used instead.
            canBack = webView?.canGoBack()?:false
        }
        return canBack
    }

    override fun canGoForward(): Boolean {
        // As in canGoBack, a null history list here means forward is not possible.
        var canFore = false
        try {
            val webBackForwardList = webView?.copyBackForwardList2()
            if(webBackForwardList != null) {
                // Forward is possible only when the current entry is not the last one. For
                // example, size 3 at index 1 gives true and at index 2 gives false.
                canFore =
                    webBackForwardList.getCurrentIndex() < webBackForwardList.getSize() - 1 && webBackForwardList.getSize() > 1
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e, "NXTmWebView.kt", "canGoForward", 265)
            canFore = webView?.canGoForward()?:false
        }
        return canFore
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

    /**
     * 创建web实体View UI
     * @param rawUrl  web页面加载url
     * @param useWebViewPoolManager  是否启用模板池，true启用，false不启用
     */
    override fun setMixedContent(rawUrl: String, useWebViewPoolManager: Boolean) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "refCount = $refCount, nativeRef = $nativeRef, url = $rawUrl, useTemplate = $useWebViewPoolManager",
            null,
            "NXTmWebView.kt",
            "createWebView",
            85
        )
        // The query is cut off so that every URL sharing a path maps to one template key. For
        // example, "a/p?x=1" becomes "a/p", and a URL without "?" is used as is.
        val templateUrl = if (rawUrl.indexOf("?") < 0) rawUrl else rawUrl.substring(0,rawUrl.indexOf("?"))
        if(useWebViewPoolManager){
            // A template view is preferred when pooling is on. It gets this object as its JS
            // bridge before being adopted. If no template matches, a plain pooled view is taken
            // instead.
            TmWebCachePoolManager.acquireTemplateWebView(context,templateUrl)?.let {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "templateWebView acquire, templateUrl:$templateUrl", null, "NXTmWebView.kt", "createWebView", 92)
                it.templateJsMgr?.setJsBridge(this)
                webView = it
            } ?: run {
                webView = TmWebCachePoolManager.acquireWebView(context)
            }
        }else{
            webView = TmWebCachePoolManager.acquireWebView(context)
        }
        // 检查是否是 templateWebView
        val reuseWebView = webView as TmReuseWebView
        if (reuseWebView.isTemplate()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "templateWebView callback created, templateUrl:$templateUrl", null, "NXTmWebView.kt", "createWebView", 101)
        }

        // The bridge is told whether the view came from the cache or a template before any client
        // is bound to it.
        nativeBridge.setFlags(reuseWebView.fromCache, reuseWebView.isTemplate())
        rawWebViewCreateListener?.onWebViewCreated(webView as TmReuseWebView)

        // 注册下载监听
        resumeWebView()
        // Clients the caller assigned earlier are reused, but their bridge is always overwritten
        // with this view's bridge. Only the web client also gets this object as its delegate.
        val myWebViewClient =  webViewClient ?: TmWebViewClient(webView!!)
        myWebViewClient.bridge = nativeBridge
        myWebViewClient.delegate = this
        val myWebChromeClient =  webChromeClient ?: TmWebChromeClient(webView!!)
        myWebChromeClient.bridge = nativeBridge
        webView?.run{
            this.webViewClient = myWebViewClient
            this.webChromeClient = myWebChromeClient
            // Binding the client extension is done after the clients are set, and only takes
            // effect when the x5 extension exists.
            bindClientExtension()
        }
        // The view fills this container. Adding it last means every client is wired before the
        // view goes on screen.
        addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if ((webView as TmReuseWebView).isTemplate()){
            LoggerHolder.log(6, LogTag.DEFAULT.name, "templateWebView attached, templateUrl:$templateUrl", null, "NXTmWebView.kt", "createWebView", 125)
        }
        webView?.rawWebView?.run {
            // Only the two known raw view types are inspected. For any other type `return` leaves
            // setMixedContent, which skips only the log and the visibility change below.
            val innerWebView = when (this) {
                is WebView -> {
                    (this as ViewGroup).getChildren().firstOrNull()
                }
                is com.tencent.smtt.sdk.WebView -> {
                        (this as ViewGroup).getChildren().firstOrNull()
                }
                else -> return
            }
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "innerWebView: $innerWebView, visible: ${innerWebView?.visible}",
                null,
                "NXTmWebView.kt",
                "createWebView",
                133
            )
            // The raw view's first child is forced visible. Nothing happens when the raw view has
            // no children.
            innerWebView?.visibility = View.VISIBLE
        }
    }

    /**
     * 注册下载监听，把下载请求转发给native端
     */
    override fun resumeWebView() {
        // Each download the view reports is forwarded to the native side through
        // dispatchDownloadRequest.
        webView?.run { setDownloadListener(){
            url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?,
            contentLength: Long -> dispatchDownloadRequest(nativeBridge,url,userAgent,contentDisposition,mimetype,contentLength
            ) } }
    }

    override fun setBrowserConfigData(params: Variant) {

    }
    override fun setWebClient(params: Variant) {

    }

    override fun setWebEvent(params: Variant) {

    }

/**
 * 加载url
 * @param url  Page url
 */
    override fun loadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url", null, "NXTmWebView.kt", "loadUrl", 180)
        // Nothing happens if no view has been created yet, apart from the log line above.
        webView?.run{ loadUrl(url) }
    }

    override fun reload() {
        webView?.run{ reload() }
    }

    override fun addJavascriptInterface( interfaceName: String) {
        webView?.let {
            // Every registered name gets its own TmJsCallJava that forwards page calls to the
            // bridge under that name.
            val javaCallJs = TmJsCallJava(interfaceName, nativeBridge)
            it.addJavascriptInterface(javaCallJs, interfaceName)
        }
    }

    override fun postMessage(values: Variant) {
        // Without a view the whole map is ignored, so settings sent before setMixedContent are
        // lost rather than queued.
        val it = webView ?: return

        // Each entry is applied in turn and unknown keys are skipped silently. Each value must
        // convert with the asBoolean or asInt call its key uses.
        for (entry in values.asMap()) {
            when (entry.key) {
                "setVerticalScrollBarEnable" -> {
                    val isEnable = entry.value.asBoolean()
                    it.isVerticalScrollBarEnabled = isEnable
                    // Besides the standard scroll bar flag, scroll bar fading is switched on the
                    // x5 extension when one exists.
                    it.x5WebViewExtension?.setScrollBarFadingEnabled(isEnable)
                }
                "setHorizontalScrollBarEnable" -> {
                    it.isHorizontalScrollBarEnabled = entry.value.asBoolean()
                }
                "setSupportZoom" -> {
                    it.settings.setSupportZoom(entry.value.asBoolean())
                }
                "setTextZoom" -> {
                    it.settings.setTextZoom(entry.value.asInt())
                }
                "setBuiltInZoomControls" -> {
                    it.settings.setSupportZoomEnabled(entry.value.asBoolean())
                }
                "allow_back_forward_navigation_gestures" -> {
                    it.setAllowBackForwardNavigationGestures(entry.value.asBoolean())
                }
                "setDomStorageEnabled"->{
                    it.settings.setDomStorageEnabled(entry.value.asBoolean())
                }
                "setBackgroundPlayMediaEnable"->{
                    it.setBackgroundPlayMediaEnable(entry.value.asBoolean())
                }
                "setUseWideViewPort"->{
                    it.settings.setUseWideViewPort(entry.value.asBoolean())
                }
                "setCacheMode"->{
                    it.settings.setCacheMode(entry.value.asInt())
                }
                "setJavaScriptCanOpenWindowsAutomatically"->{
                    it.settings.setJavaScriptCanOpenWindowsAutomatically(entry.value.asBoolean())
                }
                "setGeolocationEnabled"->{
                    it.settings.setGeolocationEnabled(entry.value.asBoolean())
                }
                "setAllowFileAccess"->{
                    it.settings.setAllowFileAccess(entry.value.asBoolean())
                }
                "setBlockNetworkImage"->{
                    it.settings.setBlockNetworkImage(entry.value.asBoolean())
                }
                "setLoadWithOverviewMode"->{
                    it.settings.setLoadWithOverviewMode(entry.value.asBoolean())
                }
                "setMixedContentMode"->{
                    it.settings.setMixedContentMode(entry.value.asInt())
                }
            }
        }
    }

    override fun goBack() {
        // removeDebugView runs before each step so the view is set up for the history move.
        webView?.run{
            removeDebugView()
        }
        // The view moves one entry back through history. goForward does the same with +1.
        webView?.run{ goBackOrForward(-1) }
    }

    override fun goForward() {
        webView?.run{
            removeDebugView()
        }
        webView?.run{ goBackOrForward(1) }
    }

    override fun removeJavascriptInterface(interfaceName: String){
        webView?.run{ removeJavascriptInterface(interfaceName) }
    }

    override fun stopLoading() {
        webView?.run{ stopLoading() }
    }

    override fun setAppCacheEnabled(flag: Boolean) {
        webView?.settings?.run {
            // The cache path is set to the app cache root before the flag is applied, so enabling
            // the cache always has a location.
            setAppCachePath(AppDirs.getCacheRoot(context).absolutePath)
        }
        webView?.settings?.setAppCacheEnabled(flag)
    }

    override fun setAppCachePath(appCachePath: String) {
        webView?.settings?.run {
            setAppCachePath(appCachePath)
        }
    }

    override fun setJavaScriptEnabled(flag: Boolean) {
        webView?.settings?.run {
            setJavaScriptEnabled(flag)
        }
    }

    override fun setUserAgentString(ua: String) {
        webView?.settings?.run {
            setUserAgentString(ua)
        }
    }

    /**
     * 设置webView的debug调试模式
     */
    override fun setDebugEnabled(enable: Boolean) {
        // This is a static switch on the x5 WebView class. It affects all its instances, not just
        // this one, and works even with no view.
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(enable)
    }

    override fun loadHtml(htmlContent: String) {
        // The content is passed to evaluateJavascript, so it runs as script rather than being
        // loaded as a page, and its result is discarded.
        webView?.run{ evaluateJavascript(htmlContent, ValueCallback { result -> onScriptResult(result) }) }
    }

    override fun evaluateScript(params: Variant,callback: ValueCallback<Any?>) {
        val script = params.asString()
        webView?.apply {
            evaluateJavascript(script, ValueCallback { value ->
                onScriptValue(value)
            })
            // True is reported as soon as the script is dispatched, before it finishes. False is
            // reported only when there is no view.
            callback.onReceiveValue(true)
        } ?: callback.onReceiveValue(false)
    }

    override fun pauseWebView() {
        // Removing the listener stops downloads from reaching the bridge until resumeWebView
        // registers it again.
        webView?.setDownloadListener(null)
    }

    /**
     * 释放web载体
     */
    override fun resumeTimers() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "refCount = $refCount, nativeRef = $nativeRef", null, "NXTmWebView.kt", "releaseWebView", 151)
        // This releases the view. It is detached first, then cleaned up, destroyed, and dropped
        // from every field.
        removeView(webView)
        webView?.let {
            (it as TmReuseWebView).let { tmwebView->
                if (tmwebView.isTemplate()){
                    // A template view's pending expiry task in the pool is cancelled, keyed by its
                    // template URL.
                    TmWebCachePoolManager.cancelExpiryTask(tmwebView.templateUrl)
                }
            }
            // Clients and the extension monitor are detached before destroy, so late callbacks
            // cannot reach the bridge.
            it.webViewClient = null
            it.webChromeClient = null
            it.webViewClientExtension?.run{
                (this as? TmWebViewClientExtension)?.setMonitor(null)
            }
            it.destroy()
        }
        webViewClient = null
        webChromeClient = null
        webView = null
        // Releasing also ends the init pairing, and clears the bridge when the count reaches zero.
        unInit()
    }

    /**
     * Nativer调用Js 前的初始化操作
     *
     * @param nativeRef 一个数据交换的长整型标志
     */
    protected open fun init(nativeRef: Long) {
        // The shared flag is set even when the guard below rejects the call.
        initialized = true
        // Because of this guard refCount never goes above 1, so a second init without an unInit in
        // between only logs.
        if (refCount > 0) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid call init, refCount = $refCount", null, "NXTmWebView.kt", "init", 61)
            return
        }

        refCount++
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "NXTmWebView.kt", "init", 66)
        // The code has the form "sdkVersion:tbsVersion" and is stored next to nativeRef, which the
        // nativeRef property later reads back.
        val code ="${QbSdk.getTbsSdkVersion()}:${QbSdk.getTbsVersion(WebSDKRuntime.getApplication())}"
        nativeBridge.putTimestamp(code,nativeRef)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "nativeRef = ${this.nativeRef}", null, "NXTmWebView.kt", "init", 69)
    }

    /**
     * Nativer销毁Js前的必要操作
     */
     fun unInit() {
        // Calling unInit without a matching init only logs, so the count never drops below zero.
        if (refCount <= 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid call unInit, refCount = $refCount", null, "NXTmWebView.kt", "unInit", 74)
            return
        }

        LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "refCount = $refCount, nativeRef = $nativeRef",
                null,
                "NXTmWebView.kt",
                "unInit",
                78
        )
        refCount--

        if (refCount == 0) {
            // The bridge is cleared only when the last reference goes. With the init guard that
            // happens on the first valid unInit.
            nativeBridge.clear()
        }
    }



    /**
     * 给x5内核设置WebViewClientExtension
     */
    private fun bindClientExtension() {
        webView?.let {
            it.x5WebViewExtension?.let {
                // The existing client extension is wrapped rather than replaced, and the wrapper
                // reports to this view's bridge.
                val client = TmWebViewClientExtension(it.webViewClientExtension)
                client.setMonitor(nativeBridge)
                webView?.setWebViewClientExtension(client)
            }
        }
    }
}
