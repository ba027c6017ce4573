/*
 * Failure callback that ignores the received error code. It sets err_code to 1 in the held map and
 * sends it as event 100.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant

internal class LoginByWeChatFailureAction(
    private val data: Variant.Map
) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        data["err_code"] = 1
        AppInitializer.instance.applicationVm.handle(
            100,
            data
        )
    }
}
