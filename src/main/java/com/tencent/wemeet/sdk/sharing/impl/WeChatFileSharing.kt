/*
 * Shares a local file to WeChat through the open SDK. doShare stops on an empty path, on Android
 * versions below N, and on WeChat builds whose supported API level is below a fixed threshold. For
 * the last two cases it records a stat and shows a toast. Otherwise sendFile runs on a main-thread
 * scope: it builds a thumbnail, turns the file into a content URI that WeChat can read, wraps both
 * in a media message and send request, registers responseCallback and sends. The callback maps the
 * response code to onStart or onException, then unregisters itself.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class WeChatFileSharing(private val params: SharingParams) : Sharing() {

    override val sharingType: Int
        get() = com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed

    companion object {}

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    /**
     * This callback fires once per send: whatever the result, it removes itself from WechatSdk, so
     * every sendFile call must register it again.
     */
    private val responseCallback: (resp: BaseResp) -> Unit = { resp ->
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "share file callback: we chat code = ${resp.errCode}, msg = ${resp.errStr} ,type = ${resp.type}",
            null,
            "WeChatFileSharing.kt",
            "invoke",
            29
        )
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            onStart?.invoke()
        } else {
            // A null errStr is replaced by an empty message.
            onException?.invoke(SharingException(this, 1, resp.errStr ?: ""))
        }
        WechatSdk.removeRespCallback(responseCallback)
    }

    override fun doShare(activity: Activity) {
        // An empty path returns with no toast, stat or callback, so the caller gets no result at
        // all.
        if (params.filePath.isEmpty()) {
            return
        }
        // 系统版本低于 Android 7.0 时不支持分享文件到微信
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Statistics.statSticky(
                "e#file_more#wechat_system_requirement_notification#exposure",
                mapOf()
            )
            WmToast.makeTextFromResource(activity, R.string.wm_chat_os_version_too_old_toast).show()
            return
        }
        // 微信版本过低，不支持分享文件
        if (WechatSdk.api.wxAppSupportAPI < 0x27000D00) {
            Statistics.statSticky(
                "e#file_more#wechat_version_requirement#exposure", mapOf()
            )
            WmToast.makeTextFromResource(activity, R.string.wm_chat_wechat_version_too_old_toast).show()
            return
        }
        // This is only reached after the path, OS and WeChat version checks have all passed, in
        // that order.
        sendFile(activity)
    }

    /**
     * Each read of this getter writes a log entry; apply returns the resource id unchanged.
     */
    override val toastErrorResId: Int
        get() = R.string.wm_auth_wechat_sharing_error_toast.apply {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "wechat file sharing toast error",
                null,
                "WeChatFileSharing.kt",
                "toastErrorResId",
                103
            )
        }

    /**
     * Like the error toast id, each read logs and returns the id unchanged.
     */
    override val toastSuccessResId: Int
        get() = R.string.wm_auth_wechat_sharing_success_toast.apply {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "wechat file sharing toast success",
                null,
                "WeChatFileSharing.kt",
                "toastSuccessResId",
                98
            )
        }

    private fun sendFile(context: Context) {
        MainScope().launch {
            // A bitmap supplied by the caller is used as is; otherwise the app logo is decoded on
            // the IO dispatcher and the coroutine resumes on the main thread.
            val summaryBitmap = params.bitmap ?: withContext(Dispatchers.IO) {
                BitmapFactory.decodeResource(context.resources, com.tencent.wemeet.sdk.auth.R.drawable.wm_share_app_logo)
            }
            val fileObjectPath = createFileUriString(context, File(params.filePath))

            val wxFileObject = WXFileObject()
            wxFileObject.filePath = fileObjectPath

            // 缩略图按固定宽度缩放，保持原图宽高比
            val thumbWidth = DimenUtil.dp2px(80.0f)
            // The height follows the source aspect ratio; for example, with a width of 240 px and
            // a 600x400 source, the height is 240 / 600 * 400 = 160.
            val thumbHeight = thumbWidth.toFloat() / summaryBitmap.width * summaryBitmap.height
            // toInt truncates any fractional height, and the filter flag smooths the downscale.
            val thumbBmp =
                Bitmap.createScaledBitmap(summaryBitmap, thumbWidth, thumbHeight.toInt(), true)

            val wxMediaMessage = WechatSdk.createWxMessageFromBitmap(
                File(params.filePath).name,
                params.summary,
                wxFileObject,
                thumbBmp
            )

            val sendReq = WechatSdk.createSendReq(
                wxMediaMessage,
                WechatSdk.createTransactionId("file"),
                params.scene
            )

            // The callback is registered before sendReq so that a response arriving right after
            // the send still reaches it.
            WechatSdk.addRespCallback(responseCallback)
            // coroutineScope suspends until the inner launch, which calls sendReq on the main
            // dispatcher, completes.
            coroutineScope {
                launch {
                    WechatSdk.api.sendReq(sendReq)
                }
            }
        }
    }

    private fun createFileUriString(context: Context, file: File): String {
        // The URI comes from FileProviderSwitch. Read permission is granted to WeChat's package so
        // it can open the URI, and its string form becomes WXFileObject.filePath.
        val uri = FileProviderSwitch.getUri(context, file)
        context.grantUriPermission(
            "com.tencent.mm",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return uri.toString()
    }
}
