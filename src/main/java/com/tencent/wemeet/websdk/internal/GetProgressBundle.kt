/*
 * Callable that, given a CaptionSentence and a TmCallback, passes its stored id and that callback
 * to setCallback.
 */
package com.tencent.wemeet.websdk.internal

internal class GetProgressBundle(private val id: Long) :
    Function2<CaptionSentence, TmCallback, Unit> {
    override fun invoke(aidl: CaptionSentence, callback: TmCallback) {
        aidl.setCallback(id, callback)
    }
}
