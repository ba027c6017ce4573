package com.tencent.wemeet.module.periodmeeting.modules

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Runtime of "period_meeting" (the name wemeet_module_metadata.json and the views' @WemeetModule
 * give it), so its views get their view models; its pages are routed by schedule_meeting.
 */
object PeriodMeetingModuleRuntime : ModuleRuntime(object : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "period_meeting"

    override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

    override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
})
