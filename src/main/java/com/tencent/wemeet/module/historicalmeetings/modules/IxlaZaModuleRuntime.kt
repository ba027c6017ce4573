package com.tencent.wemeet.module.historicalmeetings.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import moduleconfig.WebKitCallback

/**
 * Single runtime built from the module config that WebKitCallback supplies.
 */
object IxlaZaModuleRuntime : ModuleRuntime(WebKitCallback.moduleConfig)
