/*
 * Serves two platform-channel methods, "Gallery" and "Camera", that open an image picker on an
 * Activity and return the chosen file paths. Each call finds an Activity, parses options from the
 * incoming Variant map, and makes sure a cache subdirectory exists on the IO dispatcher. It then
 * switches back to the call's own coroutine context and suspends until a picker callback resumes
 * it with a map of code, message and image_paths built by createResult. A PermissionNotifyHolder
 * is registered before the picker starts and unregistered on result, cancel or coroutine
 * cancellation. Crop settings are added to the picker builder only when crop is requested.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.app.Activity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.permissionutils.PermissionNotifyHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import fg.v_2
import rf.n_2
import app.storage.AppDirs
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 图片选择
 */
object ImagePickChannel : PlatformChannelService.PlatformMethodChannel(
    name = "ImagePick"
) {
    /**
     * createResult writes these values under "code", so callers tell error, success and user
     * cancel apart by -1, 0 and 1.
     */
    enum class CallResultCode(val value: Int) {
        /**
         * 错误
         */
        ERROR(-1),

        /**
         * 成功
         */
        SUCCESS(0),

        /**
         * 用户操作取消
         */
        CANCELED(1),
    }

    /**
     * A stateless adapter that forwards "Gallery" calls to galleryPick, as CameraPickHandler does
     * for "Camera".
     */
    private object GalleryPickHandler: PlatformMethodHandlerWithoutVariant {
        override suspend fun handle(call: PlatformMethodCall, options: Variant): Variant {
            return ImagePickChannel.galleryPick(call, options)
        }
    }

    private object CameraPickHandler: PlatformMethodHandlerWithoutVariant {
        override suspend fun handle(call: PlatformMethodCall, options: Variant): Variant {
            return ImagePickChannel.cameraPick(call, options)
        }
    }

    /**
     * The channel resolves an incoming method name through this map, so a name missing from it has
     * no handler here.
     */
    override fun getMethodHandlers() = methodHandlers

    /**
     * The keys are the method names callers send, and the map holds exactly two entries.
     */
    private val methodHandlers: Map<String, PlatformMethodHandlerWithoutVariant> = buildMap {
        this["Gallery"] = GalleryPickHandler
        this["Camera"] = CameraPickHandler
    }

    /**
     * ratioWidth and ratioHeight are null whenever crop is false, because fromMap reads them only
     * for crop requests.
     */
    data class ImagePickOptions(
        val count: Int,
        val crop: Boolean,
        val ratioWidth: Int?,
        val ratioHeight: Int?,
        val galleryConfirmText: String,
        val imageMaxSize: Int,
    ) {
        companion object {
            /**
             * Ratio keys are read only when crop is true, so requests without crop need not carry
             * them.
             */
            fun fromMap(map: Variant.Map): ImagePickOptions {
                val count = map.getInt("count")
                val crop = map.getBoolean("crop")
                val ratioWidth: Int? = if (crop) map.getInt("ratio_width") else null
                val ratioHeight: Int? = if (crop) map.getInt("ratio_height") else null
                val galleryConfirmText = map.getString("gallery_confirm_text")
                val imageMaxSize = map.getInt("image_max_size")
                return ImagePickOptions(count, crop, ratioWidth, ratioHeight, galleryConfirmText, imageMaxSize)
            }
        }

        /**
         * 自由裁剪
         */
        val isFreeCrop: Boolean
            get() = if (crop) {
                // A fixed aspect ratio needs both sides positive, and zero or a negative value on
                // either side means free crop. For example, crop with 16 by 9 gives false, and
                // crop with 0 by 0 gives true.
                if (ratioWidth!! > 0 && ratioHeight!! > 0) {
                    false
                } else {
                    true
                }
            } else {
                // Without crop there is nothing to crop freely, so the ratio fields, which are
                // null here, are not read.
                false
            }
    }

    /**
     * 打开相册
     */
    private suspend fun galleryPick(call: PlatformMethodCall, opt: Variant): Variant {
        // The Activity context attached to the call is preferred and the top activity is the
        // fallback. If both are missing, ERROR is returned before any options are parsed.
        val acc = call.getActivityContext()
        val curActivity = acc?.context ?: AppGlobals.topActivity
            ?: return createResult(CallResultCode.ERROR, "no activity found", emptyList())
        // The picker must be started from an Activity, so any other kind of context is rejected
        // with an ERROR that names it.
        if (curActivity !is Activity) {
            return createResult(CallResultCode.ERROR, "not activity context: $curActivity", emptyList())
        }
        val options = ImagePickOptions.fromMap(opt.asMap())
        // The directory check touches the file system, so it runs on IO. If it fails, ERROR is
        // returned from this block and no picker is launched.
        return withContext(Dispatchers.IO) {
            val compressDir = getImageDir()
                ?: return@withContext createResult(CallResultCode.ERROR, "fail create image dir", emptyList())

            // Switching back to the call's own context means the picker is launched from there and
            // not from an IO thread.
            withContext(call.coroutineContext) {
                // Suspends until one of the callbacks below resumes it, or until the caller's
                // coroutine is cancelled.
                suspendCancellableCoroutine<Variant> { continuation ->
                    val pnh = PermissionNotifyHolder().apply { register() }
                    // If the caller is cancelled before any callback fires, the holder is still
                    // unregistered.
                    continuation.invokeOnCancellation { pnh.unregister() }

                    // options.count is passed directly and also mapped to 2 when above 1,
                    // otherwise 1. The compress directory's absolute path is the last setting
                    // before the crop options.
                    val builder: n_2 = rf.o_2.a(curActivity)
                        .g(vf.a_2.r())
                        .s(if (options.count > 1) 2 else 1)
                        .p(options.count)
                        .f(options.galleryConfirmText)
                        .i(4)
                        .j(true)
                        .l(false)
                        .a(compressDir.absolutePath)
                    builder.applyCropOptions(options)
                        .c(object: ag.h_2<LocalMedia> {
                            override fun a(result: MutableList<LocalMedia>) {
                                // A callback that arrives after the continuation has finished only
                                // logs, so the suspension is resumed at most once and the holder
                                // is not unregistered twice.
                                if (continuation.isCompleted) {
                                    LoggerHolder.log(4, LogTag.DEFAULT.name, "continuation completed already, just return", null, "ImagePickChannel.kt", "onResult", 96)
                                    return
                                }
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "startGallery onResult", null, "ImagePickChannel.kt", "onResult", 99)
                                // The permission holder is registered just before the picker
                                // starts and is unregistered on the first result or cancel, or
                                // when the calling coroutine is cancelled.
                                pnh.unregister()
                                // Items without a usable path are dropped, so SUCCESS can carry
                                // fewer paths than picked items, or none at all.
                                continuation.resume(createResult(CallResultCode.SUCCESS, "", result.parseMediaPaths()))
                            }

                            override fun onCancel() {
                                if (continuation.isCompleted) {
                                    LoggerHolder.log(4, LogTag.DEFAULT.name, "continuation completed already, just return", null, "ImagePickChannel.kt", "onCancel", 109)
                                    return
                                }
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "startGallery onCancel", null, "ImagePickChannel.kt", "onCancel", 112)
                                pnh.unregister()
                                // A user cancel is reported as CANCELED with an empty path list,
                                // not as ERROR.
                                continuation.resume(createResult(CallResultCode.CANCELED, "pick canceled", emptyList()))
                            }
                        })
                }
            }
        }
    }

    /**
     * 启动相机
     */
    private suspend fun cameraPick(call: PlatformMethodCall, opt: Variant): Variant {
        // Finds the Activity the same way galleryPick does and fails in the same cases.
        val acc = call.getActivityContext()
        val curActivity = acc?.context ?: AppGlobals.topActivity
            ?: return createResult(CallResultCode.ERROR, "no activity found", emptyList())
        if (curActivity !is Activity) {
            return createResult(CallResultCode.ERROR, "not activity context: $curActivity", emptyList())
        }

        val options: ImagePickOptions = ImagePickOptions.fromMap(opt.asMap())
        return withContext(Dispatchers.IO) {
            val compressDir = getImageDir()
                ?: return@withContext createResult(CallResultCode.ERROR, "fail create image dir", emptyList())
            withContext(call.coroutineContext) {
                suspendCancellableCoroutine<Variant> { continuation ->
                    val pnh = PermissionNotifyHolder().apply { register() }
                    continuation.invokeOnCancellation { pnh.unregister() }

                    // This builder gets fewer settings than the gallery one: count and
                    // galleryConfirmText are parsed but never used here.
                    val builder: n_2 = rf.o_2.a(curActivity)
                        .f(vf.a_2.r())
                        .j(true)
                        .a(compressDir.absolutePath)
                    builder.applyCropOptions(options)
                        .c(object: ag.h_2<LocalMedia> {
                            override fun a(result: MutableList<LocalMedia>) {
                                // The same single-resume guard as in the gallery callbacks.
                                if (continuation.isCompleted) {
                                    LoggerHolder.log(4, LogTag.DEFAULT.name, "continuation completed already, just return", null, "ImagePickChannel.kt", "onResult", 152)
                                    return
                                }
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "startCamera onResult", null, "ImagePickChannel.kt", "onResult", 155)
                                pnh.unregister()
                                continuation.resume(createResult(CallResultCode.SUCCESS, "", result.parseMediaPaths()))
                            }

                            override fun onCancel() {
                                if (continuation.isCompleted) {
                                    LoggerHolder.log(4, LogTag.DEFAULT.name, "continuation completed already, just return", null, "ImagePickChannel.kt", "onCancel", 164)
                                    return
                                }
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "startCamera onCancel", null, "ImagePickChannel.kt", "onCancel", 167)
                                pnh.unregister()
                                continuation.resume(createResult(CallResultCode.CANCELED, "pick canceled", emptyList() ))
                            }
                        })
                }
            }
        }
    }

    /**
     * 开启裁剪时追加裁剪相关配置
     */
    private fun n_2.applyCropOptions(options: ImagePickOptions): n_2 {
        // The !! on both ratios relies on fromMap having read them whenever crop is true.
        // imageMaxSize is applied only here, so it has no effect without crop.
        if (options.crop) {
            this.x(options.ratioWidth!!, options.ratioHeight!!)
                .m(false)
                .e(options.isFreeCrop)
                .u(true)
                .v(true)
                .k(true)
                .h(options.imageMaxSize)
        }
        // The same builder is returned whether or not crop options were added, so callers can keep
        // chaining.
        return this
    }

    private fun getImageDir(): File? {
        // Both pickers share this "image_pick" folder under the app cache directory.
        val imgDir = File(AppDirs.getCacheDir(AppGlobals.application), "image_pick")
        if (imgDir.exists()) {
            return if (imgDir.isDirectory) {
                imgDir
            } else {
                // A plain file that holds the folder name is deleted and replaced by a directory.
                // If mkdirs still fails, null is returned.
                imgDir.delete()
                if (imgDir.mkdirs()) imgDir else null
            }
        }

        // mkdirs also creates missing parent folders. A false result makes the callers return
        // ERROR.
        return if (imgDir.mkdirs()) {
            imgDir
        } else {
            null
        }
    }

    /**
     * Every result, including errors, has all three keys, and image_paths is an empty list on
     * error and cancel.
     */
    private fun createResult(code: CallResultCode, msg: String, result: List<String>): Variant {
        return Variant.ofMap(
            "code" to code.value,
            "message" to msg,
            "image_paths" to Variant.ofList(result),
        ).variant
    }

    /**
     * Keeps the picker's order and skips items for which parsePath gives null.
     */
    private fun List<LocalMedia>.parseMediaPaths(): List<String> {
        val imagePaths = mutableListOf<String>()
        this.forEach {
            val path: String? = it.parsePath()
            if (null != path) {
                imagePaths += path
            }
        }
        return imagePaths
    }

    /**
     * 依次尝试压缩路径、Android Q 沙盒路径、裁剪路径、原始路径, 均为空时返回 null
     */
    private fun LocalMedia.parsePath(): String? {
        // A candidate path counts only when it is non-null and non-empty. Each of the first three
        // also needs a boolean check to be true, so a non-empty path is passed over when its check
        // is false. The first match wins.
        val compressPath = this.h()
        if (this.E() && null != compressPath && compressPath.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector parsePath: compressPath", null, "ImagePickChannel.kt", "parsePath", 207)
            return compressPath.toString()
        }
        val androidQToPath = this.b()
        if (v_2.a() && null != androidQToPath && androidQToPath.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector parsePath: androidQToPath", null, "ImagePickChannel.kt", "parsePath", 210)
            return androidQToPath.toString()
        }
        val cutPath = this.i()
        if (this.F() && null != cutPath && cutPath.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector parsePath: cutPath", null, "ImagePickChannel.kt", "parsePath", 213)
            return cutPath.toString()
        }
        val path = this.w()
        if (null != path && path.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector parsePath: path", null, "ImagePickChannel.kt", "parsePath", 216)
            return path.toString()
        }
        // Reached only when no candidate qualified. It logs the plain path, originalPath and the
        // item itself so the failure can be diagnosed.
        LoggerHolder.log(4, LogTag.DEFAULT.name, "picture-selector parsePath unknown: path=${path} originalPath=${this.t()} $this", null, "ImagePickChannel.kt", "parsePath", 219)
        return null
    }
}
