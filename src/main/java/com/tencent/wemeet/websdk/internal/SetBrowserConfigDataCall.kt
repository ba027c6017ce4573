/*
 * Holds an id and a Variant, and when invoked passes both unchanged to setConfig on the given
 * CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class SetBrowserConfigDataCall(private val id: Long, private val newParams: Variant) :
    (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.setConfig(id, newParams)
    }
}
