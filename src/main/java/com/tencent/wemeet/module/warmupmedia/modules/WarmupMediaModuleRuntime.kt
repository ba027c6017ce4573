package com.tencent.wemeet.module.warmupmedia.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import warmupmodule.WarmupMediaModule

/**
 * 候场素材 module
 */
@Suppress("unused")
object WarmupMediaModuleRuntime : ModuleRuntime(WarmupMediaModule)
