/*
 * Bridges a native web controller and a Kotlin WebViewController in both directions. The @Keep
 * private methods, which no Kotlin code here calls, are the entry points left for the native side,
 * and each forwards to the delegate or returns local state. The WebSdkEventSink callbacks go the
 * other way: each wraps its Variant pointer and calls a native function with the stored nativePtr.
 * putTimestamp must run first, because it obtains nativePtr from nativeInit, and every
 * native-bound call passes through shouldRunNative, which drops the call while the pointer is
 * zero. A refCount shared by putTimestamp, createWebView and clear decides when nativeUnInit runs,
 * with finalize as a last release; currentUrl is kept here from loads and page callbacks and read
 * back through getUrl.
 */
package com.tencent.wemeet.websdk.internal

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariant
import com.tencent.wemeet.sdk.util.AssetPathResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * 桥接层，将具体web实现委托给[WebViewController]处理
 */
internal class TmWebViewLocal(private val delegate: WebViewController) : WebSdkEventSink {
    /**
     * web内核版本
     */
    private lateinit var coreVersion: String

    /**
     * native层的内存指针，用于反向调用native函数
     */
    private var nativePtr: Long = 0L

    /**
     * 是否使用缓存
     */
    private var fromCache = false

    /**
     * 是否使用模板
     */
    private var template = false

    /**
     * 当前WebView是否已创建完成
     */
    private var webViewCreated = false

    /**
     * 唯一标识，用于和native层交互
     */
    private val nativeRef: Long = refIdSource.incrementAndGet()

    /**
     * 当使用NX的桥接时，用于标识TmWebView的唯一id，-1表示未定义
     */
    var nativeRefNX: Long = -1L
        private set

    //要求必须http(s)协议，或者debug环境的文件协议
    private fun isLoadableUrl(url: String): Boolean {
        var value = url.startsWith("http://", true);
        value = value || url.startsWith("https://", true)
        value = value || (BuildFlags.isDebugBuild() && url.startsWith("file://", true))
        return value
    }

