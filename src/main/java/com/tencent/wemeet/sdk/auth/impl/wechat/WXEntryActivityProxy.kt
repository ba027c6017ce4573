/*
 * Does the work of the WeChat entry activity. On create it registers request and response
 * callbacks with WechatSdk and hands it the launching intent, and on destroy it removes them. Any
 * incoming request finishes the activity. Any response also finishes it, after being logged or
 * dispatched. Only mini-program launch and show-message responses get handling, and both end in
 * log lines.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.log.LogTag

/**
 * [WXEntryActivity] 代理类
 */
class WXEntryActivityProxy(
    val activity: Activity,
) {
    /**
     * Kept as fields so onDestroy can remove the same lambda instances that onCreate added.
     */
    private val reqCallback: (BaseReq) -> Unit = { finish {} }

    private val respCallback: (BaseResp) -> Unit = {
        when (it.type) {
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val resp = it as WXLaunchMiniProgram.Resp // 拉起小程序的回调信息
                LogTag.DEFAULT.d("coming resp from WXEntryActivity, code == $resp code: ${resp.errCode}, extraInfo:${resp.extMsg}")
            }
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                val resp = it as ShowMessageFromWX.Resp
                dispatchShowMessage(resp)
            }
            else -> {
            }
        }
        finish {}
    }

    fun onCreate(savedInstanceState: Bundle?) {
        WechatSdk.addReqCallback(reqCallback)
        WechatSdk.addRespCallback(respCallback)
        // The callbacks are registered before the intent is handled; a null intent returns early
        // but leaves them registered until onDestroy.
        if (activity.intent == null) return
        WechatSdk.handleWxIntent(activity.intent)
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onDestroy() {
        WechatSdk.removeReqCallback(reqCallback)
        WechatSdk.removeRespCallback(respCallback)
    }

    fun onNewIntent(intent: Intent) {
        WechatSdk.handleWxIntent(intent)
    }

    /**
     * Runs exec and then finishes the hosting activity; every caller here passes an empty block.
     */
    private fun finish(exec: () -> Unit) {
        exec()
        activity.finish()
    }

    private fun dispatchShowMessage(resp: ShowMessageFromWX.Resp) {
        logShowMessageResult(resp)
    }

    private fun logShowMessageResult(resp: ShowMessageFromWX.Resp) {
        val errCode = resp.errCode
        LogTag.DEFAULT.d("error: $errCode, type: ${resp.type}")
    }

    companion object
}
