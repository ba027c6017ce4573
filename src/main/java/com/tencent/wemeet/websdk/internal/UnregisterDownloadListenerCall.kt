/*
 * When invoked, calls goBack with the stored id on the given CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class UnregisterDownloadListenerCall(private val id: Long) : (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.goBack(id)
    }
}
