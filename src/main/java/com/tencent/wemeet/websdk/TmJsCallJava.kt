/*
 * Passes each string sent by page JavaScript to a weakly held WebSdkEventSink on the main thread,
 * tagged with the interface name given at construction. Once the sink is garbage-collected,
 * messages are dropped.
 */
package com.tencent.wemeet.websdk

import android.webkit.JavascriptInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.internal.TmUtils
import com.tencent.wemeet.websdk.internal.WebSdkEventSink
import java.lang.ref.WeakReference

class TmJsCallJava(private val jsInterfaceName: String, bridge: WebSdkEventSink) {
    private val bridgeRef: WeakReference<WebSdkEventSink?> = WeakReference(bridge)

    @JavascriptInterface
    fun JSCallNative(script: String) {
        // Context-check probes are logged and not forwarded; unlike TemplateJsMgr, empty strings
        // are accepted here.
        if (script.contains("checkJSCallJavaMgrExist in checking")) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ContextErrorCheck call js method success",
                null, "TmJsCallJava.kt", "JSCallNative", 15)
            return
        }

        TmUtils.runOnMainThread {
            bridgeRef.get()?.onEvent(jsInterfaceName, script)
        }
    }
}
