/*
 * Callable that calls unfreeze on a CaptionSentence with its stored id.
 */
package com.tencent.wemeet.websdk.internal

internal class GoForward(private val id: Long) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.unfreeze(id)
    }
}
