/*
 * Handles a WeChat response as a function object registered with WechatSdk. It logs the code,
 * message and type, then passes the code and message to the optional callback. Afterwards it
 * always unregisters itself.
 */
package com.tencent.wemeet.sdk.share.impl

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WechatResponseHandler internal constructor(private val callback: ((Int, String) -> Unit)?) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        try {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "COMMAND_PRELOAD_MINI_PROGRAM, code = ${resp.errCode}, " +
                        "msg = ${resp.errStr} ,code = ${resp.type}",
                null, "WechatPrivateMeetingSharing.kt", "invoke", 57)
            callback?.invoke(resp.errCode, resp.errStr)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "WechatPrivateMeetingSharing.kt", "invoke", 60)
        } finally {
            // Because this runs in finally, a callback that throws still leaves the handler
            // removed.
            WechatSdk.removeRespCallback(this)
        }
    }
}
