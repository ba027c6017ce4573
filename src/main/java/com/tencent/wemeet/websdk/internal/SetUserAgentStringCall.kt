package com.tencent.wemeet.websdk.internal

/**
 * Forwards id and userAgent as given to setReferrer.
 */
internal class SetUserAgentStringCall(private val id: Long, private val userAgent: String) :
    (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.setReferrer(id, userAgent)
    }
}
