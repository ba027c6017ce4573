/*
 * When invoked, forwards the stored ua string to evaluate on the given CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class SetServiceWorkerWebUserAgentCall(private val ua: String) : (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.evaluate(ua)
    }
}
