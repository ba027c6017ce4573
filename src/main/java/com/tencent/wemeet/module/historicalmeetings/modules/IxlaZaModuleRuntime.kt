package com.tencent.wemeet.module.historicalmeetings.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.ixlaza.IxlaZaModuleConfig

/**
 * Single runtime built from the historical meetings module config.
 */
object IxlaZaModuleRuntime : ModuleRuntime(IxlaZaModuleConfig.INSTANCE)
