/*
 * Forwards each state-change map to the AppInitializer given at construction, via its
 * onStateChanged.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant

internal class ApplicationVmStateChangedHandler(
    private val receiver: AppInitializer
) : (Variant.Map) -> Unit {
    override fun invoke(map: Variant.Map) {
        receiver.onStateChanged(map)
    }
}
