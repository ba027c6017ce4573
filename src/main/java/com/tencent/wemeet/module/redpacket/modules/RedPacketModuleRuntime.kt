/*
 * Singleton ModuleRuntime built from the shared RedPacketModuleConfig.INSTANCE configuration.
 */
package com.tencent.wemeet.module.redpacket.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.redpacket.RedPacketModuleConfig

object RedPacketModuleRuntime : ModuleRuntime(RedPacketModuleConfig.INSTANCE)
