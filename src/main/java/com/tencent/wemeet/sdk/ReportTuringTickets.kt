/*
 * Adds is_first to the parameter map from WmTuringServiceWrapper and passes it to applicationVm
 * under code 42.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.turing.WmTuringServiceWrapper

internal suspend fun reportTuringTickets(isFirst: Boolean) {
    val params: Variant.Map = WmTuringServiceWrapper.getTuringParams()
    params.set("is_first", isFirst)
    AppInitializer.applicationVm.handle(
        42,
        params
    )
}
