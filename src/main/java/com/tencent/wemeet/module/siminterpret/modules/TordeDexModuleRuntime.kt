package com.tencent.wemeet.module.siminterpret.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import tordedex.config.TordeDexModuleConfig

/**
 * [sim_interpret]模块运行时
 */
internal object TordeDexModuleRuntime : ModuleRuntime(
    TordeDexModuleConfig.instance
)
