/*
 * Keeps one reusable web view for service worker preloading and a list of registered scene names,
 * and connects both to three subscription ids on a ServiceClient once subscribeServiceWorker is
 * called. Id 4 destroys the current web view and then either builds a new one or leaves none, and
 * may rewrite its user agent. Id 6 drops the web view. Id 5 runs a script in it when the request
 * names one registered scene. A crash count stored in shared preferences decides whether id 4 may
 * build a web view, and a disable request resets that count to zero.
 */
package com.tencent.wemeet.components.webview.preload

import android.annotation.SuppressLint
import android.content.Context.MODE_PRIVATE
import com.tencent.smtt.export.external.interfaces.ServiceWorkerClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ServiceWorkerController
import com.tencent.wemeet.components.webcore.plugin.JsCallbackHelper
import com.tencent.wemeet.components.webcore.preload.WebAccelerator
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.base.PlatformExt

object WeMeetServiceWorkerClient {

    /**
     * The id 4 and id 6 handlers replace this field or set it to null, and the id 5 handler reads
     * it to run scripts; only this object can assign it.
     */
    var serviceWorkerWebView: TmReuseWebView? = null
        private set

    /**
     * This controller is fetched once, when the object is first initialized, using the application
     * context.
     */
    private val serviceWorkerController: ServiceWorkerController? =
        ServiceWorkerController.getInstance(AppGlobals.getContext())

    /**
     * Holds scene names in insertion order with no duplicates; the id 5 handler checks its
     * requests against this list.
     */
    private val registeredSceneList = mutableListOf<String>()

    private fun applyServiceWorkerClient(serviceWorkerClient: ServiceWorkerClient) {
    }

    @Synchronized
    fun registerSceneList(sceneList: List<String>) {
        synchronized(registeredSceneList) {
            // The check runs for each element, so duplicates inside one call are dropped too:
            // registering ["a","b"] and then ["b","c","c"] leaves ["a","b","c"].
            sceneList.forEach {
                if (!registeredSceneList.contains(it)) {
                    registeredSceneList.add(it)
                }
            }
        }
    }

    fun getRegisteredSceneList(): List<String> {
        return registeredSceneList
    }

    @Synchronized
    fun unregisterSceneList(sceneList: List<String>) {
        synchronized(registeredSceneList) {
            // removeAll drops every occurrence of each given name, and names that were never
            // registered are ignored.
            registeredSceneList.removeAll(sceneList)
        }
    }

