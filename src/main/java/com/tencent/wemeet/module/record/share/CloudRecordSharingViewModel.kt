/*
 * Shares a cloud recording from a stateful view model. The public entry points store a callback,
 * plus a type or a trigger source, then send the caller's data through handle wrapped by
 * buildShareItem. The update* methods and shareContent take content maps and act on them. Email
 * and SMS go through handleScheduleAction, which finds the target app in shareConfig and reports
 * the outcome back through handle. WeChat mini-program content gets a thumbnail shrunk under a
 * byte limit before sending. Other content goes to a ShareResultCallback as a Sharing object or is
 * copied to the clipboard, so the matching entry point has to run before that content is handled.
 */
package com.tencent.wemeet.module.record.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import app.invite.getInviteRuntime
import app.style.MenuItemStyle
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.factory.SharingFactory
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniProgramSharing
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.ThumbLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * @Desc 云录制分享 viewModel
 */
class CloudRecordSharingViewModel(context: Context) : LocalStatefulViewModel(ModuleRuntime.getInviteRuntime(), 955886653) {
    /**
     * Used by the thumbnail, email and SMS paths, which get no context of their own.
     */
    private var appContext = context
    /**
     * Sent as sub_type by buildShareItem for every share. Only shareWithType changes it, so the
     * other entry points reuse the last value, or 1 if it was never set.
     */
    private var shareType: Int = 1
    /**
     * Reported as trigger_from in buildShareData. shareViaMail and shareViaSms overwrite it, and
     * the value stays for later shares.
     */
    private var triggerFrom = "2"
    /**
     * One-shot: doSharing clears it after its single call.
     */
    private var shareCallback: ShareResultCallback? = null
    private var completionCallback: CompletionCallback? = null
    private var shareConfig: MenuItemStyle? = null
    private var shareData: Variant.Map? = null
    private var receivers: Array<String>? = null

    //分享逻辑
    private fun handleScheduleAction(context: Context, subject: String = "", message: String = "", receivers: Array<String>? = null,
                                     type: Int = 0, attachment: Uri? = null) {
        var packageName = ""
        var thirdVersionName = ""
        // The subtitle must hold at least two non-empty comma-separated parts. For example,
        // "com.example.mail,8.2" gives package "com.example.mail" and version "8.2". With fewer
        // parts it returns without sharing or calling completionCallback. A null shareConfig
        // leaves both strings empty and goes on.
        shareConfig?.let { config ->
            val parts = config.subtitle?.split(",") ?: emptyList()
            if (parts.size <= 1 || TextUtils.isEmpty(parts[0]) || TextUtils.isEmpty(parts[1])) {
                return
            }
            packageName = parts[0]
            thirdVersionName = parts[1]
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "context = [$context], subject = [$subject], message = [$message], receivers = [${(receivers)}], type = [$type], attachment = [$attachment]",
            null, "CloudRecordSharingViewModel.kt", "handleScheduleAction", 211)
        // 25 is the email path and 26 the SMS path. Any other type sends nothing but still calls
        // completionCallback below.
        when (type) {
            25 -> {
                emailAction(context, subject, message, receivers, packageName, thirdVersionName, attachment)
            }
            26 -> {
                MessageAppResolver.sendMessage(context, message, packageName, thirdVersionName, receivers)
                // Link type 4 is reported here whatever sendMessage returns.
                handle(145023867, buildShareData(context, 4, packageName, triggerFrom))
            }
            else -> {
            }
        }
        // Runs after either path, whether or not an app accepted the intent.
        completionCallback?.onFinished()
    }
    //邮箱分享
    private fun emailAction(context: Context, subject: String, message: String, receivers: Array<String>?, packageName: String, thirdVersionName: String, attachment: Uri?) {
        // Email is tried first and reported as link type 5; if no mail app handles it, the message
        // is sent by SMS and reported as type 4.
        if (EmailAppResolver.sendEmailIntent(context, receivers, subject, message, packageName, thirdVersionName, attachment)) {
            handle(145023867, buildShareData(context, 5, packageName, triggerFrom))
            return
        }
        // If neither email nor SMS is handled, nothing is reported through handle.
        if (MessageAppResolver.sendMessage(context, message, packageName, thirdVersionName, receivers)) {
            handle(145023867, buildShareData(context, 4, packageName, triggerFrom))
        }
    }
    //sharedata 组装
    private fun buildShareData(context: Context, inviteLinkType: Int, packageName: String, from: String): Variant.Map {
        // Only types 5 and 6 add the resolved app name of packageName. Every other type, including
        // 4 for SMS, carries only trigger_from.
        return when (inviteLinkType) {
            5 -> {
                Variant.ofMap(
                    "mail_app_name" to PackageUtil.getAppName(context, packageName, packageName),
                    "trigger_from" to from
                )
            }
            6 -> {
                Variant.ofMap(
                    "calendar_app_name" to PackageUtil.getAppName(context, packageName, packageName),
                    "trigger_from" to from)
            }
            else -> Variant.ofMap(
                "trigger_from" to from
            )
        }
    }
    /**
     * Signals the end of a mail, SMS, clipboard or handleScheduleAction flow.
     */
    fun interface CompletionCallback {
        fun onFinished()
    }
    /**
     * Receives the Sharing object that doSharing builds for a callback-based share.
     */
    fun interface ShareResultCallback {
        fun onResult(sharing: Sharing)
    }
    fun dismiss() {
        handle(43299428, Variant.EMPTY)
    }
    //带有回调的分享
    fun shareWithCallback(shareData: Variant.Map?, callback: CompletionCallback) {
        this.completionCallback = callback
        handle(1217505392, buildShareItem(2,shareData))
    }

