package navigation

import app.navigation.MainRouterMapping
import app.navigation.MainViewMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module descriptor of the "app" module, the first module runtime the native loader initialises;
 * it supplies the main router and view mappings.
 */
class NavigationModule private constructor() : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "app"

    override fun getRouterMapping(): RouterMapping = MainRouterMapping

    override fun getViewMapping(): ViewMapping = MainViewMapping

    companion object {
        @JvmField
        val instance = NavigationModule()
    }
}
