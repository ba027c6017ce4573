/*
 * Singleton action whose only step is calling clearCache on the given host.
 */
package com.tencent.wemeet.websdk.internal

internal object ServiceWorkerWebManagerSessionAction : (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.clearCache()
    }
}
