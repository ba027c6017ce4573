package com.tencent.wemeet.module.bratevik.modules

import app.bratevik.BrateVikModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * Runtime singleton of the "ar_avatar" module, configured by BrateVikModuleConfig.INSTANCE.
 */
object BrateVikModuleRuntime : ModuleRuntime(BrateVikModuleConfig.INSTANCE)
