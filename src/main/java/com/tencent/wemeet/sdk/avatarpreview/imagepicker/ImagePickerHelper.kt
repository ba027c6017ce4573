/*
 * Lets a user pick an image from the gallery or take a photo with the camera, then resizes it and
 * reports the resulting path through one shared PickerCallback. Each flow starts an activity for a
 * result: request code 2 for the gallery and 1 for the camera. The host activity must forward its
 * results to handleActivityResult. The camera flow stores its temporary file in cameraFile and
 * cameraUri, which handleActivityResult reads and then clears. Both flows end in
 * handleImageResult. Its outcome, like every failure, is posted to the main looper, so setCallback
 * should be called before either flow starts.
 */
package com.tencent.wemeet.sdk.avatarpreview.imagepicker

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import app.fileprovider.FileUriProvider
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.wemeet.ktextensions.default
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.FileUtil2
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImagePickerHelper {
    /**
     * Every callback delivery goes through this main-looper handler, so listeners always run on
     * the main thread, even when the result comes from an IO or Default coroutine.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * A file: URI of the capture target. handleActivityResult only checks it for null to confirm
     * that a camera launch was prepared; the camera itself receives the FileUriProvider URI.
     */
    private var cameraUri: Uri? = null
    /**
     * The temporary file the camera writes into. It is set by takeImageWithCamera and consumed and
     * cleared by the request-code-1 branch of handleActivityResult.
     */
    private var cameraFile: File? = null
    /**
     * A single listener shared by both flows. Each posted lambda reads it only when it runs, so
     * after clearCallback, results that are still pending are dropped.
     */
    private var callback: PickerCallback? = null

    fun chooseImageFromGallery(
        activity: BaseActivity,
    ) {
        // Any failure to start the picker is logged and reported as onFailure. A successful pick
        // arrives later in handleActivityResult with request code 2.
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
            // 请求码 2：从相册选择
            activity.startActivityForResult(intent, 2)
        } catch (throwable: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                "ImagePickerHelper.kt", "chooseImageFromGallery", 124)
            postToMain { callback?.onFailure() }
        }
    }

    /**
     * 拍照
     */
    fun takeImageWithCamera(
        activity: BaseActivity,
    ) {
        val appName = PackageUtil.getAppName(activity)
        val rationale = activity.getString(com.tencent.wemeet.module.base.R.string.permission_camera_rationale, appName)
        val settings = activity.getString(com.tencent.wemeet.module.base.R.string.permission_camera_settings)
        // If the permission is denied, onDenied only logs, so the callback is never told. The
        // caller gets neither onImageReady nor onFailure in that case.
        activity.requestPermissionWithRationale(Manifest.permission.CAMERA, rationale, settings,
            object : BaseActivity.PermissionCallbacks{
                override fun onGranted(permission: String) {
                    try {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // When no installed app handles image capture, the method returns without
                        // any callback.
                        if (intent.resolveActivity(activity.packageManager) == null) return

                        // 准备拍照需要的文件
                        MainScope.launch(Dispatchers.IO) {
                            // This reset comes before file creation so that a file left over from
                            // an earlier attempt is never reused if createTemporaryWritableFile
                            // throws.
                            cameraFile = null
                            try {
                                // 创建一个图片文件
                                cameraFile = createTemporaryWritableFile(".jpg")
                            } catch (throwable: Throwable) {
                                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                                    "ImagePickerHelper.kt", "invokeSuspend", 77)
                            }
                            // File creation runs on IO, but the intent is launched back on Main
                            // because startActivityForResult needs the activity's thread.
                            withContext(Dispatchers.Main) {
                                val file = cameraFile
                                if (file != null) {
                                    try {
                                        cameraUri = Uri.parse("file:" + file.absolutePath)
                                        // Continue only if the File was successfully created
                                        val uri = FileUriProvider.getUri(activity, file)!!
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                        // The camera app must be granted access before launch, or
                                        // it cannot write to the provider URI passed in
                                        // EXTRA_OUTPUT.
                                        grantUriPermissions(activity, intent, uri)

                                        // 请求码 1：拍照
                                        activity.startActivityForResult(intent, 1)
                                    } catch (throwable: Throwable) {
                                        LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable),
                                            null, "ImagePickerHelper.kt", "invokeSuspend", 89)
                                        postToMain { callback?.onFailure() }
                                    }
                                } else {
                                    postToMain { callback?.onFailure() }
                                }
                            }

                        }

                    } catch (throwable: Throwable) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                            "ImagePickerHelper.kt", "onGranted", 103)
                        postToMain { callback?.onFailure() }
                    }
                }

                override fun onDenied(permission: String, isDoNotAsk: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "take photo permission onDenied", null,
                        "ImagePickerHelper.kt", "onDenied", 111)
                }
            })
    }

    /**
     * 创建临时文件用于存储
     */
    @Throws(IOException::class)
    private fun createTemporaryWritableFile(extension: String): File {
        val fileName = UUID.randomUUID().toString()
        try {
            // createTempFile places the UUID prefix before its own generated digits and the
            // extension, so names do not collide within the picker cache directory. IOException is
            // logged and rethrown so the camera coroutine can leave cameraFile null and report
            // failure.
            return File.createTempFile(fileName, extension, ImagePickerCache.INSTANCE.getPickImageCacheDir())
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                "ImagePickerHelper.kt", "createTemporaryWritableFile", 248)
            throw e
        }
    }

    /**
     * 授权文件Uri
     */
    private fun grantUriPermissions(activity: Activity, intent: Intent, uri: Uri) {
        val manager = activity.packageManager
        // From API 33 on, the ResolveInfoFlags overload is used. Older versions go through the
        // monitor wrapper with the plain int flag.
        val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            manager.queryIntentActivities(intent, flags)
        } else {
            InstalledAppListMonitor.queryIntentActivities(manager, intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        // Read and write access is granted to every package that can resolve the capture intent,
        // since the app the user actually picks is not known ahead of time.
        for (info in resInfoList) {
            activity.grantUriPermission(info.activityInfo.packageName, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    private fun postToMain(fn: () -> Unit) {
        mainHandler.post(fn)
    }

    /**
     * 用于处理 startActivityForResult 的回调结果
     */
    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Gallery results are handled only on RESULT_OK with a non-null data URI. A cancelled pick
        // produces no callback at all.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val uri = data.data ?: return
            handleChooseImageResult(activity, uri)
        }
        // The camera state is cleared whatever the result code, so a cancelled capture leaves no
        // stale file reference behind. The captured file itself stays in the cache until
        // asyncCleanCache runs.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                val file = cameraFile
                if (file != null) {
                    // 缩放图片 保存缩放后的图片
                    val path = file.absolutePath
                    // The path is copied out before the state is cleared below, so the coroutine
                    // does not depend on cameraFile after this point.
                    MainScope.launch(Dispatchers.Default) {
                         handleImageResult(path)
                    }
                }
            }
            // 清理状态
            cameraUri = null
            cameraFile = null
        }
    }

    /**
     * 异步清理缓存
     */
    fun asyncCleanCache() {
        // Deletes every entry directly inside the picker cache directory on IO. It returns early
        // when the directory or its listing is null or empty, and an entry that fails to delete is
        // logged and skipped.
        MainScope.launch(Dispatchers.IO) {

            val cacheDir = ImagePickerCache.INSTANCE.getPickImageCacheDir() ?: return@launch
            val files = cacheDir.listFiles() ?: return@launch
            if (files.isEmpty()) return@launch
            for (file in files) {
                try {
                    file.delete()
                } catch (throwable: Throwable) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                        "ImagePickerHelper.kt", "invokeSuspend", 279)
                }
            }
        }
    }

    /**
     * 清空回调
     */
    fun clearCallback() {
        callback = null
    }

    /**
     * 设置回调
     */
    fun setCallback(callback: PickerCallback?) {
        this.callback = callback
    }

    /**
     * Copies the picked content into a new cache file, prefixed "image_picker" and given an
     * extension from getImageExtension, then hands that local path to handleImageResult. An open
     * or copy failure, or any throw, becomes onFailure.
     */
    private fun handleChooseImageResult(context: Context, uri: Uri) {
        // 在后台处理
        MainScope.launch(Dispatchers.IO) {
            try {
                val file = File.createTempFile(
                    "image_picker",
                    getImageExtension(uri, context),
                    ImagePickerCache.INSTANCE.getPickImageCacheDir()
                )
                val output = FileOutputStream(file)

                // 开启流
                val stream = context.contentResolver.openInputStream(uri)
                // A null stream means nothing could be opened, so the output file is closed here.
                // Otherwise copyQuietly's false return is treated as a failed copy.
                if (stream == null || !FileUtil2.copyQuietly(stream, output)) {
                    if (stream == null) output.close()
                    return@launch postToMain { callback?.onFailure() }
                }
                // 缩放并返回图片
                handleImageResult(file.absolutePath)
            } catch (throwable: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                    "ImagePickerHelper.kt", "invokeSuspend", 201)
                return@launch postToMain { callback?.onFailure() }
            }
        }
    }

    /**
     * Resizes the image at path within a 1080 by 1080 bound using ImageResizer. The resulting path
     * is sent to onImageReady; an empty result or a throw sends onFailure instead.
     */
    private suspend fun handleImageResult(path: String) {
        withContext(Dispatchers.IO) {
            var finalImagePath = ""
            try {
                // 缩放图片 保存缩放后的图片
                finalImagePath = ImageResizer.resize(path, 1080, 1080)
            } catch (throwable: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                    "ImagePickerHelper.kt", "invokeSuspend", 159)
            }

            if (!TextUtils.isEmpty(finalImagePath)) {
                postToMain { callback?.onImageReady(finalImagePath) }
            } else {
                postToMain { callback?.onFailure() }
            }

            // The source file is deleted only when resizing produced a different file. If the same
            // path came back, it is the file just reported and must be kept.
            if (!TextUtils.isEmpty(finalImagePath) && finalImagePath != path) {
                // 删除缩放前的原图
                withContext(Dispatchers.IO) {
                    try {
                        File(path).delete()
                    } catch (e: IOException) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                            "ImagePickerHelper.kt", "invokeSuspend", 175)
                    }
                }
            }
        }
    }

    /**
     * 图片的文件后缀
     */
    private fun getImageExtension(uri: Uri, context: Context): String {
        // Above API 33, the extension comes from the MIME type. Otherwise everything after the
        // last dot in the URI path is used. For example, ".../photo.png" gives ".png", while
        // ".../media/42" has no dot and falls back to ".jpg".
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            getMimeType(context, uri)
        } else {
            "." + try {
                val path = uri.path
                var extension = "jpg"
                if (path != null && path.lastIndexOf(".") != -1) extension = path.substring(path.lastIndexOf(".") + 1)
                extension
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                    "ImagePickerHelper.kt", "getImageExtension", 220)
                "jpg"
            }
        }
    }

    /**
     * mimeType 后缀
     */
    private fun getMimeType(context: Context, uri: Uri): String {
        val mimeType = try {
            // Content URIs ask the resolver for their MIME type. Other URIs take the extension
            // from the URL and map it to a MIME type and back. For example, a content URI typed
            // image/png gives "png".
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))!!
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getExtensionFromMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension?.lowercase(
                        Locale.ROOT
                    )
                ))!!
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                "ImagePickerHelper.kt", "getMimeType", 236)
            ""
        }
        // The result is passed through default with "jpg" and prefixed with a dot, so it can be
        // used directly as the createTempFile suffix.
        return ".${mimeType.default("jpg")}"
    }

    /**
     * Both methods are called on the main thread through postToMain. onImageReady receives the
     * path of the resized file.
     */
    interface PickerCallback {
        /**
         * 图片准备完成回调（ 更改图片的分辨率大小 ）
         */
        fun onImageReady(imagePath: String)

        /**
         * 图片准备失败回调
         */
        fun onFailure()
    }
}
