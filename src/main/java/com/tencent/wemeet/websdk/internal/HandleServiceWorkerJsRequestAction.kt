/*
 * Holds a Variant of parameters and hands it to the host's onClose when invoked.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class HandleServiceWorkerJsRequestAction(private val params: Variant): (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.onClose(params)
    }
}
