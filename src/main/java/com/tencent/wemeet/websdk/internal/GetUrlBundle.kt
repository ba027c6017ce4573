/*
 * Callable that forwards its stored id and the supplied TmCallback to bindCallback on the
 * CaptionSentence it receives.
 */
package com.tencent.wemeet.websdk.internal

internal class GetUrlBundle(private val id: Long) :
    Function2<CaptionSentence, TmCallback, Unit> {
    override fun invoke(aidl: CaptionSentence, callback: TmCallback) {
        aidl.bindCallback(id, callback)
    }
}
