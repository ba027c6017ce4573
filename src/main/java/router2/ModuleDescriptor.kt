/*
 * Supplies the module runtime with the "meeting_dashboard" config: one scheme,
 * ValvaZaSchemeDefine.SCHEME_MEETING_DASHBOARD, mapped to ValvaZaActivity, and an empty view
 * mapping.
 */
package router2

import com.tencent.wemeet.module.meetingdashboard.activity.ValvaZaActivity
import com.tencent.wemeet.sdk.appcommon.define.ValvaZaSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "meeting_dashboard" (the name wemeet_module_metadata.json gives it): the dashboard page of
 * ValvaZaSchemeDefine, no mapped layouts.
 */
object ModuleDescriptor {
    private object ValvaZaRouterMapping : RouterMapping() {
        /**
         * SCHEME_MAP is built once, when ValvaZaRouterMapping is first used.
         */
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            ValvaZaSchemeDefine.SCHEME_MEETING_DASHBOARD to RouterActivityTarget(ValvaZaActivity::class.java),
        )
    }

    val descriptor: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "meeting_dashboard"

        override fun getRouterMapping(): RouterMapping = ValvaZaRouterMapping

        // Unlike the router mapping, which is one object, each call builds a new anonymous
        // ViewMapping, so two calls never return the same instance.
        override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
    }
}
