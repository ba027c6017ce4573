/*
 * When invoked, it writes AuthConstants.loginErrorCode into the held map's err_code entry,
 * changing that map in place, and sends the map as event 100.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.AuthConstants

internal class LoginByWeWorkAction(
    private val data: Variant.Map
) : () -> Unit {
    override fun invoke() {
        data["err_code"] = AuthConstants.loginErrorCode
        AppInitializer.instance.applicationVm.handle(
            100,
            data
        )
    }
}
