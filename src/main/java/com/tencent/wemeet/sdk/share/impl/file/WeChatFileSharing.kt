/*
 * Shares a local file into a WeChat chat session. doShare and onPrepareContext run the same
 * checks: a non-empty path, Android N or later, and a minimum WeChat support API. Each failed
 * version check records a statistic and shows a toast. sendWXFile then exposes the file as a
 * content URI with read permission granted. It scales the app logo into a thumbnail on the IO
 * dispatcher, builds a session send request and registers a response callback on WechatSdk before
 * sending. The callback reports the result through onStart or onException and unregisters itself,
 * so each send gets exactly one response.
 */
package com.tencent.wemeet.sdk.share.impl.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import sharing2.ShareParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeChatFileSharing(
    private val params: ShareParams
) : Sharing() {
    companion object

    /**
     * An object expression is used instead of a lambda so that `this` inside invoke is the
     * callback itself. That lets it remove the exact instance added before sendReq.
     */
    private val callback = object : (BaseResp) -> Unit {
        override fun invoke(resp: BaseResp) {
            LoggerHolder.d(
                LogTag.DEFAULT.name,
                "share file callback: we chat code = ${resp.errCode}, msg = ${resp.errStr} ,type = ${resp.type}"
            )
            // Only errCode 0 counts as success. Any other code is reported as SharingException
            // code 1, with errStr or an empty string as the message.
            if (resp.errCode == 0) {
                onStart?.invoke()
            } else {
                onException?.invoke(
                    SharingException(
                        this@WeChatFileSharing,
                        1,
                        resp.errStr ?: ""
                    )
                )
            }
            // Removal happens after every response, success or failure, so a later send must
            // register again.
            WechatSdk.removeRespCallback(this)
        }
    }



    /**
     * The file is passed to WeChat as a content URI string rather than a raw path, so the
     * receiving package needs an explicit read grant on that URI.
     */
    private fun getFileUri(context: Context, file: File): String {
        val uri = FileProviderSwitch.getUri(context, file)
        // 授予微信读取该文件Uri的权限
        context.grantUriPermission(
            "com.tencent.mm",
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return uri.toString()
    }

    private fun sendWXFile(context: Context) {
        LogTag.DEFAULT
        val fileObj = WXFileObject()
        val packageContext = context
        // The URI is resolved and granted on the calling thread before the coroutine starts.
        // fileObj carries this URI, not params.filePath.
        val uriFilePath = getFileUri(packageContext, File(params.filePath))

        fileObj.filePath = uriFilePath
        // The coroutine starts on the main dispatcher. Only the bitmap work moves to
        // Dispatchers.IO, and building and sending the request happen back on main.
        MainScope().launch {
            val bmp = withContext(Dispatchers.IO) {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val appLogo = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.wm_share_app_logo,
                    options
                )
                // The height keeps the logo's aspect ratio. For example, if dp2px(80f) returns 240
                // and the logo is 512x256, the height is 240 / 512 * 256 = 120. The float result
                // is truncated by toInt.
                val targetWidth = DimenUtil.dp2px(80f)
                val targetHeight = (targetWidth.toFloat() / appLogo.width * appLogo.height).toInt()
                val ret = Bitmap.createScaledBitmap(appLogo, targetWidth, targetHeight, true)
                // The source is freed once scaled, unless createScaledBitmap returned the source
                // itself.
                if (ret !== appLogo) appLogo.recycle()
                ret
            }

            // Only a recycled bitmap is caught here; in that case the share stops with just a log
            // entry and no callback fires.
            if (bmp.isRecycled) {
                LoggerHolder.e(LogTag.DEFAULT.name, "wechat send error, bitmap is null or recycled.")
            } else {
                // The message title is the file's last path segment, for example report.pdf for a
                // path ending in /docs/report.pdf.
                val message = WechatSdk.createWxMessageFromBitmap(
                    File(params.filePath).name,
                    params.summary, fileObj, bmp
                )
                val req = WechatSdk.createSendReq(
                    message,
                    WechatSdk.createTransactionId("file"),
                    SendMessageToWX.Req.WXSceneSession
                )
                // The callback is registered before sendReq so that it is already listening when
                // WeChat responds.
                WechatSdk.addRespCallback(callback)
                // coroutineScope suspends until the inner launch completes, so sendReq runs on the
                // main dispatcher inside this coroutine.
                coroutineScope {
                    launch {
                        LogTag.DEFAULT
                        WechatSdk.api.sendReq(req)
                    }
                }
            }
        }
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    override val sharingType: Int get() {
        return R.string.wechat_not_installed
    }

    override fun doShare(activity: Activity) {
        LogTag.DEFAULT
        // An empty path ends the call with no toast, statistic or callback.
        if (params.filePath.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Statistics.statSticky("e#file_more#wechat_system_requirement_notification#exposure", mapOf())
            WmToast.makeTextFromResource(activity, R.string.wm_chat_os_version_too_old_toast).show()
            return
        }

        // The installed WeChat's reported support API is compared with a fixed minimum; an older
        // value stops the share before anything is sent.
        if (WechatSdk.api.getWXAppSupportAPI() < 0x27000D00) {
            Statistics.statSticky("e#file_more#wechat_version_requirement#exposure", mapOf())
            WmToast.makeTextFromResource(activity, R.string.wm_chat_wechat_version_too_old_toast).show()
            return
        }

        sendWXFile(activity)
    }

    /**
     * Runs the same checks and send as doShare for callers that have only a Context, which is then
     * used for the toasts and the URI grant.
     */
    override fun onPrepareContext(context: Context) {
        LogTag.DEFAULT
        if (params.filePath.isEmpty()) {
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Statistics.statSticky("e#file_more#wechat_system_requirement_notification#exposure", mapOf())
            WmToast.makeTextFromResource(context, R.string.wm_chat_os_version_too_old_toast).show()
            return
        }

        if (WechatSdk.api.getWXAppSupportAPI() < 0x27000D00) {
            Statistics.statSticky("e#file_more#wechat_version_requirement#exposure", mapOf())
            WmToast.makeTextFromResource(context, R.string.wm_chat_wechat_version_too_old_toast).show()
            return
        }

        sendWXFile(context)
    }

    /**
     * A debug line is logged each time this property is read.
     */
    override val toastErrorResId: Int
        get() {
            LoggerHolder.d(LogTag.DEFAULT.name, "wechat file sharing toast error")
            return R.string.wm_auth_wechat_sharing_error_toast
        }

    override val toastSuccessResId: Int
        get() {
            LoggerHolder.d(LogTag.DEFAULT.name, "wechat file sharing toast success")
            return R.string.wm_auth_wechat_sharing_success_toast
        }
}
