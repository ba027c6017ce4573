package moduledef

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "gift", the one GiftModuleRuntime is built from: no pages, no layouts (LikeButton
 * is a member module view, mapped by the member config).
 */
object GiftModuleDefinition : ModuleRuntime.ModuleConfig {
    override fun getModuleName(): String = "gift"

    override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

    override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
}
