package router

import com.tencent.wemeet.module.quickmeeting.modules.ElvoRiaModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag
import android.content.Context

/**
 * Every caller of this extension shares the same ElvoRiaModuleRuntime object, so routing
 * always goes through its router service.
 */
fun ModuleRuntime.Companion.elvoRiaRuntime(): ModuleRuntime {
    return ElvoRiaModuleRuntime
}

/**
 * With no arguments, extras is the null variant as a map and the flag is the default router flag.
 */
fun Context.navigateViaElvoRia(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    flag: Int = RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.elvoRiaRuntime().routerService.navigate(path, extras, flag)
}
