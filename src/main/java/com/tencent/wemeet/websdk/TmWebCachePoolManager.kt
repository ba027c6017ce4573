/*
 * Keeps pools of reusable TmReuseWebView instances: a plain list of idle views served by
 * acquireWebView, and two url-keyed maps for template pages. tempPool holds views being prepared
 * or loading, and realPool holds views whose page finished without error. A template is created by
 * evaluateWithCallback, may get a user agent through callScript, and is loaded by evaluate;
 * TemplateWebViewClient.onPageFinished2 then moves it to realPool or destroys it.
 * acquireTemplateWebView hands a loaded view out and schedules an expiry notice. Outcomes reach
 * cacheManager as Variant maps carrying the url and process_pattern.
 */
package com.tencent.wemeet.websdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.util.AndroidRuntimeException
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import app.storage.AppDirs
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.isFeatureEnabled
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.websdk.internal.TmWebCachePoolManagerLocal
import com.tencent.wemeet.websdk.internal.TmWebCachePoolManagerRemote
import com.tencent.wemeet.websdk.internal.VariantNotifier
import com.tencent.wemeet.websdk.internal.WebBridge
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import com.tencent.wemeet.websdk.wmwebview.ProxyWebViewClient
import com.tencent.wemeet.websdk.wmwebview.ResourceError
import com.tencent.wemeet.websdk.wmwebview.SslErrorHandlerWrapper
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import java.util.concurrent.ConcurrentHashMap

internal object TmWebCachePoolManager : WebBridge {
    /** The object itself, under the name its callers use. */
    val instance: TmWebCachePoolManager get() = this

    /**
     * Idle views for general reuse; acquireWebView takes from the end, so the most recently added
     * view is reused first, and entries hold the application context while they sit here.
     */
    private val commonPool: MutableList<TmReuseWebView> = mutableListOf()
    /**
     * Template views whose load finished with no recorded error, keyed by the exact url given to
     * evaluateWithCallback; only onPageFinished2 adds to it, and acquireTemplateWebView, loadPage
     * and reset take from it.
     */
    private val realPool = ConcurrentHashMap<String, TmReuseWebView>()
    /**
     * Template views from evaluateWithCallback until their load finishes or loadPage removes them;
     * callScript and evaluate only act on views still in this map.
     */
    private val tempPool = ConcurrentHashMap<String, TmReuseWebView>()
    /**
     * 0 in the main process, 1 in any other; sent as process_pattern in every map passed to
     * cacheManager.
     */
    override fun getProcessPattern() = if (WebSDKRuntime.isMainProcess()) 0 else 1
    /**
     * Chosen once, when the object initializes, and built with this object before the fields
     * declared below exist; onStart is called only from the init block, after they do.
     */
    private val cacheManager: VariantNotifier =
        if (WebSDKRuntime.isMainProcess()) TmWebCachePoolManagerLocal(this) else TmWebCachePoolManagerRemote(this)


    /**
     * Invoked after each reuse from commonPool, never when a new view is constructed.
     */
    var reuseCallback: (() -> Unit)? = null

    /**
     * Fires the pending expiry for templateUrl now instead of after its delay: running the task
     * notifies cacheManager through onTemplateExpired, then the delayed post is cancelled. Does
     * nothing when no task is pending. templateUrl must be the query-stripped form that
     * acquireTemplateWebView uses as the key.
     */
    fun cancelExpiryTask(templateUrl: String) {
        val expiryTask = expiryTasks.remove(templateUrl) ?: return
        expiryTask.run()
        AppGlobals.removeCallbacks(expiryTask)
    }

    /**
     * Pending expiry runnables keyed by query-stripped template url; acquireTemplateWebView fires
     * and replaces any existing entry, so each url has at most one.
     */
    private val expiryTasks = ConcurrentHashMap<String, Runnable>()

