/*
 * Sets up the crash-reporting SDK in two steps: initRdm sets its user ID from the app channel, and
 * initNativeLibs flushes it and, in the default process only, starts it with the supported ABIs.
 */
package com.tencent.wemeet.app

import android.app.Application
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.os.isSandboxProcess
import com.tencent.wemeet.sdk.rdm.RdmSDK

object RdmSdkInitializer {

    private var rdmInitialized = false

    fun initRdm(application: Application) {
        if (application.isSandboxProcess()) return
        // The flag makes repeat calls do nothing; it is only set on a non-sandbox process.
        if (rdmInitialized) return
        RdmSDK.setUserId(AppChannelInfo.channel, application)
        rdmInitialized = true
    }

    fun initNativeLibs() {
        RdmSDK.let {
            it.flush()
            if (AppGlobals.application.isDefaultProcess()) {
                it.init(
                    AppGlobals.application,
                    AbiConfig.supportedAbis
                )
            }
        }
    }
}