    //外部调用 带不同参数的分享
    fun shareWithType(type: Int, shareData: Variant.Map?, callback: ShareResultCallback) {
        // Both fields must be set before handle runs, because buildShareItem reads shareType and
        // doSharing later needs shareCallback.
        shareType = type
        shareCallback = callback
        handle(1217505392, buildShareItem(1,shareData))
    }
    //微信分享
    fun doShareByWechat(shareParams: SharingParams, activityId: String, meetingCode: String, isWeChatSdkPreview: Boolean) {
        val sharing = WechatMiniProgramSharing(activityId, meetingCode, shareParams, isWeChatSdkPreview, false)
        // Success and user-cancel show nothing. Code 4 shows share_error, code 3 shows
        // wechat_not_installed, and any other code shows the generic meeting_sharing_error toast.
        sharing.send { errorCode: Int, msg: String? ->
            if (errorCode == WechatSdk.ErrorCode2.success) {
                LogTag.DEFAULT
            } else if (errorCode == WechatSdk.ErrorCode2.userCancel) {
                LogTag.DEFAULT
            } else if (errorCode == 4) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp,  msg：$msg",
                    null, "CloudRecordSharingViewModel.kt", "invoke", 159)
                SystemToast.makeToast(
                    AppGlobals.application,
                    R.string.share_error,
                    0
                ).show()
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp , code：$errorCode msg：$msg",
                    null, "CloudRecordSharingViewModel.kt", "invoke", 163)
                if (errorCode == 3) {
                    SystemToast.makeToast(
                        AppGlobals.application,
                        com.tencent.wemeet.sdk.auth.R.string.wechat_not_installed,
                        0
                    ).show()
                } else {
                    SystemToast.makeToast(
                        AppGlobals.application,
                        com.tencent.wemeet.module.base.R.string.meeting_sharing_error,
                        0
                    ).show()
                }
            }
        }
    }
    //邮箱
    fun shareViaMail(shareData: Variant.Map?, callback: CompletionCallback,from:String="2") {
        // The source and the callback are kept in fields so handleScheduleAction and
        // buildShareData can use them once the email content arrives through updateShareToEmail.
        // Item type 5.
        this.triggerFrom=from
        this.completionCallback = callback
        handle(1217505392, buildShareItem(5,shareData))
    }
    //短信
    fun shareViaSms(shareData: Variant.Map?, callback: CompletionCallback,from:String="2") {
        // Same as shareViaMail but with item type 4, and the content arrives through
        // updateShareToSms.
        this.triggerFrom=from
        this.completionCallback = callback
        handle(1217505392, buildShareItem(4,shareData))
    }
    //改变分享配置
    fun setShareConfig(config: MenuItemStyle?) {
        // Holds the target app as "package,version" in the subtitle. It must be non-null before
        // updateShareToEmail or updateShareToSms, which otherwise do nothing.
        this.shareConfig = config
    }
    //改变分享内容data
    fun setShareData(shareData: Variant.Map) {
        this.shareData = shareData
    }

    private fun doSharing(context: Context, content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "doSharing: content = $content, type = $shareType,context = $context",
            null, "CloudRecordSharingViewModel.kt", "doSharing", 242)
        // The callback branch needs a pending shareCallback and a sub_type of Variant type 3.
        // Otherwise the content is checked for a string message. If neither holds, nothing happens
        // and no callback fires.
        if (null != shareCallback && content["sub_type"].type() == 3) {
            val imageUrl = content.getString("icon_url")
            // Body text is optional and becomes "" when the "text" key is absent. The subject,
            // summary, url and icon_url keys are read without a presence check.
            val sharingParams = SharingParams(content.getString("subject"), content.getString("summary"),
                content.getString("url"), Thumb("logo", 0, imageUrl, ""), context.packageName,
                context.getString(ModuleBase.appNameRes),"", if (content.has("text")) content.getString("text") else "",
                contentType = 10)
            val subType: Int = content["sub_type"].asInt()
            shareCallback?.onResult(SharingFactory.create(subType, sharingParams))
            shareCallback = null
        } else if (content["message"].type() == 2) {
            val message = content["message"].asString()
            // An empty message skips the clipboard, but the completion callback still fires.
            if (message.isNotEmpty()) {
                ClipboardUtil.copyTextToClipboard(context, message)
            }
            completionCallback?.onFinished()
        }
    }
    //wechat  分享内容
    fun updateShareToWhatsAppMiniProgramWithPrivate(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp: $newValue",
            null, "CloudRecordSharingViewModel.kt", "updateShareToWhatsAppMiniProgramWithPrivate", 91)
        // Values are read before the asynchronous load so both listener branches share them.
        // activity_id is optional and defaults to "".
        val subject = newValue.getString("subject")
        val summary = newValue.getString("summary")
        val activityId = if (newValue.has("activity_id")) newValue.getString("activity_id") else ""
        val meetingCode = newValue.getString("meeting_code")
        val isWeChatSdkPreview = newValue.getBoolean("is_wechat_sdk_preview")
        val url = newValue.getString("url")
        val path = newValue.getString("mp_url")
        ThumbLoader.load(
            ThumbLoader.ThumbRequest(
                newValue.getString("icon_url")
            ),
            object : ThumbLoader.ThumbLoadListener(){
                override fun onLoadFailed(req: ThumbLoader.ThumbRequest, e: Exception) {
                    // The default drawable replaces a failed download, so a WeChat share is still
                    // attempted with a bundled thumbnail.
                    MainScope().launch {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp, share with remote thumb download thumb fail",
                            null, "CloudRecordSharingViewModel.kt", "invokeSuspend", 124)
                        val defaultBitmap = BitmapFactory.decodeResource(appContext.resources, R.drawable.wm_invite_cloud_record_share_default_icon)
                        val thumbData = getSuitableBitmapData(defaultBitmap)
                        val params = SharingParams(
                            subject, summary,
                            url, Thumb(thumbData),
                            appContext.packageName, appContext.getString(ModuleBase.appNameRes),
                            path, ""
                        )
                        doShareByWechat(params,activityId,meetingCode,isWeChatSdkPreview)
                    }
                }

                override fun onLoadSucceeded(req: ThumbLoader.ThumbRequest, bitmap: Bitmap) {
                    // MainScope runs on the main dispatcher, so the shrinking and sending happen
                    // there.
                    MainScope().launch {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp ,share with remote thumb download thumb success",
                            null, "CloudRecordSharingViewModel.kt", "invokeSuspend", 106)
                        val thumbData = getSuitableBitmapData(bitmap)
                        val params = SharingParams(
                            subject, summary,
                            url, Thumb(thumbData),
                            appContext.packageName, appContext.getString(ModuleBase.appNameRes),
                            path, ""
                        )
                        doShareByWechat(params,activityId,meetingCode,isWeChatSdkPreview)
                    }
                }
            })
    }

    fun updateShareToEmail(newValue: Variant.Map) {
        shareConfig?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_email: $newValue",
                null, "CloudRecordSharingViewModel.kt", "updateShareToEmail", 177)
            val body = newValue.getString("message")
            val subject = newValue.getString("subject")
            val filePath=newValue.getString("ics_file_path")
            // An .ics file becomes a FileProvider Uri attachment only if it exists. Otherwise the
            // email goes without an attachment.
            val uri=if (StorageUtils.fileExists(filePath)){
                FileProviderSwitch.getUri(appContext, File(filePath))
            }else{
                null
            }
            // Type 25 selects emailAction inside handleScheduleAction, which falls back to SMS.
            handleScheduleAction(appContext,subject,body,receivers, 25,uri)
        }
    }

    fun updateShareToSms(newValue: Variant.Map) {
        shareConfig?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_sms: $newValue",
                null, "CloudRecordSharingViewModel.kt", "updateShareToSms", 191)
            val body = newValue.getString("message")
            // No subject, receivers or attachment are passed, so the defaults apply.
            handleScheduleAction(appContext, message = body, type = 26)
        }
    }

    /**
     * 根据stub上抛的内容信息，选择构建分享内容的postbo
     */
    fun shareContent(content: Variant.Map) {
        doSharing(appContext,content)
    }

    private suspend fun getSuitableBitmapData(bitmap: Bitmap):ByteArray{
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        //bitmap和byte数组来回转换，每次都从原图按累计比例缩放
        var scaledBitmap = bitmap
        var scale = 0.75
        //scale小于0.1放弃压缩
        while (scale > 0.1) {
            val data = WechatSdk.bmpToByteArray(scaledBitmap, true)
            if (data.size < 131072) {
                return data
            }
            LoggerHolder.log(3, LogTag.DEFAULT.name, "${data.size} is too long",
                null, "CloudRecordSharingViewModel.kt", "getSuitableBitmapData", 72)
            val newBitmap = Bitmap.createBitmap(
                (bitmap.width * scale).toInt(),
                (bitmap.height * scale).toInt(), Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(newBitmap)
            // Drawing from the original, not the previous copy, keeps each size at one resample.
            canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height),
                Rect(0, 0, newBitmap.width, newBitmap.height), paint)
            scale *= 0.75
            scaledBitmap = newBitmap
        }
        LoggerHolder.log(1, LogTag.DEFAULT.name, "no suitable size",
            null, "CloudRecordSharingViewModel.kt", "getSuitableBitmapData", 82)
        // If no size fits, the caller gets an empty byte array and passes it on to Thumb.
        return byteArrayOf()
    }

    /**
     * Wraps caller data for handle. A null shareData becomes an empty Variant, and sub_type always
     * carries the current shareType.
     */
    fun buildShareItem(type: Int, shareData: Variant.Map?): Variant.Map =
        Variant.ofMap(
            "type" to type,
            "cloud_record_share_item" to (shareData ?: Variant.empty()),
            "sub_type" to shareType,
        )

    companion object
}
