/*
 * Relays the Bundle captured at construction to the TmCallback passed to invoke.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Bundle

internal class GetUserAgentStringAction(private val bundle: Bundle): (TmCallback) -> Unit {
    override fun invoke(callAidlSafely: TmCallback) {
        callAidlSafely.onCallback(bundle)
    }
}
