package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Captures id and newParams and passes both unchanged to setOptions.
 */
internal class SetWebEventCall(private val id: Long, private val newParams: Variant) :
    (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.setOptions(id, newParams)
    }
}
