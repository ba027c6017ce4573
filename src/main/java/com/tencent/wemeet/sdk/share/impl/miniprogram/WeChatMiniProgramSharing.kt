/*
 * Shares a mini-program card, or launches a mini-program, through the WeChat open SDK, picking the
 * route by the API level the installed app reports. The card route builds a WXMiniProgramObject
 * from ShareParams and then gets a thumbnail from a file, a remote URL, a resource or a Base64
 * string, as iconType says. The asynchronous routes resume in MainScope coroutines, do bitmap work
 * on Dispatchers.Default, and end in a SendMessageToWX request to a chat session. resultHandler is
 * registered before each send, maps the single response onto the base class callbacks, and then
 * unregisters itself.
 */
package com.tencent.wemeet.sdk.share.impl.miniprogram

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.ThumbLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.ByteArrayOutputStream
import sharing2.ShareParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享至微信小程序
 */
internal class WeChatMiniProgramSharing(private val params: ShareParams) : Sharing() {

    // 压缩后缩略图的最大字节数
    private val maxThumbSize = 32768

    override fun isAppInstalled(context: Context): Boolean = WechatSdk.api.isWXAppInstalled

    override val sharingType: Int
        get() = R.string.wechat_not_installed

    override fun doShare(activity: Activity) {
        // doShare and onPrepareContext each start the same share independently, so every call
        // sends a new request.
        dispatchShare()
    }

    override fun onPrepareContext(context: Context) {
        dispatchShare()
    }

    private fun dispatchShare() {
        // The type is 2 when isPreview is set and 0 otherwise, and both routes copy it into
        // miniprogramType.
        val type =
            if (params.isPreview) 2 else 0
        // 按微信支持的 API 版本选择分享方式
        if (WechatSdk.api.wxAppSupportAPI > 654315776) {
            shareWXSecretMiniProgram(type)
        } else {
            shareWXMiniProgram(type)
        }
    }

