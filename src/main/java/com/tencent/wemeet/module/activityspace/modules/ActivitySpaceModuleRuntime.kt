package com.tencent.wemeet.module.activityspace.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import activityspace.ActivitySpaceModuleConfig

/**
 * 活动空间模块Runtime
 */
public object ActivitySpaceModuleRuntime :
    ModuleRuntime(
        ActivitySpaceModuleConfig.INSTANCE
    )
