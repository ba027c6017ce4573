package callbacks

import app.misc.WebinarViewMapping
import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "misc" (the name MiscModuleRuntime gives it): no routes, the webinar layouts
 * of WebinarViewMapping.
 */
class WebKitCallback private constructor() : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "misc"

    override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

    override fun getViewMapping(): ViewMapping = WebinarViewMapping

    companion object {
        val instance = WebKitCallback()
    }
}
