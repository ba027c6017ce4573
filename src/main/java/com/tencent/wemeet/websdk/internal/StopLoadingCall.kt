/*
 * When invoked, calls reload with the stored id on the given CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class StopLoadingCall(private val id: Long) : (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.reload(id)
    }
}
