/*
 * Shares an image to WeChat through the WeChat SDK, choosing a path from the icon type in the
 * share parameters. The file and base64 paths decode the image into a Bitmap off the main thread.
 * They then build a scaled thumbnail and a send request, register a response callback and send
 * from a background dispatcher. Both entry points, doShare and onPrepareContext, dispatch the same
 * way. The decoded bitmap is written back into params, so the parameters object is shared, mutable
 * state between the decode and send steps.
 */
package com.tencent.wemeet.sdk.share.impl.img

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import sharing2.ShareParams
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 微信图片分享
 */
open class WeChatImageSharing(private val params: ShareParams) : Sharing() {

    /**
     * One instance per sharing object; it is registered before every send and unregisters itself
     * when WeChat answers.
     */
    private val resultCallback = ShareResultCallback()

    companion object {
        private const val THUMB_SIZE = 80f
    }

    /**
     * base64转bitmap
     */
    private suspend fun base64ToBitmap(base64: String): Bitmap? {
        // Decoding runs on the Default dispatcher; BitmapFactory returns null for bytes it cannot
        // decode, which makes the caller skip the send.
        return withContext(Dispatchers.Default) {
            val decode = Base64.decode(base64, 2)
            val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            bitmap
        }
    }

    /**
     * 读取文件转bitmap
     */
    private suspend fun convertFileToBitmap(filePath: String): Bitmap? {
        // File reads go to the IO dispatcher; a missing or unreadable file yields null rather than
        // an exception from BitmapFactory.
        return withContext(Dispatchers.IO) {
            val bitmap = BitmapFactory.decodeFile(filePath)
            bitmap
        }
    }

    /**
     * 发送分享消息
     */
    private fun sendRequest(req: SendMessageToWX.Req?) {
        // The boolean result only says whether the request was handed to the SDK; the real outcome
        // arrives later through resultCallback.
        val sendResult = WechatSdk.api.sendReq(req);
        // Reports the hand-off as code 1 with "call api ok" or code 0 with "call api failed"; this
        // runs on the dispatcher of the caller's withContext block.
        onError?.invoke(if (sendResult) 1 else 0, if (sendResult) "call api ok" else "call api failed")
    }