    @SuppressLint("ApplySharedPref")
    fun subscribeServiceWorker(preloadService: ServiceClient) {
        // Enables or disables the service worker web view
        preloadService.unsubscribe(4)
        preloadService.subscribe(4) { params ->
            val sharedPreferences = AppGlobals.getContext().getSharedPreferences(
                "service_worker_sp_1",
                MODE_PRIVATE
            )
            // The count is read from the "service_worker_sp_1" file, and a missing value counts as
            // 0; this handler resets it but does not raise it.
            val fastCrashCount = sharedPreferences.getInt("service_worker_exception_count", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "fastCrashCount: $fastCrashCount", null,
                "WeMeetServiceWorkerClient.kt", "invoke", 37)
            // A missing or non-Boolean "enable" counts as false and takes the disable path, and a
            // missing "sw_url" becomes an empty string.
            val enable = params["enable"] as? Boolean ?: false
            val instanceUrl = params["sw_url"] as? String ?: ""
            // At two or more recorded fast crashes an enable request only tears down any
            // existing web view and stops, so no new one is built and the user agent is left
            // untouched.
            if (enable && fastCrashCount >= 2) {
                LoggerHolder.log(3, LogTag.DEFAULT.name,
                    "WebView service worker error more than $fastCrashCount, start skip", null,
                    "WeMeetServiceWorkerClient.kt", "invoke", 41)
                serviceWorkerWebView?.destroy()
                serviceWorkerWebView = null
                return@subscribe
            } else if (!enable) {
                // commit writes synchronously, so the reset reaches storage before the handler
                // goes on; that is why the ApplySharedPref lint is suppressed.
                sharedPreferences.edit().putInt("service_worker_exception_count", 0).commit()
                LoggerHolder.log(3, LogTag.DEFAULT.name, "reset webview service worker exception count", null,
                    "WeMeetServiceWorkerClient.kt", "invoke", 47)
            }
            serviceWorkerWebView?.destroy()
            // When enabled, the field takes whatever preloadWebview returns for instanceUrl; when
            // disabled, it becomes null.
            serviceWorkerWebView = if (enable) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "network connected: ${PlatformExt.isNetworkConnected()}", null,
                    "WeMeetServiceWorkerClient.kt", "invoke", 51)
                applyServiceWorkerClient(object : ServiceWorkerClient() {
                    override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
                        if (BaseSDKContext.isDebugLogEnabled()) {
                            LoggerHolder.log(7, LogTag.DEFAULT.name,
                                "service worker request, isForMainFrame: ${request?.isForMainFrame}, " +
                                        "isRedirect: ${request?.isRedirect}, url: ${request?.url}, " +
                                        "requestHeaders: ${request?.requestHeaders}, method: ${request?.method}",
                                null, "WeMeetServiceWorkerClient.kt", "shouldInterceptRequest", 55)
                        }
                        // Returning null means the request is not intercepted and loads as usual,
                        // so this client only logs requests when debug logging is on.
                        return null
                    }
                })
                WebAccelerator.preloadWebview(true, instanceUrl)
            } else {
                serviceWorkerWebView?.destroy()
                null
            }
            if (BaseSDKContext.isDebugLogEnabled()) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "serviceWorkerWebView = : $serviceWorkerWebView", null,
                    "WeMeetServiceWorkerClient.kt", "invoke", 66)
            }

            // Without a "user_agent" string the handler ends here and the user agent is left
            // unchanged.
            val userAgent = params["user_agent"] as? String ?: return@subscribe
            // If there is no web view, this starts as empty, and the setter below is skipped by
            // the safe call.
            var currentUserAgent = serviceWorkerWebView?.settings?.getUserAgent() ?: ""
            if (currentUserAgent.contains("app/tencent_wemeet")) {
                // The regex matches from the marker to the end of the line, so "Mozilla/5.0
                // app/tencent_wemeet/old extra" with userAgent "NEW" becomes "Mozilla/5.0 NEW";
                // otherwise "NEW" is appended with no separator.
                currentUserAgent = currentUserAgent.replace("app/tencent_wemeet.*".toRegex(), userAgent)
            } else {
                currentUserAgent += userAgent
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "currentUserAgent: $currentUserAgent", null,
                "WeMeetServiceWorkerClient.kt", "invoke", 75)
            serviceWorkerWebView?.settings?.setUserAgentString(currentUserAgent)
        }
        // Drops the service worker web view
        preloadService.unsubscribe(6)
        preloadService.subscribe(6) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clear sw cache", null,
                "WeMeetServiceWorkerClient.kt", "invoke", 81)
            // After this, id 5 scripts have no web view to run in until id 4 enables one again.
            serviceWorkerWebView?.destroy()
            serviceWorkerWebView = null
        }

        // Runs the precache script when the single requested scene is registered
        preloadService.unsubscribe(5)
        preloadService.subscribe(5) { params ->
            if (BaseSDKContext.isDebugLogEnabled()) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "registerSceneList: ${getRegisteredSceneList()}", null,
                    "WeMeetServiceWorkerClient.kt", "invoke", 88)
            }
            // A missing or non-list "scheme_list" ends the handler; its elements are untyped and
            // are compared with the scene strings by equals.
            val schemeList = params["scheme_list"] as? ArrayList<*> ?: return@subscribe
            val schemeListSize = schemeList.size

            // ["a"] goes on when "a" is registered, but ["a","b"] is ignored even if both names
            // are registered.
            if (schemeListSize != 1 || !getRegisteredSceneList().contains(schemeList[0])) {

                return@subscribe
            }
            val jsStr = params["js_str"] as? String ?: return@subscribe
            if (jsStr.isEmpty()) {
                return@subscribe
            }
            if (BaseSDKContext.isDebugLogEnabled()) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "exec precache js: $jsStr", null,
                    "WeMeetServiceWorkerClient.kt", "invoke", 93)
            }
            // The web view is read on the main thread when the task runs, so if it was dropped in
            // the meantime the safe call skips the script; the result callback does nothing.
            AppGlobals.runOnMainThread {
                serviceWorkerWebView?.evaluateJavascript(JsCallbackHelper.ensureJavascriptPrefix(jsStr)) {}
            }
        }
    }
}
