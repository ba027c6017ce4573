/*
 * Shares a web link through WeworkSdk. The constructor shortens the title and summary in place.
 * doShare builds a WWMediaLink from params, then picks a thumbnail route from the thumb's
 * priority. Every route ends in WeworkSdk.sendMessage with the shared sendCallback, which passes
 * the SDK's outcome on to the onStart, onFinish and onException hooks inherited from Sharing.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.api.model.WWMediaLink

class WeworkWebpageSharing(private val params: SharingParams) : Sharing() {

    /**
     * All three send routes share this listener. onSuccess fires onStart, onResult fires onFinish,
     * and onFail wraps the code and message in a SharingException for onException; a hook left
     * null is skipped.
     */
    val sendCallback = object : WeworkSdk.SendListener {
        override fun onResult(msg: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share wework webpage send", null, "WeworkWebpageSharing.kt", "onCancel", 24)
            onFinish?.invoke()
        }

        override fun onFail(errCode: Int, errMsg: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share wework webpage send", null, "WeworkWebpageSharing.kt", "onFail", 29)
            onException?.invoke(SharingException(this@WeworkWebpageSharing, errCode, errMsg))
        }

        override fun onSuccess() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share wework webpage send", null, "WeworkWebpageSharing.kt", "onSuccess", 34)
            onStart?.invoke()
        }
    }

    /**
     * This writes back into the passed params object, so its holder also sees the shortened text.
     * For example, a 200-character title keeps characters 0 to 169. Lengths count UTF-16 units.
     */
    init {
        if (params.title.length > 170) {
            params.title = params.title.substring(0, 170)
        }
        if (params.summary.length > 340) {
            params.summary = params.summary.substring(0, 340)
        }
    }

    override val sharingType: Int
        get() = R.string.wework_not_installed

    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWeworkInstalled()
    }

    override fun doShare(activity: Activity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "share wework webpage send", null, "WeworkWebpageSharing.kt", "onSend", 40)
        // The fields are filled before any thumbnail work, so every route sends the same link data
        // and adds only thumbData or thumbUrl.
        val message = WWMediaLink().also {
            it.webpageUrl = params.url
            it.title = params.title
            it.description = params.summary
            it.appPkg = params.packageName
            it.appName = params.appName
            it.appId = AuthConstants.wwCaKey
        }

        val remoteUrl = params.thumb.remoteUrl
        // If the priority is USE_REMOTE_URL but remoteUrl is null, the link is sent without a
        // thumb.
        when (params.thumb.getPriority()) {
            Thumb.ThumbPriority.USE_REMOTE_URL -> {
                // 优先使用图片网络地址
                if (remoteUrl != null) {
                    sendWithRemoteThumb(message, remoteUrl)
                } else {
                    WeworkSdk.sendMessage(message, sendCallback, params.from)
                }
            }
            Thumb.ThumbPriority.USE_LOCAL_PATH -> {
                // 优先使用本地图片
                sendWithLocalThumb(message)
            }
            Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                // 使用默认图片
                sendWithDefaultThumb(activity, message)
            }
        }
    }

    protected fun sendWithDefaultThumb(
        activity: Activity,
        message: WWMediaLink
    ) {
        // The message is sent from inside the callback, so nothing goes out until getThumbData
        // reports a result. The byte cap is passed to the loader; the code does not check it here.
        params.thumb.getThumbData(activity,  I_MAX_THUMB_BYTE_COUNT, object : Thumb.ResultCallback<Any> {
            override fun onResult(any: Any?) {
                // The cast is nullable, so a null result still sends the link without a thumb. A
                // result that is not a ByteArray throws here instead.
                onThumbData(any as ByteArray?)
            }

            private fun onThumbData(thumbData: ByteArray?) {
                message.thumbData = thumbData
                WeworkSdk.sendMessage(message, sendCallback, params.from)
            }
        })
    }

    protected fun sendWithLocalThumb(
        message: WWMediaLink
    ) {
        // As in the default path, a null result is still sent, with no thumb data.
        params.thumb.getThumbDataViaPath(I_MAX_THUMB_BYTE_COUNT, object : Thumb.ResultCallback<Any> {
            override fun onResult(any: Any?) {
                onThumbData(any as ByteArray?)
            }

            private fun onThumbData(thumbData: ByteArray?) {
                message.thumbData = thumbData
                WeworkSdk.sendMessage(message, sendCallback, params.from)
            }
        })
    }

    /**
     * No bytes are loaded on this route. The image is referenced only by its URL, and the message
     * is sent at once.
     */
    protected fun sendWithRemoteThumb(
        message: WWMediaLink,
        remoteUrl: String
    ) {
        message.thumbUrl = remoteUrl
        WeworkSdk.sendMessage(message, sendCallback, params.from)
    }

    companion object {
        /**
         * 327680 equals 320 × 1024, so the cap is 320 KiB. It is passed to both byte-loading
         * routes.
         */
        private const val I_MAX_THUMB_BYTE_COUNT = 327680
    }
}
