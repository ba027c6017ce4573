/*
 * Two Context helpers send a route path and its extras to the router service of the module runtime
 * that the ModuleRuntime companion property returns: one takes a Bundle and a request code, the
 * other a Variant map.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.modules.AppModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag

/**
 * Always returns AppModuleRuntime, so both helpers route through it.
 */
val ModuleRuntime.Companion.moduleRuntime: ModuleRuntime
    get() = AppModuleRuntime

fun Context.navigateWithBundle(
    path: String,
    extras: Bundle = Bundle(),
    requestCode: Int = 0,
    flag: Int = RouterActionFlag.kRouterActionFlagDefault.flag) {
    // The flag comes first here and the request code last; the Variant overload below takes the
    // flag last and has no request code.
    ModuleRuntime.moduleRuntime.routerService.navigate(flag, path, extras, requestCode)
}

fun Context.navigateWithVariant(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    flag: Int = RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.moduleRuntime.routerService.navigate(path, extras, flag)
}
