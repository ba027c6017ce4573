/*
 * Forces three web SDK singletons to initialize by referring to them, then asks WebClient for
 * service client 12 and sends it call(32, true) on the main dispatcher. Dispatchers.Main.immediate
 * runs the call without re-dispatching when run is already on the main thread. If no client is
 * returned, the safe call does nothing.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import com.tencent.wemeet.websdk.TmCookieManager
import com.tencent.wemeet.websdk.TmServiceWorkerWebManager
import com.tencent.wemeet.websdk.preload.TmWebPreloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebStrategyInitTask(name: String = "WebStrategyInitTask") : LaunchTask(name) {

    override fun run() {
        LoggerHolder.e(LogTag.DEFAULT, "WebStrategyInitTask run")
        // 引用以下单例，触发其初始化
        TmCookieManager
        TmServiceWorkerWebManager
        TmWebPreloadService
        MainScope.launch(Dispatchers.Main.immediate) {
            WebClient.getServiceClient(12)?.call(
                32,
                true
            )
        }
    }
}
