/*
 * Builds and sends WeChat mini program shares through WechatSdk.api. When wxAppSupportAPI is above
 * a threshold it sends a mini program message card; otherwise it sends a request that launches the
 * mini program directly. WeChatMiniProgramSharing sends from doShare and picks the card thumbnail
 * from a cover image, a local path, a downloaded URL or a resource. The asynchronous thumb paths
 * send from their own callbacks. Before each send it registers one shared response callback, which
 * reports to onStart or onException and then unregisters itself; WechatMiniProgramSharing only
 * builds the request, or null, and hands it to its base class.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.MiniProgramSharingParams
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.ThumbLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logi
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeChatMiniProgramSharing(private val params: MiniProgramSharingParams) : Sharing() {

    companion object;

    /**
     * Byte cap for the compressed remote thumb, 32 * 1024 = 32768 bytes.
     */
    private val maxThumbBytes = 32 * 1024

    /**
     * One instance serves every send made by this object: each send adds it to WechatSdk before
     * sendReq, and it removes itself in finally, so each registration handles a single response.
     */
    private val callback = object : (BaseResp) -> Unit {
        override fun invoke(resp: BaseResp) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "share callback: wechat code = ${resp.errCode}, msg = ${resp.errStr} ,type = ${resp.type}",
                null, "WeChatMiniProgramSharing.kt", "invoke", 36
            )
            try {
                // ERR_OK goes to onStart; any other code goes to onException, carrying WeChat's
                // code and message.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    onStart?.invoke()
                } else {
                    onException?.invoke(SharingException(this@WeChatMiniProgramSharing, resp.errCode, resp.errStr))
                }
            } catch (e: Exception) {
                // If a listener throws, the error is logged and onException is called with the
                // response's code and message.
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "WeChatMiniProgramSharing.kt", "invoke", 40)
                onException?.invoke(SharingException(this@WeChatMiniProgramSharing, resp.errCode, resp.errStr))
            } finally {
                WechatSdk.removeRespCallback(this)
            }
        }
    }

    /**
     * Runs on Dispatchers.Default and returns JPEG bytes no larger than maxThumbBytes, or null
     * once quality has dropped to 0.
     */
    private suspend fun compressBitmap(bitmap: Bitmap): ByteArray? {
        return withContext(Dispatchers.Default) {
            var quality = 100
            var outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            var scaledBitmap: Bitmap? = null

            // Lower the JPEG quality step by step until the data fits; gives up once quality reaches 0
            while (outputStream.toByteArray().size > maxThumbBytes && quality > 0) {
                quality -= 10
                outputStream.reset()
                scaledBitmap?.recycle()
                // Each pass scales the original bitmap, not the previous result, to 90% per side,
                // so 1000x800 becomes 900x720 on every pass; the previous scaled copy is recycled
                // first.
                scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * 0.9).toInt(),
                    (bitmap.height * 0.9).toInt(),
                    true
                )
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }
            // Quality steps through 100, 90, ... 0, so there are at most ten passes, and a loop
            // that ends at quality 0 yields null even if that last output fits.
            if (quality > 0) outputStream.toByteArray() else null
        }
    }

    /**
     * Reads the thumb from its local path with a cap of 320 * 1024 = 327680 bytes; when the result
     * is null, nothing is sent.
     */
    private fun loadLocalThumb(message: WXMediaMessage) {
        val maxBytes = 320 * 1024
        params.thumb?.getThumbDataViaPath(maxBytes, object : Thumb.ResultCallback<ByteArray?> {
            override fun onResult(data: ByteArray?) {
                if (data != null) {
                    sendMessage(message, data)
                }
            }
        })
    }

    private fun loadRemoteThumb(message: WXMediaMessage, url: String) {
        val thumbRequest = ThumbLoader.ThumbRequest(url)
        // A download failure falls back to the resource thumb; on success the bitmap is compressed
        // and sent only if compression returns data.
        ThumbLoader.load(thumbRequest, object : ThumbLoader.ThumbLoadListener() {
            override fun onLoadFailed(req: ThumbLoader.ThumbRequest, e: Exception) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "share with remote thumb download thumb fail", null,
                    "WeChatMiniProgramSharing.kt", "onLoadFailed", 125
                )
                MainScope().launch {
                    sendWithResThumb(message)
                }
            }

            override fun onLoadSucceeded(req: ThumbLoader.ThumbRequest, bitmap: Bitmap) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "share with remote thumb download thumb success", null,
                    "WeChatMiniProgramSharing.kt", "onLoadSuccess", 120
                )
                MainScope().launch {
                    val compressedData = compressBitmap(bitmap)
                    if (compressedData != null) {
                        sendMessage(message, compressedData)
                    }
                }
            }
        })
    }

    /**
     * Stores the thumb bytes and sends the message, with the current time in milliseconds as the
     * transaction string; the callback is added before sendReq so the response can reach it.
     */
    private fun sendMessage(message: WXMediaMessage, data: ByteArray?) {
        message.thumbData = data
        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            this.message = message
            scene = 0
        }
        WechatSdk.addRespCallback(callback)
        WechatSdk.api.sendReq(req)
    }

    /**
     * Decodes params.thumb's resId and converts it with bmpToByteArray. A failure there is logged
     * and the message is still sent without that thumb, and a null thumb leaves thumbData null.
     */
    private suspend fun sendWithResThumb(message: WXMediaMessage) {
        try {
            val bitmapFromRes = params.thumb?.run {
                BitmapFactory.decodeResource(AppGlobals.application.applicationContext.resources, resId)
            }
            message.thumbData = bitmapFromRes?.let { WechatSdk.bmpToByteArray(it, true) }
        } catch (e: Exception) {
            logError(e, "bmpToByteArray exception", "WeChatMiniProgramSharing.kt", "sendWithResThumb", 145)
        }

        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            this.message = message
            scene = 0
        }
        WechatSdk.addRespCallback(callback)
        WechatSdk.api.sendReq(req)
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    override val sharingType: Int get() {
        return R.string.wechat_not_installed
    }

    override fun doShare(activity: Activity) {
        // 2 = preview build, 0 = release build
        val miniProgramType = if (params.isWeChatOpenSdkPreview) {
            2
        } else {
            0
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "miniProgramType：$miniProgramType", null,
            "WeChatMiniProgramSharing.kt", "onSend", 53
        )
        // Above this wxAppSupportAPI value a message card is shared; otherwise the else branch
        // launches the mini program directly.
        if (WechatSdk.api.wxAppSupportAPI > 0x27001100) {
            val miniProgram = WXMiniProgramObject().apply {
                userName = "YOUR_MINI_PROGRAM_USER_NAME"
                val path = params.path
                // f=2 is added as a query parameter, so "pages/a" becomes "pages/a?f=2" and
                // "pages/a?x=1" becomes "pages/a?x=1&f=2"; a blank path leaves path unset.
                if (!path.isNullOrBlank()) {
                    this.path = if (path.contains("?")) {
                        "$path&f=2"
                    } else {
                        "$path?f=2"
                    }
                }
                this.miniprogramType = miniProgramType
                webpageUrl = params.webPageUrl
                isSecretMessage = params.isSecretMessage
                // A non-empty activityId turns on the share ticket and is also passed as an extra.
                withShareTicket = !TextUtils.isEmpty(params.activityId)
                if (withShareTicket) {
                    putExtra("_wx_mini_program_key_activity_id", params.activityId)
                }
            }

            val message = WXMediaMessage(miniProgram).apply {
                title = params.title
                description = params.desc
            }

            // A cover image takes precedence over params.thumb; a cover whose bitmap is null is
            // sent without a thumb.
            val coverCard = params.coverImage
            if (coverCard != null) {
                coverCard.bitmap?.let { message.setThumbImage(it) }
            } else {
                // With no cover and no thumb, this is logged and the card is then sent below
                // without a thumb.
                if (params.thumb == null) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "share info params->coverImage is null", null,
                        "WeChatMiniProgramSharing.kt", "onSend", 82
                    )
                } else {
                    // The thumb branches below load asynchronously and send their own request
                    // through sendMessage or sendWithResThumb, so they return without the request
                    // below.
                    when (params.thumb.getPriority()) {
                        Thumb.ThumbPriority.USE_LOCAL_PATH -> return loadLocalThumb(message)
                        Thumb.ThumbPriority.USE_REMOTE_URL -> {
                            // A null remoteUrl falls through to the immediate send below, without
                            // a thumb.
                            params.thumb.remoteUrl?.let { return loadRemoteThumb(message, it) }
                        }
                        Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                            // Resource decoding runs in a coroutine, so doShare returns before the
                            // request is sent.
                            MainScope().launch {
                                sendWithResThumb(message)
                            }
                            return
                        }
                        else -> {}
                    }
                }
            }

            // Reached for a cover image, a missing thumb, a remote thumb without a URL, or any
            // other priority.
            val req = SendMessageToWX.Req().apply {
                transaction = System.currentTimeMillis().toString()
                this.message = message
                scene = 0
            }

            WechatSdk.addRespCallback(callback)
            WechatSdk.api.sendReq(req)
        } else {
            // On the launch path the callback is registered before the request is built, and the
            // path gets f=1 instead of f=2.
            WechatSdk.addRespCallback(callback)
            val launchMiniProgram = WXLaunchMiniProgram.Req().apply {
                userName = "YOUR_MINI_PROGRAM_USER_NAME"
                val path = params.path
                if (!path.isNullOrBlank()) {
                    this.path = if (path.contains("?")) {
                        "$path&f=1"
                    } else {
                        "$path?f=1"
                    }
                }
                this.miniprogramType = miniProgramType
            }
            WechatSdk.api.sendReq(launchMiniProgram)
        }
    }
}

