/*
 * Adds an extension on ModuleRuntime's companion that returns the InviteModuleRuntime object.
 */
package app.invite

import com.tencent.wemeet.module.invite.modules.InviteModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * 获得[InviteModuleRuntime]的单例
 */
fun ModuleRuntime.Companion.getInviteRuntime(): ModuleRuntime {
    return InviteModuleRuntime
}
