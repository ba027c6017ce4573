/*
 * Handles string calls from Service Worker JavaScript through a WebView JavascriptInterface: probe
 * calls are only logged, and every other payload is forwarded to callback through
 * TmUtils.runOnMainThread.
 */
package com.tencent.wemeet.components.webview.preload

import android.webkit.JavascriptInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.internal.TmUtils

/**
 * 供 Service Worker 的 JS 调用的桥接对象，收到的调用转交给 [callback] 处理。
 */
class TmServiceWorkerJsMgr(val callback: JsCallback) {


    companion object

    @JavascriptInterface
    fun JSCallNative(params: String) {
        // An empty payload fails check and throws IllegalStateException back across the bridge.
        check(params.isNotEmpty())

        // JS 侧用于检测桥接对象是否存在的探测调用
        if (params.contains("checkJSCallJavaMgrExist in checking")) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "serviceWorker ContextErrorCheck call js method success",
                null,
                "TmServiceWorkerJsMgr.kt",
                "JSCallNative",
                21
            )
            return
        }

        TmUtils.runOnMainThread {
            callback.onJsCall(params)
        }
    }
}
