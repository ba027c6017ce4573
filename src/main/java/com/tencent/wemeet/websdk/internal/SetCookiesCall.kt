/*
 * When invoked, passes the stored url and the Variant.List's variant property to sendEvent on the
 * given CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class SetCookiesCall(private val url: String, private val newParams: Variant.List) : (CaptionSentence) -> Unit {
    override fun invoke(callAidlSafely: CaptionSentence) {
        callAidlSafely.sendEvent(url, newParams.variant)
    }
}
