package com.tencent.wemeet.websdk.internal

/**
 * Passes ua unchanged to evaluate on the session it is invoked with.
 */
internal class SetServiceWorkerWebUserAgentCall(private val ua: String) : (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.evaluate(ua)
    }
}
