/*
 * Turns share requests, passed as Variant maps, into sharing implementations and routes their
 * outcome events to listeners. Three listener slots are state shared by every call. Each is
 * replaced by its register method and read only through safe calls, so events raised before
 * registration are dropped. Both shareApp overloads build a channel with ShareChannelFactory from
 * two type ints: one reports to caller lambdas under the application context, the other reports to
 * the registered listeners and may finish the activity. shareMessage builds SharingParams from the
 * map and picks an implementation by share_app_type.
 */
package com.tencent.wemeet.sdk.sharing

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.sharing.impl.MailMasterSharing
import com.tencent.wemeet.sdk.sharing.impl.WeiboSharing
import com.tencent.wemeet.sdk.sharing.impl.XhsSharing
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.R as WmpR
import share.ShareChannelFactory

object ShareSDKSharing {
    /**
     * The activity shareApp and shareMessage notify this slot with code 1, -1 or 0 for start,
     * cancel and error.
     */
    var shareCallback: SharingErrorListener? = null
        private set
    /**
     * Receives only the API results raised through setOnError in the activity shareApp.
     */
    var shareApiCallback: SharingCallback? = null
        private set
    /**
     * Receives activity shareApp outcomes. Cancel is reported here as 0 rather than -1, and
     * complete adds its own code.
     */
    var shareResultCallback: SharingListener? = null
        private set

    /**
     * Public entry so code outside this object can close a share activity with the same finishing
     * guard.
     */
    fun finishActivity(activity: Activity) {
        finishActivitySafely(activity)
    }

    /**
     * Any missing string key defaults to an empty string, so {"title":"A"} gives title "A" with an
     * empty summary and url. The thumbnail is always the bundled logo, and the icon value is
     * passed as path.
     */
    private fun buildShareContent(data: Variant.Map): SharingParams {
        val title = if (data.has("title")) data.getString("title") else ""
        val content = if (data.has("content")) data.getString("content") else ""
        val url = if (data.has("url")) data.getString("url") else ""
        val thumb = Thumb("", R.mipmap.ic_logo)
        val packageName = AppGlobals.application.packageName
        val appName = AppGlobals.application.getString(WmpR.string.wemeet_app_name)
        val icon = if (data.has("icon")) data.getString("icon") else ""
        val htmlContent = getHtmlContent(data)
        val imageList = collectImagePaths(data)
        return SharingParams(
            title = title,
            summary = content,
            url = url,
            thumb = thumb,
            packageName = packageName,
            appName = appName,
            path = icon,
            message = "",
            from = 0,
            imageList = imageList,
            htmlContent = htmlContent
        )
    }

    /**
     * Keeps entries in order but drops blank ones: ["a.png", " ", ""] yields ["a.png"]. A missing
     * key yields an empty list.
     */
    private fun collectImagePaths(data: Variant.Map): List<String> {
        val imageList = mutableListOf<String>()
        if (data.has("image_path_list")) {
            data.get("image_path_list").asList().forEach { item ->
                val path = item.asString()
                if (path.isNotBlank()) {
                    imageList.add(path)
                }
            }
        }
        return imageList
    }

