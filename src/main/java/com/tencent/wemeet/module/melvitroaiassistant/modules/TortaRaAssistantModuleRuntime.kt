package com.tencent.wemeet.module.melvitroaiassistant.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.tortara.MelvitroModuleConfig

/**
 * Binds this module's runtime to MelvitroModuleConfig; holds no state of its own.
 */
object TortaRaAssistantModuleRuntime : ModuleRuntime(MelvitroModuleConfig.INSTANCE) {
}
