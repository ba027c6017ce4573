/*
 * Installs a core protector on WeMeetTbs that forwards each throwable to RdmSDK.onCrash with the
 * current thread, its message (empty if null), its toString bytes and true.
 */
package com.tencent.wemeet.sdk.launch.application

import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

class WebTaskInit : LaunchTask("WebTaskInit", false) {
    override fun run() {
        WeMeetTbs.setCoreProtector {
            RdmSDK.onCrash(
                Thread.currentThread(),
                it,
                it.message ?: "",
                it.toString().toByteArray(),
                true
            )
        }
    }
}
