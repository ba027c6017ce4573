/*
 * Runs share requests that arrive as untyped maps from a script bridge, checking a numeric
 * "channel" and "type" and sending each request to a web-page, mini-program or local-image share.
 * Each path turns the "data" sub-map into sharing parameters, builds a sharing object, wires its
 * success and exception handlers to the shared callBack, and starts it on the bound activity. The
 * mini-program and image paths build their parameters inside MainScope coroutines, and the image
 * and base64 decoding runs off the main thread. Call withCallBack before handleShareDirectly,
 * because each outcome reports once and then clears the callback.
 */
package com.tencent.wemeet.module.invite.factory

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.tencent.wemeet.components.webcore.R.mipmap
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.CoverImage
import com.tencent.wemeet.sdk.sharing.MiniProgramSharingParams
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WeChatMiniProgramSharing
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.R.string

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the activity that every sharing object is started with, and that also supplies the package
 * name, app-name string and file-provider URIs.
 */
class JsShareTool(val activity: AppCompatActivity) {

    /**
     * One-shot listener: each success or exception handler reports to it and then sets it to null,
     * so a second share needs a new withCallBack call.
     */
    private var callBack: ShareCallback? = null

    /**
     * Byte limit for the compressed cover image, 32 * 1024 = 32768 bytes, which
     * convertBase64ToImage keeps shrinking toward.
     */
    private val maxThumbBytes = 32 * 1024

    interface ShareCallback {
        fun onComplete()
        fun onError(errorCode: Int, message: String)
    }

    /**
     * Returns this so the setup can chain, as in
     * JsShareTool(activity).withCallBack(cb).handleShareDirectly(params).
     */
    fun withCallBack(callBack: ShareCallback) : JsShareTool {
        this.callBack = callBack
        return this
    }

