/*
 * Holds a share thumbnail whose image can come from a drawable resource, a remote URL, a local
 * file path, base64 text or raw bytes, and produces encoded bytes, a bitmap or a copied file from
 * it. getPriority decides which source applies: the local path first, then the remote URL, then
 * the resource. Each result is delivered through ResultCallback from a coroutine on MainScope,
 * with decoding and file work moved to Dispatchers.IO. The data field is a shared cache: the
 * resource-only constructor fills it in the background, and getThumbData returns it unchanged once
 * it is set.
 */
package com.tencent.wemeet.sdk.sharing.thumb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.annotation.DrawableRes
import app.storage.AppDirs
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Thumb {

    /**
     * Used as the file name stem "$name.png" in the share logo directory, so two thumbs with the
     * same name write to the same file.
     */
    private var name: String

    @get:DrawableRes
    var resId: Int = 0
        private set
    var remoteUrl: String? = null
        private set
    var imgPath: String? = null
        private set
    var base64: String? = null
        private set
    /**
     * Once non-null, getThumbData hands these bytes back as they are, so a later call's
     * maxByteLength has no effect on them.
     */
    var data: ByteArray? = null
        private set

    constructor(name: String, @DrawableRes resId: Int) {
        this.name = name
        this.resId = resId
        // initData only launches the encoding, so the constructor returns while data is still
        // null.
        initData()
    }

    /**
     * No initData call here, so data stays null until getThumbData encodes resId.
     */
    constructor(name: String, @DrawableRes resId: Int, remoteUrl: String, imgPath: String) {
        this.name = name
        this.resId = resId
        this.remoteUrl = remoteUrl
        this.imgPath = imgPath
    }

    constructor(
        name: String,
        @DrawableRes resId: Int,
        remoteUrl: String,
        imgPath: String,
        base64: String
    ) {
        this.name = name
        this.resId = resId
        this.remoteUrl = remoteUrl
        this.imgPath = imgPath
        this.base64 = base64
    }


    /**
     * With data set, getThumbData answers from it directly and never decodes resId.
     */
    constructor(data: ByteArray) {
        this.name = ""
        this.data = data
    }

    interface ResultCallback<in T> {
        fun onResult(result: T?)
    }

    enum class ThumbPriority {
        USE_DEFAULT_RES, USE_REMOTE_URL, USE_LOCAL_PATH
    }

    /**
     * Only logs a warning and leaves the bitmap unchanged, so non-square thumbs are still used.
     */
    internal fun checkThumbSize(bitmap: Bitmap) {
        if (bitmap.width != bitmap.height) {
            LoggerHolder.w("thumb width not equal to height")
        }
    }

    /**
     * Returns the destination path even when the copy failed, so callers must check that the file
     * exists.
     */
    private fun writeLocalResToFile(context: Context, path: String): String {
        val shareLogoDirFile = AppDirs.getShareLogoDir(context)
        shareLogoDirFile.mkdirs()
        val targetPng = File(shareLogoDirFile, "$name.png")
        LoggerHolder.d("[share_info]:  [src]=${path} ,  [src_exist]=${File(path).exists()},   [dest]=${targetPng.absolutePath},  [dest_exist]=${targetPng.exists()}")

        copyFile(path, targetPng.absolutePath)

        if (!targetPng.exists()) {
            LoggerHolder.w("[share_info]: --- copy file Failed ---")
        }else{
            LoggerHolder.d("[share_info]: --- copy file Success ---")
        }

        return targetPng.absolutePath
    }

    /**
     * A missing source is skipped without an error, and any exception is caught and logged rather
     * than thrown.
     */
    private fun copyFile(srcPath: String, dstPath: String) {
        val result = runCatching {
            val src = File(srcPath)
            if (src.exists()) {
                src.inputStream().use { input ->
                    File(dstPath).outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
        result.exceptionOrNull()?.let {
            LoggerHolder.w("[share_info]: copyFile failed, src=$srcPath , dst=$dstPath")
        }
    }

    /**
     * Returns null on any exception, and the finally block recycles the bitmap and closes the
     * stream on both paths.
     */
    private fun writeResToFile(context: Context, @DrawableRes logo: Int): String? {
        var bitmap: Bitmap? = null
        var outputStream: FileOutputStream? = null
        try {
            val shareLogoDirFile = AppDirs.getShareLogoDir(context)
            shareLogoDirFile.mkdirs()
            val targetPng = File(shareLogoDirFile, "$name.png")
            bitmap = BitmapFactory.decodeResource(context.resources, logo)
            outputStream = FileOutputStream(targetPng)
            // If decodeResource returns null, the !! throws, the catch logs it, and the method
            // returns null.
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            return targetPng.path
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bitmap?.recycle()
            outputStream?.close()
        }
        return null
    }

    private fun initData() {
        if (data != null) {
            return
        }
        MainScope().launch {
            // Encodes as a PNG with no size limit; data becomes null on failure, so a later
            // getThumbData tries again.
            data = withContext(Dispatchers.IO) {
                var result: ByteArray? = null
                try {
                    val outputStream = ByteArrayOutputStream()
                    val bitmap = BitmapFactory.decodeResource(AppGlobals.getApplication().resources, resId)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    result = outputStream.toByteArray()
                    outputStream.close()
                    bitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
        }
    }

    /**
     * For example, imgPath "a.png" with no remoteUrl gives USE_LOCAL_PATH, only a remoteUrl gives
     * USE_REMOTE_URL, and both null or empty gives USE_DEFAULT_RES.
     */
    fun getPriority(): ThumbPriority {
        if (!TextUtils.isEmpty(imgPath)) {
            return ThumbPriority.USE_LOCAL_PATH
        }

        if (!TextUtils.isEmpty(remoteUrl)) {
            return ThumbPriority.USE_REMOTE_URL
        }

        return ThumbPriority.USE_DEFAULT_RES
    }

    // Like getPriority, but the local path is only preferred when a remote URL is set as well.
    fun getPriorityWithRemoteUrl(): ThumbPriority {
        if (!TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(remoteUrl)) {
            return ThumbPriority.USE_LOCAL_PATH
        }

        if (!TextUtils.isEmpty(remoteUrl)) {
            return ThumbPriority.USE_REMOTE_URL
        }

        return ThumbPriority.USE_DEFAULT_RES
    }

    /**
     * When data is cached the callback runs at once on the caller's thread; otherwise it runs
     * later on the main thread after the IO work.
     */
    fun getThumbData(context: Context, maxByteLength: Int, callback: ResultCallback<ByteArray>) {
        data?.apply {
            callback.onResult(this)
            return
        }

        MainScope().launch {
            // The size-limited result is cached in data, so this limit also holds for every later
            // call.
            data = withContext(Dispatchers.IO) {
                var result: ByteArray? = null
                try {
                    val outputStream = ByteArrayOutputStream()
                    val bitmap = BitmapFactory.decodeResource(context.resources, resId)
                    result = compressToByteLimit(bitmap, maxByteLength, outputStream)
                    outputStream.close()
                    bitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                result
            }
            // Receives null when decoding or compressing failed.
            callback.onResult(data)
        }
    }

    /**
     * Always writes the resource resId to a file and ignores imgPath, remoteUrl and data.
     */
    fun getThumbFilePath(context: Context, callback: ResultCallback<String>) {
        MainScope().launch {
            val filePath = withContext(Dispatchers.IO) {
                writeResToFile(context, resId)
            }
            callback.onResult(filePath)
        }
    }

    fun getThumbBitmapViaPath(callback: ResultCallback<Bitmap>) {
        MainScope().launch {
            // When no local path is set, the method logs and returns without calling the callback.
            if (getPriority() != ThumbPriority.USE_LOCAL_PATH) {
                LoggerHolder.e("you can`t load local img when priority is not USE_LOCAL_PATH")
                return@launch
            }
            if (TextUtils.isEmpty(imgPath)) {
                callback.onResult(null)
                return@launch
            }
            val bitmap = BitmapUtil.decodeFileAsync(imgPath!!)
            bitmap?.apply {
                checkThumbSize(this)
            }
            callback.onResult(bitmap)
        }
    }

    /**
     * Behaves the same as getThumbBitmapViaPath.
     */
    fun getThumbTypeBitmapViaPath(callback: ResultCallback<Bitmap>) {
        MainScope().launch {
            if (getPriority() != ThumbPriority.USE_LOCAL_PATH) {
                LoggerHolder.e("you can`t load local img when priority is not USE_LOCAL_PATH")
                return@launch
            }
            if (TextUtils.isEmpty(imgPath)) {
                callback.onResult(null)
                return@launch
            }
            val bitmap = BitmapUtil.decodeFileAsync(imgPath!!)
            bitmap?.apply {
                checkThumbSize(this)
            }
            callback.onResult(bitmap)
        }
    }

    /**
     * Unlike getThumbData, the result is not cached, so the file is decoded and compressed again
     * on every call.
     */
    fun getThumbDataViaPath(maxByteLength: Int, callback: ResultCallback<ByteArray>) {
        MainScope().launch {
            if (getPriority() != ThumbPriority.USE_LOCAL_PATH) {
                LoggerHolder.e("you can`t load local img when priority is not USE_LOCAL_PATH")
                return@launch
            }
            val result = withContext(Dispatchers.IO) {
                var result: ByteArray? = null
                val outputStream = ByteArrayOutputStream()
                try {
                    // If the file cannot be decoded, the null bitmap makes compressToByteLimit
                    // throw, which is caught and logged, and the callback receives null.
                    val bitmap = BitmapFactory.decodeFile(imgPath)
                    result = compressToByteLimit(bitmap, maxByteLength, outputStream)
                    outputStream.close()
                    bitmap.recycle()
                } catch (e: Exception) {
                    LoggerHolder.w("getDataViaPath error", e)
                } finally {
                    // A second close of a ByteArrayOutputStream has no effect, so closing it here
                    // as well as in the try is harmless.
                    outputStream.close()
                }
                result
            }
            callback.onResult(result)
        }
    }

    fun getShareLogoPath(context: Context, callback: ResultCallback<String>) {
        MainScope().launch {
            val filePaht = withContext(Dispatchers.IO) {
                // Yields null when imgPath is null; otherwise the file is copied into the share
                // logo directory.
                imgPath?.let { writeLocalResToFile(context, it) }
            }
            callback.onResult(filePaht)
        }
    }

    // Starts with a lossless PNG, then lowers JPEG quality in steps of 5 until the size limit is met.
    private fun compressToByteLimit(bitmap: Bitmap, maxByteLimit: Int, outputStream: ByteArrayOutputStream): ByteArray {
        // PNG ignores the quality value, so the first pass is always lossless. If that PNG fits
        // the limit it is returned, so the output format depends on the limit.
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
        var bytes = outputStream.toByteArray()
        // For example, with a limit of 20000 and a 50000-byte PNG, JPEG is tried at 95, 90 and
        // lower until one fits. After the pass at quality 0 the loop stops and returns those bytes
        // even if they are still over the limit. A limit of 0 or less runs every step.
        while (bytes.size > maxByteLimit && quality >= 5) {
            quality -= 5
            if (quality < 0) {
                quality = 0
            }
            // The reset is needed because otherwise each JPEG would be appended after the earlier
            // output in the same buffer.
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            bytes = outputStream.toByteArray()
        }
        return bytes
    }

}
