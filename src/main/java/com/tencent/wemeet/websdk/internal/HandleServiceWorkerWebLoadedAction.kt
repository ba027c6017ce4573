/*
 * Holds a Variant of parameters and passes it to the host's onEvent when invoked.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class HandleServiceWorkerWebLoadedAction(private val params: Variant): (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.onEvent(params)
    }
}
