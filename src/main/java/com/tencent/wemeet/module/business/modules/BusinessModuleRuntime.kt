package com.tencent.wemeet.module.business.modules

import business.BusinessModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * 模块运行时
 */
object BusinessModuleRuntime : ModuleRuntime(BusinessModuleConfig.instance)
