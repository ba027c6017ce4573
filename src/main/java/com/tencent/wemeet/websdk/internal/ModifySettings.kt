/*
 * Callable that passes its stored id and Variant to setLayout on whichever CaptionSentence it
 * receives, repeating the same call on each invoke.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class ModifySettings(
    private val id: Long,
    private val newParams: Variant
) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.setLayout(id, newParams)
    }
}
