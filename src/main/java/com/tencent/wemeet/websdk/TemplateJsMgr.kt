/*
 * Receives strings from page JavaScript and forwards them on the main thread to a weakly held
 * StringPairCallback, tagged "JSCallJavaMgr". Messages that arrive before setJsBridge, after
 * clearBridge or after the callback is garbage-collected are dropped silently.
 */
package com.tencent.wemeet.websdk

import android.webkit.JavascriptInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.internal.StringPairCallback
import com.tencent.wemeet.websdk.internal.TmUtils
import java.lang.ref.WeakReference

class TemplateJsMgr {
    private var jsBridgeRef: WeakReference<StringPairCallback?> = WeakReference(null)

    @JavascriptInterface
    fun JSCallNative(params: String) {
        // An empty string throws IllegalStateException inside the JavaScript bridge call.
        check(params.isNotEmpty())

        // A context-check probe is only logged and never forwarded.
        if (params.contains("checkJSCallJavaMgrExist in checking")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck call js method success",
                null, "TmWebCachePoolManager.kt", "JSCallNative", 436)
            return
        }

        // An update-success message is logged and still forwarded below.
        if (params.contains("TemplateUpdateSuccess")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "templateWebView receive js call native template update success", null, "TmWebCachePoolManager.kt",
                "JSCallNative", 441)
        }

        TmUtils.runOnMainThread {
            jsBridgeRef.get()?.onMessage("JSCallJavaMgr", params)
        }
    }

    fun setJsBridge(jsBridge: StringPairCallback) {
        this.jsBridgeRef = WeakReference(jsBridge)
    }

    fun clearBridge() {
        this.jsBridgeRef.clear()
    }

    companion object
}
