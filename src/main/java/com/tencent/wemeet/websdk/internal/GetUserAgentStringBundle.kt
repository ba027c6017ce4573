package com.tencent.wemeet.websdk.internal

/**
 * Captures the id; the same callback pair is passed through unchanged.
 */
internal class GetUserAgentStringBundle(private val id: Long) :
    Function2<CaptionSentence, WebKitCallback, Unit> {
    override fun invoke(aidl: CaptionSentence, callback: WebKitCallback) {
        aidl.unbindCallback(id, callback)
    }
}
