package com.tencent.wemeet.websdk.internal

/**
 * Holds the id so the callback can be attached when invoked later.
 */
internal class GetProgressBundle(private val id: Long) :
    Function2<CaptionSentence, WebKitCallback, Unit> {
    override fun invoke(aidl: CaptionSentence, callback: WebKitCallback) {
        aidl.setCallback(id, callback)
    }
}
