/*
 * When invoked, passes the stored url and ua, in that order, to setKeyValue on the given
 * CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class SetTemplateUserAgentCall(private val url: String, private val ua: String) :
    (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.setKeyValue(url, ua)
    }
}
