package breakout

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "breakout_room" (the name wemeet_module_metadata.json gives it): no scheme pages,
 * no mapped layouts.
 */
object ModuleDefinition : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "breakout_room"

    override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

    override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
}
