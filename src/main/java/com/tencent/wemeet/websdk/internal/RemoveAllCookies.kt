/*
 * Callable that passes its stored BooleanResultCallback to setDefaultCallback on a
 * CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class RemoveAllCookies(private val cb: BooleanResultCallback) :
    Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.setDefaultCallback(cb)
    }
}
