/*
 * Kotlin extensions that fetch the app-level ModuleRuntime and send a navigation path through its
 * router service with the default router action flag.
 */
package app.router

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

fun ModuleRuntime.Companion.getAppRuntime(): ModuleRuntime {
    return ModuleRuntime.app
}

fun Context.navigateViaApp(path: String, extras: Bundle = Bundle(), flag: Int = 0) {
    val appRuntime = ModuleRuntime.getAppRuntime()
    appRuntime.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, flag)
}
