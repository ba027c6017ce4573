/*
 * A singleton ModuleRuntime built from QuateZoModuleConfig.INSTANCE, adding no behavior of its
 * own.
 */
package com.tencent.wemeet.module.quatezo.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import after.meeting.modularization.QuateZoModuleConfig

object QuateZoModuleRuntime : ModuleRuntime(QuateZoModuleConfig.INSTANCE)