    private fun shareWXBase64Image() {
        val imgBase64 = params.thumb?.base64
        // With no base64 data the method returns without sending or reporting anything.
        if (imgBase64 == null) {
            return
        }
        MainScope().launch {
            params.bitmap = base64ToBitmap(imgBase64)
            params.bitmap?.let {
                val wxImageObject = WXImageObject(it)
                // The thumbnail keeps the source aspect ratio: if dp2px gives 240 and the image is
                // 1200x800, the height is 240 / 1200 * 800 = 160.
                var thumbWidth = DimenUtil.dp2px(THUMB_SIZE)
                var thumbHeight = (thumbWidth.toFloat() / it.width * it.height).toInt()
                val scaleBitmap = Bitmap.createScaledBitmap(it, thumbWidth, thumbHeight, true)
                val msg = WechatSdk.createWxMessageFromBitmap(params.title, params.summary, wxImageObject, scaleBitmap)
                val req = WechatSdk.createSendReq(msg, WechatSdk.createTransactionId("img"), getScene())
                WechatSdk.addRespCallback(resultCallback)
                // Sending and the onError report run on Default, so listeners are not called on
                // the main thread.
                withContext(Dispatchers.Default) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: send wechat message", null,
                        "WeChatImageSharing.kt", "invokeSuspend", 174)
                    sendRequest(req)
                }
            }
        }
    }

    private fun shareWXFileImage(context: Context) {
        var filePath = params.thumb?.imgPath
        // A blank path or a file that does not exist stops the share with only a log entry and no
        // callback.
        if (filePath.isNullOrBlank() || !File(filePath).exists()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "[Share_SDK]: share wechat file image icon value invalid!", null,
                "WeChatImageSharing.kt", "shareWXFileImage", 92)
            return
        }

        // 获得图片uri地址
        var uri = params.uri?.toString().orEmpty()
        // A uri already in params wins; otherwise a FileProvider uri is built and WeChat's package
        // is given read permission so it can open the file.
        if (uri.isBlank()) {
            val file = File(filePath)
            val fileUri = FileProviderSwitch.getUri(context, file)
            context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri = fileUri.toString()
        }

        shareWXFileImageMessage(uri)
    }

    private fun shareWXFileImageMessage(uri: String) {
        MainScope().launch {
            val wxImageObject: WXImageObject
            // On Android 7+ with a recent enough WeChat, the image is passed by uri instead of by data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && WechatSdk.api.getWXAppSupportAPI() >= 0x27000D00) {
                // In this branch WeChat reads the full image from the uri, and the file is decoded
                // only to build the thumbnail.
                wxImageObject = WXImageObject()
                wxImageObject.imagePath = uri
                params.thumb?.imgPath?.let {
                    params.bitmap = convertFileToBitmap(it)
                }
            } else {
                params.thumb?.imgPath?.let {
                    params.bitmap = convertFileToBitmap(it)
                }
                // The older path embeds the decoded bitmap itself; if decoding failed,
                // params.bitmap is null and the block below sends nothing.
                wxImageObject = WXImageObject(params.bitmap)
            }
            params.bitmap?.let {
                var thumbWidth = DimenUtil.dp2px(THUMB_SIZE)
                var thumbHeight = (thumbWidth.toFloat() / it.width * it.height).toInt()
                val scaleBitmap = Bitmap.createScaledBitmap(it, thumbWidth, thumbHeight, true)
                val msg = WechatSdk.createWxMessageFromBitmap(params.title, params.summary, wxImageObject, scaleBitmap)
                val req = WechatSdk.createSendReq(msg, WechatSdk.createTransactionId("img"), getScene())
                WechatSdk.addRespCallback(resultCallback)
                withContext(Dispatchers.Default) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: send wechat message", null,
                        "WeChatImageSharing.kt", "invokeSuspend", 137)
                    sendRequest(req)
                }
            }
        }
    }

    /**
     * Only logs; no message is sent and no callback fires for resource icons.
     */
    private fun shareWXResImage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: send wechat res image  message", null,
            "WeChatImageSharing.kt", "shareWXResImage", 151)
    }

    /**
     * Only logs; no message is sent and no callback fires for url icons.
     */
    private fun shareWXUrlImage() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: send wechat url image message", null,
            "WeChatImageSharing.kt", "shareWXUrlImage", 155)
    }

    /**
     * Subclasses override this to send to another WeChat scene; the default is a chat session.
     */
    protected open fun getScene(): Int = SendMessageToWX.Req.WXSceneSession
    override fun isAppInstalled(context: Context) = WechatSdk.api.isWXAppInstalled
    override val sharingType: Int get() {
        return R.string.wechat_not_installed
    }

    override fun doShare(activity: Activity) {
        // The ICON_TYPE_FILE branch needs a Context for the FileProvider uri and permission grant,
        // so the activity is passed on.
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> shareWXFileImage(activity)
            ShareIconType.ICON_TYPE_RES -> shareWXResImage()
            ShareIconType.ICON_TYPE_URL -> shareWXUrlImage()
            ShareIconType.ICON_TYPE_BASE64 -> shareWXBase64Image()
            else -> {
                // Unknown icon types are reported at once with code 0 before logging.
                onError?.invoke(0, "not support")
                LoggerHolder.log(1, LogTag.DEFAULT.name, "[Share_SDK]: wechat image share iconType invalid", null,
                    "WeChatImageSharing.kt", "onSend", 62)
            }
        }
    }

    override fun onPrepareContext(context: Context) {
        // Same dispatch as doShare, with a plain Context in place of the activity.
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> shareWXFileImage(context)
            ShareIconType.ICON_TYPE_RES -> shareWXResImage()
            ShareIconType.ICON_TYPE_URL -> shareWXUrlImage()
            ShareIconType.ICON_TYPE_BASE64 -> shareWXBase64Image()
            else -> {
                onError?.invoke(0, "not support")
                LoggerHolder.log(1, LogTag.DEFAULT.name, "[Share_SDK]: wechat image share iconType invalid", null,
                    "WeChatImageSharing.kt", "onSend", 83)
            }
        }
    }

    /**
     * A function type so it can be handed to WechatSdk.addRespCallback and removeRespCallback
     * directly.
     */
    inner class ShareResultCallback : (BaseResp) -> Unit {

        fun onShareResult(resp: BaseResp) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "[Share_SDK]: share result errCode=${resp.errCode} errStr=${resp.errStr} type=${resp.type}", null,
                "WeChatImageSharing.kt", "invoke", 34)
            // ERR_OK triggers onStart; any other code triggers onException with code 1 and the
            // error text, or an empty string, and then onComplete with the numeric code as a
            // string.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                onStart?.invoke()
            } else {
                onException?.invoke(SharingException(this@WeChatImageSharing, 1, resp.errStr ?: ""))
                onComplete?.invoke(resp.errCode.toString(), resp.errStr)
            }
            // Removing itself after the first response keeps a later response from reaching this
            // sharing object again.
            WechatSdk.removeRespCallback(this)
        }

        override fun invoke(resp: BaseResp) {
            onShareResult(resp)
        }

    }
}
