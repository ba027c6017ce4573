/*
 * Keeps at most one service-worker web view, held through a weak reference that all three
 * preload-service handlers share. Code 4 rebuilds or drops that view based on an enable flag and a
 * worker URL, guarded by a crash counter in shared preferences, and then merges in a user agent
 * fragment. Code 6 destroys the view. Code 5 runs precache JavaScript in the view when the single
 * scheme it receives is in the registered scene list.
 */
package com.tencent.wemeet.components.webcore.preload

import android.annotation.SuppressLint
import android.content.Context
import com.tencent.smtt.export.external.interfaces.ServiceWorkerClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ServiceWorkerController
import com.tencent.wemeet.components.webcore.plugin.JsCallbackHelper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import java.lang.ref.WeakReference

object WeMeetServiceWorkerClient {

    /**
     * Weak, so the view can be garbage collected; every handler reads it through get() and
     * tolerates null.
     */
    private var webViewRef: WeakReference<TmReuseWebView?>? = null
    private val serviceWorkerController: ServiceWorkerController? = ServiceWorkerController.getInstance(AppGlobals.getContext())
    /**
     * Scenes allowed to run precache JavaScript, kept free of duplicates by registerSceneList.
     */
    private val sceneList = mutableListOf<String>()

    fun getWebViewRef(): WeakReference<TmReuseWebView?>? {
        return webViewRef
    }

    @Synchronized
    fun registerSceneList(sceneList: List<String>) {
        synchronized(this.sceneList) {
            sceneList.forEach {
                // Only names not already present are added, so registering [a, b] then [b, c]
                // leaves [a, b, c].
                if (!this.sceneList.contains(it)) {
                    this.sceneList.add(it)
                }
            }
        }
    }

    @Synchronized
    fun unregisterSceneList(sceneList: List<String>) {
        synchronized(this.sceneList) {
            // removeAll drops every occurrence of each given name, and names never registered are
            // ignored.
            this.sceneList.removeAll(sceneList)
        }
    }

    /**
     * Returns the live list itself, so readers here skip the locks that the register methods take.
     */
    fun getSceneList(): MutableList<String> {
        return sceneList
    }


    @SuppressLint("ApplySharedPref")
    fun subscribeServiceWorker(preloadService: ServiceClient) {
        preloadService.unsubscribe(4)
        preloadService.subscribe(4) {
            val sp = AppGlobals.getContext().getSharedPreferences("service_worker_sp_1", Context.MODE_PRIVATE)
            // The counter is only read or reset here; with enable set, a value of 2 or more skips
            // building a view.
            val fastCrashCount = sp.getInt("service_worker_exception_count", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "fastCrashCount: $fastCrashCount", null, "WeMeetServiceWorkerClient.kt", "invoke", 38)
            val enabled = it["enable"] as? Boolean ?: false
            val workerUrl = it["sw_url"] as? String ?: ""
            // Too many service worker failures: tear down the web view and skip
            if (enabled && fastCrashCount >= 2) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "WebView service worker error more than $fastCrashCount, start skip", null, "WeMeetServiceWorkerClient.kt", "invoke", 42)
                webViewRef?.get()?.destroy()
                webViewRef = null
                return@subscribe
            }
            if (!enabled) {
                // Disabling resets the counter to zero with a synchronous commit, so a later
                // enable is not skipped.
                sp.edit().putInt("service_worker_exception_count", 0).commit()
                LoggerHolder.log(3, LogTag.DEFAULT.name, "reset webview service worker exception count", null, "WeMeetServiceWorkerClient.kt", "invoke", 48)
            }
            // The previous view is destroyed before reassignment, so an enable event replaces the
            // view rather than adding a second one.
            webViewRef?.get()?.destroy()
            val webView = if (enabled) {
                bindWorkerClient(object : ServiceWorkerClient() {
                    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
                        val tag = LogTag.DEFAULT
                        if (BaseSDKContext.isDebugLogEnabled()) {
                            LoggerHolder.log(7, tag.name, "service worker request, isForMainFrame: ${request?.isForMainFrame}, isRedirect: ${request?.isRedirect}, url: ${request?.url}, requestHeaders: ${request?.requestHeaders}, method: ${request?.method}", null, "WeMeetServiceWorkerClient.kt", "shouldInterceptRequest", 56)
                        }
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "service worker webview, url=${request?.url}", null, "WeMeetServiceWorkerClient.kt", "shouldInterceptRequest", 59)
                        // Returning null lets every service worker request load normally; the
                        // override only logs.
                        return null
                    }
                })
                WebAccelerator.preloadWebview(true, workerUrl)
            } else {
                webViewRef?.get()?.destroy()
                null
            }
            // When disabled, the reference wraps null rather than being set to null.
            webViewRef = WeakReference(webView)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "serviceWorkerWebView subscribed, ptr= : $webViewRef", null, "WeMeetServiceWorkerClient.kt", "invoke", 69)
            // Without a user_agent entry the handler stops here, leaving the view's agent
            // unchanged.
            val userAgent = it["user_agent"] as? String ?: return@subscribe
            var currentUserAgent = ""
            webViewRef?.get()?.settings?.getUserAgent()?.let { ua -> currentUserAgent = ua }
            // For example, 'Mozilla/5.0 app/tencent_wemeet/1' with fragment 'app/tencent_wemeet/2'
            // becomes 'Mozilla/5.0 app/tencent_wemeet/2', because the regex replaces from the
            // marker to the end. An agent lacking the marker gets the fragment appended with no
            // separator.
            currentUserAgent = if (currentUserAgent.contains("app/tencent_wemeet")) {
                currentUserAgent.replace("app/tencent_wemeet.*".toRegex(), userAgent)
            } else {
                currentUserAgent + userAgent
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "currentUserAgent: $currentUserAgent", null, "WeMeetServiceWorkerClient.kt", "invoke", 78)
            webViewRef?.get()?.settings?.setUserAgentString(currentUserAgent)
        }
        preloadService.unsubscribe(6)
        preloadService.subscribe(6) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clear sw cache", null, "WeMeetServiceWorkerClient.kt", "invoke", 84)
            webViewRef?.get()?.destroy()
            webViewRef = null
        }
        preloadService.unsubscribe(5)
        preloadService.subscribe(5) {
            val tag = LogTag.DEFAULT
            if (BaseSDKContext.isDebugLogEnabled()) {
                LoggerHolder.log(7, tag.name, "registerSceneList: ${getSceneList()}", null, "WeMeetServiceWorkerClient.kt", "invoke", 91)
            }
            it["scheme_list"].let { it1 ->
                if (it1 != null && it1 is ArrayList<*>) {
                    // Runs only when exactly one scheme arrives and it is registered; lists of two
                    // or more are ignored.
                    if (it1.size == 1 && getSceneList().contains(it1[0])) {
                        val js = it["js_str"] as? String ?: return@let
                        if (js.isEmpty()) return@let
                        val jsTag = LogTag.DEFAULT
                        if (BaseSDKContext.isDebugLogEnabled()) {
                            LoggerHolder.log(7, jsTag.name, "exec precache js: $js", null, "WeMeetServiceWorkerClient.kt", "invoke", 96)
                        }
                        AppGlobals.runOnUiThread {
                            // Reads the reference on the UI thread, so a view cleared by code 6 in
                            // the meantime yields null and no call.
                            webViewRef?.get()?.evaluateJavascript(JsCallbackHelper.ensureJavascriptPrefix(js)) { }
                        }
                    }
                }
            }
        }
    }

    private fun bindWorkerClient(serviceWorkerClient: ServiceWorkerClient) {}

}
