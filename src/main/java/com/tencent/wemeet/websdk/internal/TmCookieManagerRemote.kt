/*
 * Forwards cookie reads, writes and removal requests to the ValueBridge delegate, and registers
 * itself as the completion callback of a cookie session that the shared TmWebKitSession instance
 * creates at construction.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant

class TmCookieManagerRemote(private val delegate: ValueBridge) : SimpleCallback {

    private val cookieManager: TmCookieManagerSession =
        TmWebKitSession.instance.createTmCookieManagerSession(this)

    fun getCookies(url: String): Variant.List? {
        return delegate.queryVariant(url)
    }

    fun removeAllCookies(callback: ValueCallback<Boolean>) {
        delegate.requestValues(callback)
    }

    fun setCookies(url: String, params: Variant.List) {
        delegate.putValues(url, params)
    }

    /**
     * Each onComplete call resets the cookie session built at construction.
     */
    override fun onComplete() {
        cookieManager.resetSession()
    }
}
