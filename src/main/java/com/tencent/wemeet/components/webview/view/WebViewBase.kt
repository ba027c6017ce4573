/*
 * Wraps the base web view with page setup, URL loading guarded by scheme checks, a JavaScript
 * bridge and download handling, all tied to the hosting WebActivity. initWebView must run first:
 * it applies settings, then creates the client manager and chrome client, registers the bridge,
 * which needs that manager, and attaches the embedded component. Each load path resets per-page
 * state and reports events to the activity before calling the base loader, and loadUrl and
 * loadUrlSafely first ask checkSchemeSafety. resetForReuse removes the clients and the bridge, so
 * initWebView must be called again before the view is reused.
 */
package com.tencent.wemeet.components.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.util.AttributeSet
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.activity.WebActivity
import com.tencent.wemeet.components.webview.embedded.EmbeddedWebView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import webclient.ChromeClient
import webclient.JsBridgeManager
import webclient.WebClientManager
import statistics.WebStatistics
import sdk.BaseSDKContext
import scheme.SchemeType
import webcore.BaseWebView
import storage.PathProvider
import config.DebugConfig

open class WebViewBase(context: Context, attrs: AttributeSet? = null) : BaseWebView(context, attrs) {

    /**
     * Stays null until initWebView runs in a WebActivity context, and goes back to null after
     * resetForReuse; while null, the allow and block setters do nothing and checkSchemeSafety lets
     * every URL through.
     */
    private var mWebClientMgr: WebClientManager? = null

    /**
     * One instance for the life of the view; it is marked at each load start and cleared by
     * resetForReuse.
     */
    private val mStatistics: WebStatistics = WebStatistics()

    /**
     * 内嵌 WebView 组件
     */
    private var embeddedWebView: EmbeddedWebView? = null

    /**
     * 设置调用白名单
     * key: urlScheme
     * value: 该 key 对应的白名单
     */
    fun setHostThirdAppSchemeAllowMap(allowMap: Map<String, ArrayList<String>>) {
        // Unlike the setters below, an empty map is still passed on.
        mWebClientMgr?.setHostThirdAppSchemeAllowMap(allowMap)
    }

