/*
 * Keeps a Variant of parameters and delivers it to the host's onError on each invocation.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

internal class HandleServiceWorkerWebOnProcessGoneAction(private val params: Variant): (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
         callAidlSafely.onError(params)
    }
}
