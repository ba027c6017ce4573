/*
 * Binds the settings module to its config, and once the base runtime has initialized, registers
 * the NX setting view mapping with the shared view creator.
 */
package com.tencent.wemeet.module.settings.modules

import com.tencent.wemeet.nxui.NXViewCreator
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object SettingsModuleRuntime : ModuleRuntime(SettingsModuleConfig.INSTANCE) {
    override fun onInitialized() {
        super.onInitialized()
        // Register View Mapping
        NXViewCreator.holder.viewMappingFactory.registerMapping(NXSettingViewMapping)
    }
}
