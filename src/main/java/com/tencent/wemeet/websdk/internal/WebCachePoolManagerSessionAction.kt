package com.tencent.wemeet.websdk.internal

/**
 * Stateless singleton whose only effect is calling goBack on the host it receives.
 */
internal object WebCachePoolManagerSessionAction : (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.goBack()
    }
}
