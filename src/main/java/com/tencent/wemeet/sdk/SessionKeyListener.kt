/*
 * Forwards each session key received through ResultCallback to the application view model as event
 * 56, under the session_key entry.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.ResultCallback

class SessionKeyListener : ResultCallback {
    override fun onResult(sessionKey: String) {
        AppInitializer.instance.applicationVm.handle(
            56,
            Variant.ofMap(
                "session_key" to sessionKey
            )
        )
    }
}
