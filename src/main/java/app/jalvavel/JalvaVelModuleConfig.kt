package app.jalvavel

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of the jalvavel module: its routes are RouterMappingImpl (none), no mapped layouts.
 */
object JalvaVelModuleConfig : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "jalvavel"

    override fun getRouterMapping(): RouterMapping = RouterMappingImpl

    override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
}
