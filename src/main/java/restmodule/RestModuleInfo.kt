package restmodule

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "rest": no routes and no layouts of its own (its toolbar icon, "extension:rest",
 * is mapped by the appbox module).
 */
object RestModuleInfo {
    private object RestViewMapping : ViewMapping()

    val definition: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "rest"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = RestViewMapping
    }
}
