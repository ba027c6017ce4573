package com.tencent.wemeet.module.invite.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * 返回 invite 模块的 runtime 单例。
 */
fun ModuleRuntime.Companion.toModuleRuntime(): ModuleRuntime = InviteModuleRuntime
