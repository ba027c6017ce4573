/*
 * Connects native code to a ProcessController. onResume starts the native side with the delegate's
 * process pattern, and onPause calls nativeOnCacheWebviewConsume. The kept methods map
 * addToCachePool, clearCache, createWebview and setPreloadUserAgent onto the delegate's reset,
 * start, stop and setMode, in that order.
 */
package com.tencent.wemeet.websdk.internal

import androidx.annotation.Keep
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Suppress("KotlinJniMissingFunction")
internal class TmWebPreloadServiceLocal(private val delegate: ProcessController): LifecycleCallback {
    override fun onPause() {
        nativeOnCacheWebviewConsume()
    }

    override fun onResume() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmWebPreloadServiceLocal.kt", "init", 8)
        nativeInit(delegate.processPattern)
    }

    private external fun nativeInit(processPattern: Int)

    @Keep
    fun addToCachePool() {
        delegate.reset()
    }

    @Keep
    fun clearCache() {
        delegate.start()
    }

    @Keep
    fun createWebview() {
        delegate.stop()
    }

    @Keep
    fun setPreloadUserAgent(ua: String) {
        delegate.setMode(ua)
    }

    private external fun nativeOnCacheWebviewConsume()
}
