/*
 * Exposes ChatModuleRuntime as a ModuleRuntime companion property and uses it to open a route path
 * from any Context.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * 聊天模块的 ModuleRuntime。
 */
val ModuleRuntime.Companion.chatModuleRuntime: ModuleRuntime
    get() = ChatModuleRuntime

/**
 * 通过聊天模块的路由服务按默认标志打开 path 对应的页面。
 */
fun Context.openRoute(path: String, extras: Bundle = Bundle(), flags: Int = 0) {
    // The default router action flag always goes first, and the caller's flags go last, 0 unless
    // given.
    ModuleRuntime.chatModuleRuntime.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        flags,
    )
}
