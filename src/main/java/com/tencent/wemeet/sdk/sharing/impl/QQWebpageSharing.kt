/*
 * Shares a web page link to QQ through the QQ SDK, with a title, summary, target URL, app name and
 * an optional thumbnail. Construction shortens the title and summary in the caller's
 * SharingParams. doShare fills a Bundle and then chooses a thumbnail source from the Thumb
 * priority. Each path ends in shareToQQ, either directly or from a Thumb callback, always with the
 * same uiListener. That listener turns QQ results into the inherited onStart, onFinish and
 * onException callbacks.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.UiListenerProvider
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.logi

open class QQWebpageSharing(private val params: SharingParams) : Sharing(), UiListenerProvider {

    interface UiListenerSetter {
        fun setIUListener(qqSharing: QQWebpageSharing)
    }

    companion object {
        private const val MAX_TITLE_LENGTH = 50
        private const val MAX_CONTENT_LENGTH = 100
    }

    /**
     * Runs inside the constructor and changes the params object that was passed in, so the
     * caller's object holds the shortened values. Subclasses such as QzoneSharing get the same
     * limits because this superclass init runs first.
     */
    init {
        truncateLongFields()
    }

    /**
     * 分享到QQ时标题和摘要有长度限制，超过限制时直接截断
     */
    private fun truncateLongFields() {
        params.apply {
            // Lengths count UTF-16 chars. For example, a 60-char title keeps chars 0 to 49, while
            // a 50-char title is left as it is.
            if (title.length > MAX_TITLE_LENGTH) {
                title = title.substring(0, MAX_TITLE_LENGTH)
            }
            if (summary.length > MAX_CONTENT_LENGTH) {
                summary = summary.substring(0, MAX_CONTENT_LENGTH)
            }

        }
    }

    /**
     * onComplete fires onStart, and onCancel fires onFinish. An error fires onException with the
     * QQ code when one is given. A warning is only logged.
     */
    private val uiListener = object : IUiListener {
        override fun onCancel() {
            Log.d("QQWebpageSharing", "onCancel")
            onFinish?.invoke()
        }

        override fun onComplete(response: Any?) {
            Log.d("QQWebpageSharing", "onComplete")
            onStart?.invoke()
        }

        override fun onError(error: UiError?) {
            if (error != null) {
                Log.d("QQWebpageSharing", "onError: ${error.errorCode} ${error.errorMessage} ${error.errorDetail}")
                // The detail and the message are joined with no separator between them.
                onException?.invoke(SharingException(this@QQWebpageSharing, error.errorCode, error.errorDetail + error.errorMessage))
            } else {
                Log.d("QQWebpageSharing", "onError")
                onException?.invoke(SharingException(this@QQWebpageSharing))
            }
        }

        override fun onWarning(code: Int) {
            Log.w("QQWebpageSharing", "onWarning:$code")
        }
    }

    override fun getUiListener(): IUiListener? = uiListener

    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.tencent.isQQInstalled(context)
    }

    override val sharingType: Int get() {
        return R.string.qq_not_installed
    }

    override fun doShare(activity: Activity) {
        Bundle().apply {
            putInt("req_type", 1)
            putString("title", params.title)         // 标题
            putString("summary", params.summary) // 摘要
            putString("targetUrl", params.url)      // 内容地址
            putString("appName", params.appName)             // 应用名称

            // 分享缩略图，按 Thumb 给出的优先级选择来源
            val remoteUrl: String? = params.thumb.remoteUrl
            val imgPath: String? = params.thumb.imgPath
            // If the chosen source is missing, no thumbnail is added and shareToQQ is never
            // called. This covers a null remoteUrl under USE_REMOTE_URL, a null imgPath and
            // remoteUrl under USE_LOCAL_PATH, and any other priority.
            when (params.thumb.getPriority()) {
                Thumb.ThumbPriority.USE_REMOTE_URL -> {
                    remoteUrl?.let { shareWithRemoteUrl(activity, this, it) }
                }
                Thumb.ThumbPriority.USE_LOCAL_PATH -> {
                    // If imgPath is null, this falls back to the remote URL.
                    imgPath?.let { shareWithLocalPath(activity, this, it) } ?: remoteUrl?.let {
                        shareWithRemoteUrl(activity, this, it)
                    }
                }
                Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                    shareWithDefaultResource(activity, this)
                }
                else -> {}
            }
        }
    }

    fun getListener(): IUiListener? {
        return uiListener
    }

    protected fun shareWithLocalPath(activity: Activity, bundle: Bundle, path: String) {
        // The share starts only from inside this callback, so doShare can return before QQ is
        // opened. A null result still shares, just without an imageUrl.
        params.thumb.getShareLogoPath(activity, object : Thumb.ResultCallback<String?> {
            override fun onResult(result: String?) {
                result?.let {
                    logi("[share_info]: result=$it , path=$path")
                    bundle.putString("imageUrl", it)
                }
                QQSdk.tencent.shareToQQ(activity, bundle, getListener())
            }
        })
    }

    protected fun shareWithDefaultResource(activity: Activity, bundle: Bundle) {
        // As with the local path, shareToQQ waits for the Thumb callback. A null file path means
        // the share has no thumbnail.
        params.thumb.getThumbFilePath(activity, object : Thumb.ResultCallback<String?> {
            override fun onResult(result: String?) {
                result?.let { bundle.putString("imageUrl", it) }
                QQSdk.tencent.shareToQQ(activity, bundle, getListener())
            }
        })
    }

    protected fun shareWithRemoteUrl(activity: Activity, bundle: Bundle, url: String) {
        bundle.putString("imageUrl", url)
        QQSdk.tencent.shareToQQ(activity, bundle, uiListener)
    }
}
