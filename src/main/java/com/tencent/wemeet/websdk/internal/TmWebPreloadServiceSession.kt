/*
 * Wraps a TmWebPreloadServiceRemote. Start, stop, clear and user-agent calls go back to that
 * remote. The cache and shutdown calls go to the shared TmWebKitSession, which lets the remote's
 * onPause and onResume reach it.
 */
package com.tencent.wemeet.websdk.internal

class TmWebPreloadServiceSession(private val tmWebPreloadServiceRemote: TmWebPreloadServiceRemote) {

    fun startPreload() {
        tmWebPreloadServiceRemote.startPreload()
    }

    fun stopPreload() {
        tmWebPreloadServiceRemote.stopPreload()
    }

    fun clearPreload() {
        tmWebPreloadServiceRemote.preloadPage()
    }

    fun clearWebKitCache() {
        TmWebKitSession.instance.initTmWebPreloadService()
    }

    fun shutdownWebKit() {
        TmWebKitSession.instance.onCacheWebviewConsume()
    }

    fun setUserAgent(ua: String) {
        tmWebPreloadServiceRemote.setPreloadUserAgent(ua)
    }
}
