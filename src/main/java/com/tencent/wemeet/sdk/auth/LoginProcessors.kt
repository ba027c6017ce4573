package com.tencent.wemeet.sdk.auth

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.impl.WWLoginProcessor
import com.tencent.wemeet.sdk.auth.impl.wechat.WXLoginProcessor

/**
 * The login processors by method: "WX" signs in through the messaging app, "WW" through the
 * workplace app. Each is made once and kept.
 */
object LoginProcessors {
    private val processors = HashMap<String, LoginProcessor>()

    @Synchronized
    fun lookup(method: String): LoginProcessor = processors.getOrPut(method) {
        when (method) {
            "WX" -> WXLoginProcessor
            "WW" -> WWLoginProcessor(AppGlobals.getApplication())
            else -> throw IllegalArgumentException("unknown login method $method")
        }
    }
}
