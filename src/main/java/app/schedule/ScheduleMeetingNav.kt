/*
 * Adds a scheduleMeetingRuntime accessor to the ModuleRuntime companion, plus two Context
 * extensions that send route navigation to that runtime's routerService, one taking a Bundle and
 * one a Variant.Map. Neither extension uses its Context receiver.
 */
package app.schedule

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.module.schedulemeeting.modules.ScheduleMeetingModuleRuntime
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag

/**
 * 日程会议模块的运行时
 */
val ModuleRuntime.Companion.scheduleMeetingRuntime: ModuleRuntime
    get() = ScheduleMeetingModuleRuntime

/**
 * 路由导航（Bundle 参数）
 */
fun Context.navigateTo(path: String, extras: Bundle = Bundle(), flag: Int = 0) {
    // Passes the default router action flag first and the caller's flag last, which defaults to 0;
    // the Variant.Map overload instead defaults its single flag to that default action flag.
    ModuleRuntime.scheduleMeetingRuntime.routerService.navigate(RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, flag)
}

/**
 * 路由导航（Variant.Map 参数）
 */
fun Context.navigateWithVariantMap(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(), flag: Int = RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.scheduleMeetingRuntime.routerService.navigate(path, extras, flag)
}
