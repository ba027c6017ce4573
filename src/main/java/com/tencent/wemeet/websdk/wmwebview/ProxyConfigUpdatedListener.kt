/*
 * Callback for proxy config updates that ignores the map it receives and re-runs
 * GlobalWebViewConfig.initConfigForWebProcess to refetch proxy and WebView settings.
 */
package com.tencent.wemeet.websdk.wmwebview

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 代理配置更新回调
 */
internal object ProxyConfigUpdatedListener : (Map<String, Any?>) -> Unit {
    override fun invoke(it: Map<String, Any?>) {
        LoggerHolder.i(LogTag.DEFAULT, "on proxy config updated")
        // 刷新完代理：重新初始化代理配置缓存
        GlobalWebViewConfig.initConfigForWebProcess()
    }
}
