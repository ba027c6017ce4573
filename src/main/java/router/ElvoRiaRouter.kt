package router

import com.tencent.wemeet.module.elvoria.activity.ElvoRiaSettingActivity
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "quick_meeting": its one page is the quick meeting settings screen.
 */
object ElvoRiaRouter {
    private object ElvoRiaRouterMapping : RouterMapping() {
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            "wemeet://page/quick_meeting_setting" to RouterActivityTarget(ElvoRiaSettingActivity::class.java),
        )
    }

    /**
     * Declares no members, so it keeps ViewMapping's own behaviour.
     */
    private object ElvoRiaViewMapping : ViewMapping()

    val moduleName: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "quick_meeting"

        override fun getRouterMapping(): RouterMapping = ElvoRiaRouterMapping

        override fun getViewMapping(): ViewMapping = ElvoRiaViewMapping
    }
}
