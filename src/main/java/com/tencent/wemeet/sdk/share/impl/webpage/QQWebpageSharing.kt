/*
 * Shares a web page to QQ: doShare fills a QQShare bundle from ShareParams with a shortened title
 * and summary, the target URL and the app name, then picks a thumbnail source by the thumb's
 * priority before calling QQSdk.tencent.shareToQQ. uiListener turns QQ's replies into the
 * callbacks inherited from Sharing. onPrepareActivity must run first so this object is registered
 * as an activity-result observer on the host. qqShareRequested is set before each shareToQQ call
 * and decides whether onActivityResult hands the result to Tencent.onActivityResultData; that
 * handler then clears the flag and unregisters the observer.
 */
package com.tencent.wemeet.sdk.share.impl.webpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tencent.wemeet.sdk.auth.ActivityResultHost
import com.tencent.wemeet.sdk.auth.ActivityResultListener
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.UiListenerProvider
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import sharing2.ShareParams

open class QQWebpageSharing(private val params: ShareParams) : Sharing(), UiListenerProvider,
    ActivityResultListener {

    /**
     * Held weakly so this object does not keep the host alive; onPrepareActivity replaces it and
     * onActivityResult reads it to unregister.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Tracks registration on the host so the observer is not added twice and is removed only when
     * it was added.
     */
    private var observerAttached = false

    /**
     * Set just before every shareToQQ call and cleared after any activity result, so only the
     * result following a share is forwarded.
     */
    private var qqShareRequested = false

    companion object {
        /**
         * Limits are in UTF-16 chars, applied by substring in the truncate helpers.
         */
        private const val SUMMARY_MAX_LENGTH = 100
        private const val TITLE_MAX_LENGTH = 50
    }

    /**
     * The same instance goes to shareToQQ and to Tencent.onActivityResultData, so both report
     * through these callbacks.
     */
    private var uiListener: IUiListener = object : IUiListener {
        override fun onCancel() {
            LoggerHolder.i("[Share_SDK]: ${javaClass.name} share cancel")
            onFinish?.invoke()
        }

        override fun onComplete(response: Any?) {
            LoggerHolder.v("[Share_SDK]: ${javaClass.name} share complete p0:$response")
            onStart?.invoke()
        }

        override fun onError(uiError: UiError?) {
            if (uiError != null) {
                LoggerHolder.w(
                    "[Share_SDK]: ${javaClass.name} share onError: ${uiError.errorCode} ${uiError.errorMessage} ${uiError.errorDetail}"
                )

                // The exception text joins detail and message with no separator, while onComplete
                // below gets message, a space, then detail.
                onException?.invoke(
                    SharingException(
                        this@QQWebpageSharing, uiError.errorCode,
                        uiError.errorDetail
                            .plus(uiError.errorMessage)
                    )
                )
                onComplete?.invoke(
                    uiError.errorCode.toString(),
                    uiError.errorMessage.plus(" ").plus(uiError.errorDetail)
                )
            } else {
                // Without a UiError only onException fires; onComplete is not called.
                LoggerHolder.w("[Share_SDK]: ${javaClass.name} share onError")

                onException?.invoke(SharingException(this@QQWebpageSharing))
            }
        }

        override fun onWarning(code: Int) {
            LoggerHolder.i("[Share_SDK]: ${javaClass.name} share warning p0:$code")
        }
    }

    override fun getUiListener(): IUiListener {
        return uiListener
    }

    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.isQQInstalled()
    }

    override val sharingType: Int get() {
        return R.string.qq_not_installed
    }

    /**
     * For USE_LOCAL_PATH with imgPath null but remoteUrl set, the remote URL is used. If thumb is
     * null, or the chosen source is null, no branch returns early and the method ends without
     * calling shareToQQ.
     */
    override fun doShare(activity: Activity) {
        LoggerHolder.v("[Share_SDK]: send qq share message")

        val params = Bundle()
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
        params.putString(QQShare.SHARE_TO_QQ_TITLE, truncateTitle(this.params.title))
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, truncateSummary(this.params.summary))
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, this.params.webpageUrl)
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, this.params.appName)

        // Each send helper is followed by return, so at most one thumbnail path runs.
        this.params.thumb?.let { thumb ->
            when (thumb.getPriority()) {
                Thumb.ThumbPriority.USE_LOCAL_PATH -> {
                    thumb.imgPath?.let {
                        sendThumbViaLocalPath(activity, params, it)
                        return
                    }
                    thumb.remoteUrl?.let {
                        sendThumbViaUrl(activity, params, it)
                        return
                    }
                }
                Thumb.ThumbPriority.USE_REMOTE_URL -> {
                    thumb.remoteUrl?.let {
                        sendThumbViaUrl(activity, params, it)
                        return
                    }
                }
                // The image comes from the thumb's resolved file path, which arrives
                // asynchronously.
                Thumb.ThumbPriority.USE_DEFAULT_RES -> {
                    sendThumbViaResource(activity, params)
                    return
                }
            }
        }
    }

    /**
     * Every send path ends here, after the image key has been added to the bundle.
     */
    private fun shareToQQ(activity: Activity, params: Bundle) {
        onError?.invoke(1, "call api ok")
        QQSdk.tencent.shareToQQ(activity, params, uiListener)
    }

    protected fun sendThumbViaUrl(activity: Activity, params: Bundle, url: String) {
        LoggerHolder.v("[Share_SDK]: send qq share thumb via url : $url")
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, url)
        qqShareRequested = true
        shareToQQ(activity, params)
    }

    protected fun sendThumbViaResource(activity: Activity, params: Bundle) {
        // The bundle is finished inside the callback. A null result still shares, just without an
        // image key.
        this.params.thumb?.getThumbFilePath(activity,
            object : Thumb.ResultCallback<String> {
                override fun onResult(result: String?) {
                    result?.let {
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, it)
                    }
                    LoggerHolder.v("[Share_SDK]: send qq share thumb via res : $result")
                    qqShareRequested = true
                    shareToQQ(activity, params)
                }
            })
    }

    /**
     * A 120-char summary keeps its first 100 chars. A 100-char summary is returned unchanged.
     */
    private fun truncateSummary(summary: String): String {
        return if (summary.length > SUMMARY_MAX_LENGTH) {
            summary.substring(0, SUMMARY_MAX_LENGTH)
        } else {
            summary
        }
    }

    private fun truncateTitle(title: String): String {
        return if (title.length > TITLE_MAX_LENGTH) {
            title.substring(0, TITLE_MAX_LENGTH)
        } else {
            title
        }
    }

    protected fun sendThumbViaLocalPath(activity: Activity, params: Bundle, path: String) {
        // The path argument is only logged. The image key gets whatever getShareLogoPath returns.
        this.params.thumb?.getShareLogoPath(activity,
            object : Thumb.ResultCallback<String> {
                override fun onResult(result: String?) {
                    result?.let {
                        LoggerHolder.v("[share_info]: result=$result , path=$path")
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, it)
                    }

                    LoggerHolder.v("[Share_SDK]: send qq share thumb via local path : $result")
                    qqShareRequested = true
                    shareToQQ(activity, params)
                }
            })
    }

    override fun onPrepareActivity(activity: Activity) {
        // A finishing or destroyed activity is ignored, and the previous reference and
        // registration are kept.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.e("[Share_SDK]: activity is invalid")
            return
        }
        // Read before the reference is overwritten so the observer can be removed from the
        // previous host.
        val oldHost = activityRef?.get()
        activityRef = WeakReference(activity)
        // Remove from the old host, then add to the new one, so at most one host tracked here
        // holds this observer.
        activityRef?.get()?.let { item ->
            if (observerAttached) {
                (oldHost as? ActivityResultHost)?.removeActivityResultObserver(this)
                observerAttached = false
            }
            if (!observerAttached) {
                (item as ActivityResultHost).addActivityResultObserver(this)
                observerAttached = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoggerHolder.v("[Share_SDK]: qq share activity result handle qqShareRequested:$qqShareRequested")
        // Results that follow no share request are not passed to the QQ SDK.
        if (qqShareRequested) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
        }
        qqShareRequested = false

        // Local copy so the nullable field smart-casts.
        val activityRef = activityRef
        if (activityRef == null) {
            return
        } else {
            // The observer is one-shot: after the first result it is removed, and another share
            // needs onPrepareActivity again to receive results.
            activityRef.get()?.let { item ->
                if (observerAttached && item is ActivityResultHost) {
                    item.removeActivityResultObserver(this)
                    observerAttached = false
                }
            }
        }
    }
}
