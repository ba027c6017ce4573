/*
 * Shares a WeChat mini program card into a chat session. doShare fills a mini program object from
 * params, with a fallback web URL and a page path. In a main-thread coroutine it then builds a
 * message from the title, summary and thumbnail resource, and sends it with the session scene
 * fixed rather than taken from params. No response callback is registered, so the result of the
 * send is not reported back.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class WechatMiniAppSharing(private val params: SharingParams) : Sharing() {
    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    override val sharingType: Int get() {
        return R.string.wechat_not_installed
    }

    override fun doShare(activity: Activity) {
        val miniProgramObj = WXMiniProgramObject().apply {
            webpageUrl = params.url // 兼容低版本的网页链接
            miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
            userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
            path = params.path // 小程序页面路径
        }
        val msg = WXMediaMessage(miniProgramObj).apply {
            title = params.title // 小程序消息title字段
            description = params.summary // 小程序消息desc字段
        }
        MainScope().launch {
            val wxMessage = WechatSdk.createWxMessageFromResource(
                params.title, params.summary, miniProgramObj, params.thumb.resId
            )
            // run makes WechatSdk the receiver, so createSendReq, createTransactionId and api
            // resolve to its members.
            WechatSdk.run {
                val req =
                    createSendReq(wxMessage, createTransactionId("webpage"), SendMessageToWX.Req.WXSceneSession)
                api.sendReq(req)
            }
        }

    }
}
