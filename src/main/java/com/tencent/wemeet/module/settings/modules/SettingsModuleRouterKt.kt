/*
 * Exposes the settings runtime and gives any Context a shortcut that routes a path through its
 * router service.
 */
package com.tencent.wemeet.module.settings.modules

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag

val ModuleRuntime.Companion.settingsModuleRuntime: ModuleRuntime
    get() = SettingsModuleRuntime

fun Context.navigateTo(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    flag: Int = RouterActionFlag.kRouterActionFlagDefault.flag,
) {
    // The Context receiver itself is not forwarded; only the path, extras and flag reach the
    // router.
    ModuleRuntime.settingsModuleRuntime.routerService.navigate(path, extras, flag)
}