/**
 * Builds, but does not send, the request for a private meeting share; the base class obtains it
 * from buildRequest.
 */
internal class WechatMiniProgramSharing(
    tag: String,
    private val meetingCode: String,
    params: SharingParams?,
    private val previewMode: Boolean,
    // 为 true 时用会议号拼接小程序路径，低版本微信下直接拉起小程序
    private val handlePrivateShareOnLowVersion: Boolean = true
) : WechatPrivateMeetingSharingBase(tag, params) {

    companion object {
        // 微信支持分享小程序消息的版本阈值
        private const val miniProgramSupportedSdkVersion = 654315776

        fun isWeChatAppInstalled(): Boolean = WechatSdk.api.isWXAppInstalled

        /**
         * Uses the same threshold as buildRequest to tell whether a message card can be shared.
         */
        val supportsMiniProgram: Boolean
            get() {
                return WechatSdk.api.wxAppSupportAPI > miniProgramSupportedSdkVersion
            }
    }

    /**
     * Above the version threshold this returns a card request; below it, it returns a launch
     * request only when handlePrivateShareOnLowVersion is true, and null otherwise.
     */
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
                    // Meeting code 123 gives "pages/detail/detail?m=123&f=2"; when the flag is
                    // false, the path comes from params and may be null.
                    path = "pages/detail/detail?m=${meetingCode}&f=2" // 小程序页面路径
                } else {
                    path = params?.path
                }
                miniprogramType = miniProgramType // 小程序类型
                webpageUrl = params?.url
                isSecretMessage = true
                withShareTicket = false
                // withShareTicket starts false and is turned on, with name as the activity id
                // extra, only when name is non-empty.
                if (!TextUtils.isEmpty(name)) {
                    withShareTicket = true
                    putExtra("_wx_mini_program_key_activity_id", name)
                }

            }
            return SendMessageToWX.Req().apply {
                transaction = withTimestamp("miniProgram")
                message = WXMediaMessage(wxMiniProgramObject).apply {
                    title = params?.title // 小程序消息title
                    description = params?.summary // 小程序消息desc
                    // When params is null, the title, description, webpageUrl and thumbData all
                    // stay null.
                    thumbData = params?.thumb?.data // 小程序消息封面图片
                }
                scene = SendMessageToWX.Req.WXSceneSession
            }
        } else {
            if (handlePrivateShareOnLowVersion) {
                // 版本过低走这个逻辑
                return WXLaunchMiniProgram.Req().apply {
                    userName = "YOUR_MINI_PROGRAM_ID"
                    // Meeting code 123 gives "pages/detail/detail?m=123&f=1", marking the launch
                    // path with f=1.
                    path = "pages/detail/detail?m=${meetingCode}&f=1"
                    miniprogramType = miniProgramType
                }
            }
        }
        return null
    }
}
