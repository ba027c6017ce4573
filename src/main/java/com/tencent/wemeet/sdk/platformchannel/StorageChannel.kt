/*
 * Exposes a "Storage" platform channel whose ExportImage entry copies an image file into the
 * device gallery. exportImage reads src_path from the request map, asks the activity for a media
 * permission, and suspends until a permission callback resumes it. On grant it decodes the file on
 * the IO dispatcher and saves it under the Pictures directory in a folder named after the package.
 * Every outcome goes back to the caller as a Variant map built by buildResult.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.FileUtil2
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object StorageChannel : PlatformChannelService.PlatformMethodChannel("Storage") {

    /**
     * ExportImage is the only registered name, and getMethodHandlers returns this map unchanged.
     */
    private val methods = mapOf(
        "ExportImage" to ExportImageChannelMethod
    )

    override fun getMethodHandlers(): Map<String, CallHandler> {
        return methods
    }

    /**
     * Wraps an outcome as a map with success and message keys; for example, buildResult(false,
     * "path is empty") gives success false with that text.
     */
    private fun buildResult(success: Boolean, message: String) = Variant.ofMap(
        "success" to success,
        "message" to message
    ).variant

    /**
     * Both early returns run before any permission prompt, so a missing BaseActivity or an empty
     * src_path fails at once without suspending.
     */
    internal suspend fun exportImage(msg: PlatformMethodCall, request: Variant): Variant {
        val baseActivity = msg.getActivityContext()?.baseActivity ?: return buildResult(false, "not BaseActivity")
        val path = request.asMap().getString("src_path")
        if (path.isEmpty()) return buildResult(false, "path is empty")
        // The caller stays suspended until denial, a finished save, the exception handler or
        // cancellation handling resumes this continuation.
        return suspendCancellableCoroutine { continuation ->
            // Pick the media permission matching both the device and the target SDK level
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.WRITE_EXTERNAL_STORAGE"
            }
            val appName = PackageUtil.getAppName(baseActivity)
            // This test and the next one only check TIRAMISU, so on an UPSIDE_DOWN_CAKE device and
            // target the user-selected permission is requested with the read-images wording.
            val rationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                baseActivity.getString(R.string.permission_read_images_rationale_toast, appName)
            } else {
                baseActivity.getString(R.string.permission_storage_rationale, appName)
            }
            val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && baseActivity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                baseActivity.getString(R.string.permission_read_images_settings_toast)
            } else {
                baseActivity.getString(R.string.permission_storage_settings)
            }
            baseActivity.requestPermissionWithRationale(
                permission,
                rationale,
                text,
                object : BaseActivity.PermissionCallbacks {
                    override fun onDenied(permission: String, deniedPermanently: Boolean) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "save current permission onDenied", null, "StorageChannel.kt", "onDenied", 95)
                        // Denial fails the call whether or not it is permanent.
                        continuation.resume(buildResult(false, "permission denied"))
                    }

                    override fun onGranted(permission: String) {
                        // If the caller was cancelled while the prompt was open, nothing is
                        // decoded or saved.
                        if (continuation.isCancelled) return
                        // The job runs in the activity's lifecycleScope, so destroying the
                        // activity cancels the save, and the completion handler below reports
                        // that.
                        baseActivity.lifecycleScope.launch(
                            CoroutineExceptionHandler { _, throwable ->
                                throwable.printStackTrace()
                                // Any uncaught throwable from the save becomes a failure whose
                                // message is the throwable's message, or empty when it has none.
                                continuation.resume(
                                    buildResult(
                                        false,
                                        throwable.message.orEmpty()
                                    )
                                )
                            }
                        ) {
                            val result = withContext(Dispatchers.IO) {
                                val bitmapOptions = BitmapFactory.Options()
                                val imageName = "WeMeet-${System.currentTimeMillis()}"
                                // decodeFile returns null for an unreadable or undecodable file,
                                // which yields false; it also fills outMimeType, which is then
                                // passed to the gallery save.
                                BitmapFactory.decodeFile(path, bitmapOptions)?.run {
                                    val out = FileUtil2.saveImageToGallery(
                                        AppGlobals.application,
                                        this,
                                        Environment.DIRECTORY_PICTURES + File.separator + baseActivity.packageName,
                                        imageName,
                                        bitmapOptions.outMimeType
                                    )
                                    if (!out) {
                                        LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to save the bitmap at : $path", null, "StorageChannel.kt", "invokeSuspend", 77)
                                    }
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "bitmap save suc", null, "StorageChannel.kt", "invokeSuspend", 79)
                                    // Frees the bitmap's pixel memory once the save has returned;
                                    // out stays the block's value.
                                    recycle()
                                    out
                                } ?: false.apply {
                                    LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to load the bitmap at : $path", null, "StorageChannel.kt", "invokeSuspend", 71)
                                }
                            }
                            // The message is empty whether or not the save succeeded, so callers
                            // must read the success flag.
                            continuation.resume(buildResult(result, ""))
                        }.invokeOnCompletion { cause ->
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "save pic process over", null, "StorageChannel.kt", "invoke", 90)
                            // The isActive check skips the resume when success or the exception
                            // handler has already resumed the continuation.
                            if (cause is CancellationException && continuation.isActive) {
                                continuation.resume(buildResult(false, "cancelled"))
                            }
                        }
                    }
                })
        }
    }
}
