package com.tencent.wemeet.module.joinmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import joinmeeting.config.JoinMeetingModuleConfig

/**
 *
 * Module runtime for JoinMeetingModule. 
 * 
 * @suppress
 */
object JoinMeetingModuleRuntime: ModuleRuntime(JoinMeetingModuleConfig.instance)
