package com.tencent.wemeet.sdk.sharing.impl

import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.logi

internal class WechatMiniProgramSharing(
    tag: String?,
    private val meetingCode: String,
    params: SharingParams?,
    private val previewMode: Boolean,
    // 为 true 时用会议号拼接小程序路径，低版本微信下直接拉起小程序
    private val handlePrivateShareOnLowVersion: Boolean = true
) : WechatPrivateMeetingSharingBase(tag, params) {

    companion object {
        // 微信支持分享小程序消息的版本阈值
        private const val miniProgramSupportedSdkVersion = 654315776

        /**
         * Read on every access, so it follows the installed WeChat's current API level.
         */
        val supportsMiniProgram: Boolean
            get() {
                // Strictly greater, so a value equal to the threshold counts as unsupported.
                return WechatSdk.api.wxAppSupportAPI > miniProgramSupportedSdkVersion
            }
    }

    override suspend fun buildRequest(): BaseReq? {
        logi("needHandlePrivateShareOnLowVersion:$handlePrivateShareOnLowVersion")
        // 小程序类型，正式版0，体验版2
        val miniProgramType = if (previewMode) {
            2
        } else {
            0
        }
        logi("isWeChatOpenSdkPreview:${previewMode} miniProgramType：$miniProgramType")
        if (WechatSdk.api.wxAppSupportAPI > miniProgramSupportedSdkVersion) {
            val wxMiniProgramObject = WXMiniProgramObject().apply {
                userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
                if (handlePrivateShareOnLowVersion) {
                    // f=2 marks the message share; the low-version launch below uses f=1.
                    path = "pages/detail/detail?m=${meetingCode}&f=2" // 小程序页面路径
                } else {
                    // With the flag off the path comes from params and may be null.
                    path = params?.path
                }
                miniprogramType = miniProgramType // 小程序类型
                webpageUrl = params?.url
                // Sent as a private message; the share ticket is on only when a name is set, and
                // then the activity id extra is added.
                isSecretMessage = true
                withShareTicket = false
                if (!TextUtils.isEmpty(getName())) {
                    withShareTicket = true
                    putExtra("_wx_mini_program_key_activity_id", getName())
                }

            }
            return SendMessageToWX.Req().apply {
                // withTimestamp gives each request a distinct transaction.
                transaction = withTimestamp("miniProgram")
                message = WXMediaMessage(wxMiniProgramObject).apply {
                    title = params?.title // 小程序消息title
                    description = params?.summary // 小程序消息desc
                    // Thumbnail bytes are passed as is; no size limit is applied here.
                    thumbData = params?.thumb?.data // 小程序消息封面图片
                }
                scene = SendMessageToWX.Req.WXSceneSession
            }
        } else {
            // Low version with the flag off yields null, so no request is built.
            if (handlePrivateShareOnLowVersion) {
                // 版本过低走这个逻辑
                return WXLaunchMiniProgram.Req().apply {
                    userName = "YOUR_MINI_PROGRAM_ID"
                    path = "pages/detail/detail?m=${meetingCode}&f=1"
                    miniprogramType = miniProgramType
                }
            }
        }
        return null
    }
}
