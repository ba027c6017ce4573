/*
 * Maps preload control calls onto the ProcessController delegate and relays its LifecycleCallback
 * events to a preload session that the shared TmWebKitSession creates with this object.
 */
package com.tencent.wemeet.websdk.internal

class TmWebPreloadServiceRemote(private val delegate: ProcessController) : LifecycleCallback {

    private val preloadSession: TmWebPreloadServiceSession =
        TmWebKitSession.instance.createTmWebPreloadServiceSession(this)

    fun startPreload() {
        delegate.reset()
    }

    fun stopPreload() {
        delegate.start()
    }

    fun preloadPage() {
        delegate.stop()
    }

    fun setPreloadUserAgent(ua: String) {
        delegate.setMode(ua)
    }

    override fun onPause() {
        preloadSession.shutdownWebKit()
    }

    override fun onResume() {
        preloadSession.clearWebKitCache()
    }
}
