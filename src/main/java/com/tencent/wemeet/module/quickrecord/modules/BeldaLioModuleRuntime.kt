/*
 * When the module runtime initializes, it runs the base initialization first and then stores
 * NXRecordVoicePenActivity's class in ModuleBase's shared field.
 */
package com.tencent.wemeet.module.quickrecord.modules

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.beldalio.activity.NXRecordVoicePenActivity
import com.tencent.wemeet.module.beldalio.modules.BeldaLioModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object BeldaLioModuleRuntime : ModuleRuntime(BeldaLioModuleConfig.INSTANCE) {
    override fun onInitialized() {
        super.onInitialized()
        ModuleBase.nxRecordVoicePenActivityClass = NXRecordVoicePenActivity::class.java
    }
}
