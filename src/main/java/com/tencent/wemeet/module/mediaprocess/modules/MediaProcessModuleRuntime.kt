/*
 * Singleton runtime for the MediaProcess module, built from its module info.
 */
package com.tencent.wemeet.module.mediaprocess.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import moduleinfo.WemeetModuleInfo

object MediaProcessModuleRuntime : ModuleRuntime(
    WemeetModuleInfo.MediaProcess
)
