package com.tencent.wemeet.websdk.internal

/**
 * Passes ua unchanged to postMessage on the session it is invoked with.
 */
internal class SetCacheWebUserAgentCall(private val ua: String) : (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.postMessage(ua)
    }
}
