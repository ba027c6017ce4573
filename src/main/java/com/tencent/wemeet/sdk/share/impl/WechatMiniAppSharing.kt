/*
 * Shares a WeChat mini program card. doShare fills a mini program object from the share parameters
 * and wraps it in a message with the title and summary. It then sends that message, on a main
 * coroutine scope, to a WeChat chat session through the shared WechatSdk api. isAppInstalled
 * reports whether WeChat is installed, using the same api.
 */
package com.tencent.wemeet.sdk.share.impl

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import sharing2.ShareParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WechatMiniAppSharing(private val params: ShareParams): Sharing() {
    override val sharingType: Int
        get() = R.string.wechat_not_installed
  
    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    override fun doShare(activity: Activity) {

        // 将数据装入消息载体
        val miniProgramObj = WXMiniProgramObject()

        // 兼容低版本的网页链接
        miniProgramObj.webpageUrl = params.webpageUrl
        // 正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE
        // 小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_USERNAME"
        miniProgramObj.path = params.path

        val message = WXMediaMessage(miniProgramObj)
        message.title = params.title
        message.description = params.summary

        // The send runs asynchronously, so doShare returns before the request goes out.
        MainScope().launch {
            // Without a thumb the message is sent with no thumbnail.
            val bmp = params.thumb?.let {
                    // With a thumb, a new message is built from the title, the summary, the same
                    // object and the thumb's resource id, and the message built above is not used.
                    WechatSdk.createWxMessageFromResource(
                        params.title,
                        params.summary,
                        miniProgramObj,
                        it.resId
                    )
            } ?: message

            val req = WechatSdk.createSendReq(
                bmp,
                WechatSdk.createTransactionId("webpage"),
                SendMessageToWX.Req.WXSceneSession
            )

            WechatSdk.api.sendReq(req)
        }
    }
}
