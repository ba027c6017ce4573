/*
 * Holds an id and a Variant, and when invoked hands both unchanged to setOptions on the given
 * CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class SetWebEventCall(private val id: Long, private val newParams: Variant) :
    (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.setOptions(id, newParams)
    }
}