    /**
     * 允许被拉起的app名单
     */
    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        mWebClientMgr?.setOpenThirdAppSchemeAllowList(allowList)
    }

    /**
     * url 白名单
     */
    fun setUrlSchemeAllowList(urlSchemeAllowList: ArrayList<String>?) {
        // A null or empty list is ignored, so any list set earlier stays in force.
        if (urlSchemeAllowList.isNullOrEmpty()) return
        mWebClientMgr?.setUrlSchemeAllowList(urlSchemeAllowList)
    }

    /**
     * 页面跳转，url黑名单
     */
    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        if (blockListedUrls.isNullOrEmpty()) return
        mWebClientMgr?.setLocalBlockListedUrls(blockListedUrls)
    }

    /**
     * 页面新开页面，url黑名单
     */
    fun setWindowOpenBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        if (blockListedUrls.isNullOrEmpty()) return
        mWebClientMgr?.setWindowOpenBlockListedUrls(blockListedUrls)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSetting() {
        if (DebugConfig.isDebug()) {
            setWebContentsDebuggingEnabled(true)
        }

        val webSettings = settings

        //开启javascript支持
        webSettings.setJavaScriptEnabled(true)

        //禁用缩放功能
        webSettings.setSupportZoom(false)

        webSettings.setAllowContentAccess(true)

        //HTML5:插入DOM SrorageAPI
        webSettings.setDomStorageEnabled(true)

        //HTML5:插入Application Cache功能
        webSettings.setAppCacheEnabled(true)

        webSettings.setDatabaseEnabled(true)

        //设置缓存路径
        webSettings.setAppCachePath(
            PathProvider.getWebCacheDir(context).absolutePath
        )

        //开启缓存
        webSettings.setCacheEnabled(true)

        //自动加载网页图片
        webSettings.setLoadsImagesAutomatically(true)

        // Pins the text zoom percentage at 100.
        webSettings.setTextZoom(100)

        //调试模式下允许文件访问及混合内容
        if (DebugConfig.isDebug()) {
            settings.setAllowFileAccess(true)
            settings.setMixedContentMode(0)
        } else {
            // Release builds start with file access off; checkSchemeSafety turns it on only for
            // URLs the manager accepts as white file schemes.
            settings.setAllowFileAccess(false)
        }
    }

    fun setNewUserAgent(result: String) {
        settings.setUserAgentString(result)
        // The agent string is read back from settings, so the log shows the value the settings
        // actually hold.
        if (BaseSDKContext.LogSwitch.isDebugLogEnabled()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "userAgent result: ${settings.getUserAgentString()}", null,
                "WebViewBase.kt", "setNewUserAgent", 236
            )
        }
    }

    fun getMStatistics(): WebStatistics {
        return mStatistics
    }

    fun getCurrentUserAgent(): String {
        return settings.getUserAgentString()
    }

    /**
     * 关闭webview
     */
    fun closeWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "closeWebView", null, "WebViewBase.kt", "closeWebView", 48)
        // Passing false skips the blank-page reload, since the view is destroyed right after.
        resetForReuse(false)
        super.destroy()
    }

    fun callJS(jsStr: String, vcb: ValueCallback<String>, escapeChar: Boolean = true) {
        var jsStr = jsStr
        // Doubles every backslash before evaluation, so a script text a\b is sent as a\\b; pass
        // false when the string is already escaped.
        jsStr = if (escapeChar) jsStr.replace("\\", "\\\\") else jsStr
        evaluateJavascript(jsStr, vcb)
    }

    /**
     * 初始化 WebViewClient
     */
    private fun initWebViewClient() {
        // If the context is not a WebActivity, no manager is created and the client stays unset.
        runOnWebActivity(func = {
            mWebClientMgr = WebClientManager(
                it,
                this@WebViewBase
            )
            setWebViewClient(mWebClientMgr)
        })
    }

    /**
     * 初始化 WebChromeClient
     */
    private fun initWebChromeClient() {
        runOnWebActivity(func = {
            webChromeClient = ChromeClient(
                it,
                this@WebViewBase
            )
        })
    }

    /**
     * Runs func only when getJsWebActivity finds a WebActivity; otherwise the call is silently
     * skipped.
     */
    private fun runOnWebActivity(func: ((webActivity: WebActivity) -> Unit)) {
        val activity = getJsWebActivity()
        activity?.let {
            func.invoke(it)
        }
    }

    private fun registerDownloadListener() {
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimeType: $mimetype, contentLength: $contentLength",
                null, "WebViewBase.kt", "registerDownloadListener\$lambda\$14", 274
            )

            // Downloads are not saved here; the URL is opened in a new gesture web activity.
            GestureUIWebViewActivity.openUrl(context, url, false)
        }
    }

    private fun registerJSCallJavaMgr() {
        if (BaseSDKContext.LogSwitch.isDebugLogEnabled()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "addJavascriptInterface", null,
                "WebViewBase.kt", "registerJSCallJavaMgr", 261
            )
        }

        // Needs initWebViewClient to have run first; without a manager the bridge is not added.
        // The URL lambda is evaluated on each bridge call and reads the current URL from this
        // manager.
        mWebClientMgr?.run {
            runOnWebActivity(func = {
                addJavascriptInterface(
                    JsBridgeManager(it) { getCurrentUrl() },
                    JS_INTERFACE_NAME
                )
            })
        }
    }

    /**
     * 加载 Url 前重置一些状态，发送加载前事件
     */
    private fun resetDataAndSendEventBeforeLoadUrl(url: String = "", webEvent: Int = -1) {
        // Event 9 goes out on every call, while the extra event is sent only when both a real
        // event code and a non-empty URL are given.
        runOnWebActivity(func = { activity ->
            // -1 表示不发送指定事件
            if (webEvent != -1 && url.isNotEmpty()) {
                activity.sendWebEvent(webEvent, mapOf("url" to url))
            }
            activity.sendWebEvent(9, mapOf("url" to url))
        })

        // Statistics and client state are reset even when no activity is found.
        mStatistics.onLoadStart()
        mWebClientMgr?.resetState()
    }

    /**
     * Called with no arguments, so only event 9 with an empty URL is sent, and the client and
     * statistics state is cleared before the base progress update.
     */
    override fun setProgress(progress: Int) {
        clearView()

        // 重置一些状态，发送加载前事件
        resetDataAndSendEventBeforeLoadUrl()

        super.setProgress(progress)
    }

    override fun loadUrl(url: String) {
        if (BaseSDKContext.LogSwitch.isDebugLogEnabled()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "loadUrl:$url", null, "WebViewBase.kt", "loadUrl", 131)
        }
        if (!checkSchemeSafety(url, SchemeType.loadUrlTimeDesc())) {
            return
        }

        // javascript URLs run inside the current page, so page state is not reset and event 3 is
        // not sent, but the activity's current URL is still updated.
        if (!url.startsWith("javascript")) {
            resetDataAndSendEventBeforeLoadUrl(url, 3)
        }

        runOnWebActivity(func = {
            it.updateCurrentUrl(url)
        })

        super.loadUrl(url)
    }

    /**
     * 预加载url（不会执行到 checkSchemeSafety方法中）
     */
    fun preloadUrl(url: String) {
        if (BaseSDKContext.LogSwitch.isDebugLogEnabled()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "preloadUrl: $url", null, "WebViewBase.kt", "preloadUrl", 115)
        }
        // Skips the scheme check, events and state reset; resetForReuse relies on this to load the
        // blank page.
        super.loadUrl(url)
    }

    //加载webUrl，加载前检查 scheme 安全性
    fun loadUrlSafely(url: String?) {
        // Null or empty URLs are dropped before any check or event.
        if (url.isNullOrEmpty()) {
            return
        }
        if (!checkSchemeSafety(url, SchemeType.loadUrlSafelyTimeDesc())) {
            return
        }
        // Unlike loadUrl, this updates the activity URL before resetting state, sends event 4, and
        // does not exempt javascript URLs from the reset.
        runOnWebActivity(func = {
            it.updateCurrentUrl(url)
        })

        resetDataAndSendEventBeforeLoadUrl(url, 4)
        super.loadUrl(url)
    }

    private fun checkSchemeSafety(url: String, checkSchemeTimeDesc: String): Boolean {
        // Without a manager there are no lists to check against, so every URL passes.
        val mWebClientMgr = this.mWebClientMgr ?: return true
        // 白名单，不拦截urlScheme
        val whiteListFlag = mWebClientMgr.isInSchemeWhiteList(url)
        // URLs in the scheme white list skip the illegal-scheme test but still go through the
        // file-access step below.
        if (!whiteListFlag) {
            // 不安全的scheme拦截，return false
            if (mWebClientMgr.isIllegalScheme(url)) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "scheme is illegal , url : $url", null,
                    "WebViewBase.kt", "checkSchemeSafety", 147
                )
                // Event 2 carries the rejected URL and the caller's timing label, so the activity
                // can tell which load path refused it.
                runOnWebActivity(func = { activity ->
                    activity.sendWebEvent(2, mapOf("error_url" to url, "url_loading_time_desc" to checkSchemeTimeDesc))
                })
                return false
            }
        }
        if (mWebClientMgr.isWhiteFileScheme(url)) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "white file scheme allow file access, url:${mWebClientMgr.getCurrentUrl()}", null,
                "WebViewBase.kt", "checkSchemeSafety", 159
            )
            // File access is switched on here for whitelisted file URLs. In release builds it is
            // switched back off when another page is loaded.
            settings.setAllowFileAccess(true)
        } else if (!DebugConfig.isDebug() && !url.startsWith("javascript")) {
            // javascript URLs leave the flag as it is, so a script run on a file page does not cut
            // off that page's file access.
            settings.setAllowFileAccess(false)
        }

        return true
    }

    /** 页面在同一个wv中的重用逻辑*/
    fun resetForReuse(reuse: Boolean = true) {
        // Stops loading and drops history in both modes, so back navigation cannot return to the
        // earlier page.
        stopLoading()
        clearHistory()
        if (reuse) {
            clearView()
            preloadUrl("about:blank")
        }
        // The bridge is only added while a manager exists, so it is removed under the same
        // condition.
        if (mWebClientMgr != null) {
            removeJavascriptInterface(JS_INTERFACE_NAME)
        }
        webChromeClient = null
        webViewClient = null
        mWebClientMgr = null
        mStatistics.reset()
    }

    /**
     * Unwraps one level of MutableContextWrapper, so a view built on a wrapper and moved into a
     * WebActivity still finds it; any other context yields null.
     */
    private fun getJsWebActivity(): WebActivity? {
        var mContext = context
        if (mContext is MutableContextWrapper) {
            val baseContext = mContext.baseContext
            if (baseContext != null) {
                mContext = baseContext
            }
        }
        return if (mContext is WebActivity) {
            mContext
        } else null
    }

    override fun onCheckIsTextEditor(): Boolean {
        // 内核抛出异常时按可编辑处理
        return try {
            super.onCheckIsTextEditor()
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "check is text editor error: ${e.message}", null,
                "WebViewBase.kt", "onCheckIsTextEditor", 285
            )
            true
        }
    }

    fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "WebViewBase.kt", "initWebView", 34)
        initSetting()
        initWebViewClient()
        initWebChromeClient()
        registerJSCallJavaMgr()
        registerDownloadListener()
        val webView = getRawWebView()
        // The embedded component is set up only when the raw view is a WebView; otherwise
        // callEmbeddedMethod returns null.
        if (webView is WebView) {
            val embedded = EmbeddedWebView(webView)
            embeddedWebView = embedded
            embedded.setUp()
        }
    }

    fun callEmbeddedMethod(params: Map<String, Any?>): EmbeddedWebView.EmbeddedResult? {
        return embeddedWebView?.callMethod(params)
    }

    companion object {
        /**
         * The name scripts use to reach the bridge; registration and removal both use it, so they
         * stay in step.
         */
        private const val JS_INTERFACE_NAME = "JSCallJavaMgr"
    }
}
