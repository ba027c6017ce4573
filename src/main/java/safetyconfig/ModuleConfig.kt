package safetyconfig

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "safety" (the prefix of its toolbar extension id), the one SafetyModuleRuntime
 * is built from: no pages of its own (the in-meeting safety settings page is the member module's),
 * no layouts (the safety icon view is a member module view, mapped by the member config).
 */
object ModuleConfig {
    val MODULE_NAME: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "safety"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
    }
}
