package handsupspec

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "handsup" (the prefix of its toolbar extension id), the one HandsupModuleRuntime
 * is built from: no pages, no layouts (HandsupIconView is a member module view, mapped by the
 * member config).
 */
object HandsupModuleSpec {
    val definition: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "handsup"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
    }
}
