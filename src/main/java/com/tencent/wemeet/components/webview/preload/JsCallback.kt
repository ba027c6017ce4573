package com.tencent.wemeet.components.webview.preload

/**
 * Receives what a page's script hands to the JS bridge (TmServiceWorkerJsMgr), on the main thread.
 */
interface JsCallback {
    fun onJsCall(params: String)
}
