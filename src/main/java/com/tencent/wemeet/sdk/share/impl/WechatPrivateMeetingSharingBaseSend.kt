/*
 * Sends a WeChat request and routes its response to an optional caller callback, or reports code 4
 * at once when there is no request.
 */
package com.tencent.wemeet.sdk.share.impl

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.wemeet.sdk.base.WechatSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun sendWechatRequest(resultCallback: ((Int, String) -> Unit)?, req: BaseReq?) {
    if (req == null) {
        resultCallback?.invoke(4, "cloud record share error, WechatSdk not support")
    } else {
        // Registered before the send is launched, so a handler is already waiting for the
        // response.
        WechatSdk.addRespCallback(WechatResponseHandler(resultCallback))
        ShareScopeProvider.getScope().launch(Dispatchers.Default) {
            WechatSdk.api.sendReq(req)
        }
    }
}