    private fun finishActivitySafely(activity: Activity) {
        // Several events can ask to finish the same activity, so repeat calls do nothing once it
        // is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    /**
     * Reads other_params.html_content and returns an empty string if either the outer map or the
     * inner key is absent.
     */
    private fun getHtmlContent(data: Variant.Map): String {
        if (data.has("other_params")) {
            val otherParams = data.get("other_params").asMap()
            if (otherParams.has("html_content")) {
                return otherParams.getString("html_content")
            }
        }
        return ""
    }

    /**
     * Each register call replaces the previous listener in its slot, so only one listener per slot
     * is kept.
     */
    fun registerShareResultCallback(callback2: SharingListener) {
        shareResultCallback = callback2
    }

    fun registerShareApiCallback(callback: SharingCallback) {
        shareApiCallback = callback
    }

    fun registerShareCallback(callback: SharingErrorListener) {
        shareCallback = callback
    }

    /**
     * Reports to caller lambdas, not to registered listeners. callback gets cancel -1, error 0 and
     * success 1, while callback2 gets cancel 0, success 1 and the complete event's code. The two
     * type keys are read without a has check, so callers must supply them.
     */
    fun shareApp(params: Variant.Map, callback: (ShareSDKResult) -> Unit,
                 apiCallback: (SDKApiResult) -> Unit, callback2: (ShareSDKResult) -> Unit) {

        val shareChannel=params.getInt("share_channel_type")
        val sharePicture=params.getInt("share_content_type")
        // The share runs under the application context, so there is no activity to finish here.
        ShareChannelFactory.createSharing(shareChannel, sharePicture, params)
            .setOnFinish {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "[Share_SDK]: share app cancel", null,
                    "ShareSDKSharing.kt", "invoke", 64)
                callback(ShareSDKResult(-1, "cancel"))
                callback2(ShareSDKResult(0, "cancel"))
            }.setOnException {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share app error", null,
                    "ShareSDKSharing.kt", "invoke", 68)
                // The sharing type value is used as a string resource id. For example, errorCode 3
                // with id 0, or errorCode 2, both give "error".
                val qrResId = it.webpageSharing.sharingType
                // error code 3 comes with its own message resource
                val errorMsg = if (it.errorCode == 3 && qrResId > 0) {
                    AppGlobals.application.getString(qrResId)
                } else {
                    "error"
                }

                // Only callback hears exceptions; callback2 is not told.
                callback(ShareSDKResult(0, errorMsg))
            }.setOnComplete { errorCode, errorMsg ->
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share app error2", null,
                    "ShareSDKSharing.kt", "invoke", 73)
                // A null code or message becomes an empty string, and the status is always 0.
                callback2(ShareSDKResult(0, errorMsg ?: "", errorCode ?: ""))
            }.setOnError { errorCode, errorMsg ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share app call api", null,
                    "ShareSDKSharing.kt", "invoke", 76)
                // API results go only to apiCallback and never end the share.
                apiCallback(SDKApiResult(errorCode, errorMsg ?: ""))
            }.setOnStart {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share app complete", null,
                    "ShareSDKSharing.kt", "invoke", 79)
                // Both lambdas hear success as soon as the share starts.
                callback(ShareSDKResult(1, "success"))
                callback2(ShareSDKResult(1, "success"))
            }.shareWithContext(AppGlobals.application.applicationContext)
    }

    /**
     * Without both type keys it logs and returns, so no listener is notified.
     */
    fun shareApp(needFinishActivity: Boolean, activity: Activity, params: Variant.Map) {
        if (!params.has("share_channel_type") || !params.has("share_content_type")){
            LoggerHolder.log(1, LogTag.DEFAULT.name, "share app failed, invalid param share_channel_type or share_content_type!",
                null, "ShareSDKSharing.kt", "shareApp", 87)
            return
        }
        val shareChannel = params.getInt("share_channel_type")
        val sharePicture = params.getInt("share_content_type")
        ShareChannelFactory.createSharing(shareChannel,sharePicture,params)
            .setOnFinish {
                // With no listener registered these safe calls do nothing, but the activity can
                // still be finished.
                shareCallback?.setListener(ShareSDKResult(-1, "cancel"))
                shareResultCallback?.setListener(ShareSDKResult(0, "cancel"))
                LoggerHolder.log(4, LogTag.DEFAULT.name, "[Share_SDK]: share app cancel", null,
                    "ShareSDKSharing.kt", "invoke", 97)
                // The activity is finished on cancel, exception, complete and start, and only when
                // the caller asked for it.
                if (needFinishActivity) finishActivity(activity)
            }.setOnException {
                val qrResId = it.webpageSharing.sharingType
                val errorMsg = if (it.errorCode == 3 && qrResId > 0) {
                    AppGlobals.application.getString(qrResId)
                } else {
                    "error"
                }
                // Only shareCallback hears exceptions, and the message is picked by the same
                // resource rule as in the lambda overload.
                shareCallback?.setListener(ShareSDKResult(0, errorMsg))
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share app error", null,
                    "ShareSDKSharing.kt", "invoke", 103)
                if (needFinishActivity) finishActivity(activity)
            }.setOnComplete { errorCode, errorMsg ->
                shareResultCallback?.setListener(ShareSDKResult(0, errorMsg ?: "", errorCode ?: ""))
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share app error", null,
                    "ShareSDKSharing.kt", "invoke", 107)
                if (needFinishActivity) finishActivity(activity)
            }.setOnError { errorCode, errorMsg ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share app call api", null,
                    "ShareSDKSharing.kt", "invoke", 110)
                // API results leave the activity open, unlike the other four events.
                shareApiCallback?.setCallback(SDKApiResult(errorCode, errorMsg ?: ""))
            }.setOnStart {
                // Start counts as success for both listeners and may finish the activity at once.
                shareCallback?.setListener(ShareSDKResult(1, "success"))
                shareResultCallback?.setListener(ShareSDKResult(1, "success"))
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share app complete", null,
                    "ShareSDKSharing.kt", "invoke", 115)
                if (needFinishActivity) finishActivity(activity)
            }.shareWithActivity(activity)
    }


    /**
     * Unlike shareApp, this path never finishes an activity and reports every outcome only to
     * shareCallback.
     */
    fun shareMessage(context: Context, data: Variant.Map) {

        if (!data.has("share_app_type")){
            LoggerHolder.log(3, LogTag.DEFAULT.name, "params share_app_type invalid!", null,
                "ShareSDKSharing.kt", "shareMessage", 122)
            return
        }
        val shareType = data.getInt("share_app_type")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "share message to app shareType:$shareType", null,
            "ShareSDKSharing.kt", "shareMessage", 126)
        val content = buildShareContent(data)
        // An unsupported share_app_type makes createShareTask return null, and the safe-call chain
        // then skips all setup and the share itself.
        createShareTask(shareType, content)?.
        setOnStart {
            shareCallback?.onError(1, "success")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share message to app complete", null,
                "ShareSDKSharing.kt", "invoke", 130)
        }?.setOnFinish {
            shareCallback?.onError(-1, "cancel")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share message to app cancel", null,
                "ShareSDKSharing.kt", "invoke", 133)
        }?.setOnException {
            shareCallback?.onError(0, "error")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share message to app error", null,
                "ShareSDKSharing.kt", "invoke", 136)
        }?.shareWithContext(context)
    }

    /**
     * Maps share_app_type 15, 16 and 17 to XhsSharing, WeiboSharing and MailMasterSharing. Any
     * other value is logged and yields null.
     */
    private fun createShareTask(shareType: Int, params: SharingParams): Sharing? {
        return when (shareType) {
            15 -> {
                XhsSharing(params)
            }
            16 -> {
                WeiboSharing(params)
            }
            17 -> {
                MailMasterSharing(params)
            }
            else -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "share service not support shareType:$shareType", null,
                    "ShareSDKSharing.kt", "onRequireSharing", 179)
                null
            }
        }
    }

}
