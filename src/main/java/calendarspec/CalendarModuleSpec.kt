package calendarspec

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Holds the module config of "calendar" (the one CalendarModuleRuntime is built from); the module
 * has no pages or layouts of its own here, so both mappings are empty.
 */
object CalendarModuleSpec {
    private object CalendarViewMapping : ViewMapping()

    val definition: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "calendar"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = CalendarViewMapping
    }
}