    /**
     * Reuses the last idle view when one exists, otherwise constructs a new one;
     * evaluateWithCallback guards this call against AndroidRuntimeException.
     */
    fun acquireWebView(context: Context): TmReuseWebView {
        commonPool.removeLastOrNull()?.let { webView ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "reuse WebView. reuseCount = ${webView.reuseCount}, hashcode = ${webView.hashCode()}, isUseSystemWebView = ${webView.isUseSystemWebView()}",
                null, "TmWebCachePoolManager.kt", "acquireWebView", 54
            )
            webView.fromCache = true // 标记是从缓存取出来的
            webView.setContext(context) // 需要重新设置上下文
            webView.reset()

            reuseCallback?.also { it() }
            return webView
        }

        val webView = TmReuseWebView(context)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "create new WebView. hashcode = ${webView.hashCode()}, isUseSystemWebView = ${webView.isUseSystemWebView()}",
            null, "TmWebCachePoolManager.kt", "acquireWebView", 60
        )
        return webView
    }

    /**
     * Hands out a loaded template whose realPool key, with any query string removed, equals
     * templateUrl. Example: key "page?a=1" matches templateUrl "page". The first matching key
     * wins; the view leaves realPool, takes the caller's context, and an expiry for "page" is
     * scheduled. Returns null when no key matches or the matching entry was removed between
     * listing keys and removing it.
     */
    fun acquireTemplateWebView(context: Context, templateUrl: String): TmReuseWebView? {
        realPool.keys.forEach {
            var url = it
            // pool keys may carry a query string; match on the part before '?'
            if (it.indexOf("?") >= 0) {
                url = it.substring(0, it.indexOf("?"))
            }
            if (url == templateUrl) {
                val reuseWebView = realPool.remove(it)
                if (null != reuseWebView) {
                    reuseWebView.setContext(context)
                    // An expiry already pending for this url is fired at once and its delayed post
                    // cancelled, so the new task replaces it.
                    expiryTasks.remove(url)?.run {
                        run()
                        AppGlobals.removeCallbacks(this)
                    }
                    // it is the full pool key, for example "page?a=1", while url is the stripped
                    // key used in expiryTasks.
                    val expiryTask = Runnable {
                        onTemplateExpired(it, url)
                    }
                    expiryTasks[url] = expiryTask
                    // After 3000 ms cacheManager.onNotify receives the full key, unless
                    // cancelExpiryTask or another acquire of the same url fires the task first.
                    AppGlobals.postRunnableDelayed(3000, expiryTask)
                    return reuseWebView
                }
                // A key matched but its entry was already gone; the search stops here instead of
                // trying other keys.
                return null
            }
        }
        return null
    }

    /**
     * Reports the full pool key, then drops the task entry under the stripped key; when run
     * through cancelExpiryTask or acquireTemplateWebView the entry is already removed and this
     * removal does nothing.
     */
    private fun onTemplateExpired(templateUrl: String, realTemplateUrl: String) {
        cacheManager.onNotify(
            Variant.ofMap("url" to templateUrl, "process_pattern" to processPattern).variant
        )
        expiryTasks.remove(realTemplateUrl)
    }

    /**
     * Returns a view to the common pool; an instance already there, by contains, is ignored so it
     * cannot be handed out twice.
     */
    fun addWebViewToPool(webView: TmReuseWebView) {
        if (commonPool.contains(webView)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "already add webview to pool, ignore it. $webView", null,
                "TmWebCachePoolManager.kt", "addWebViewToPool", 129
            )
            return
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "add webview to pool", null,
            "TmWebCachePoolManager.kt", "addWebViewToPool", 132
        )
        // Pooled views hold the application context; acquireWebView sets the caller's context
        // again on reuse.
        webView.setContext(WebSDKRuntime.getApplication())
        commonPool.add(webView)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "web pool size = ${commonPool.size}", null,
            "TmWebCachePoolManager.kt", "addWebViewToPool", 135
        )
    }

    /**
     * Destroys and removes every idle view; realPool, tempPool and expiryTasks are left alone.
     */
    internal fun clearCommonCache() {
        if (commonPool.isEmpty()) {
            return
        }

        val iterator = commonPool.iterator()
        while (iterator.hasNext()) {
            val webView = iterator.next()
            webView.webViewClient = null
            webView.webChromeClient = null
            webView.destroy()
            // Removing through the iterator lets the loop shrink the list without
            // ConcurrentModificationException, so the logged size is always 0.
            iterator.remove()
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "clearCommonCache, size = ${commonPool.size}", null,
            "TmWebCachePoolManager.kt", "clearCommonCache\$websdk_productRelease", 148
        )
    }

    /**
     * Runs after every property declared above it is initialized, so onStart can call back into
     * this object and find the pools and expiryTasks; a property moved below this block would
     * still be null at that point.
     */
    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebCachePoolManager.kt", "<clinit>", 38)
        cacheManager.onStart()
    }
    /**
     * Full teardown for template views: stops the load, detaches both clients, clears the bridge
     * of the TemplateJsMgr attached by startTemplateLoad, then destroys the view.
     */
    private fun destroyWebView(webView: TmReuseWebView) {
        webView.stopLoading()
        webView.webViewClient = null
        webView.webChromeClient = null
        webView.templateJsMgr?.clearBridge()
        webView.templateJsMgr = null
        webView.destroy()
    }

    /**
     * Creates a template without loading it: an empty url, or one already in either pool (exact
     * match, query included), reports false. Otherwise a view is taken, marked as a template,
     * parked in tempPool and true is reported.
     */
    override fun evaluateWithCallback(url: String, callback: ValueCallback<Boolean>) {
        if (url.isEmpty()) {
            logFault("invalid url", "TmWebCachePoolManager.kt", "createTemplateWebView", 168)
            callback.onReceiveValue(false)
            return
        }
        if (realPool.containsKey(url) || tempPool.containsKey(url)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "already load template in pool, template_url=$url", null,
                "TmWebCachePoolManager.kt", "createTemplateWebView", 173
            )
            callback.onReceiveValue(false)
            return
        }
        // Uses the application context, so an idle view from commonPool can be turned into a
        // template.
        val webView = try {
            acquireWebView(WebSDKRuntime.getApplication())
        } catch (e: AndroidRuntimeException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, e.toString(), null,
                "TmWebCachePoolManager.kt", "createTemplateWebView", 182
            )
            tempPool.remove(url)
            callback.onReceiveValue(false)
            return
        }
        val uri = Uri.parse(url)

        // Example: a url ending in ?window_translucent=1 gets a transparent background; any other
        // value or no parameter leaves the background as it is.
        if (uri.getQueryParameter("window_translucent") == "1") {
            webView.setBackgroundColor(Color.TRANSPARENT)
        }

        webView.template = true
        webView.templateUrl = url
        // Stored only after a view was obtained, so a failed acquire leaves no entry behind.
        tempPool[url] = webView
        callback.onReceiveValue(true)
    }

    /**
     * Loads a template made by evaluateWithCallback; a url not in tempPool is only logged.
     * startTemplateLoad looks the view up again by the same key.
     */
    override fun evaluate(url: String) {
        if (url.isEmpty()) {
            logFault("invalid url or ua", "TmWebCachePoolManager.kt", "loadTemplateWebView", 224)
            return
        }

        tempPool[url]?.also { webView ->
            webView.templateUrl = url
            tempPool[url] = webView
            startTemplateLoad(url)
        } ?: run {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "no template in temp pool, template_url=$url", null,
                "TmWebCachePoolManager.kt", "loadTemplateWebView", 230
            )
        }
    }

    /**
     * Sets the user agent for a template still in tempPool; an empty url or ua, or a url that has
     * left tempPool because its load finished, is ignored. Called before evaluate, the new agent
     * is set when loadUrl runs.
     */
    override fun callScript(
        url: String,
        ua: String
    ) {
        if (url.isEmpty() || ua.isEmpty()) {
            logFault("invalid url or ua", "TmWebCachePoolManager.kt", "setTemplateUserAgent", 199)
            return
        }

        val webView = tempPool[url]
        if (webView == null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "no template in temp pool, template_url=$url", null,
                "TmWebCachePoolManager.kt", "setTemplateUserAgent", 205
            )
            return
        }
        webView.templateUa = ua
        val settings = webView.settings
        val currentUa = settings.getUserAgent()
        // With the marker present, everything from app/tencent_wemeet to the end is replaced by
        // ua: "Base app/tencent_wemeet old" with ua "U" becomes "Base U". Without it, ua is
        // appended with no separator: "Base" and "U" give "BaseU".
        val userAgent = if (currentUa.contains("app/tencent_wemeet")) {
            "app/tencent_wemeet.*".toRegex().replace(currentUa, ua)
        } else {
            currentUa + ua
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "templateWebView currentUserAgent: $userAgent", null,
            "TmWebCachePoolManager.kt", "setTemplateUserAgent", 216
        )
        settings.setUserAgentString(userAgent)
    }

    /**
     * Configures a tempPool view and starts its load; the view stays in tempPool until
     * TemplateWebViewClient.onPageFinished2 settles it.
     */
    private fun startTemplateLoad(templateUrl: String) {
        val webView = tempPool[templateUrl]
        if (webView == null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "templateWebView shouldn't warn because can't found in tmp pool, templateUrl:$templateUrl",
                null, "TmWebCachePoolManager.kt", "warnTemplate", 269
            )
            return
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "templateWebView load start, templateUrl:$templateUrl", null,
            "TmWebCachePoolManager.kt", "warnTemplate", 273
        )
        val settings = webView.settings
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setAppCachePath(AppDirs.getCacheRoot(AppGlobals.getApplication()).absolutePath)
        settings.setAppCacheEnabled(true)
        // Only with the flag on are mixed content and file access allowed; otherwise file access
        // is turned off and the mixed content mode keeps its current value.
        if (BuildFlags.isFeatureEnabled()) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            settings.setAllowFileAccess(true)
        } else {
            settings.setAllowFileAccess(false)
        }
        //加载前设置好监听
        val templateJsMgr = TemplateJsMgr()
        // Kept on the view so destroyWebView can clear its bridge later.
        webView.templateJsMgr = templateJsMgr
        webView.addJavascriptInterface(templateJsMgr, "JSCallJavaMgr")
        webView.webChromeClient = WmWebChromeClient(webView)
        // Constructing the client here starts its timer just before loadUrl, so loadBeginCost
        // measures the wait until the page starts.
        webView.webViewClient = TemplateWebViewClient(webView, templateUrl)

        webView.loadUrl(templateUrl)
    }

    /**
     * Tracks one template load: times it, records the last error seen, and on finish moves the
     * view into realPool or destroys it, reporting to cacheManager.
     */
    class TemplateWebViewClient(private val templateView: TmReuseWebView, private val templateUrl: String) :
        ProxyWebViewClient(templateView) {
        private var loadBeginCost: Long = 0
        private var loadCost: Long = 0
        private var totalCost: Long = 0
        /**
         * Set at construction and reset when the page starts, so it marks the start of each of the
         * two measured intervals.
         */
        private var startTimeMillis: Long = System.currentTimeMillis()
        private var errorCode = 0
        private var errorMessage = ""
        /**
         * Set by each of the four error callbacks and never cleared, so one error anywhere during
         * the load fails the whole template; errorCode and errorMessage keep the last error
         * reported.
         */
        private var isError = false

        override fun shouldOverrideRequest(
            view: WmWebView,
            request: WebResourceRequest
        ): Boolean {
            // Redirects are only logged; the decision is left to the proxy client.
            if (request.isRedirect) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "templateWebView load redirect, templateUrl:${templateView.templateUrl}, redirectUrl:${request.url}",
                    null, "TmWebCachePoolManager.kt", "shouldOverrideUrlLoading", 311
                )
            }
            return super.shouldOverrideRequest(view, request)
        }

        override fun onPageStarted2(view: WmWebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted2(view, url, favicon)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "template webView.hashcode = ${view?.hashCode() ?: 0}", null,
                "TmWebCachePoolManager.kt", "onPageStarted", 302
            )
            // Example: client created at t=1000, page started at 1200 and finished at 1700 give
            // loadBeginCost 200, loadCost 500 and totalCost 700.
            loadBeginCost = System.currentTimeMillis() - startTimeMillis
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "templateWebView load begin, cost time:${loadBeginCost}, templateUrl:${templateView.templateUrl}",
                null, "TmWebCachePoolManager.kt", "onPageStarted", 304
            )
            startTimeMillis = System.currentTimeMillis()
        }

        /**
         * Acts only if tempPool still has an entry for templateUrl. The entry must be this very
         * view, compared by hashCode with 0 for a null view; otherwise this client's view is
         * destroyed and the entry is kept. A matching view leaves tempPool and is either destroyed
         * with an onState error report, or gets ProcessGoneWebViewClient, loses its chrome client,
         * enters realPool and triggers onResult. Later finish events for the same url find no
         * entry.
         */
        override fun onPageFinished2(view: WmWebView?, url: String) {
            super.onPageFinished2(view, url)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "template webView.hashcode = ${view?.hashCode() ?: 0}, isError = $isError",
                null, "TmWebCachePoolManager.kt", "onPageFinished", 318
            )

            loadCost = System.currentTimeMillis() - startTimeMillis
            totalCost = loadBeginCost + loadCost
            val isSuccess = !isError
            val realTemplateUrl = templateUrl
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "templateWebView load finish, cost time:${loadCost}, success:${isSuccess}, templateUrl:${templateView.templateUrl}",
                null, "TmWebCachePoolManager.kt", "onPageFinished", 321
            )
            val currentView = templateView
            // Map.forEach is inline, so return leaves onPageFinished2 entirely while
            // return@forEach only moves on to the next entry.
            tempPool.forEach {
                if (it.key == realTemplateUrl) {
                    if (it.value.hashCode() != view?.hashCode() ?: 0) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "templateWebView load miss match object from temp pool, current object:${view?.hashCode() ?: 0}, temp object:${it.value.hashCode()}",
                            null, "TmWebCachePoolManager.kt", "onPageFinished", 330
                        )
                        destroyWebView(currentView)
                        return@forEach
                    }

                    tempPool.remove(realTemplateUrl)

                    if (isError) {
                        destroyWebView(currentView)
                        // Error report: url, an error map with err_code and err_msg, and
                        // process_pattern.
                        cacheManager.onState(
                            Variant.ofMap(
                                "url" to realTemplateUrl,
                                "error" to Variant.ofMap(
                                    "err_code" to errorCode,
                                    "err_msg" to errorMessage
                                ),
                                "process_pattern" to processPattern
                            ).variant
                        )
                        return
                    }

                    // From here on, loss of the render process is the only event this view
                    // reports; the load-tracking client is detached.
                    currentView.webViewClient =
                        ProcessGoneWebViewClient(
                            currentView,
                            realTemplateUrl
                        )
                    currentView.webChromeClient = null

                    realPool[realTemplateUrl] = currentView

                    cacheManager.onResult(
                        Variant.ofMap("url" to realTemplateUrl, "process_pattern" to processPattern).variant
                    )
                    return
                }
            }
        }

        /**
         * errorCode takes the HTTP status, for example 404, and errorMessage is empty when the
         * reason phrase is null.
         */
        override fun onReceivedHttpError2(
            view: WmWebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError2(view, request, errorResponse)
            errorCode = errorResponse.getStatusCode()
            errorMessage = errorResponse.getReasonPhrase() ?: ""
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "template webView.hashcode = ${view?.hashCode() ?: 0}, statusCode: ${errorResponse.statusCode}",
                null, "TmWebCachePoolManager.kt", "onReceivedHttpError", 398
            )
            isError = true
        }

        /**
         * With no SslError, errorCode becomes -1 and errorMessage is empty; otherwise the message
         * is the certificate's string form.
         */
        override fun onReceivedSslError2(
            view: WmWebView?,
            handler: SslErrorHandlerWrapper,
            error: SslError?
        ) {
            super.onReceivedSslError2(view, handler, error)
            errorCode = error?.getPrimaryError() ?: -1
            errorMessage = error?.getCertificate()?.toString() ?: ""
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "template webView.hashcode = ${view?.hashCode() ?: 0}, errorCode: ${error?.primaryError}, errorMsg: ${error?.certificate}",
                null, "TmWebCachePoolManager.kt", "onReceivedSslError", 411
            )
            isError = true
        }

        override fun onReceivedError2(
            view: WmWebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError2(view, errorCode, description, failingUrl)
            this.errorCode = errorCode
            errorMessage = description ?: ""
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "template webView.hashcode = ${view?.hashCode() ?: 0}, errorCode: ${errorCode}, description: ${description}",
                null, "TmWebCachePoolManager.kt", "onReceivedError", 390
            )
            isError = true
        }

        /**
         * errorMessage takes the string form of the description.
         */
        override fun onReceivedResourceError(
            webview: WmWebView,
            request: WebResourceRequest,
            error: ResourceError
        ) {
            super.onReceivedResourceError(webview, request, error)
            errorCode = error.getErrorCode()
            errorMessage = error.getDescription().toString()
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "template webView.hashcode = ${webview.hashCode()}, errorCode: ${error.getErrorCode()}, errorMsg: ${error.getDescription()}",
                null, "TmWebCachePoolManager.kt", "onReceivedError", 382
            )
            isError = true
        }

        /**
         * Attached to views in realPool; when the renderer goes away it sends the url and process
         * pattern through onData of the enclosing object's cacheManager, then returns whatever the
         * proxy client returns.
         */
        class ProcessGoneWebViewClient(
            private val templateView: TmReuseWebView,
            private val templateUrl: String
        ) : ProxyWebViewClient(templateView) {

            override fun onRenderProcessGone2(
                view: WmWebView?,
                didCrash: Boolean?
            ): Boolean {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "templateWebView renderProcessGone, didCrash: ${didCrash},  templateUrl:${templateView.templateUrl}",
                    null, "TmWebCachePoolManager.kt", "onRenderProcessGone", 353
                )
                cacheManager.onData(
                    Variant.ofMap("url" to templateUrl, "process_pattern" to processPattern).variant
                )
                return super.onRenderProcessGone2(view, didCrash)
            }
        }
    }

    /**
     * Removes the exact url, query included, from both pools and destroys whatever it finds; a
     * missing url does nothing, and pending expiry tasks stay in place.
     */
    override fun loadPage(url: String) {
        val webView = tempPool.remove(url)
        if (null != webView) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "templateWebView remove from temp pool success, templateUrl:${webView.templateUrl}",
                null, "TmWebCachePoolManager.kt", "removeTemplateWebView", 240
            )
            destroyWebView(webView)
        }
        val reuseWebView = realPool.remove(url)
        if (null != reuseWebView) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "templateWebView remove from real pool success, templateUrl:${reuseWebView.templateUrl}",
                null, "TmWebCachePoolManager.kt", "removeTemplateWebView", 244
            )
            destroyWebView(reuseWebView)
        }
    }

    /**
     * Removes and destroys every template view; ConcurrentHashMap key iteration tolerates loadPage
     * removing entries during the loop. commonPool and expiryTasks are untouched.
     */
    override fun reset() {
        tempPool.keys.forEach {
            loadPage(it)
        }
        realPool.keys.forEach {
            loadPage(it)
        }
    }
}
