/*
 * Singleton module runtime bound to the schedule_meeting entry of WEMEET_MODULES.
 */
package com.tencent.wemeet.module.schedulemeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import moduleregistry.WEMEET_MODULES

object ScheduleMeetingModuleRuntime : ModuleRuntime(WEMEET_MODULES.schedule_meeting)
