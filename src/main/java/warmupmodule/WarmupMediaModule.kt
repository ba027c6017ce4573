package warmupmodule

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "warmup_media" (the name wemeet_module_metadata.json gives it): no scheme pages,
 * no mapped layouts.
 */
object WarmupMediaModule : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "warmup_media"

    override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

    override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
}
