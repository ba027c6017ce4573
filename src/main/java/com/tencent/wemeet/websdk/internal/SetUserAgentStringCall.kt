/*
 * When invoked, passes the stored id and userAgent string to setReferrer on the given
 * CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class SetUserAgentStringCall(private val id: Long, private val userAgent: String) :
    (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.setReferrer(id, userAgent)
    }
}
