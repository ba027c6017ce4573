/*
 * Failure callback that copies the received code into the held map's err_code and then sends the
 * map as event 100.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant

internal class LoginByWeWorkFailureAction(
    private val data: Variant.Map
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        data["err_code"] = code
        AppInitializer.instance.applicationVm.handle(
            100,
            data
        )
    }
}
