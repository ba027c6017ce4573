/*
 * Builds a WeWork link message from ShareParams and sends it through WeworkSdk, choosing how to
 * attach a thumbnail. Both doShare and onPrepareContext fill the same WWMediaLink with the
 * truncated title and description, then branch on the thumb's priority. A remote URL is set as
 * thumbUrl, while a default resource or local path is loaded as bytes through a Thumb callback;
 * each thumbnail branch that sends does so through sendLink. The shared callback field turns
 * WeworkSdk results into the base class's onStart, onException and onFinish hooks.
 */
package com.tencent.wemeet.sdk.share.impl.webpage

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.api.model.WWMediaLink
import sharing2.ShareParams

/**
 * 直接转发 文字（title、description） + 自定义截图 + 链接到wework
 */
class WeworkWebpageSharing(private val params: ShareParams) : Sharing() {

    override val sharingType: Int get() {
        return R.string.wework_not_installed
    }

    /**
     * The context is not used; the check relies only on WeworkSdk.
     */
    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWeworkInstalled()
    }


    override fun doShare(activity: Activity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage send", null,
            "WeworkWebpageSharing.kt", "onSend", 38)
        // Title and summary are cut to 170 and 340 characters, and appId always comes from
        // AuthConstants.wwCaKey rather than from params.
        val message = WWMediaLink().apply {
            webpageUrl = params.webpageUrl
            title = params.title.truncateTitle()
            description = params.summary.truncateDescription()
            appPkg = params.appPackageName // 包名
            appName = params.appName // app名称
            appId = AuthConstants.wwCaKey
        }
        // If thumb is null, the link is sent without a thumbnail. If its priority matches none of
        // the branches, no message is sent from this method.
        params.thumb?.let {
            when (it.getPriority()) {
                Thumb.ThumbPriority.USE_REMOTE_URL -> {
                    // A null remote URL sends the link without a thumbnail.
                    it.remoteUrl?.run {
                        sendThumbViaUrl(message, this)
                    } ?: sendLink(message)
                }
                Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                    shareWithDefaultThumb(activity, message)
                }
                Thumb.ThumbPriority.USE_LOCAL_PATH -> {
                    sendWithLocalPathThumb(message)
                }
                else -> {

                }
            }
        } ?: sendLink(message)
    }


    /**
     * Repeats doShare's build-and-send steps with a plain Context, so the default-resource branch
     * loads its thumbnail with this context instead of an Activity.
     */
    override fun onPrepareContext(context: Context) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage send", null,
            "WeworkWebpageSharing.kt", "onSend", 56)
        val message = WWMediaLink().apply {
            webpageUrl = params.webpageUrl
            title = params.title.truncateTitle()
            description = params.summary.truncateDescription()
            appPkg = params.appPackageName // 包名
            appName = params.appName // app名称
            appId = AuthConstants.wwCaKey
        }
        params.thumb?.let {
            when (it.getPriority()) {
                Thumb.ThumbPriority.USE_REMOTE_URL -> {
                    it.remoteUrl?.run {
                        sendThumbViaUrl(message, this)
                    } ?: sendLink(message)
                }
                Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                    shareWithDefaultThumb(context, message)
                }
                Thumb.ThumbPriority.USE_LOCAL_PATH -> {
                    sendWithLocalPathThumb(message)
                }
                else -> {

                }
            }
        } ?: sendLink(message)
    }

    /**
     * 截断标题，最多保留 170 个字符
     */
    private fun String.truncateTitle(): String {
        // For a 200-character title, substring(0, 170) keeps indices 0 to 169, and a title of
        // exactly 170 characters is returned as it is.
        return if (this.length > 170) {
            this.substring(0, 170)
        } else {
            this
        }
    }

    /**
     * 截断描述，最多保留 340 个字符
     */
    private fun String.truncateDescription(): String {
        // Same rule with a limit of 340: a 400-character summary keeps indices 0 to 339.
        return if (this.length > 340) {
            this.substring(0, 340)
        } else {
            this
        }
    }

    /**
     * Every send path ends here, so each message carries the shared callback and params.from; the
     * outcome arrives later through that callback, not as a return value.
     */
    private fun sendLink(message: WWMediaLink) {
        onError?.invoke(1, "call api ok")
        WeworkSdk.sendMessage(message, callback, params.from)
    }

    private fun sendThumbViaUrl(message: WWMediaLink, url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage via url:$url", null,
            "WeworkWebpageSharing.kt", "sendThumbViaUrl", 74)
        // Only the URL is stored on the message; no image bytes are loaded on this path.
        message.thumbUrl = url
        sendLink(message)
    }


    /**
     * The property is initialized when the object is constructed, so it is already set before
     * doShare or onPrepareContext can pass it to WeworkSdk.
     */
    private val callback = object : WeworkSdk.SendListener {
        override fun onSuccess() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage success", null,
                "WeworkWebpageSharing.kt", "onSuccess", 32)
            onStart?.invoke()
        }

        override fun onFail(code: Int, msg: String) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage failed code:$code msg:$msg",
                null, "WeworkWebpageSharing.kt", "onFail", 27)
            // The exception wraps this sharing instance together with the SDK's code and message,
            // so listeners can tell which sharing failed.
            onException?.invoke(
                SharingException(this@WeworkWebpageSharing, code, msg)
            )
        }

        override fun onResult(msg: String) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage cancel msg:$msg", null,
                "WeworkWebpageSharing.kt", "onCancel", 22)
            onFinish?.invoke()
        }
    }

    private fun sendWithLocalPathThumb(message: WWMediaLink) {
        // The message is sent only from inside the loader's callback, so whether and when it goes
        // out depends on the Thumb loader calling onResult; the same 327680 value is passed to
        // both thumb loaders.
        params.thumb?.getThumbDataViaPath(
            327680, object : Thumb.ResultCallback<ByteArray?> {
                override fun onResult(thumb: ByteArray?) {
                    // A null result from the path loader sends the link without a thumbnail.
                    if (thumb != null) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage via local path",
                            null, "WeworkWebpageSharing.kt", "onResult", 99)
                        message.thumbData = thumb
                    }
                    sendLink(message)
                }
            }
        )
    }


    private fun shareWithDefaultThumb(context: Context, message: WWMediaLink) {
        params.thumb?.getThumbData(context, 327680, object :
            Thumb.ResultCallback<ByteArray?> {
            override fun onResult(thumb: ByteArray?) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share wework webpage via res", null,
                    "WeworkWebpageSharing.kt", "onResult", 85)
                // Unlike the local-path loader, this assigns thumbData even when the loaded bytes
                // are null, then sends anyway.
                message.thumbData = thumb
                sendLink(message)
            }
        })
    }

    companion object
}
