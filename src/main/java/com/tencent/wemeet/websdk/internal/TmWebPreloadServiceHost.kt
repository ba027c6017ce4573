/*
 * Acts as the ProcessController for web view preloading, turning each override into one
 * TmWebKitHost.instance call: reset adds to the cache pool, start clears the cached web view, stop
 * creates one, and setMode sets its user agent. The local helper is built with this host as its
 * delegate, so calls made on it come back into these overrides. initialize starts the local side
 * and pause stops it.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class TmWebPreloadServiceHost : ProcessController {
    private val local = TmWebPreloadServiceLocal(this)
    private var inited = false

    override fun getProcessPattern(): Int = 1

    override fun reset() {
        // 释放 webview 至缓存池中
        TmWebKitHost.instance.addToCachePool()
    }

    override fun start() {
        // 清除缓存的 webview
        TmWebKitHost.instance.clearCacheWeb()
    }

    override fun stop() {
        // 创建 webview
        TmWebKitHost.instance.createCacheWeb()
    }

    override fun setMode(ua: String) {
        // 设置预加载 webview 的 UA
        TmWebKitHost.instance.setCacheWebUserAgent(ua)
    }

    fun initialize() {
        TmUtils.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "inited = $inited", null, "TmWebPreloadServiceHost.kt", "invoke", 12)
            // Only the first initialize call reaches local.onResume; inited is never reset, so any
            // later call only logs.
            if (inited) {
                return@runOnMainThread
            }
            inited = true
            local.onResume()
        }
    }

    fun pause() {
        local.onPause()
    }
}
