package proxymodule

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "proxy" (the name NetworkProxyView and wemeet_module_metadata.json give it):
 * no scheme pages, no mapped layouts.
 */
object ProxyModuleInfo {
    val definition: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "proxy"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
    }
}
