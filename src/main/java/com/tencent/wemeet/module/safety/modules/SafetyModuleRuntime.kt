/*
 * Registers the safety module's runtime under the module name from its generated config.
 */
package com.tencent.wemeet.module.safety.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import safetyconfig.ModuleConfig

object SafetyModuleRuntime : ModuleRuntime(safetyconfig.ModuleConfig.MODULE_NAME)
