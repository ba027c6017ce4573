package com.tencent.wemeet.websdk.internal

/**
 * Passes url as the key and ua as the value to setKeyValue.
 */
internal class SetTemplateUserAgentCall(private val url: String, private val ua: String) :
    (TmWebKitSession2) -> Unit {
    override fun invoke(callAidlSafely: TmWebKitSession2) {
        callAidlSafely.setKeyValue(url, ua)
    }
}
