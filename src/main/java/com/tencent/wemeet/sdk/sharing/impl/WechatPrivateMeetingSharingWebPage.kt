/*
 * Builds a WeChat share request that sends a web page as a secret message to a chat session.
 * buildRequest returns null when the installed client's API level is too low, wraps the URL and
 * name into a web page object, builds the titled message on the IO dispatcher and then wraps it in
 * a request.
 */
package com.tencent.wemeet.sdk.sharing.impl

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WechatPrivateMeetingSharingWebPage(name: String, params: SharingParams?) :
    WechatPrivateMeetingSharingBase(name, params) {
    override suspend fun buildRequest(): SendMessageToWX.Req? {
        if (!isWxApiSupported()) {
            return null
        }
        val webpage = WXWebpageObject().apply {
            isSecretMessage = true
            webpageUrl = params?.url
            // The name is passed as the "activity_id" extra of the web page object.
            putExtra("activity_id", name)
        }
        // Setting the thumbnail from the bitmap runs on the IO dispatcher, off the calling thread.
        val message = withContext(Dispatchers.IO) {
            WXMediaMessage(webpage).apply {
                title = params?.title
                description = params?.summary
                setThumbImage(params?.bitmap)
            }
        }
        return SendMessageToWX.Req().apply {
            transaction = withTimestamp("webpage")
            // WXSceneSession sends the message to a single chat.
            scene = SendMessageToWX.Req.WXSceneSession
            this.message = message
        }
    }

    companion object {
        fun isWeChatAppInstalled(): Boolean = WechatSdk.api.isWXAppInstalled

        // Secret web page messages need a WeChat client newer than this API level.
        fun isWxApiSupported(): Boolean {
            return WechatSdk.api.wxAppSupportAPI > 0x28000700
        }
    }
}
