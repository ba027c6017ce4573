/*
 * This class connects native code to a ValueBridge. onComplete registers with native code and
 * passes the delegate's process pattern. The @Keep methods are entry points that native code calls
 * to get, set and clear cookies through the delegate. Clearing is asynchronous: the native
 * callback pointer is captured in a closure and sent back together with the result.
 */
package com.tencent.wemeet.websdk.internal

import androidx.annotation.Keep

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class TmCookieManagerLocal(private val delegate: ValueBridge): SimpleCallback {

    override fun onComplete() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "TmCookieManagerLocal.kt", "init", 9)
        nativeInit(delegate.processPattern)
    }

    private external fun nativeInit(processPattern: Int)

    @Keep
    fun getCookies(url: String): Variant {
        return delegate.queryVariant(url).variant
    }

    @Keep
    private fun setCookies(url: String, variantPtr: Long) {
        // The Variant is rebuilt from the pointer that native code passes, then handed to the
        // delegate as a list.
        val variant = Variant.CREATOR.fromNative(variantPtr, false)
        delegate.putValues(url, variant.asList())
    }

    @Keep
    fun removeAllCookies(callbackPtr: Long) {
        delegate.requestValues(object : ValueCallback<Boolean> {
            override fun onReceiveValue(result: Boolean?) {
                // The outcome goes back to native code with the same callbackPtr it came with. A
                // null result throws here, so the native callback is then never reached.
                nativeOnRemoveAllCookiesComplete(callbackPtr, result!!)
            }
        })
    }

    private external fun nativeOnRemoveAllCookiesComplete(callbackPtr: Long, result: Boolean)
}