    /**
     * Starts empty, so getUrl returns "" until a loadable URL is recorded; a rejected URL leaves
     * the previous value in place.
     */
    private var currentUrl = ""
    private fun updateCurrentUrl(from: String, url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "update current url, from = $from, old url = $currentUrl, new url = $url",
            null, "TmWebViewLocal.kt", "updateCurrentUrl", 219)
        // An empty URL is logged and ignored; a non-empty URL that fails isLoadableUrl is dropped
        // below without a log.
        if (url.isEmpty()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid url", null, "TmWebViewLocal.kt", "updateCurrentUrl", 222)
            return
        }
        if (isLoadableUrl(url)) {
            currentUrl = url
        }
    }

    /**
     * 将JS请求转发到native层
     *
     * @param interfaceName JS接口名称
     * @param script JS参数
     */
    override fun onEvent(interfaceName: String, script: String) {
        // The interface name and script travel as one map Variant keyed js_interface_name and
        // js_params; the request is discarded if native is not initialized or already released.
        shouldRunNative("handleJsRequest", 137) {
            nativeHandleJsRequest(
                nativePtr,
                Variant.ofMap("js_interface_name" to interfaceName, "js_params" to script).nativePtr()
            )
        }
    }

    /**
     * 减少引用计数，计数为0时释放native层资源
     */
    override fun clear() {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "refCount = $refCount, nativeRef = $nativeRef, nativeRefNX = $nativeRefNX",
            null, "TmWebViewLocal.kt", "unInit", 47)
        // Guards against more clear calls than increments, so the count never goes below zero and
        // nativeUnInit cannot run twice from here.
        if (refCount <= 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "call unInit failed, refCount = $refCount",
                null, "TmWebViewLocal.kt", "unInit", 50)
            return
        }
        // Example: putTimestamp raises the count to 1 and createWebView to 2; the first clear
        // leaves 1 and keeps native alive, the second reaches 0 and releases it, after which every
        // shouldRunNative call is dropped.
        refCount--
        if (refCount == 0) {
            shouldRunNative("unInit", 55) {
                nativeUnInit(nativePtr)
                // Zeroing the pointer stops finalize from releasing the same native object a
                // second time.
                nativePtr = 0
            }
        }
    }

    /**
     * 页面加载完成回调
     *
     * @param params 额外参数
     */
    override fun onVariant(params: Variant) {
        // The "url" entry is recorded before forwarding to nativeOnPageFinished, so currentUrl
        // updates even when the native pointer is invalid.
        updateCurrentUrl("onPageFinished", params.asMap().getString("url"))
        shouldRunNative("onPageFinished", 111) { nativeOnPageFinished(nativePtr, params.nativePtr()) }
    }

    /**
     * 页面开始加载回调
     *
     * @param params 额外参数
     */
    override fun onSave(params: Variant) {
        // Same order as onVariant: record "url", then forward to nativeOnPageStarted.
        updateCurrentUrl("onPageStarted", params.asMap().getString("url"))
        shouldRunNative("onPageStarted", 103) { nativeOnPageStarted(nativePtr, params.nativePtr()) }
    }

    /**
     * 返回与native层交互的唯一标识
     *
     * @return 当前对象的唯一标识
     */
    override fun getTimestamp(): Long {
        // Returns nativeRef, the per-instance counter id, not a clock value; putTimestamp hands it
        // to nativeInit when no NX id is supplied.
        return nativeRef
    }

    /**
     * 判断URL是否应该覆盖加载
     *
     * @param params 额外参数
     * @return 是否应该覆盖加载
     */
    override fun isHandled(params: Variant): Boolean {
        // ret starts false and the block runs only with a valid pointer, so the caller gets false
        // when native is not initialized or already released.
        var ret: Boolean? = false
        shouldRunNative("shouldOverrideUrlLoading", 89) {
            ret = nativeShouldOverrideUrlLoading(nativePtr, params.nativePtr())
        }
        return ret ?: false
    }

    /**
     * 页面导航状态改变回调
     *
     * @param params 额外参数
     */
    override fun onReport(params: Variant) {
        // Forwarded to nativeOnNavigateStateChanged without touching currentUrl.
        shouldRunNative("onNavigateStateChanged", 95) {
            nativeOnNavigateStateChanged(nativePtr, params.nativePtr())
        }
    }

    /**
     * 处理页面加载错误
     *
     * @param params 额外参数
     */
    override fun onCloseEvent(params: Variant) {
        // Forwarded to nativeOnReceivedError; currentUrl is not changed on this path.
        shouldRunNative("onReceivedError", 117) {
            nativeOnReceivedError(nativePtr, params.nativePtr())
        }

    }

    /**
     * 更新已访问的历史记录回调
     *
     * @param params 额外参数
     */
    override fun onFailure(params: Variant) {
        // Records "url", then forwards to nativeOnUpdateVisitedHistory, so history updates also
        // move currentUrl.
        updateCurrentUrl("onUpdateVisitedHistory", params.asMap().getString("url"))
        shouldRunNative("onUpdateVisitedHistory", 125) {
            nativeOnUpdateVisitedHistory(nativePtr, params.nativePtr())
        }
    }

    /**
     * 页面标题接收回调
     */
    override fun onInit(params: Variant) {
        // Forwards to nativeOnReceivedTitle; nothing is kept on the Kotlin side.
        shouldRunNative("onReceivedTitle", 153) { nativeOnReceivedTitle(nativePtr, params.nativePtr()) }
    }

    /**
     * 下载开始回调
     *
     * @param params 额外参数
     */
    override fun onRequest(params: Variant) {
        // Forwards to nativeOnDownloadStart.
        shouldRunNative("onDownloadStart", 159) {
            nativeOnDownloadStart(nativePtr, params.nativePtr())
        }
    }

    /**
     * 页面白屏检测回调
     *
     * @param params 额外参数
     */
    override fun onLoad(params: Variant) {
        // Forwards to nativeOnBlankDetected.
        shouldRunNative("onBlankDetected", 165) {
            nativeOnBlankDetected(nativePtr, params.nativePtr())
        }
    }

    /**
     * WebView创建时的回调
     *
     * @param fromCache 是否使用缓存页面
     * @param isTemplate 是否使用模板页面
     */
    override fun setFlags(
        fromCache: Boolean,
        isTemplate: Boolean
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "fromCache = $fromCache, isTemplate = $isTemplate",
            null, "TmWebViewLocal.kt", "onWebViewCreated", 75)
        // The flags are stored before the native call, so isFromCache, isTemplate and
        // isWebViewCreated report them even if native is not ready; nothing in this class sets
        // webViewCreated back to false.
        this.fromCache = fromCache
        this.template = isTemplate
        webViewCreated = true
        // The native side receives the same flags as a map keyed is_from_cache and is_template.
        val arg = Variant.ofMap("is_from_cache" to fromCache, "is_template" to isTemplate)
        shouldRunNative("onWebViewCreated", 83) {
            nativeOnWebViewCreated(nativePtr, arg.nativePtr())
        }
    }

    /**
     * 页面加载进度改变回调
     *
     * @param params 额外参数
     */
    override fun onResponse(params: Variant) {
        shouldRunNative("onProgressChanged", 147) {
            nativeOnProgressChanged(nativePtr, params.nativePtr())
        }
    }

    /**
     * 引用计数，由初始化和创建WebView时增加
     */
    private var refCount = 0

    /**
     * 初始化native层实例
     *
     * @param coreVersion web内核版本
     * @param nativeRefNX 来自NX桥的唯一标识，-1表示此值无效
     */
    override fun putTimestamp(coreVersion: String, nativeRefNX: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "refCount = $refCount, nativeRef = $nativeRef, nativeRefNX = $nativeRefNX",
            null, "TmWebViewLocal.kt", "init", 28)
        // putTimestamp succeeds once per lifecycle: while the count is above zero, repeated calls
        // are logged and rejected, and only after clear brings it back to zero can nativeInit run
        // again.
        if (refCount > 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "call init failed, refCount = $refCount",
                null, "TmWebViewLocal.kt", "init", 31)
            return
        }
        // Sets the count to 1, the reference that a matching clear call gives back.
        refCount++
        this.coreVersion = coreVersion
        if (nativeRefNX != -1L) {
            // Both branches pass this instance to nativeInit, and -1 is the sentinel that selects
            // the own nativeRef instead.
            this.nativeRefNX = nativeRefNX
            // when bridging through NX, the NX ref id identifies this instance on the native side
            nativePtr = nativeInit(nativeRefNX, this)
        } else {
            // otherwise, pass the own ref id directly
            nativePtr = nativeInit(getTimestamp(), this)
        }
    }

    /**
     * WebView实例析构回调
     */
    @Suppress("ProtectedInFinal")
    protected fun finalize() {
        // Releases native only if the count never reached zero through clear, which would have
        // zeroed the pointer already.
        if (isNativePtrValid()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "nativeRef = $nativeRef, nativeRefNX = $nativeRefNX",
                null, "TmWebViewLocal.kt", "finalize", 68)
            nativeUnInit(nativePtr)
            nativePtr = 0
        }
    }

    /**
     * 检查 native 指代的内存是否有效
     */
    fun isNativePtrValid(): Boolean = nativePtr != 0L

    /**
     * 请求拦截回调
     *
     * @param params 请求参数
     * @param result 拦截结果
     */
    fun shouldInterceptRequest(
        params: Variant,
        result: Variant
    ) {
        // Both the request and result Variant pointers go to native together with the instance
        // pointer; nothing is returned here.
        shouldRunNative("shouldInterceptRequest", 131) {
            nativeShouldInterceptRequest(nativePtr, params.nativePtr(), result.nativePtr())
        }
    }

    @Keep
    private fun addJavascriptInterface(interfaceName: String) {
        delegate.addJavascriptInterface(interfaceName)
    }

    @Keep
    private fun canGoBack(): Boolean {
        return delegate.canGoBack()
    }

    @Keep
    private fun canGoForward(): Boolean {
        return delegate.canGoForward()
    }

    @Keep
    private fun clearCache(includeDiskFiles: Boolean) {
        delegate.clearCache(includeDiskFiles)
    }

    @Keep
    private fun clearFormData() {
        delegate.clearFormData()
    }

    @Keep
    private fun clearHistory() {
        delegate.clearHistory()
    }

    @Keep
    private fun clearView() {
        delegate.clearView()
    }

    @Keep
    private fun createWebView(url: String, useTemplate: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "refCount = $refCount, nativeRef = $nativeRef, nativeRefNX = $nativeRefNX",
            null, "TmWebViewLocal.kt", "createWebView", 182)
        // Unlike putTimestamp there is no guard, so each createWebView call adds a reference that
        // needs its own clear, directly or through releaseWebView.
        refCount++
        delegate.setMixedContent(url, useTemplate)
    }

    @Keep
    private fun evaluateJavascript(script: String) {
        // The single-string overload hands the script to delegate.loadHtml.
        delegate.loadHtml(script)
    }

    @Keep
    private fun evaluateJavascript(variantPtr: Long, isHeapVariant: Boolean, callbackPtr: Long) {
        // Wraps the native pointer as a Variant; isHeapVariant is passed through unchanged to
        // Variant.fromNative.
        val variant: NativeVariant = Variant.fromNative(variantPtr, isHeapVariant)
        delegate.evaluateScript(variant, ValueCallback<Boolean> { result ->
            TmUtils.runOnMainThread {
                shouldRunNative("invoke", 267) {
                    nativeOnEvaluatedJavascript(callbackPtr, result!!)
                }
            }
        })
    }

    @Keep
    private fun getCoreVersion(): String {
        // coreVersion is lateinit and set only in putTimestamp, so a read before that call throws
        // UninitializedPropertyAccessException.
        return coreVersion
    }

    @Keep
    private fun getProgress(): Int {
        return delegate.getProgress()
    }

    @Keep
    private fun getProcessPattern(): Int {
        return delegate.getProcessPattern()
    }

    @Keep
    private fun getUrl(): String {
        // Returns the URL tracked here from loadUrl and the page callbacks, not one read from the
        // delegate.
        return currentUrl
    }

    @Keep
    private fun getUserAgentString(): String {
        return delegate.getUserAgentString()
    }

    @Keep
    private fun goBack() {
        delegate.goBack()
    }

    @Keep
    private fun goForward() {
        delegate.goForward()
    }

    @Keep
    private fun isFromCache(): Boolean {
        return fromCache
    }

    @Keep
    private fun isTemplate(): Boolean {
        return template
    }

    @Keep
    private fun isWebViewCreated(): Boolean {
        return webViewCreated
    }

    @Keep
    private fun loadEmbeddedElement(variantPtr: Long, isHeapVariant: Boolean) {
        val variant: NativeVariant = Variant.fromNative(variantPtr, isHeapVariant)
        delegate.setWebClient(variant)
    }

    @Keep
    private fun loadUrl(url: String, urlType: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url = $url, urlType = $urlType",
            null, "TmWebViewLocal.kt", "loadUrl", 238)
        var loadableUrl = url
        if (urlType == 2) {
            loadableUrl = when (AssetPathResolver.isAssetUrl(url)) {
                true -> url
                false -> Uri.fromFile(File(url)).toString()
            }
        }
        // The delegate loads the URL even when updateCurrentUrl rejects it, for example a file URI
        // in a release build.
        updateCurrentUrl("loadUrl", loadableUrl)
        delegate.loadUrl(loadableUrl)
    }

    @Keep
    private fun modifySettings(variantPtr: Long, isHeapVariant: Boolean) {
        val variant: NativeVariant = Variant.fromNative(variantPtr, isHeapVariant)
        delegate.postMessage(variant)
    }

    @Keep
    private fun reload() {
        delegate.reload()
    }

    @Keep
    private fun removeJavascriptInterface(interfaceName: String) {
        delegate.removeJavascriptInterface(interfaceName)
    }

    @Keep
    private fun setAppCacheEnabled(enabled: Boolean) {
        delegate.setAppCacheEnabled(enabled)
    }

    @Keep
    private fun setAppCachePath(path: String) {
        delegate.setAppCachePath(path)
    }

    @Keep
    private fun releaseWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "refCount = $refCount, nativeRef = $nativeRef, nativeRefNX = $nativeRefNX",
            null, "TmWebViewLocal.kt", "releaseWebView", 189)
        // Timers are resumed now, while the reference drop is posted to the main looper, so clear
        // runs on a later main-thread turn after this native call has returned.
        delegate.resumeTimers()
        val queue = Handler(Looper.getMainLooper())
        queue.post {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "releaseWebView.post, refCount = $refCount, nativeRef = $nativeRef, nativeRefNX = $nativeRefNX",
                null, "TmWebViewLocal.kt", "releaseWebView\$lambda\$23", 192)
            clear()
        }
    }

    @Keep
    private fun setBrowserConfigData(variantPtr: Long, isHeapVariant: Boolean) {
        val variant: NativeVariant = Variant.fromNative(variantPtr, isHeapVariant)
        delegate.setBrowserConfigData(variant)
    }

    @Keep
    private fun stopLoading() {
        delegate.stopLoading()
    }

    @Keep
    private fun setDebugEnabled(enabled: Boolean) {
        delegate.setDebugEnabled(enabled)
    }

    @Keep
    private fun setJavaScriptEnabled(enabled: Boolean) {
        delegate.setJavaScriptEnabled(enabled)
    }

    @Keep
    private fun setUserAgentString(userAgent: String) {
        delegate.setUserAgentString(userAgent)
    }

    @Keep
    private fun registerDownloadListener() {
        // Calls delegate.resumeWebView.
        delegate.resumeWebView()
    }

    @Keep
    private fun unregisterDownloadListener() {
        // Calls delegate.pauseWebView.
        delegate.pauseWebView()
    }

    @Keep
    private fun setWebEvent(variantPtr: Long, isHeapVariant: Boolean) {
        val variant: NativeVariant = Variant.fromNative(variantPtr, isHeapVariant)
        delegate.setWebEvent(variant)
    }

    /**
     * 运行面向native层的调用
     * @param caller 日志中记录的调用方名称
     * @param line 日志中记录的行号
     * @param runnable 调用的代码块
     * @return 代码块的返回值，如果native指针无效，则返回null
     */
    private inline fun <R> shouldRunNative(caller: String, line: Int, runnable: () -> R?): R? {
        // Because the function is inline, the lambda runs in the caller's frame; the null returned
        // here on an invalid pointer is what isHandled turns into false.
        if (!isNativePtrValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "nativePtr is invalid, nativeRef = ${getTimestamp()}, nativeRefNX = $nativeRefNX",
                null, "TmWebViewLocal.kt", caller, line)
            return null
        }
        return runnable()
    }

    /**
     * refIdSource starts at 0, so the first instance gets nativeRef 1, and each instance in the
     * process gets a distinct id that is never -1.
     */
    private companion object Instance {
        // instance id source for native reference holding
        private val refIdSource = AtomicLong()

        @JvmStatic
        private external fun nativeInit(instanceId: Long, instance: TmWebViewLocal): Long

        @JvmStatic
        private external fun nativeUnInit(nativePtr: Long)

        /**
         * Receives nativePtr, the request Variant pointer and the result Variant pointer, in that
         * order, whatever the parameter names say.
         */
        @JvmStatic
        private external fun nativeShouldInterceptRequest(args: Long, timestamp: Long, callback: Long)

        /**
         * In this and the following callbacks, the second argument carries a Variant's native
         * pointer.
         */
        @JvmStatic
        private external fun nativeOnBlankDetected(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnDownloadStart(nativePtr: Long, timestamp: Long)

        /**
         * The first argument is the callbackPtr from evaluateJavascript, not the instance pointer.
         */
        @JvmStatic
        private external fun nativeOnEvaluatedJavascript(timestamp: Long, result: Boolean)

        @JvmStatic
        private external fun nativeOnNavigateStateChanged(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnPageFinished(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnPageStarted(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnProgressChanged(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnReceivedError(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnReceivedTitle(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnUpdateVisitedHistory(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeOnWebViewCreated(nativePtr: Long, timestamp: Long)

        @JvmStatic
        private external fun nativeHandleJsRequest(nativePtr: Long, timestamp: Long)

        /**
         * Its Boolean result reaches the caller only through shouldRunNative, which yields false
         * when the pointer is invalid.
         */
        @JvmStatic
        private external fun nativeShouldOverrideUrlLoading(nativePtr: Long, timestamp: Long): Boolean
    }
}
