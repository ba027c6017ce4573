package com.tencent.wemeet.module.vote.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import moduleconfig.VoteModuleConfig

/**
 * 投票模块运行时入口。
 */
object VoteModuleRuntime : ModuleRuntime(VoteModuleConfig.config)
