/*
 * Callable that calls freeze on a CaptionSentence with its stored id.
 */
package com.tencent.wemeet.websdk.internal

internal class GoBack(private val id: Long) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.freeze(id)
    }
}
