package breakout

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "breakout_room" (the name wemeet_module_metadata.json gives it): no scheme pages;
 * its one extension, the corner icon the meeting's float container binds, maps to its layout.
 */
object ModuleDefinition : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "breakout_room"

    override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

    override fun getViewMapping(): ViewMapping = object : ViewMapping() {
        override fun getViewMapping(): Map<LayoutId, Int> =
            mapOf(LayoutId.of("extension:breakout_room_icon") to R.layout.breakout_room_icon_view)
    }
}
