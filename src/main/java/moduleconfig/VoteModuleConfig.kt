package moduleconfig

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "vote" (the name wemeet_module_metadata.json gives it): no scheme pages,
 * no mapped layouts.
 */
object VoteModuleConfig {
    val config: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "vote"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
    }
}
