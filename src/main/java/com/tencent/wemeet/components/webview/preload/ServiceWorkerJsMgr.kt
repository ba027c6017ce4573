/*
 * Bridges JavaScript calls from a web page into native service-worker precache handling. The page
 * calls JSCallNative with a JSON string carrying module, method, param, callId and callback, and
 * parseParamsAndExecJs sends it to scene registration, dispatch-script execution or page-ticket
 * lookup. Each path answers through responseToWebJs, which builds a callback script and evaluates
 * it in the WebView held by WeMeetServiceWorkerClient. The registered scene list lives in
 * WeMeetServiceWorkerClient and is shared by both precache methods, so a named dispatch item only
 * passes once its scene has been registered.
 */
package com.tencent.wemeet.components.webview.preload

import android.webkit.JavascriptInterface
import com.tencent.wemeet.components.webcore.plugin.JsCallbackHelper
import com.tencent.wemeet.components.webcore.preload.WeMeetServiceWorkerClient
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.coroutines.CoroutineScopes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ServiceWorkerJsMgr {

    @JavascriptInterface
    fun JSCallNative(params: String) {
        // An empty payload fails fast with IllegalStateException, which goes back to the bridge
        // caller instead of reaching the JSON parser.
        if (params.isEmpty()) {
            throw IllegalStateException("Check failed.")
        }
        //这个是JS调用本地方法是否存在的校验
        if (params.contains("checkJSCallJavaMgrExist in checking")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck call js method success", null,
                "ServiceWorkerJsMgr.kt", "JSCallNative", 35)
            return
        }

        // The full payload is logged only in debug builds.
        if (BaseSDKContext.isDebug()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "jsCallNative: $params", null,
                "ServiceWorkerJsMgr.kt", "JSCallNative", 38)
        }
        parseParamsAndExecJs(params)
    }

    private fun parseParamsAndExecJs(params: String) {
        try {
            val paramsJson = JSONObject(params)
            // org.json get throws when a key is absent, so a missing module, method or param ends
            // in the catch below with no response, while a value of the wrong type returns
            // silently, also with no response.
            val module = (paramsJson.get("module") as? String) ?: return
            val method = (paramsJson.get("method") as? String) ?: return
            val jsParams = (paramsJson.get("param") as? JSONObject) ?: return

            if (module == "ServiceWorkerPlugin") {
                when (method) {
                    "RegisterPrecacheScene", "UnRegisterPrecacheScene" -> {
                        updatePrecacheScenes(jsParams, params, method)
                        return
                    }
                    "ExecServiceWorkerDispatchJs" -> {
                        execServiceWorkerDispatchJs(jsParams, params)
                        return
                    }
                    else -> {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "service worker web page not support.", null,
                            "ServiceWorkerJsMgr.kt", "parseParamsAndExecJs", 133)
                    }
                }
            } else if (module == "CommonPlugin") {
                when (method) {
                    "GetCurrentPageTicket" -> {
                        getCurrentPageTicket(params)
                        return
                    }
                    else -> {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "common plugin other method not support.", null,
                            "ServiceWorkerJsMgr.kt", "parseParamsAndExecJs", 142)
                    }
                }
            }
            // An unknown module, or an unsupported method of a known module, falls through to here
            // and gets a failure callback.
            responseToWebJs(params, false)
        } catch (e: JSONException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "json error", null,
                "ServiceWorkerJsMgr.kt", "parseParamsAndExecJs", 148)
        }
    }

    private fun updatePrecacheScenes(jsParams: JSONObject, params: String, method: String) {
        // A missing key throws JSONException and is caught by the caller, and a non-array value
        // returns without any callback.
        val precacheSceneList = jsParams.get(ARG_PRECACHE_SCENE_LIST)
        if (precacheSceneList !is JSONArray) {
            return
        }
        val scenes = ArrayList<String>()
        for (i in 0 until precacheSceneList.length()) {
            val scene = precacheSceneList.get(i)
            // Non-string entries are skipped, so ["a", 1, "b"] registers or unregisters only a and
            // b.
            if (scene is String) scenes.add(scene)
        }
        if (method == "RegisterPrecacheScene") {
            WeMeetServiceWorkerClient.registerSceneList(scenes)
        } else if (method == "UnRegisterPrecacheScene") {
            WeMeetServiceWorkerClient.unregisterSceneList(scenes)
        }
        // Success is reported whatever the client did with the list.
        responseToWebJs(params, true)
    }

    private fun getCurrentPageTicket(params: String) {
        // Written on the main thread and read only in the completion handler, after that job has
        // finished.
        var currentUrl = ""
        // The WebView URL is read on the main thread, and the ticket lookup waits for it through
        // invokeOnCompletion.
        MainImmediateScope().launch {
            WeMeetServiceWorkerClient.getWebViewRef()?.get()?.url?.let { currentUrl = it }
        }.invokeOnCompletion {
            // The blocking callSync runs off the main thread.
            CoroutineScopes.appScope.launch(Dispatchers.Default) {
                val getCurrentPageTicketServiceClient = WebClient.getServiceClient(10)
                // An empty URL, a missing service client or a non-string result all end in a
                // failure callback.
                if (currentUrl.isNotEmpty() && getCurrentPageTicketServiceClient != null) {
                    val ticket = getCurrentPageTicketServiceClient.callSync(3, currentUrl) as? String
                    if (ticket != null) {
                        // The page receives a data object of the form {"ticket": value}.
                        responseToWebJs(params, true, JSONObject().put("ticket", ticket))
                        return@launch
                    }
                }
                responseToWebJs(params, false)
            }
        }
    }

    private fun execServiceWorkerDispatchJs(jsParams: JSONObject, params: String) {
        val precacheSceneList = jsParams.get(ARG_PRECACHE_SCENE_LIST)
        if (precacheSceneList !is JSONArray) {
            return
        }

        val jsExecData = ArrayList<String>()
        for (i in 0 until precacheSceneList.length()) {
            val item = precacheSceneList.get(i)
            if (item is JSONObject) {
                // items without a scene name are always dispatched; named ones only if registered
                val scene = if (item.has("scene")) item.get("scene") as? String else null
                if (scene == null || WeMeetServiceWorkerClient.getSceneList().contains(scene)) {
                    jsExecData.add(item.toString())
                }
            }
        }
        // If nothing matched, no callback is sent at all.
        if (jsExecData.isEmpty()) return
        // Dispatch runs in the background, so the success callback below goes out before the
        // service returns any script.
        CoroutineScopes.appScope.launch(Dispatchers.Default) {
            val serviceClient = WebClient.getServiceClient(21) ?: return@launch
            val result = serviceClient.callSync(
                14,
                jsExecData
            ) as? Map<*, *>
            result ?: return@launch
            AppGlobals.runOnUiThread {
                // The returned js_str, when present and non-empty, is evaluated on the UI thread
                // in the shared WebView.
                val callBackStr = result["js_str"] as? String ?: return@runOnUiThread
                if (callBackStr.isNotEmpty()) {
                    val webView = WeMeetServiceWorkerClient.getWebViewRef()?.get()
                    webView?.evaluateJavascript(JsCallbackHelper.ensureJavascriptPrefix(callBackStr)) {
                        if (BaseSDKContext.isDebug()) {
                            LoggerHolder.log(7, LogTag.DEFAULT.name, "js request value: $it", null,
                                "ServiceWorkerJsMgr.kt", "invoke\$lambda\$1", 87)
                        }
                    }
                }
            }
        }
        responseToWebJs(params, true)
    }

    /**
     * The original payload is parsed again here to recover callId and callback. If either is
     * missing, the JSONException is logged. If either is not a string, no callback is sent.
     */
    private fun responseToWebJs(params: String, isSuccess: Boolean = true, paramsJSONObject: JSONObject = JSONObject()) {
        AppGlobals.runOnUiThread {
            try {
                val paramsMap = JSONObject(params)
                val callId = paramsMap.get("callId") as? String ?: return@runOnUiThread
                val callback = paramsMap.get("callback") as? String ?: return@runOnUiThread
                val jsStr = JsCallbackHelper.buildCallbackScript(callId, callback, isSuccess, paramsJSONObject)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "sw response callId: $callId, success: $isSuccess", null,
                    "ServiceWorkerJsMgr.kt", "invoke", 159)
                // Every backslash is doubled before evaluation, so a two-character \n in the
                // script becomes \\n.
                val sendJSStr = jsStr.replace("\\", "\\\\")
                val webView = WeMeetServiceWorkerClient.getWebViewRef()?.get()
                // If the weak WebView reference has been cleared, the response is dropped.
                webView?.evaluateJavascript(sendJSStr) {
                }
            } catch (e: JSONException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "json error", null,
                    "ServiceWorkerJsMgr.kt", "invoke", 163)
            }
        }
    }

    companion object {
        /**
         * 预缓存场景列表
         */
        private const val ARG_PRECACHE_SCENE_LIST = "precacheSceneList"
    }
}
