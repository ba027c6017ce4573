/*
 * Unlike its neighbours, this takes a TmCallback, not a CaptionSentence, and delivers the stored
 * Bundle through onCallback.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle

internal class ShouldOverrideUrlLoadingCall(private val bundle: Bundle) : (TmCallback) -> Unit {
    override fun invoke(callAidlSafely: TmCallback) {
        callAidlSafely.onCallback(bundle)
    }
}
