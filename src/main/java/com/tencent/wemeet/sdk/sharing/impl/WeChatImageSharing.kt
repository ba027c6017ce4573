/*
 * Shares a bitmap to WeChat as an image message. doShare stops early when params has no bitmap.
 * Otherwise it attaches the image by the file path in params.url, on Android N or later when the
 * installed WeChat reports a high enough API level, or else by the bitmap itself. A main-thread
 * coroutine then builds an 80dp-wide thumbnail and wraps image and thumbnail into a send request.
 * It registers the response callback before sending on a background dispatcher. The callback maps
 * WeChat's reply to onStart or onException and unregisters itself after one reply.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class WeChatImageSharing(private val params: SharingParams) : Sharing() {
    /**
     * Registered in doShare just before the request is sent, so it is in place when WeChat
     * replies; it handles one response and then removes itself.
     */
    private val callback = object : (BaseResp) -> Unit {
        override fun invoke(resp: BaseResp) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "share callback: we chat code = ${resp.errCode}, msg = ${resp.errStr} ,type = ${resp.type}",
                null, "WeChatImageSharing.kt", "invoke", 25
            )
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                onStart?.invoke()
            } else {
                // A null error string from WeChat is passed on as an empty message.
                onException?.invoke(SharingException(this@WeChatImageSharing, 1, resp.errStr ?: ""))
            }
            WechatSdk.removeRespCallback(this)
        }
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    override val sharingType: Int get() {
        return R.string.wechat_not_installed
    }

    override fun doShare(activity: Activity) {
        // Without a bitmap nothing is sent and no callback is registered.
        params.bitmap ?: return
        // 从该API版本起，微信支持通过文件路径分享图片
        val imgObj = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N &&
            WechatSdk.api.wxAppSupportAPI >= 654314752
        ) {
            WXImageObject().apply {
                imagePath = params.url
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "wechat share image use file", null,
                    "WeChatImageSharing.kt", "onSend", 44
                )
            }
        } else {
            WXImageObject(params.bitmap).apply {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "wechat share image use bitmap", null,
                    "WeChatImageSharing.kt", "onSend", 47
                )
            }
        }
        MainScope().launch {
            val thumbWidth = DimenUtil.dpToPx(80f)
            // Height keeps the bitmap's aspect ratio, e.g. a 240px thumb width on a 1080x1920
            // bitmap gives 240 / 1080 * 1920 ≈ 426.67, truncated to 426px.
            val thumbHeight = (thumbWidth.toFloat() / params.bitmap.width * params.bitmap.height).toInt()
            val thumb = Bitmap.createScaledBitmap(params.bitmap, thumbWidth, thumbHeight, true)
            val msg = WechatSdk.createWxMessageFromBitmap(params.title, params.summary, imgObj, thumb)
            val req = WechatSdk.createSendReq(msg, WechatSdk.createTransactionId("img"), params.scene)
            WechatSdk.addRespCallback(callback)
            withContext(Dispatchers.Default) {
                WechatSdk.api.sendReq(req)
            }
        }
    }

    companion object
}
