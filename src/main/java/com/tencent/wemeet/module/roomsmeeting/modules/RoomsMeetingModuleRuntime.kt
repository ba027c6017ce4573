/*
 * Single module runtime built from the rooms meeting module configuration.
 */
package com.tencent.wemeet.module.roomsmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object RoomsMeetingModuleRuntime : ModuleRuntime(RoomsMeetingModuleConfigs.config)
