package com.tencent.wemeet.module.meetinglive.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.dorneno.DorneNoModuleConfig

/**
 * A singleton module runtime built from the shared DorneNoModuleConfig instance.
 */
object DorneNoModuleRuntime : ModuleRuntime(DorneNoModuleConfig.instance)
