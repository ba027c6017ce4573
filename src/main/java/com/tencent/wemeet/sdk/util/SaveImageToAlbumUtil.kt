/*
 * Saves an image file on disk into the device's shared picture collection and reports the outcome
 * through a ResultCallback. Both public entry points go through a runtime permission request on a
 * BaseActivity. Once the permission is granted, the chosen mode picks one of two writers. One
 * streams the file's bytes into a MediaStore row it inserts itself. The other decodes the file to
 * a Bitmap and hands it to FileUtil2. Each writer runs in a coroutine whose exception handler
 * turns uncaught errors into onFailed with code 1.
 */
package com.tencent.wemeet.sdk.util

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 保存图片至相册
 */
abstract class SaveImageToAlbumUtil {

    /**
     * onFailed codes used here: 1 exception, 2 bitmap decode failed, 3 gallery save returned
     * false, 4 empty path or missing file, 5 MediaStore insert returned null; onCancel is used
     * only when the permission is denied.
     */
    interface ResultCallback {
        fun onSuccess()
        fun onFailed(code :Int, msg: String)
        fun onCancel()
    }

    companion object {

        /**
         * Returns an empty string when the map has no "path" key; passed on, that empty path ends
         * in onFailed with code 4.
         */
        fun extractPath(picInfo: Variant.Map): String {
            var path = ""
            if (picInfo.has("path")) {
                path = picInfo.getString("path")
            }
            return path
        }

        /**
         * Mode 1 leads to the decode-and-save writer with an empty file name, so that writer
         * generates a name.
         */
        fun saveImage(path: String, activity: Activity, callback: ResultCallback) {
            saveImageWithPermission(path, "", activity, 1, callback)
        }

        /**
         * Mode 2 leads to the streaming writer, where fileName becomes the MediaStore display name
         * as given.
         */
        fun saveImageWithName(path: String, fileName: String, activity: Activity, callback: ResultCallback) {
            saveImageWithPermission(path, fileName, activity, 2, callback)
        }

        /**
         * The activity must be a BaseActivity, since the cast throws otherwise; mode 2 selects
         * doSaveImageToAlbumV2 and every other value selects doSaveImgToAlbum.
         */
        fun saveImageWithPermission(path: String, fileName: String, activity: Activity, mode: Int, callback: ResultCallback) {
            val ctx = activity as BaseActivity
            // The permission follows the device SDK: API 34 and up asks for user-selected visual
            // media, API 33 for READ_MEDIA_IMAGES, and older releases for WRITE_EXTERNAL_STORAGE.
            val permission = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
                else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            val appName = PackageUtil.getAppName(ctx)
            val rationaleToast = when {
                // The image-specific wording is used only when both the device and the app's
                // targetSdkVersion are at least API 33; otherwise the storage wording applies, for
                // example on an API 33 device with an app targeting API 31.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ctx.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                    ctx.getString(R.string.permission_read_images_rationale_toast, appName)
                }
                else -> ctx.getString(R.string.permission_storage_rationale, appName)
            }
            val settingsToast = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ctx.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                    ctx.getString(R.string.permission_read_images_settings_toast)
                }
                else -> ctx.getString(R.string.permission_storage_settings)
            }
            // Neither writer starts until onGranted fires, so nothing is written without the
            // permission.
            ctx.requestPermissionWithRationale(permission, rationaleToast, settingsToast, object : BaseActivity.PermissionCallbacks {
                override fun onDenied(permission: String, permanentlyDenied: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                        "SaveImageToAlbumUtil.kt", "onDenied", 80)
                    // A denial, permanent or not, is reported as a cancel, not a failure.
                    callback.onCancel()
                }

                override fun onGranted(permission: String) {
                    when (mode) {
                        2 -> {
                            doSaveImageToAlbumV2(path, fileName, activity, callback)
                        }
                        else -> {
                            doSaveImgToAlbum(path, fileName, activity, callback)
                        }
                    }
                }
            })
        }

        private fun doSaveImageToAlbumV2(path: String, fileName: String, activity: Activity, callback: ResultCallback) {
            val imageFile = File(path)
            // A missing file fails with code 4 before any MediaStore row is created.
            if (!imageFile.exists()) {
                callback.onFailed(4, "")
                return
            }

            val handler = SaveImageV2ErrorHandler(callback)
            // Exceptions not caught inside the block, such as one thrown by the insert, reach the
            // handler and become onFailed with code 1.
            MainScope.launch(handler) {
                withContext(Dispatchers.IO) {
                    // create metadata
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        // The MIME type is always image/jpeg, whatever format the source bytes are
                        // in.
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + activity.packageName)
                            // On API 29 and up the row starts as pending, which keeps it hidden
                            // from other apps until the copy finishes and the flag is cleared.
                            put(MediaStore.Images.Media.IS_PENDING, 1)
                        }
                    }

                    val contentResolver = activity.contentResolver
                    val uri = ContactsMonitor.insert(contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    if (uri != null) {
                        try {
                            contentResolver.openOutputStream(uri)?.use {
                                imageFile.inputStream().use { fileInputStream -> fileInputStream.copyTo(it) }
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                contentValues.clear()
                                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                                // Clearing IS_PENDING publishes the finished image; it is done
                                // only after the copy, so a partly written file is never visible.
                                contentResolver.update(uri, contentValues, null, null)
                            }
                            withContext(Dispatchers.Main) { callback.onSuccess() }
                        } catch (e: Exception) {
                            // The inserted row is deleted before reporting code 1, so a failed
                            // copy leaves no pending or empty entry behind.
                            ContactsMonitor.delete(contentResolver, uri, null, null)
                            withContext(Dispatchers.Main) { callback.onFailed(1, e.message ?: "") }
                        }
                    } else {
                        withContext(Dispatchers.Main) { callback.onFailed(5, "") }
                    }
                }
            }
        }

        private fun doSaveImgToAlbum(path: String, fileName: String, activity: Activity, callback: ResultCallback) {
            // Only emptiness is checked here; a path to a missing file passes and fails later at
            // decode with code 2.
            if (path.isEmpty()) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null,
                    "SaveImageToAlbumUtil.kt", "doSaveImgToAlbum", 149)
                callback.onFailed(4, "")
                return
            }

            val handler = SaveImageErrorHandler(callback)
            (activity as BaseActivity).lifecycleScope.launch(handler) {
                val result = withContext(Dispatchers.IO) {
                    val options = BitmapFactory.Options()
                    // An empty fileName is replaced by a fixed prefix followed by the current time
                    // in milliseconds.
                    val name = fileName.ifEmpty { "WeMeet-" + System.currentTimeMillis() }
                    // The decode fills options.outMimeType, which is later passed to the gallery
                    // save as the image's type.
                    val bitmap = BitmapFactory.decodeFile(path, options)
                    var errorCode = 0
                    val result = if (bitmap == null) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to load the bitmap at : $path", null,
                            "SaveImageToAlbumUtil.kt", "invokeSuspend", 163)
                        errorCode = 2
                        false
                    } else {
                        val relativePath = Environment.DIRECTORY_PICTURES + File.separator + (activity as BaseActivity).packageName
                        // The target folder is Pictures/<package name>, the same relative path the
                        // streaming writer uses.
                        val ret = FileUtil2.saveImageToGallery(AppGlobals.application, bitmap, relativePath, name, options.outMimeType)
                        if (!ret) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to save the bitmap at : $path", null,
                                "SaveImageToAlbumUtil.kt", "invokeSuspend", 170)
                            errorCode = 3
                        }
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "bitmap save suc", null,
                            "SaveImageToAlbumUtil.kt", "invokeSuspend", 173)
                        // The bitmap is recycled once the save call returns, since it is not used
                        // after this point.
                        bitmap.recycle()
                        ret
                    }
                    // The pair comes out as (true, 0) on success, (false, 2) when decoding fails
                    // and (false, 3) when the gallery save returns false.
                    result to errorCode
                }
                // This runs back on lifecycleScope's main-thread dispatcher, so the callback is
                // invoked on the main thread.
                if (result.first) {
                    callback.onSuccess()
                } else {
                    callback.onFailed(result.second, "")
                }
            }.invokeOnCompletion {
                // The completion log runs whether the job succeeded, failed or was cancelled.
                LoggerHolder.log(6, LogTag.DEFAULT.name, "save pic process over", null,
                    "SaveImageToAlbumUtil.kt", "invoke", 184)
            }
        }

        /**
         * Reports an uncaught failure of the save coroutine to the callback.
         */
        private class SaveImageErrorHandler(private val callback: ResultCallback) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            /**
             * The stack trace is printed, and the message, or an empty string when there is none,
             * goes to onFailed with code 1.
             */
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                callback.onFailed(1, exception.message ?: "")
            }
        }


        /**
         * Does the same as SaveImageErrorHandler, but for the coroutine started on MainScope by
         * the streaming writer.
         */
        private class SaveImageV2ErrorHandler(private val callback: ResultCallback) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                callback.onFailed(1, exception.message ?: "")
            }
        }
    }
}
