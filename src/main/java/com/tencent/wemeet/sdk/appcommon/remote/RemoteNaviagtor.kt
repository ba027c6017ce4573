/*
 * Builds a router parameter map from a path, extra values and an action flag, logs it, then passes
 * it to the router service client from WebClient inside a main-scope coroutine. The async variant
 * sends it with call right away. The sync variant wraps the same work in a task that runs at once
 * when the cross-process bind condition holds, and otherwise queues it. A null service client
 * means nothing is sent.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmp.Constant
import kotlinx.coroutines.launch

private val RouterServiceType: Int = -1
fun Context.webNavigateGlobally(path: String, extras: Map<String, Any> = emptyMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    val params = mutableMapOf<String, Any>(
        "router_scheme" to path,
        "router_action_flag" to actionFlags,
    )
    // Extras are nested under their own key, so an extras entry named router_scheme cannot
    // overwrite the path or flag.
    params["router_param"] = extras
    LoggerHolder.log(6, LogTag.DEFAULT.name, "web router, params= $params", null, "RemoteNaviagtor.kt", "webNavigateGlobally", 31)
    MainImmediateScope().launch {
        val routerService = WebClient.getServiceClient(RouterServiceType)
        logInfo("webService: routerService is $routerService")
        routerService?.call(4, params)
    }
}

fun Context.webNavigateGloballySync(path: String, extras: Map<String, Any> = emptyMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    val params = mutableMapOf<String, Any>(
        "router_scheme" to path,
        "router_action_flag" to actionFlags,
    )
    params["router_param"] = extras
    LoggerHolder.log(6, LogTag.DEFAULT.name, "web router, params= $params", null, "RemoteNaviagtor.kt", "webNavigateGloballySync", 53)
    // The lambda captures params, so a queued task later sends exactly this map.
    val ipcTask: () -> Unit = {
        MainImmediateScope().launch {
            val routerService = WebClient.getServiceClient(RouterServiceType)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webService: sync routerService is $routerService", null, "RemoteNaviagtor.kt", "invokeSuspend", 57)
            routerService?.callSync(4, params)
        }
    }
    // Run right away when the cross-process bind condition holds, otherwise queue the task.
    if(WebClient.CROSS_PROCESS_BIND_CONDITION){
        ipcTask.invoke()
    } else {
        IPCQueueProcessingCenter.addIPCMessageToQueue(IPCQueueProcessingCenter.IPCUnitMessage(ipcTask))
    }
}
