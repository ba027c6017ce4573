/*
 * Cookie reads, writes and clear-all requests are forwarded to TmWebKitHost.instance. The class
 * also gives itself as the ValueBridge to a TmCookieManagerLocal, which is how native code reaches
 * these operations.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class TmCookieManagerHost : ValueBridge {
    private val local = TmCookieManagerLocal(this)

    override fun queryVariant(url: String): Variant.List {
        return TmWebKitHost.instance.getCookies(url)
    }

    override fun putValues(url: String, params: Variant.List) {
        TmWebKitHost.instance.setCookies(url, params)
    }

    override fun requestValues(callback: ValueCallback<Boolean>) {
        TmWebKitHost.instance.removeAllCookies(callback)
    }

    /**
     * This value is the process pattern that TmCookieManagerLocal passes to nativeInit; on this
     * side it is 1.
     */
    override fun getProcessPattern() = 1

    private var inited = false

    /**
     * Call init before native code needs cookies. The body is posted to the main thread, and
     * inited is read and set only there, so of several calls only the first runs local.onComplete.
     */
    fun init() {
        TmUtils.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "inited = $inited", null, "TmCookieManagerHost.kt", "invoke", 13)
            if (inited) {
                return@runOnMainThread
            }
            inited = true
            local.onComplete()
        }
    }
}
