/*
 * Single shared module runtime built from RestModuleInfo's definition object.
 */
package com.tencent.wemeet.module.rest.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import restmodule.RestModuleInfo

object RestModuleRuntime : ModuleRuntime(RestModuleInfo.definition)
