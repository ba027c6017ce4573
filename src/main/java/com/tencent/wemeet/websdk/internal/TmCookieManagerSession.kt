/*
 * This class is the session-side cookie front, and it forwards calls to a TmCookieManagerRemote.
 * getCookies blocks on the UI thread through crossRunOnUiBlock and returns the remote's list as a
 * Variant. Clear and write calls are posted to the main thread and return at once, so their
 * effects come later. resetSession re-initializes the cookie manager through TmWebKitSession.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.ipc.crossRunOnUiBlock
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class TmCookieManagerSession(private val tmCookieManagerRemote: TmCookieManagerRemote) {
    fun resetSession() {
        TmWebKitSession.instance.initTmCookieManager()
    }

    fun getCookies(url: String): Variant = crossRunOnUiBlock {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "getCookies no supported", null, "TmCookieManagerSession.kt", "invoke", 20)
        // The remote's list is returned as its underlying Variant. A null reply from the remote
        // throws.
        tmCookieManagerRemote.getCookies(url)!!.variant
    }

    fun removeAllCookies(callback: ValueCallback<Boolean>) {
        TmUtils.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "removeAllCookies", null, "TmCookieManagerSession.kt", "invoke", 25)
            tmCookieManagerRemote.removeAllCookies(callback)
        }
    }

    fun setCookies(url: String, params: Variant) {
        // asList runs on the main thread after setCookies has already returned, so a conversion
        // failure is not seen by the caller.
        TmUtils.runOnMainThread {
            tmCookieManagerRemote.setCookies(url, params.asList())
        }
    }

    companion object
}
