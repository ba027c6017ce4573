package com.tencent.wemeet.module.jalvavel.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.jalvavel.JalvaVelModuleConfig

/**
 * The module runtime is a single object made from JalvaVelModuleConfig.
 */
object BeldaLioEntranceModuleRuntime : ModuleRuntime(JalvaVelModuleConfig)
