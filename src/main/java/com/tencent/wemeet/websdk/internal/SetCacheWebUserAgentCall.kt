/*
 * When invoked, forwards the stored ua string to postMessage on the given CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class SetCacheWebUserAgentCall(private val ua: String) : (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.postMessage(ua)
    }
}
