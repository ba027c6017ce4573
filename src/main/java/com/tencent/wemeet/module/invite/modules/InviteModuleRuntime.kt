/*
 * A singleton module runtime built from the invite module's configuration instance.
 */
package com.tencent.wemeet.module.invite.modules

import app.invite.InviteModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object InviteModuleRuntime : ModuleRuntime(InviteModuleConfig.INSTANCE)
