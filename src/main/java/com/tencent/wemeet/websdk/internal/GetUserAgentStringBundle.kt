/*
 * Callable that hands its stored id and the supplied TmCallback to unbindCallback on the given
 * CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class GetUserAgentStringBundle(private val id: Long) :
    Function2<CaptionSentence, TmCallback, Unit> {
    override fun invoke(aidl: CaptionSentence, callback: TmCallback) {
        aidl.unbindCallback(id, callback)
    }
}
