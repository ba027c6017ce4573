package com.tencent.wemeet.module.galvalin.modules

import app.galvalin.GalvaLinModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * Runtime singleton for this module, configured by GalvaLinModuleConfig.instance.
 */
object GalvaLinModuleRuntime :
    ModuleRuntime(GalvaLinModuleConfig.instance)
