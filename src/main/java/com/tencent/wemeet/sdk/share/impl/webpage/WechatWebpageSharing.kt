/*
 * Shares a link to WeChat as a webpage message through the WeChat open SDK, or shares an image
 * when the icon is base64, getting the thumbnail in the way params.iconType selects. doShare and
 * onPrepareContext run the same dispatch: a file path loads a local bitmap, a resource uses the
 * bundled resource id, a URL downloads through ThumbLoader, and base64 is decoded into an image
 * message. Each path ends in a MainScope coroutine that builds the message, registers
 * resultListener with WechatSdk and calls sendRequest on Dispatchers.Default. sendRequest reports
 * sendReq's immediate boolean through onError. The later WeChat response arrives at
 * resultListener, which then unregisters itself.
 */
package com.tencent.wemeet.sdk.share.impl.webpage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ThumbLoader
import com.tencent.wemeet.sdk.util.ThumbLoader.ThumbLoadListener
import com.tencent.wemeet.sdk.util.ThumbLoader.ThumbRequest
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import sharing2.ShareParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * params is read on every send, and shareWXBase64Image also writes the decoded image back into
 * params.bitmap.
 */
open class WechatWebpageSharing(private val params: ShareParams) : Sharing() {

    // 收到结果后会把自身从回调列表中移除
    private val resultListener = object : (BaseResp) -> Unit {
        // ERR_OK triggers onStart and ERR_USER_CANCEL triggers onFinish. Any other code triggers
        // onException with code 1 and then onComplete with the code as a string, so an errCode of
        // -3 gives onComplete("-3", errStr).
        override fun invoke(resp: BaseResp) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "[Share_SDK]: share result errCode=${resp.errCode} errStr=${resp.errStr} type=${resp.type}",
                null, "WechatWebpageSharing.kt", "invoke", 35)
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    onStart?.invoke()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    onFinish?.invoke()
                }
                else -> {
                    onException?.invoke(SharingException(this@WechatWebpageSharing, 1, resp.errStr ?: ""))
                    onComplete?.invoke(resp.errCode.toString(), resp.errStr)
                }
            }
            // Removal follows every branch, so one registration handles one response, and each
            // send path calls addRespCallback again before sending.
            WechatSdk.removeRespCallback(this)
        }
    }

    /**
     * Decoding runs on Dispatchers.Default. Base64.decode throws IllegalArgumentException on
     * malformed input, and decodeByteArray returns null when the bytes are not a decodable image.
     */
    private suspend fun base64ToBitmap(base64: String): Bitmap? = withContext(Dispatchers.Default) {
        val bytes = Base64.decode(base64, Base64.NO_WRAP)
        return@withContext BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Both extras are optional, but values are cast without checks, so is_secret_message must hold
     * a Boolean and activity_id a String, or a ClassCastException is thrown here.
     */
    private fun buildWebpageObject(): WXWebpageObject {
        val webpageObj = WXWebpageObject()
        webpageObj.webpageUrl = params.webpageUrl
        params.extras[KEY_IS_SECRET_MESSAGE]?.let {
            webpageObj.isSecretMessage = it as Boolean
        }
        params.extras[KEY_ACTIVITY_ID]?.let {
            webpageObj.putExtra(KEY_ACTIVITY_ID, it as String)
        }

        return webpageObj
    }

    /**
     * Keeps at most the first 340 UTF-16 chars, so a 400-char summary is cut to indices 0..339 and
     * a 340-char one is returned unchanged.
     */
    private fun clipDescription(description: String): String {
        return if (description.length <= 340) {
            description
        } else {
            description.substring(0, 340)
        }
    }

    /**
     * Same rule as clipDescription with a 170-char limit, so a 200-char title keeps indices
     * 0..169.
     */
    private fun clipTitle(title: String): String {
        return if (title.length <= 170) {
            title
        } else {
            title.substring(0, 170)
        }
    }

    private fun loadLocalThumb() {
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "[Share_SDK]: share with local thumb via path:${params.thumb?.imgPath}",
            null, "WechatWebpageSharing.kt", "loadLocalThumb", 119)

        // When params.thumb is null, nothing is sent and no callback fires.
        params.thumb?.getThumbTypeBitmapViaPath(object : Thumb.ResultCallback<Bitmap?> {
            override fun onResult(bitmap: Bitmap?) {
                // A missing file bitmap falls back to the bundled resource thumbnail.
                if (bitmap == null) {
                    sendWithResThumb()
                    return
                }
                sendWithThumb(bitmap)
            }
        })
    }

    /**
     * A failed download falls back to the resource thumbnail, so the share still goes out without
     * the remote image.
     */
    private fun shareRemoteThumb(thumbUrl: String) {
        val map = ThumbRequest(thumbUrl)
        ThumbLoader.load(map, object : ThumbLoadListener() {
            override fun onLoadSucceeded(req: ThumbRequest, bitmap: Bitmap) {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "[Share_SDK]: share with remote thumb download thumb success",
                    null, "WechatWebpageSharing.kt", "onLoadSuccess", 106)
                sendWithThumb(bitmap)
            }

            override fun onLoadFailed(req: ThumbRequest, e: Exception) {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "[Share_SDK]: share with remote thumb download thumb fail",
                    null, "WechatWebpageSharing.kt", "onLoadFailed", 111)
                sendWithResThumb()
            }
        })
    }

    /**
     * Returns without sending or reporting when params.thumb is null. Unlike sendWithThumb, an
     * exception from sending is caught and reported as onError(0, "call api failed").
     */
    private fun sendWithResThumb() {
        MainScope().launch {
            val thumb = params.thumb ?: return@launch
            val webpageObj = buildWebpageObject()
            val msg = WechatSdk.createWxMessageFromResource(clipTitle(params.title), clipDescription(params.summary), webpageObj, thumb.resId)
            val req = WechatSdk.createSendReq(msg, WechatSdk.createTransactionId("webpage"), getScene())
            // The listener is registered before sendReq so that the response, which may arrive at
            // any time after the request, finds it.
            WechatSdk.addRespCallback(resultListener)
            try {
                withContext(Dispatchers.Default) {
                    return@withContext sendRequest(req)
                }

            } catch (e: java.lang.Exception) {
                onError?.invoke(0, "call api failed")
                e.printStackTrace()
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "[Share_SDK]: sharing occur an exception",
                    null, "WechatWebpageSharing.kt", "invokeSuspend", 162)
            }
        }
    }

    /**
     * Like sendWithResThumb, but it uses the given bitmap as the thumbnail and has no try/catch
     * around the send.
     */
    private fun sendWithThumb(bitmap: Bitmap) {
        MainScope().launch {
            val webpageObj = buildWebpageObject()
            val msg = WechatSdk.createWxMessageFromBitmap(clipTitle(params.title), clipDescription(params.summary), webpageObj, bitmap)
            val req = WechatSdk.createSendReq(msg, WechatSdk.createTransactionId("webpage"), getScene())
            WechatSdk.addRespCallback(resultListener)
            // 切换到子线程发送请求
            withContext(Dispatchers.Default) {
                return@withContext sendRequest(req)
            }
        }
    }

    /**
     * The image message always goes to WXSceneSession whatever getScene returns, and title and
     * summary are passed unclipped. A null thumb or base64 skips the share entirely.
     */
    private fun shareWXBase64Image() {
        params.thumb?.base64?.let {
            MainScope().launch {
                params.bitmap = base64ToBitmap(it)
                // A failed decode ends the coroutine here with no callback.
                val bitmap = params.bitmap ?: return@launch
                val textObj = WXImageObject(bitmap)
                val thumbSize = DimenUtil.dpToPx(80f)
                // The width is fixed at 80dp in pixels and the height keeps the aspect ratio: with
                // 240px and a 1200x900 image, the height is 240/1200*900 = 180.
                val thumb = Bitmap.createScaledBitmap(bitmap, thumbSize, (thumbSize / bitmap.width.toFloat() * bitmap.height).toInt(), true)
                val msg = WechatSdk.createWxMessageFromBitmap(params.title, params.summary, textObj, thumb)
                val req = WechatSdk.createSendReq(msg, WechatSdk.createTransactionId("img"), SendMessageToWX.Req.WXSceneSession)
                WechatSdk.addRespCallback(resultListener)

                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "[Share_SDK]: send wechat base64 webpage message",
                    null, "WechatWebpageSharing.kt", "invokeSuspend", 195)

                withContext(Dispatchers.Default) {
                    return@withContext sendRequest(req)
                }
            }
        }
    }

    /**
     * Called inside withContext(Dispatchers.Default). The boolean from sendReq is reported through
     * onError as code 1 with "call api ok" or code 0 with "call api failed". The user's outcome
     * arrives later through resultListener.
     */
    private fun sendRequest(req: SendMessageToWX.Req) {
        val result = WechatSdk.api.sendReq(req)
        val msg = if (result) {
            "call api ok"
        } else {
            "call api failed"
        }
        onError?.invoke(if (result) 1 else 0, msg)
    }

    override val sharingType: Int get() {
        return R.string.wechat_not_installed
    }

    /**
     * Reads the install state from the shared WechatSdk.api, and context is not used.
     */
    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    /**
     * Subclasses override this to pick another scene. The resource and bitmap paths use it, but
     * the base64 path does not.
     */
    protected open fun getScene(): Int {
        return SendMessageToWX.Req.WXSceneSession
    }

    /**
     * For ICON_TYPE_URL with no thumb or no remoteUrl, nothing is sent and no callback fires.
     */
    override fun doShare(activity: Activity) {
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> {
                loadLocalThumb()
            }
            ShareIconType.ICON_TYPE_RES -> {
                sendWithResThumb()
            }
            ShareIconType.ICON_TYPE_URL -> {
                params.thumb?.remoteUrl?.let { shareRemoteThumb(it) }
            }
            ShareIconType.ICON_TYPE_BASE64 -> {
                shareWXBase64Image()
            }
            else -> {
                onError?.invoke(0, "not support")
                LoggerHolder.log(1, LogTag.DEFAULT.name,
                    "[Share_SDK]: wechat image share iconType invalid",
                    null, "WechatWebpageSharing.kt", "onSend", 73)
            }
        }
    }

    /**
     * Keys into params.extras that buildWebpageObject reads.
     */
    companion object {
        const val KEY_IS_SECRET_MESSAGE = "is_secret_message"
        const val KEY_ACTIVITY_ID = "activity_id"
    }

    /**
     * Runs the same iconType dispatch as doShare, and each call starts its own send and registers
     * resultListener again.
     */
    override fun onPrepareContext(context: Context) {
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> {
                loadLocalThumb()
            }
            ShareIconType.ICON_TYPE_RES -> {
                sendWithResThumb()
            }
            ShareIconType.ICON_TYPE_URL -> {
                params.thumb?.remoteUrl?.let { shareRemoteThumb(it) }
            }
            ShareIconType.ICON_TYPE_BASE64 -> {
                shareWXBase64Image()
            }
            else -> {
                onError?.invoke(0, "not support")
                LoggerHolder.log(1, LogTag.DEFAULT.name,
                    "[Share_SDK]: wechat image share iconType invalid",
                    null, "WechatWebpageSharing.kt", "onSend", 96)
            }
        }
    }
}
