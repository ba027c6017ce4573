/*
 * Callable that passes its stored id and enabled flag to setEnabled on a CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class SetAppCacheEnabled(private val id: Long, private val enabled: Boolean) :
    Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.setEnabled(id, enabled)
    }
}
