/*
 * Routes the platform calls "Send", "IsSharingAvailable", "ShareContent" and
 * "OpenShareBoardFromWeb" to private suspend handlers that check which sharing targets exist,
 * share files, links, SMS and email, or open a web share board. ShareContent picks a path from
 * "share_action" and reports 0 or 1. For the link path, sub_type 7 builds WeChat mini program
 * params on the IO dispatcher and shrinks the cover image to at most 32 KB. OpenShareBoardFromWeb
 * suspends on a cached share-board kit until ShareBoardCallback resumes it with a result map or
 * cancels it. The shared shareBoardKit field is set by openShareBoardFromWeb and cleared by its
 * cancellation handler and by the callback.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.CoverImage
import com.tencent.wemeet.sdk.sharing.MiniProgramSharingParams
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WeChatMiniProgramSharing
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.web.dialog.NXWebUrlSharingToolKit
import com.tencent.wemeet.sdk.web.dialog.WebSharingBase
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * MethodChannel name ："Sharing"
 */
object SharingMethodChannel : PlatformChannelService.PlatformMethodChannel(
    "Sharing"
) {

    /**
     * Created on the first share-board request and reused after that. It is set back to null once
     * a share choice resumes the waiting call or that call is cancelled, so the next request
     * builds a fresh kit against its own activity.
     */
    private var shareBoardKit: NXWebUrlSharingToolKit? = null

    /**
     * Maps each channel method name to its handler. The Boolean and Int wrappers take a plain
     * handler, while "OpenShareBoardFromWeb" uses its own handler object so that the Variant built
     * by buildResult is returned as it stands.
     */
    private val methods = mapOf(
        "Send" to createBooleanMethod(::shareFile),
        "IsSharingAvailable" to createBooleanMethod(::isSharingAvailable),
        "ShareContent" to createIntMethod(::shareContent),
        "OpenShareBoardFromWeb" to object :
            PlatformChannelService.PlatformMethodChannel.PlatformMethodHandlerWithoutVariant {
            override suspend fun handle(call: PlatformMethodCall, params: Variant): Any {
                return openShareBoardFromWeb(call, params)
            }
        }
    )

    /**
     * Read at call time, so it sees methodHandlers after the object has been initialized.
     */
    override fun getMethodHandlers() = methodHandlers


    private val methodHandlers = methods

    // result codes of the share actions: 0 on success, 1 on failure
    private suspend fun shareLinkContent(activity: Activity, variant: Variant.Map): Int {
        // sub_type picks the target: 7 goes to the mini program path, and any other value is
        // handed to SharingFactory as the sharing type.
        val sharingType = variant.get("sub_type").asInt()

        if (sharingType == 7) {
            // WeChat mini program
            return shareMiniApp(activity, variant)
        } else {
            val iconUrl: String = variant.getString("icon_url")
            val pictureUrl: String = variant.getString("img_path")
            val title: String = variant.getString("subject")
            val thumb = Thumb("logo", 0, iconUrl, pictureUrl)
            val description: String = variant.getString("summary")
            val packageName: String = activity.packageName
            val appName: String = activity.getString(ModuleBase.appNameRes)
            val url: String = variant.getString("url")
            val deepLink: String = variant.getString("mp_url")
            var message = ""
            // "text" is optional, and without it the message stays empty.
            if (variant.has("text")) {
                message = variant.getString("text")
            }
            val params = SharingParams(
                title, description, url, thumb, packageName, appName, deepLink, message,
                from = 10
            )
            SharingFactory.create(sharingType, params).shareWithActivity(activity)
        }
        // The link branch returns 0 here, so 0 only means a share was started.
        return 0
    }

    /**
     * Returns 1 when no email app resolves or when EmailAppResolver.sendEmailIntent reports false.
     * Otherwise it returns 0.
     */
    private suspend fun shareToEmail(context: Context, variant: Variant.Map): Int {

        val body = variant.getString("message")
        val subject = variant.getString("subject")
        val attachmentPath = variant.getString("attachment")
        // A missing attachment file is not an error: the mail is still sent, just without an
        // attachment Uri.
        val fileExist = StorageUtils.fileExists(attachmentPath)
        var attachment: Uri? = null
        //第三方邮件分享
        if (fileExist) {
            attachment = FileProviderSwitch.getUri(context, File(attachmentPath))
        }
        var address: Array<String>? = null
        if (variant.has("recipients")) {
            // Each recipient is passed as a separate address.
            val recipientList = variant.get("recipients").asList()
            address = Array(recipientList.size()) { recipientList.get(it).asString() }
        }
        val emailApps = EmailAppResolver.queryEmailActivities(AppGlobals.getApplication())
        if (emailApps.isEmpty()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "[sharing], emailApps is empty", null,
                "SharingMethodChannel.kt", "shareToEmail", 235
            )
            return 1
        }
        // The first activity that resolves is the one used, so the user is not asked to choose an
        // email app.
        val packageName = emailApps[0].activityInfo.packageName
        val name = emailApps[0].activityInfo.name
        val sendEmail = EmailAppResolver.sendEmailIntent(
            context,
            address,
            subject,
            body,
            packageName,
            name,
            attachment
        )
        return if (!sendEmail) 1 else 0
    }

    /**
     * Follows the same pattern as shareToEmail: returns 1 when no messaging app resolves or
     * sending fails, otherwise 0, and always uses the first app that resolves.
     */
    private suspend fun shareToSMS(context: Context, variant: Variant.Map): Int {
        val message = variant.getString("message")
        val smsApps = MessageAppResolver.queryMessageActivities(context)
        if (smsApps.isEmpty()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "[sharing], smsApps is empty", null,
                "SharingMethodChannel.kt", "shareToSMS", 208
            )
            return 1
        }
        var address: Array<String>? = null
        if (variant.has("recipients")) {
            // The whole recipients list is turned into one string through the list's toString and
            // passed as a single array element.
            address = arrayOf(variant.get("recipients").asList().toString())
        }
        val packageName = smsApps[0].activityInfo.packageName
        val name = smsApps[0].activityInfo.name
        val sendSms = MessageAppResolver.sendMessage(
            context,
            message,
            packageName,
            name,
            address
        )
        return if (!sendSms) 1 else 0
    }

    /**
     * share_channel codes: 1 means WeChat is installed, 2 means it is installed and also supports
     * the API, 3 is WeWork, 4 is QQ, 8 means at least one email activity resolves and 9 means at
     * least one messaging activity resolves. Any other code is logged as a fault and reported as
     * unavailable.
     */
    private suspend fun isSharingAvailable(
        call: PlatformMethodCall,
        params: Variant
    ): Boolean {
        val shareChannel = params.asMap().getInt("share_channel")

        return when (shareChannel) {
            1 -> {
                // wx
                WechatSdk.isWxInstalled()
            }

            2 -> {
                // wx, api supported
                WechatSdk.isWxInstalled() && WechatSdk.isWxSupportApi()
            }

            3 -> {
                // wework
                WeworkSdk.isWeworkInstalled()
            }

            4 -> {
                // qq
                QQSdk.isQQInstalled()
            }

            8 -> {
                // email
                EmailAppResolver.queryEmailActivities(AppGlobals.getApplication()).isNotEmpty()
            }

            9 -> {
                // sms
                MessageAppResolver.queryMessageActivities(AppGlobals.getApplication()).isNotEmpty()
            }

            else -> {
                logFault(
                    "[sharing], unimplemented share_channel $shareChannel",
                    "SharingMethodChannel.kt", "isSharingAvailable", 106
                )

                false
            }
        }
    }

    /**
     * Builds the map that is returned to the web side, e.g. data is the chosen config, action is 2
     * and success is true.
     */
    private fun buildResult(config: Variant.Map, action: Int, success: Boolean): Variant {
        return Variant.ofMap(
            "data" to config,
            "action" to action,
            "success" to success
        ).variant
    }

    private suspend fun openShareBoardFromWeb(
        call: PlatformMethodCall,
        params: Variant
    ): Variant {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "openShareBoardFromWeb = $params", null,
            "SharingMethodChannel.kt", "openShareBoardFromWeb", 113
        )
        // Without a base activity there is nothing to show the board on, so the method returns at
        // once with action 1 and success false.
        val activity = call.getActivityContext()?.baseActivity

        if (activity == null) {
            return buildResult(Variant.empty().asMap(), 1, false)
        }

        // The coroutine stays suspended until ShareBoardCallback either resumes it with the chosen
        // share or cancels it. Cancelling it makes the caller get a CancellationException instead
        // of a result.
        return suspendCancellableCoroutine { continuation ->
            if (shareBoardKit == null) {
                shareBoardKit = NXWebUrlSharingToolKit(activity)
                // The kit is set up with its own board hidden and its default channels off, so
                // only the action passed in from the web config is handled.
                shareBoardKit!!.setUpConfig(
                    WebSharingBase.ShareConfig().enable().setShowSharingBoard(false).useDefaultTitle().setStyle(1)
                        .setRowLimit(1).setUrl("").setDefaultChannelsEnabled(false)
                )
            }
            // A copy is taken so that the kit and the result map do not share the caller's
            // Variant.
            val config = params.copy().asMap()
            shareBoardKit!!.handleSharingAction(config)
            // The listener is set again on every call, which binds the kit to the continuation of
            // the current call.
            shareBoardKit!!.setListener(ShareBoardCallback(continuation))
            // Clearing the listener and the kit on cancellation stops a later callback from trying
            // to resume a continuation that is already finished.
            continuation.invokeOnCancellation {
                shareBoardKit?.setListener(null)
                shareBoardKit = null
            }
        }
    }

    private suspend fun shareFile(
        call: PlatformMethodCall,
        params: Variant
    ): Boolean {
        // Falls back to the application context when the call has no activity. This is why the
        // chooser is started with FLAG_ACTIVITY_NEW_TASK.
        val context: Context = call.getActivityContext()?.context ?: AppGlobals.getApplication()

        val path = params.asMap().getString("uri")
        var uri: Uri = Uri.parse(path)
        val s = MimeTypeMap.getFileExtensionFromUrl(path)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(s) ?: "*/*"
        var type = mimeType
        if (path.endsWith("jpg") || path.endsWith("jpeg") || path.endsWith("png") || path.endsWith("bmp")) {
            type = "image/*"
        }

        // file:// uris are shared through the file provider
        if (uri.scheme == "file") {
            // The file Uri is swapped for one from FileProviderSwitch, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
            uri = FileProviderSwitch.getUri(context, File(uri.path ?: ""))
        }

        val intent: Intent = Intent(Intent.ACTION_SEND)
            .setDataAndType(uri, type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, uri)

        context.startActivity(
            Intent.createChooser(
                intent,
                context.getString(R.string.share_to)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

        // True only means the chooser was started, not that anything was shared. If startActivity
        // throws, the exception propagates.
        return true
    }

    private suspend fun shareContent(
        call: PlatformMethodCall,
        params: Variant
    ): Int {
        // The handlers get a copy of the params, while share_action is read from the original.
        val config = params.copy().asMap()
        val context = call.getActivityContext()
        val activity = context?.activity

        if (activity == null) {
            return 1
        }

        val shareAction = params.asMap().getInt("share_action")
        // The action equal to ChannelVersion.INSTANCE.version selects link sharing, 4 selects SMS
        // and 5 selects email. Any other action is logged and gives 1.
        val resultCode = if (shareAction == ChannelVersion.INSTANCE.version) {
            shareLinkContent(activity, config)
        } else if (shareAction == 4) {
            shareToSMS(activity, config)
        } else if (shareAction == 5) {
            shareToEmail(activity, config)
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "[sharing], not supported action $shareAction", null,
                "SharingMethodChannel.kt", "shareContent", 172
            )
            1
        }

        return resultCode
    }

    //  微信小程序分享
    private suspend fun shareMiniApp(activity: Activity, variant: Variant.Map): Int {
        // Building the params may decode and compress an image, so it runs on the IO dispatcher.
        val params: MiniProgramSharingParams? = withContext(Dispatchers.IO) {
            createMiniProgramSharingParams(variant)
        }

        // A null result means the param builder caught an exception, which is reported as failure
        // code 1.
        if (params == null) return 1
        // do share action
        params?.let {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "on share send $it ", null,
                "SharingMethodChannel.kt", "shareMiniApp", 250
            )

            WeChatMiniProgramSharing(params).let {
                // The success and error callbacks only log, because this method has already
                // returned 0 by the time they run.
                it.setOnSuccess {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "on share onComplete", null,
                        "SharingMethodChannel.kt", "invoke", 253
                    )
                }

                it.setOnException { e ->
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "on share errorCallback :${e.errorCode}, ${e.errorMessage}", null,
                        "SharingMethodChannel.kt", "invoke", 256
                    )

                    // For error code 3, sharingType is passed to Toast.makeText as an Int, which
                    // selects the string-resource overload, and the toast is shown only when it is
                    // positive.
                    if (e.errorCode == 3 && it.sharingType > 0) {
                        Toast.makeText(AppGlobals.getApplication(), it.sharingType, Toast.LENGTH_SHORT).show()
                    }
                }

                it.shareWithActivity(activity)
            }
        }

        return 0
    }

    /**
     * Any exception thrown while reading the variant or loading the image is logged and turned
     * into null.
     */
    private suspend fun createMiniProgramSharingParams(variant: Variant.Map): MiniProgramSharingParams? {
        return try {
            val pagePath: String =
                variant.getString("activity_id")

            val imageUrl: String = variant.getString("icon_url")
            val pictureUrl: String = variant.getString("img_path")
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "img_path $pictureUrl  imageUrl $imageUrl", null,
                "SharingMethodChannel.kt", "createMiniProgramSharingParams", 271
            )

            val url: String = variant.getString("url")

            val title: String = variant.getString("subject")
            val description: String = variant.getString("summary")

            val shouldShare: Boolean = variant.getBoolean("is_secret_message")

            // A cover image is loaded only when img_path is non-empty. A thumb is made when either
            // img_path or icon_url is non-empty, and when both are empty, thumb is null.
            val coverImage = if (pictureUrl.length > 0) getCoverImage(pictureUrl) else null
            val thumb = if (imageUrl.length > 0 || pictureUrl.length > 0) {
                Thumb(
                    "share_thumb_data",
                    0,
                    imageUrl,
                    pictureUrl
                )
            } else {
                null
            }
            // A null mp_url becomes an empty path when the params are built.
            val deepLink: String? = variant.getString("mp_url")

            MiniProgramSharingParams(
                url,
                title,
                description,
                shouldShare,
                pagePath,
                coverImage,
                thumb,
                path = deepLink ?: ""
            )
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "params for mini program wrong: $e", null,
                "SharingMethodChannel.kt", "createMiniProgramSharingParams", 289
            )
            null
        }
    }

    /**
     * Returns null when the file cannot be decoded, and otherwise wraps the decoded bitmap.
     */
    private suspend fun getCoverImage(path: String): CoverImage? {
        val bitmap = getImageFromLocalFile(path)
        return bitmap?.let {
            CoverImage(bitmap)
        }
    }

    /**
     * Decodes the file, re-encodes it as JPEG and, while the result is over 32 KB, keeps scaling
     * it down and lowering the quality. The returned bitmap is decoded from the final bytes.
     */
    private suspend fun getImageFromLocalFile(path: String): Bitmap? {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "getImageFromLocalFile $path", null,
            "SharingMethodChannel.kt", "getImageFromLocalFile", 299
        )
        return withContext(Dispatchers.IO) {
            val bitmap = BitmapFactory.decodeFile(path)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "decode file $path image $bitmap", null,
                "SharingMethodChannel.kt", "invokeSuspend", 304
            )
            if (bitmap == null) {
                null
            } else {
                val baos = ByteArrayOutputStream()
                var quality = 100
                var transformBmp: Bitmap? = null
                // This first encode is at quality 100 and full size. If it already fits in 32 KB,
                // the loop never runs and transformBmp stays null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "toByteArray ${baos.toByteArray().size}", null,
                    "SharingMethodChannel.kt", "invokeSuspend", 309
                )

                // Each pass scales the previous result, so the size shrinks to 90% on every pass
                // while the JPEG quality falls until it reaches 0.
                // Example: a 1000x800 bitmap is scaled to 900x720, then 810x648, at quality 90,
                // then 80, then 70, and so on.
                while (baos.toByteArray().size > 32 * 1024) {
                    // 如果大于32kb继续压缩
                    quality = maxOf(quality - 10, 0) // 每次都减少10
                    // Resetting the stream is what makes its size after this pass reflect only the
                    // new encoding.
                    baos.reset() // 重置baos即清空baos
                    // The previous scaled copy is freed once the next one is made from it, so at
                    // most two extra bitmaps are held beyond the decoded original.
                    val source = transformBmp ?: bitmap

                    transformBmp = Bitmap.createScaledBitmap(
                        source,
                        (source.width * 0.9).toInt(),
                        (source.height * 0.9).toInt(),
                        true
                    )
                    if (source !== bitmap) source.recycle()
                    transformBmp.compress(Bitmap.CompressFormat.JPEG, quality, baos) // 这里压缩quality%，把压缩后的数据存放到baos中

                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "press ${baos.toByteArray().size}", null,
                        "SharingMethodChannel.kt", "invokeSuspend", 316
                    )
                }
                // The original is freed only after the loop, because the first pass scales from it.
                bitmap.recycle()
                // A null transformBmp means no shrinking was needed, so the file is decoded again,
                // because the original bitmap has just been recycled.
                if (transformBmp != null) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "toByteArray ${baos.toByteArray().size}", null,
                        "SharingMethodChannel.kt", "invokeSuspend", 320
                    )
                    // Decoding the compressed bytes yields a bitmap scaled down to the last size,
                    // with the JPEG quality loss of the last pass. If those bytes cannot be
                    // decoded, the full-size file is used instead.
                    BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().size)
                        ?: BitmapFactory.decodeFile(path)
                } else {
                    BitmapFactory.decodeFile(path)
                }
            }
        }
    }

    /**
     * Connects the share-board listener to the suspended openShareBoardFromWeb call. Exactly one
     * of resume or cancel ends that call.
     */
    class ShareBoardCallback(private val continuation: CancellableContinuation<Variant>) :
        NXWebUrlSharingToolKit.SharingListener {

        override fun onShareRequested(type: Int, params: Variant.Map) {
            // The isActive check stops a second share request from resuming the continuation
            // twice.
            if (continuation.isActive) {
                continuation.resume(SharingMethodChannel.buildResult(params, type, true))
                // Clearing the kit here means the next web request builds a new kit with a new
                // listener.
                SharingMethodChannel.shareBoardKit = null
            }
        }

        override fun onDismissed() {
            // the board was closed without a choice: cancel the waiting call
            continuation.cancel()
        }
    }

}
