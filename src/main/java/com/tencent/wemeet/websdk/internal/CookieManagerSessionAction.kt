/*
 * Singleton action that, when applied to an ITmWebKitHost, only calls its show method.
 */
package com.tencent.wemeet.websdk.internal

internal object CookieManagerSessionAction : (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.show()
    }
}
