/*
 * Shares a web page link to WeChat through the WeChat open SDK, picking the thumbnail source from
 * the thumb's priority. doShare routes to the resource, remote-URL or local-path branch. The
 * remote and local branches end in the bitmap sender, and when no bitmap is obtained they fall
 * back to the bundled resource thumb. Both senders build the same webpage object, register the
 * shared response callback, then call sendReq off the main thread. The callback maps WeChat's
 * result code onto onStart or onException and unregisters itself after handling a response, while
 * the title and summary are cut to length once at construction.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.sharing.thumb.Thumb.ThumbPriority
import com.tencent.wemeet.sdk.util.ThumbLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享网页
 */
open class WechatWebpageSharing(private val params: SharingParams) : Sharing() {

    /**
     * Runs at construction, so params already hold the trimmed title and summary before any share
     * starts.
     */
    init {
        truncateFields()
    }

    /**
     * One instance is shared by both senders, so the removeRespCallback in finally drops the same
     * listener they added. An ERR_OK code reports onStart; any other code becomes a
     * SharingException carrying WeChat's code and message.
     */
    private val responseCallback = object : (BaseResp) -> Unit {
        override fun invoke(resp: BaseResp) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share callback: wechat code = ${resp.errCode}, msg = ${resp.errStr} ,type = ${resp.type}", null, "WechatWebpageSharing.kt", "invoke", 34)
            try {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    onStart?.invoke()
                } else {
                    onException?.invoke(SharingException(this@WechatWebpageSharing, resp.errCode, resp.errStr))
                }
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "WechatWebpageSharing.kt", "invoke", 38)
                onException?.invoke(SharingException(this@WechatWebpageSharing, resp.errCode, resp.errStr))
            } finally {
                WechatSdk.removeRespCallback(this)
            }
        }
    }

    private fun buildWebpageObject(): WXWebpageObject {
        val webpage = WXWebpageObject().apply {
            webpageUrl = params.url
            // The is_secret_message extra must be a Boolean and activity_id a String, otherwise
            // the cast throws.
            params.extraInfo["is_secret_message"]?.let {
                isSecretMessage = it as Boolean
            }
            params.extraInfo["activity_id"]?.let {
                putExtra("activity_id", it as String)
            }
        }
        return webpage
    }

    private fun sendWithLocalThumb() {
        params.thumb.getThumbBitmapViaPath(object : Thumb.ResultCallback<Bitmap> {
            override fun onResult(bitmap: Bitmap?) {
                // With a null bitmap the share falls back to the bundled resource thumb.
                if (bitmap != null) {
                    sendWithRemoteThumb(bitmap)
                } else {
                    sendWithResThumb()
                }
            }
        })
    }

    /**
     * Downloads the thumb from the URL. On success it reuses the bitmap sender; on failure it
     * shares with the resource thumb instead.
     */
    private fun sendWithRemoteThumb(url: String) {
        ThumbLoader.load(ThumbLoader.ThumbRequest(url), object :
            ThumbLoader.ThumbLoadListener() {
            override fun onLoadSucceeded(req: ThumbLoader.ThumbRequest, bitmap: Bitmap) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "share with remote thumb download thumb success",
                    null,
                    "WechatWebpageSharing.kt",
                    "onLoadSuccess",
                    67
                )
                sendWithRemoteThumb(bitmap)
            }

            override fun onLoadFailed(req: ThumbLoader.ThumbRequest, e: Exception) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "share with remote thumb download thumb fail",
                    null,
                    "WechatWebpageSharing.kt",
                    "onLoadFailed",
                    72
                )
                sendWithResThumb()
            }
        })
    }

    /**
     * Builds the message on the main thread and registers the callback before sending, so the
     * reply can reach it. Only sendReq moves to Dispatchers.Default.
     */
    private fun sendWithRemoteThumb(bitmap: Bitmap) {
        MainScope().launch {
            val webpageObject = buildWebpageObject()
            val message = WechatSdk.createWxMessageFromBitmap(params.title, params.summary, webpageObject, bitmap)
            val req = WechatSdk.createSendReq(message, transaction = WechatSdk.createTransactionId("webpage"), scene = scene)

            WechatSdk.addRespCallback(responseCallback)
            withContext(Dispatchers.Default) {
                WechatSdk.api.sendReq(req)
            }
        }
    }

    private fun sendWithResThumb() {
        MainScope().launch {
            val webpageObject = buildWebpageObject()
            val message = WechatSdk.createWxMessageFromResource(params.title, params.summary, webpageObject, params.thumb.resId)
            val req = WechatSdk.createSendReq(message, transaction = WechatSdk.createTransactionId("webpage"), scene = scene)

            WechatSdk.addRespCallback(responseCallback)
            // Exceptions from sendReq are logged here and not passed to onException.
            try {
                withContext(Dispatchers.Default) {
                    WechatSdk.api.sendReq(req)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "sharing occur an exception", null, "WechatWebpageSharing.kt", "invokeSuspend", 119)
            }
        }
    }

    /**
     * 对字段进行裁剪：标题最多保留 170 个字符，摘要最多保留 340 个字符
     */
    private fun truncateFields() {
        // The limits count UTF-16 units. A 200-character title keeps characters 0 to 169, while a
        // summary of exactly 340 characters is kept whole.
        if (params.title.length > 170) {
            params.title = params.title.substring(0, 170)
        }
        if (params.summary.length > 340) {
            params.summary = params.summary.substring(0, 340)
        }
    }

    /**
     * Defaults to the chat session scene and is open, so a subclass can send to another WeChat
     * scene.
     */
    protected open val scene: Int
        get() = SendMessageToWX.Req.WXSceneSession

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    override val sharingType: Int get() {
        return R.string.wechat_not_installed
    }

    /**
     * Only one branch runs per call. With USE_REMOTE_URL and a null remoteUrl, nothing is sent and
     * no listener is called.
     */
    override fun doShare(activity: Activity) {
        when (params.thumb.getPriority()) {
            ThumbPriority.USE_DEFAULT_RES -> {
                sendWithResThumb()
            }
            ThumbPriority.USE_REMOTE_URL -> {
                params.thumb.remoteUrl?.let {
                    sendWithRemoteThumb(it)
                }
            }
            ThumbPriority.USE_LOCAL_PATH -> {
                sendWithLocalThumb()
            }
        }
    }

    companion object

}
