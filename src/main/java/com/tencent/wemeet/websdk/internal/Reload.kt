/*
 * Callable that calls hide on a CaptionSentence with its stored id.
 */
package com.tencent.wemeet.websdk.internal

internal class Reload(private val id: Long) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.hide(id)
    }
}