    // 分享私密小程序
    private fun shareWXSecretMiniProgram(type: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Share_SDK]: share wx secret mini program", null,
            "WeChatMiniProgramSharing.kt", "shareWXSecretMiniProgram", 79
        )
        // 初始化一个 WXMiniProgramObject，填充相关参数
        val miniProgramObject = WXMiniProgramObject().apply {
            userName = "MINI_PROGRAM_USER_NAME"
            var pathTemp = params.path
            if (!pathTemp.isNullOrBlank()) {
                // Appends an f=2 marker using the right separator: "pages/index" becomes
                // "pages/index?f=2", while "pages/index?id=3" becomes "pages/index?id=3&f=2". A
                // null or blank path leaves the object's path unset.
                pathTemp += if (pathTemp.contains("?")) {
                    "&f=2"
                } else {
                    "?f=2"
                }
                path = pathTemp
            }
            miniprogramType = type
            webpageUrl = params.webpageUrl
            isSecretMessage = params.isSecretMessage
            // The activity id travels as an extra only when it is non-empty, and withShareTicket
            // follows that same condition.
            withShareTicket = !TextUtils.isEmpty(params.activityId)
            if (withShareTicket) putExtra("_wx_mini_program_key_activity_id", params.activityId)
        }
        val msg = WXMediaMessage(miniProgramObject).apply {
            title = params.title
            description = params.summary
        }
        // 设置缩略图
        val iconType = params.iconType
        // Each branch sends on its own schedule, so the request leaves only after that branch's
        // thumbnail step. An unknown iconType is logged and nothing is sent.
        when (iconType) {
            ShareIconType.ICON_TYPE_FILE -> {
                loadFileThumb(msg)
            }
            ShareIconType.ICON_TYPE_URL -> {
                // With no remote URL, the whole share ends here without a request and without any
                // callback.
                val remoteUrl = params.thumb?.remoteUrl ?: return
                loadRemoteThumb(msg, remoteUrl)
            }
            ShareIconType.ICON_TYPE_RES -> {
                // Resource decoding is suspendable, so it runs in a new main-thread scope rather
                // than blocking this call.
                MainScope().launch {
                    sendWithResThumb(msg)
                }
            }
            ShareIconType.ICON_TYPE_BASE64 -> {
                shareWXBase64Image(msg)
            }
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "[Share_SDK]: wechat image share iconType invalid", null,
                    "WeChatMiniProgramSharing.kt", "shareWXSecretMiniProgram", 115
                )
            }
        }
    }

    private fun shareWXBase64Image(msg: WXMediaMessage) {
        // A missing Base64 thumbnail ends the share before any coroutine starts.
        val base64 = params.thumb?.base64 ?: return
        MainScope().launch {
            // An undecodable image or an oversized thumbnail ends the share quietly, without
            // calling onComplete.
            val bitmap = base64ToBitmap(base64) ?: return@launch
            val bytes = compressBitmap(bitmap) ?: return@launch
            shareWithThumb(msg, bytes)
        }
    }

    private fun loadFileThumb(msg: WXMediaMessage) {
        // If params.thumb is null the callback is never registered. A null result from the loader
        // also stops the share with no request sent.
        params.thumb?.getThumbDataViaPath(327680, object : Thumb.ResultCallback<ByteArray?> {
            override fun onResult(result: ByteArray?) {
                val bytes = result ?: return
                shareWithThumb(msg, bytes)
            }
        })
    }

    private fun loadRemoteThumb(msg: WXMediaMessage, remoteUrl: String) {
        ThumbLoader.load(ThumbLoader.ThumbRequest(remoteUrl), object : ThumbLoader.ThumbLoadListener() {
            override fun onLoadFailed(req: ThumbLoader.ThumbRequest, e: Exception) {
                // A failed download still shares, falling back to the resource thumbnail.
                MainScope().launch {
                    sendWithResThumb(msg)
                }
            }

            override fun onLoadSucceeded(req: ThumbLoader.ThumbRequest, bitmap: Bitmap) {
                MainScope().launch {
                    // If compression gives up, the share stops silently.
                    val compressBitmap = compressBitmap(bitmap) ?: return@launch
                    shareWithThumb(msg, compressBitmap)
                }
            }
        })
    }

    private suspend fun sendWithResThumb(msg: WXMediaMessage) {
        try {
            val resId = params.thumb?.resId
            // thumbData becomes null when resId is null or the decode returns null, and the
            // message is still sent without a thumbnail. Any exception from decoding is only
            // logged, and the send below still happens.
            msg.thumbData = resId?.let {
                BitmapFactory.decodeResource(
                    AppGlobals.application.applicationContext.resources,
                    it
                )
            }?.let { WechatSdk.bmpToByteArray(it, true) }
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "[Share_SDK]: share wx mini program with res thumb failed, exp:" + e.message, null,
                "WeChatMiniProgramSharing.kt", "sendWithResThumb", 194
            )
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Share_SDK]: share wx mini program with res thumb", null,
            "WeChatMiniProgramSharing.kt", "sendWithResThumb", 196
        )
        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds serves as the transaction id that tags this
            // request.
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        // The handler must be registered before sendReq so that it sees the response to this
        // request.
        WechatSdk.addRespCallback(resultHandler)
        sendRequest(req)
    }


    /**
     * Final step for every route that has thumbnail bytes, whether from a file, a download or
     * Base64.
     */
    private fun shareWithThumb(msg: WXMediaMessage, bytes: ByteArray) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "[Share_SDK]: share with thumb success, thread:" + Thread.currentThread().name, null,
            "WeChatMiniProgramSharing.kt", "shareWithThumb", 220
        )
        msg.thumbData = bytes
        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        WechatSdk.addRespCallback(resultHandler)
        sendRequest(req)
    }

    private fun sendRequest(req: SendMessageToWX.Req) {
        val transaction = WechatSdk.api.sendReq(req)
        // Reports only whether the SDK accepted the request: 1 with "call api ok" when sendReq
        // returns true, 0 with "call api failed" otherwise. The share outcome arrives later
        // through resultHandler.
        onError?.invoke(if (transaction) 1 else 0, if (transaction) "call api ok" else "call api failed")
    }

    // 分享小程序
    private fun shareWXMiniProgram(type: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Share_SDK]: share wx mini program", null,
            "WeChatMiniProgramSharing.kt", "shareWXMiniProgram", 121
        )
        // Registration happens before the request is built. If sendReq fails, the handler stays
        // registered until some response arrives.
        WechatSdk.addRespCallback(resultHandler)
        val req = WXLaunchMiniProgram.Req().also {
            //小程序原始id
            it.userName = "MINI_PROGRAM_USER_NAME"
            //拉起小程序页面的可带参路径
            var pathTemp = params.path
            // Same suffix rule as the card route but with f=1, so "pages/index" becomes
            // "pages/index?f=1".
            if (pathTemp.isNotBlank()) {
                pathTemp += if (pathTemp.contains("?")) {
                    "&f=1"
                } else {
                    "?f=1"
                }
                it.path = pathTemp
            }
            //拉起小程序的类型
            it.miniprogramType = type
        }
        val transaction = WechatSdk.api.sendReq(req)
        onError?.invoke(if (transaction) 1 else 0, if (transaction) "call api ok" else "call api failed")
    }

    /**
     * Starts at quality 100. Each pass lowers quality by 10 and re-encodes a copy scaled to 90% of
     * the original bitmap, not of the previous copy: a 1000x800 image is always re-encoded at
     * 900x720. That allows at most ten passes. The result is null once quality has reached 0, even
     * if that last encoding fits.
     */
    private suspend fun compressBitmap(bitmap: Bitmap): ByteArray? {
        return withContext(Dispatchers.Default) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            var quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            var compressedBitmap: Bitmap? = null
            while (byteArrayOutputStream.toByteArray().size > maxThumbSize && quality > 0) {
                quality -= 10
                byteArrayOutputStream.reset()
                // Frees the scaled copy from the previous pass before a new one replaces it.
                compressedBitmap?.recycle()
                compressedBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * 0.9).toInt(),
                    (bitmap.height * 0.9).toInt(),
                    true
                )
                compressedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    byteArrayOutputStream
                )
            }
            return@withContext if (quality > 0) byteArrayOutputStream.toByteArray() else null
        }
    }

    private suspend fun base64ToBitmap(base64: String): Bitmap? {
        return withContext(Dispatchers.Default) {
            // NO_WRAP decoding expects the string without line breaks. If the decoded bytes are
            // not a supported image, decodeByteArray returns null and the caller stops.
            val decodedString = Base64.decode(base64, Base64.NO_WRAP)
            return@withContext BitmapFactory.decodeByteArray(
                decodedString,
                0,
                decodedString.size
            )
        }
    }


    /**
     * Serves as a one-shot listener, and its own identity is what removeRespCallback uses. ERR_OK
     * fires onStart and a user cancel fires onFinish. Any other code fires onException and then
     * onComplete, with the error code as a string and an empty message when errStr is null.
     */
    private val resultHandler = object : (BaseResp) -> Unit {
        override fun invoke(resp: BaseResp) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "[Share_SDK]: share result errorCode=" + resp.errCode + " errStr=" + resp.errStr + " type=" + resp.getType(),
                null, "WeChatMiniProgramSharing.kt", "invoke", 38
            )
            try {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        onStart?.invoke()
                    }
                    // 用户取消
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        onFinish?.invoke()
                    }
                    else -> {
                        onException?.invoke(
                        SharingException(
                            this@WeChatMiniProgramSharing,
                            resp.errCode,
                            resp.errStr ?: ""
                        ))
                        onComplete?.invoke(resp.errCode.toString(), resp.errStr ?: "")
                    }
                }
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "[Share_SDK]: handle share result failed, exp:" + e.message, null,
                    "WeChatMiniProgramSharing.kt", "invoke", 49
                )
            } finally {
                // Unregistering in finally removes the handler after any response, even if a
                // callback threw.
                WechatSdk.removeRespCallback(this)
            }
        }
    }

    companion object
}
