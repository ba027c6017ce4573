package com.tencent.wemeet.module.quickmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import router.ElvoRiaRouter

/**
 * 快速会议模块运行时.
 */
object ElvoRiaModuleRuntime : ModuleRuntime(ElvoRiaRouter.moduleName)
