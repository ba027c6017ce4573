/*
 * Captures an id, a coreVersion string and a nativeRef, then passes all three plus the given
 * callback to host.loadUrl.
 */
package com.tencent.wemeet.websdk.internal

class InitTmWebViewBundle(private val id: Long, private val coreVersion: String, private val nativeRef: Long) :
        (ITmWebKitHost, TmCallback) -> Unit {
    override fun invoke(host: ITmWebKitHost, callback: TmCallback) {
        host.loadUrl(id, coreVersion, nativeRef, callback)
    }
}
