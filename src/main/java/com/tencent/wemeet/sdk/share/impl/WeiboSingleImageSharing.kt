/*
 * Shares one local image file to Weibo and reports the outcome through the listener properties
 * inherited from Sharing. doShare checks the image path and whether Weibo is installed. It then
 * subscribes this object to the activity's results and sends a WeiboMultiMessage carrying a single
 * image Uri. When the activity later delivers a result, onActivityResult hands it to
 * weiboApi.handleShareResult, which calls one branch of shareCallback. Each branch notifies
 * listeners and then unsubscribes. The activity reference and the registered flag are shared
 * between doShare and unregisterCallback, and the subscription is made before shareMessage runs.
 */
package com.tencent.wemeet.sdk.share.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.ActivityResultHost
import com.tencent.wemeet.sdk.auth.ActivityResultListener
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.lang.ref.WeakReference
import sharing2.ShareParams
import weiboapi.WeiboApi
import weiboapi.WeiboApiFactory
import weibocallback.WeiboShareCallback
import weiboerror.WeiboShareError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WeiboSingleImageSharing(private val params: ShareParams) : Sharing(),
    ActivityResultListener {
    /**
     * Held weakly, so if the activity has been collected, unregisterCallback finds nothing and
     * skips removal.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Keeps add and remove paired, so repeated doShare or callback calls never add or remove this
     * observer twice.
     */
    private var registered = false
    /**
     * The !! makes construction throw a NullPointerException if the factory returns null.
     */
    private val weiboApi: WeiboApi = WeiboApiFactory.create(AppGlobals.application.applicationContext)!!

    /**
     * Exactly one of these branches runs for each result passed to handleShareResult, and each one
     * ends by unsubscribing.
     */
    private val shareCallback = object : WeiboShareCallback {
        override fun onComplete() {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo onSuccess", null,
                "WeiboSingleImageSharing.kt", "onComplete", 42
            )
            onStart?.invoke()
            unregisterCallback()
        }

        override fun onError(error: WeiboShareError?) {
            if (error != null) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "[Share_SDK]: share weibo onError: 分享失败, errorCode: ${error.errorCode}, errorMessage: ${error.errorMessage}, errorDetail: ${error.errorDetail}",
                    null, "WeiboSingleImageSharing.kt", "onError", 49
                )
                // The exception text is errorDetail followed directly by errorMessage with no
                // separator; for example, a detail of "x" and a message of "y" give "xy".
                onException?.invoke(
                    SharingException(
                        this@WeiboSingleImageSharing,
                        error.errorCode,
                        error.errorDetail + error.errorMessage
                    )
                )
                // The numeric error code is passed to onComplete as a string, for example 3
                // becomes "3".
                onComplete?.invoke("${error.errorCode}", error.errorMessage)
            } else {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo  onError: 分享失败", null,
                    "WeiboSingleImageSharing.kt", "onError", 53
                )
                // Without an error object, only onException fires, using an exception that has no
                // code or message.
                onException?.invoke(SharingException(this@WeiboSingleImageSharing))
            }
            unregisterCallback()
        }

        override fun onCancel() {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo onCancel", null,
                "WeiboSingleImageSharing.kt", "onCancel", 60
            )
            onFinish?.invoke()
            unregisterCallback()
        }
    }

    /**
     * If the activity has already been collected, registered stays true and removal is never
     * retried.
     */
    private fun unregisterCallback() {
        activityRef?.get()?.let {
            if (registered) {
                (it as ActivityResultHost).removeActivityResultObserver(this)
                registered = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo addWeiboShareCallback", null,
            "WeiboSingleImageSharing.kt", "onActivityResult", 116
        )
        // The result intent, which may be null, is passed on unchanged; every requestCode the
        // activity forwards is treated as a Weibo result.
        weiboApi.handleShareResult(data, shareCallback)
    }

    override fun doShare(activity: Activity) {
        // A missing path is reported before any observer is added, so nothing needs to be undone.
        if (params.thumb?.imgPath == null) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "should have local path", null,
                "WeiboSingleImageSharing.kt", "onSend", 78
            )
            onException?.invoke(SharingException(this))
            return
        }
        if (weiboApi.isWeiboInstalled()) {
            // The activity forwards its results here while registered, so the Weibo response reaches the callback.
            activityRef = WeakReference(activity)
            // The cast throws ClassCastException if the activity does not implement
            // ActivityResultHost.
            activityRef?.get()?.let {
                if (!registered) {
                    (it as ActivityResultHost).addActivityResultObserver(this)
                    registered = true
                }
            }
            // doShare returns once the coroutine is launched, so the share is sent afterwards on
            // the main dispatcher.
            MainScope().launch {
                if (params.thumb?.imgPath == null) {
                    LoggerHolder.log(
                        1, LogTag.DEFAULT.name, "should have local file path", null,
                        "WeiboSingleImageSharing.kt", "invokeSuspend", 96
                    )
                } else {
                    val mediaMessage = WeiboMultiMessage()
                    mediaMessage.multiImageObject = MultiImageObject().apply {
                        // The list holds exactly one Uri, which FileProviderSwitch builds from the
                        // image path, using the activity as the context.
                        imageList = arrayListOf<Uri>().apply {
                            add(
                                FileProviderSwitch.getUri(
                                    activity,
                                    File(params.thumb?.imgPath!!)
                                )
                            )
                        }
                    }
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "[Share_SDK]: share weibo send,image = " + mediaMessage.multiImageObject.getImageList(),
                        null, "WeiboSingleImageSharing.kt", "invokeSuspend", 105
                    )
                    withContext(Dispatchers.Main) {
                        onError?.invoke(1, "call api ok")
                        weiboApi.shareMessage(activity, mediaMessage, true)
                    }
                }
            }
        } else {
            // When Weibo is not installed, no observer is added and no message is sent.
            onError?.invoke(0, "app not installed")
        }
    }
}
