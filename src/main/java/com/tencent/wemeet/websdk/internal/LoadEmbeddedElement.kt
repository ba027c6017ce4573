/*
 * Callable that passes its stored id and Variant to setStyle on the CaptionSentence it is given,
 * so each invoke repeats the same call.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class LoadEmbeddedElement(
    private val id: Long,
    private val newParams: Variant
) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.setStyle(id, newParams)
    }
}
