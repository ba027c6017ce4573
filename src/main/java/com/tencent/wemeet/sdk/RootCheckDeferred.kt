/*
 * Sends the root result to applicationVm as is_root "1" or "0". Also sends code 45 when
 * EnvironmentChecker allows it.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.util.log.logInfo

private suspend fun rootCheckDeferredAction(isRoot: Boolean) {
    AppInitializer.applicationVm.handle(
        22,
        CREATOR.ofMap("is_root" to if (isRoot) "1" else "0")
    )

    if (EnvironmentChecker.checkEnable()) {
        logInfo("ActionExecAppCheck")

        AppInitializer.applicationVm.handle(
            45
        )
    }

    // Set only after both handle calls have returned.
    AppInitializer.rootCheckDisabled = true
}
