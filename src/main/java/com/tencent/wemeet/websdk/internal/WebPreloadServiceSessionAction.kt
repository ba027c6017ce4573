package com.tencent.wemeet.websdk.internal

/**
 * Stateless singleton that calls hide on whichever ITmWebKitHost it is invoked with.
 */
internal object WebPreloadServiceSessionAction : (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.hide()
    }
}
