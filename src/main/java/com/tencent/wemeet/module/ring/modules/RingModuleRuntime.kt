/*
 * Ring module runtime built on RingModuleConfig.instance; when initialized, it runs the base
 * initialization first and then starts RingService.
 */
package com.tencent.wemeet.module.ring.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.ring.RingService

object RingModuleRuntime : ModuleRuntime(
    RingModuleConfig.instance,
) {
    override fun onInitialized() {
        super.onInitialized()
        RingService.start()
    }
}