    /**
     * Entry point; "channel" and "type" must be strings, because the casts below throw out of this
     * method for any other type, before validation runs.
     */
    fun handleShareDirectly(params: Map<*, *>) {
        // A missing key of the three reports code 4 and does no sharing.
        if (params.containsKey("channel")  && params.containsKey("type") && params.containsKey("data")) {
            val channel = params["channel"] as String
            val type = params["type"] as String
            // Channel is checked before type, so a request with both values wrong reports only the
            // channel error.
            if (!isChannelValid(channel)) {
                callBack?.onError(4, "unsupported share channel: $channel")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "unsupported share channel: $channel", null, "JsShareTool.kt", "handleShareDirectly", 53)
                return
            }
            if (!isTypeValid(type)) {
                callBack?.onError(4, "unsupported share type: $type")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "unsupported share type: $type", null, "JsShareTool.kt", "handleShareDirectly", 58)
                return
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share from js channel: $channel type: $type", null, "JsShareTool.kt", "handleShareDirectly", 61)
            // toInt cannot throw here, because isTypeValid has already parsed it, and the
            // validation limits the value to the three branches, so no else is needed.
            when(type.toInt())  {
                sharing_rich_text -> {
                    shareWebPage(channel, params)
                }
                sharing_to_mini_app -> {
                    // This branch runs asynchronously, so handleShareDirectly returns before the
                    // mini-program parameters, which may involve base64 image decoding, are built.
                    MainScope().launch { shareMiniApp(params) }
                }
                sharing_we_chat_img -> {
                    shareWeChatImg(channel, params)
                }
            }
        } else {
            callBack?.onError(4, "share params wrong")
            LoggerHolder.log(1, LogTag.DEFAULT.name, "share params wrong", null, "JsShareTool.kt", "handleShareDirectly", 46)
        }
    }

    /**
     * Passes the channel number and the parsed parameters to SharingFactory; if the parameters
     * cannot be built, it reports code 1 and starts no sharing.
     */
    private fun shareWebPage(channel: String, params: Map<*, *>) {
        createWebPageSharingParams(params["data"] as Map<*, *>)?.let { data ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "on share send by JsShareTool", null, "JsShareTool.kt", "shareWebPage", 78)
            val sharing = SharingFactory.create(channel.toInt(), data)
            sharing.setOnSuccess {
                callBack?.onComplete()
                // Clearing after the first report keeps a later handler call from reaching the
                // same listener twice.
                callBack = null
                LoggerHolder.log(6, LogTag.DEFAULT.name, "on share onComplete", null, "JsShareTool.kt", "invoke", 83)
            }
            sharing.setOnException {
                callBack?.onError(it.errorCode, it.errorMessage)
                callBack = null
                LoggerHolder.log(3, LogTag.DEFAULT.name, "on share errorCallback :${it.errorCode}, ${it.errorMessage}", null, "JsShareTool.kt", "invoke", 88)
                // sharingType is used as a string resource id for the Toast, so the toast is shown
                // only for exception code 3 when that id is positive.
                if (it.errorCode == 3 && sharing.sharingType > 0) {
                    Toast.makeText(AppGlobals.application, sharing.sharingType, Toast.LENGTH_SHORT).show()
                }
            }
            sharing.shareWithActivity(activity)
        } ?: callBack?.onError(1, "get web page sharing params wrong")
    }

    /**
     * Builds the parameters on Dispatchers.IO and then returns to the main dispatcher of MainScope
     * before creating and starting the sharing object on the activity; the channel value is not
     * used here.
     */
    private suspend fun shareMiniApp(params: Map<*, *>) {
        withContext(Dispatchers.IO) {
            createMiniProgramSharingParams(params["data"] as Map<*, *>)
        }?.let { data ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "on share send by JsShareTool", null, "JsShareTool.kt", "shareMiniApp", 139)
            val sharing = WeChatMiniProgramSharing(data)
            sharing.setOnSuccess {
                callBack?.onComplete()
                callBack = null
                LoggerHolder.log(6, LogTag.DEFAULT.name, "on share onComplete", null, "JsShareTool.kt", "invoke", 144)
            }
            sharing.setOnException {
                callBack?.onError(it.errorCode, it.errorMessage)
                callBack = null
                LoggerHolder.log(3, LogTag.DEFAULT.name, "on share errorCallback :${it.errorCode}, ${it.errorMessage}", null, "JsShareTool.kt", "invoke", 149)
                if (it.errorCode == 3 && sharing.sharingType > 0) {
                    Toast.makeText(AppGlobals.application, sharing.sharingType, Toast.LENGTH_SHORT).show()
                }
            }
            sharing.shareWithActivity(activity)
        } ?: callBack?.onError(1, "get web page sharing params wrong")
    }

    /**
     * Asynchronous: the lambda runs after the coroutine in createWeChatImgSharingParams finishes,
     * with null when the parameters failed, which maps to error code 1.
     */
    private fun shareWeChatImg(channel: String, params: Map<*, *>) {
        createWeChatImgSharingParams(channel.toIntOrNull(), params["data"] as Map<*, *>) { data ->
            data?.let {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "on share send by JsShareTool", null, "JsShareTool.kt", "invoke", 253)
                // channel.toInt() cannot throw here, because isChannelValid has parsed it; a null
                // from ImgSharingFactory means no sharing is started.
                val sharing = ImgSharingFactory.create(channel.toInt(), it)
                if (sharing != null) {
                    sharing.setOnSuccess {
                        callBack?.onComplete()
                        callBack = null
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "on share onComplete", null, "JsShareTool.kt", "invoke", 260)
                    }
                    sharing.setOnException {
                        callBack?.onError(it.errorCode, it.errorMessage)
                        callBack = null
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "on share errorCallback :${it.errorCode}, ${it.errorMessage}", null, "JsShareTool.kt", "invoke", 265)
                        if (it.errorCode == 3 && sharing.sharingType > 0) {
                            Toast.makeText(AppGlobals.application, sharing.sharingType, Toast.LENGTH_SHORT).show()
                        }
                    }
                    sharing.shareWithActivity(activity)
                }
            } ?: callBack?.onError(1, "get web page sharing params wrong")
        }
    }

    /**
     * Requires "image_url", "title", "desc" and "share_url" as strings; a missing key or a wrong
     * type throws inside the try, which is logged and gives null.
     */
    private fun createWebPageSharingParams(map: Map<*, *>) : SharingParams? {
        try {
            val thumb = Thumb(
                "JsShareTool",
                ModuleBase.appLogoRes,
                map["image_url"] as String,
                ""
            )
            val result = SharingParams(
                map["title"] as String,
                map["desc"] as String,
                map["share_url"] as String,
                thumb,
                activity.packageName,
                activity.getString(string.wemeet_app_name),
                "",
                ""
            )
            // Optional extras are copied only when their type matches, so a wrong type is logged
            // and dropped without failing the share.
            map["is_secret_message"]?.let {
                if (it is Boolean) {
                    result.extraInfo["is_secret_message"] = it
                } else {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected is_secret_message type: ${it.javaClass}", null, "JsShareTool.kt", "createWebPageSharingParams", 117)
                }
            }
            map["activity_id"]?.let {
                if (it is String) {
                    result.extraInfo["activity_id"] = it
                } else {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected activity_id type: ${it.javaClass}", null, "JsShareTool.kt", "createWebPageSharingParams", 124)
                }
            }

            return result
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "get Web Page Sharing Params wrong: $e", null, "JsShareTool.kt", "createWebPageSharingParams", 129)
        }
        return null
    }

    private fun createWebPageMoreSharingParams(map: Map<*, *>): SharingParams {
        if (!map.containsKey("wechat_img_path")) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "more sharing params not contain wechat_img_path", null, "JsShareTool.kt", "createWebPageMoreSharingParams", 332)
        }
        // When the key is missing, only a log entry is written before this line, and the cast then
        // throws; the catch in createWeChatImgSharingParams turns that into data(null).
        val path = map["wechat_img_path"] as String
        val uri = FileProviderSwitch.getUri(activity, File(path))
        return SharingParams(
            title = if (map.containsKey("title")) map["title"] as String else "",
            summary = if (map.containsKey("content")) map["content"] as String else "",
            url = if (map.containsKey("image_third_app_share_url")) map["image_third_app_share_url"] as String else "",
            thumb = Thumb("thumb", ModuleBase.appLogoRes),
            packageName = activity.packageName,
            message = if (map.containsKey("content")) map["content"] as String else "",
            appName = activity.getString(string.wemeet_app_name),
            moreAppSharingType = "image/*",
            moreAppSharingImageUri = uri
        )
    }

    /**
     * Runs on MainScope and calls data exactly once: with the built parameters, or with null when
     * anything in the try throws.
     */
    private fun createWeChatImgSharingParams(channel: Int?, map: Map<*, *>, data: (SharingParams?) -> Unit) {
        // 协程中加载本地图片并组装分享参数
        MainScope().launch {
            try {
                val filePath = if (map.containsKey("wechat_img_path")) map["wechat_img_path"] as String else ""
                val networkUrl = if (map.containsKey("image_url")) map["image_url"] as String else ""
                // Only sharing_img_to_chat (10) gives isHigh true, which becomes from = 1; channel
                // 2, null and every other value give from = 0.
                val isHigh = if (channel != null && channel == sharing_to_timeline) {
                    false
                } else if (channel != null && channel == sharing_img_to_chat) {
                    true
                } else {
                    false
                }
                val imgBitmap = BitmapUtil.decodeFileAsync(filePath)
                val thumb = Thumb("JsShareTool", ModuleBase.appLogoRes, networkUrl, "")
                // Gives the package named here temporary read access to the file URI, so that app
                // can open the image outside this app's storage.
                val uriPath = FileProviderSwitch.getUri(activity, File(filePath)).apply {
                    activity.grantUriPermission("com.tencent.mm", this, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }.toString()
                // Only sharing_to_session (1) gets the raw file path; a null channel and every
                // other channel get the content URI string, so channel 10 uses the URI and channel
                // 1 uses the file path.
                val finalPath = if (channel == null || channel != sharing_to_session) uriPath else filePath
                // Channel 11 (sharing_img_to_favourite) builds its parameters with
                // createWebPageMoreSharingParams, and every other channel, including null, uses
                // the image parameters built here.
                if (channel == null || channel != sharing_img_to_favourite) {
                    SharingParams(
                        "",
                        "",
                        url = finalPath,
                        thumb = thumb,
                        packageName = activity.packageName,
                        appName = activity.getString(string.wemeet_app_name),
                        path = finalPath,
                        message = "",
                        bitmap = imgBitmap,
                        from = if (isHigh) 1 else 0,
                    )
                } else {
                    createWebPageMoreSharingParams(map)
                }.let(data)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "params illegal: $e", null, "JsShareTool.kt", "invokeSuspend", 323)
                data(null)
            }
        }
    }

    /**
     * A non-numeric string makes toInt throw, which is logged and gives false; otherwise only the
     * five channel constants pass, so channel 4 or 12 is rejected.
     */
    private fun isChannelValid(channel: String): Boolean {
        val channelInt = try {
            channel.toInt()
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "is channel valid exception :$e", null, "JsShareTool.kt", "isChannelValid", 363)
            return false
        }
        return (channelInt == sharing_to_session || channelInt == sharing_to_timeline || channelInt == sharing_we_some || channelInt == sharing_img_to_chat || channelInt == sharing_img_to_favourite)
    }

    private fun isTypeValid(type: String): Boolean {
        val typeInt = try {
            type.toInt()
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "is type valid exception :$e", null, "JsShareTool.kt", "isTypeValid", 378)
            return false
        }
        return (typeInt == sharing_rich_text || typeInt == sharing_to_mini_app || typeInt == sharing_we_chat_img)
    }

    /**
     * Decodes a base64 image, with or without a "data:image/...," prefix, and re-encodes it as
     * JPEG, lowering the quality and scaling it down until it fits maxThumbBytes; invalid base64
     * throws out of this method.
     */
    private suspend fun convertBase64ToImage(base64String: String): Bitmap? = withContext(Dispatchers.Default) {
        var imageBitmap: Bitmap? = null

        // 解码 base64 字符串为字节数组
        val imageBytes = when {
            // With a data URI, only the text after the first comma is decoded, so
            // "data:image/png;base64,AAA" decodes "AAA".
            base64String.contains("data:image/") -> {
                val index = base64String.indexOf(",")
                val realBase64String = base64String.substring(index + 1)
                Base64.decode(realBase64String, Base64.DEFAULT)
            }
            else -> Base64.decode(base64String, Base64.DEFAULT)
        }
        val originalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size) ?: return@withContext null
        // 将 Bitmap 转换为字节数组并检查大小
        val outputStream = ByteArrayOutputStream()
        var quality = 100

        // 循环调整 Bitmap 大小和质量，直到满足小于 32KB 的要求
        originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        // Each pass lowers the quality by 10 (100, 90, 80 and down to a floor of 0) and scales the
        // newest bitmap to 90% of its size, for example 1000x800 to 900x720 and then 810x648,
        // until the JPEG bytes fit.
        while (outputStream.toByteArray().size > maxThumbBytes) {
            quality = maxOf(quality - 10, 0) // 逐步降低质量
            outputStream.reset()
            // The first pass scales the original, and later passes scale the previous result,
            // which is recycled once its scaled copy exists.
            val source = imageBitmap ?: originalBitmap
            val scaled = Bitmap.createScaledBitmap(
                source,
                (source.width * 0.9).toInt(),
                (source.height * 0.9).toInt(),
                true
            )
            imageBitmap?.recycle()
            imageBitmap = scaled
            imageBitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }
        // The original is recycled here, so the result is decoded again from bytes: the compressed
        // JPEG when the loop ran, otherwise the source bytes, which are also the fallback if that
        // decode fails.
        originalBitmap.recycle()
        // 返回压缩后的 Bitmap
        imageBitmap?.let {
            val bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().size)
            bitmap ?: BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } ?: BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * Wraps the compressed bitmap in a CoverImage, or returns null when the bytes do not decode as
     * an image.
     */
    private suspend fun getCoverImage(base64: String): CoverImage? {
        return convertBase64ToImage(base64)?.let {
            CoverImage(it)
        }
    }

    /**
     * "web_page_url", "title", "desc" and "is_wechat_sdk_preview" are required, and the other keys
     * default to false or empty; any cast or base64 failure is caught and gives null.
     */
    private suspend fun createMiniProgramSharingParams(map: Map<*, *>): MiniProgramSharingParams? {
        try {
            val isSecretMessage = if (map.containsKey("is_secret_message")) map["is_secret_message"] as Boolean else false
            val activityId = if (map.containsKey("activity_id")) map["activity_id"] as String else ""
            val path = if (map.containsKey("path")) map["path"] as String else ""
            val imageUrl = if (map.containsKey("image_url")) map["image_url"] as String else ""
            val imagePath = if (map.containsKey("image_path")) map["image_path"] as String else ""

            // The thumb is built only when "image_url" or "image_path" is non-empty, and the cover
            // image only when "thumb_data" is present.
            return MiniProgramSharingParams(
                webPageUrl = map["web_page_url"] as String,
                title = map["title"] as String,
                desc = map["desc"] as String,
                isSecretMessage = isSecretMessage,
                activityId = activityId,
                coverImage = if(map.containsKey("thumb_data")) getCoverImage(map["thumb_data"] as String) else null,
                thumb = if(imageUrl.isNotEmpty() || imagePath.isNotEmpty()) Thumb("share_thumb_data", mipmap.ic_logo, imageUrl, imagePath) else null,
                isWeChatOpenSdkPreview = map["is_wechat_sdk_preview"] as Boolean,
                path = path
            )
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "params for mini program wrong: $e", null, "JsShareTool.kt", "createMiniProgramSharingParams", 207)
            return null
        }
    }

    /**
     * Channel values and type values overlap (1 to 3) but are checked separately, by
     * isChannelValid and isTypeValid, so the same number means different things in each field.
     */
    companion object {
        const val sharing_to_session = 1
        const val sharing_to_timeline = 2
        const val sharing_we_some = 3
        const val sharing_img_to_chat = 10
        const val sharing_img_to_favourite = 11

        const val sharing_rich_text = 1
        const val sharing_to_mini_app = 2
        const val sharing_we_chat_img = 3
    }
}
