/*
 * Shares an image to WeWork, choosing one of four ways to obtain it from the share parameters'
 * icon type: a file path, an app resource, a Base64 string or a remote URL. Each way builds a
 * WWMediaImage carrying the same title, summary, package, app name and key, then hands it to
 * sendImage. sendImage turns the WeWork SDK callbacks into the inherited onStart, onException and
 * onFinish hooks. The Base64, resource and remote ways run in MainScope coroutines, and the
 * compression and decoding steps move to background dispatchers.
 */
package com.tencent.wemeet.sdk.share.impl.img

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.ThumbLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.api.model.WWMediaImage
import java.io.ByteArrayOutputStream
import sharing2.ShareParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeWorkImageSharing(private val params: ShareParams, private val extra: Int = 0) : Sharing() {
    /**
     * Preparing the context already starts the share, so a caller that also calls doShare triggers
     * shareByIconType a second time.
     */
    override fun onPrepareContext(context: Context) {
        shareByIconType()
    }

    /**
     * Returns a string resource id rather than a numeric type code.
     */
    override val sharingType: Int get() {
        return R.string.wework_not_installed
    }

    override fun doShare(context: Activity) {
        shareByIconType()
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWeworkInstalled()
    }

    /**
     * The URL and Base64 branches end quietly when their source is null, with no callback fired.
     */
    private fun shareByIconType() {
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> {
                val wwImage = WWMediaImage()
                // Only the thumb's path is attached here; no bytes are read, so the WeWork side
                // must be able to open that file.
                params.thumb?.let { wwImage.filePath = it.imgPath }
                wwImage.title = params.title
                wwImage.description = params.summary
                wwImage.appPkg = params.appPackageName
                wwImage.appName = params.appName
                wwImage.appId = AuthConstants.wwCaKey
                sendImage(wwImage)
            }

            ShareIconType.ICON_TYPE_RES -> {
                shareResImage()
            }

            ShareIconType.ICON_TYPE_BASE64 -> {
                shareBase64Image()
            }

            ShareIconType.ICON_TYPE_URL -> {
                params.thumb?.remoteUrl?.let {
                    shareRemoteImage(it)
                }
            }

            else -> {
                onError?.invoke(0, "not support")
                // onError fires before the throw, so listeners see code 0 even though the caller
                // also receives the exception with code 4.
                throw SharingException(this, 4, "wework share image iconType invalid")
            }
        }
    }

    private fun shareBase64Image() {
        val base64String = params.thumb?.base64 ?: return
        MainScope().launch {
            // Base64.decode throws on malformed text, while an undecodable image only yields null
            // and ends the coroutine without notifying anyone.
            val bm = decodeBase64Bitmap(base64String) ?: return@launch

            // compress to less than 10M
            val content = compressBitmap(bm) ?: return@launch
            shareFileData(content)
        }
    }

    private fun sendImage(image: WWMediaImage) {
        // Code 1 reports that the SDK call is being made, not that sharing succeeded.
        onError?.invoke(1, "call api ok")
        WeworkSdk.sendMessage(image, object : WeworkSdk.SendListener {
            override fun onSuccess() {
                LoggerHolder.i(LogTag.DEFAULT, "[Share_SDK]: share success")
                // A successful send maps to onStart, not onFinish.
                onStart?.invoke()
            }

            override fun onFail(errCode: Int, errStr: String) {
                LoggerHolder.i(LogTag.DEFAULT, "[Share_SDK]: share failed $errCode $errStr")
                onException?.invoke(SharingException(this@WeWorkImageSharing, errCode, errStr))
            }

            // onResult is treated as cancellation and closes the flow through onFinish.
            override fun onResult(errStr: String) {
                LoggerHolder.i(LogTag.DEFAULT, "[Share_SDK]: share cancel")
                onFinish?.invoke()
            }

        })
    }

    private fun shareRemoteImage(remoteUrl: String) {
        val tr1 = ThumbLoader.ThumbRequest(remoteUrl)

        ThumbLoader.load(tr1, object : ThumbLoader.ThumbLoadListener() {
            override fun onLoadSucceeded(req: ThumbLoader.ThumbRequest, bitmap: Bitmap) {
                LoggerHolder.i(LogTag.DEFAULT, "share with remote thumb download thumb success")

                // The loader callback may arrive off the main thread, so compression is relaunched
                // in MainScope and then moved to IO.
                MainScope().launch {
                    val content = compressBitmap(bitmap) ?: return@launch

                    // This way sends both the compressed bytes and params.filePath, unlike the
                    // Base64 way, which sets no path.
                    val wwImage = WWMediaImage(content)
                    wwImage.filePath = params.filePath
                    wwImage.title = params.title
                    wwImage.description = params.summary
                    wwImage.appPkg = params.appPackageName
                    wwImage.appName = params.appName
                    wwImage.appId = AuthConstants.wwCaKey

                    sendImage(wwImage)
                }
            }

            override fun onLoadFailed(request: ThumbLoader.ThumbRequest, e: Exception) {
                // A download failure reports code 0 and stops; nothing is sent.
                onError?.invoke(0, "arg error")
                LoggerHolder.w(LogTag.DEFAULT, "share with remote thumb download thumb fail")
            }
        })
    }

    private fun shareResImage() {
        MainScope().launch {
            val wwImage = WWMediaImage()
            try {
                // A thumb that is null or a resource that fails to decode leaves fileData null,
                // yet the message is still sent.
                val bitmap = params.thumb?.let {
                    val context = AppGlobals.application.applicationContext
                    BitmapFactory.decodeResource(context.resources, it.resId)
                }
                if (bitmap == null) {
                    wwImage.fileData = null
                } else {
                    wwImage.fileData = WeworkSdk.bmpToByteArray(bitmap, true)
                }
            } catch (e: Exception) {
                // After a decoding exception the code does not return; it falls through and sends
                // the image without data.
                onError?.invoke(0, "arg error")
                LoggerHolder.w(LogTag.DEFAULT, "[Share_SDK]: share wx mini program with res thumb failed, exp:${e.message}")
            }
            wwImage.title = params.title
            wwImage.description = params.summary
            wwImage.appPkg = params.appPackageName
            wwImage.appName = params.appName
            wwImage.appId = AuthConstants.wwCaKey

            sendImage(wwImage)
        }
    }

    private fun shareFileData(content: ByteArray) {
        val wwImage = WWMediaImage()
        wwImage.fileData = content
        wwImage.title = params.title
        wwImage.description = params.summary
        wwImage.appPkg = params.appPackageName
        wwImage.appName = params.appName
        wwImage.appId = AuthConstants.wwCaKey

        sendImage(wwImage)
    }

    private suspend fun decodeBase64Bitmap(base64String: String): Bitmap? {
        return withContext(Dispatchers.Default) {
            // NO_WRAP matters only for encoding, so decoding still accepts the string as given.
            val decoded = Base64.decode(base64String, Base64.NO_WRAP)
            BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
        }
    }

    /**
     * Returns JPEG bytes of at most 10 MB, or null when quality ends at zero or below. A photo
     * already under the limit returns at quality 100. Otherwise each retry lowers quality by 10
     * and rescales the original bitmap to 90% of its size. A 4000x3000 image is therefore always
     * re-encoded at 3600x2700, and only quality changes between tries.
     */
    private suspend fun compressBitmap(bitmap: Bitmap): ByteArray? {
        return withContext(Dispatchers.IO) {
            val stream = ByteArrayOutputStream()
            var quality = 100 // 从最高质量开始尝试
            var compressedBitmap: Bitmap? = null
            // 初次压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)

            // 循环压缩直到大小小于或等于10MB
            while (stream.toByteArray().size > 10 * 1024 * 1024) {
                quality -= 10 // 每次减少质量
                stream.reset() // 清除流以便重新写入
                // Each retry frees the previous scaled copy, but never the caller's original
                // bitmap.
                compressedBitmap?.recycle() // 释放之前的 Bitmap

                // 尝试降低分辨率
                compressedBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * 0.9).toInt(), // 降低宽度
                    (bitmap.height * 0.9).toInt(), // 降低高度
                    true
                )
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            }
            // After ten reductions quality reaches 0, and those bytes are discarded even if they
            // fit.
            if (quality > 0) {
                stream.toByteArray()
            } else null
        }
    }
}
