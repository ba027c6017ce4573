/*
 * Singleton runtime for this module, built by passing ModuleDescriptor to the ModuleRuntime base
 * class.
 */
package com.tencent.wemeet.module.video.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import videomodule.ModuleDescriptor

object VideoModuleRuntime : ModuleRuntime(ModuleDescriptor)
