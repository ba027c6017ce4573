/*
 * Lets a web page's file input be filled by taking a photo, recording a video, picking from the
 * gallery or choosing any file, and hands the chosen URI to the WebView's callback at most once.
 * show() builds an action sheet whose buttons depend on acceptType and the two enable flags. A
 * tapped button either hands the decision to an optional PermissionInterceptor, which answers
 * through the onCustom*PermissionResult methods, or goes straight to a CAMERA permission request
 * or a system chooser. Launched activities report back through onActivityResult, which the host
 * must forward. The flags valueReceived, handledCallback and itemSelected, plus captureUri, are
 * shared across all these steps.
 */
package com.tencent.wemeet.components.webcore.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.ValueCallback
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Holds one pending file request from a web page, feeding filePathCallback. acceptType is matched
 * by prefix to choose the buttons; cameraEnabled and galleryEnabled only affect image inputs.
 */
class WebButtonActionSheet(
    browserView: BaseBrowserView,
    private val filePathCallback: ValueCallback<Array<Uri>?>, // file choose
    private val acceptType: String, // 支持的文件类型
    private val cameraEnabled: Boolean = true, // 是否展示camera按钮
    private val galleryEnabled: Boolean = true,// 是否展示gallery按钮
) {

    /**
     * Held weakly so the sheet does not keep the browser view alive; every step that needs an
     * activity reads it and stops quietly if it is gone.
     */
    private var browserViewRef: WeakReference<BaseBrowserView>? = WeakReference(browserView)
    /**
     * True once the current selection has produced or given up its result; onActivityResult drops
     * results while it is true, and each button tap clears it.
     */
    private var valueReceived: Boolean = false
    /**
     * file: URI of the temp file the camera or recorder writes into; it is what the page receives
     * on success, and it is cleared after every camera or video result.
     */
    private var captureUri: Uri? = null
    /**
     * True from launching video capture until its result arrives; while true, another video grant
     * launches nothing.
     */
    private var videoCapturing: Boolean = false
    /**
     * Guard inside deliverResult: once set, filePathCallback is never called again by this
     * instance.
     */
    private var handledCallback = false
    /**
     * Starts true and is cleared by any button tap, so the dismiss listener delivers null only
     * when the sheet closes without a choice.
     */
    private var itemSelected: Boolean = true
    /**
     * Either "camera_image_purpose" or "camera_video_purpose", stored when a camera button is
     * tapped and read when the interceptor reports back; empty before that.
     */
    private var purpose: String = ""
    /**
     * Optional gate; when set, the apply methods delegate to it instead of acting, and a failed
     * custom result clears it.
     */
    private var interceptor: PermissionInterceptor? = null

    /**
     * Receives the CAMERA permission outcome for a still photo. Every path that cannot launch the
     * camera delivers null and sets valueReceived, so the page is not left waiting.
     */
    class CameraPermissionCallback(
        private val activity: BaseActivity, private val actionSheet: WebButtonActionSheet
    ) : BaseActivity.PermissionCallbacks {
        /**
         * Both a one-time and a permanent denial end the request with null.
         */
        override fun onDenied(permission: String, alwaysDenied: Boolean) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "take photo permission onDenied", null,
                "WebButtonActionSheet.kt", "onDenied", 177
            )

            actionSheet.deliverResult(null)
            actionSheet.valueReceived = true
        }

        /**
         * On grant, resolves a capture handler, creates a temp .jpg, records its file: URI, passes
         * a provider URI as EXTRA_OUTPUT, grants access and launches; the photo is reported in
         * onActivityResult. Any Throwable, such as the IOException rethrown by createImageFile,
         * ends in null.
         */
        override fun onGranted(permission: String) {
            try {
                val intent: Intent
                val hasCamera: Boolean
                intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Checks that some activity can handle image capture. If none resolves, nothing is
                // launched and null is delivered here.
                hasCamera = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.packageManager.resolveActivity(
                        intent, PackageManager.ResolveInfoFlags.of(
                            PackageManager.MATCH_ALL.toLong()
                        )
                    ) != null
                } else {
                    activity.packageManager.resolveActivity(
                        intent, 0
                    ) != null
                }
                if (hasCamera) {
                    val photoFile: File = actionSheet.createImageFile()
                    // The page gets this file: form of the absolute path, for example
                    // "file:/…/Pictures/<uuid>123.jpg", not the URI given to the camera app.
                    actionSheet.captureUri = Uri.parse("file:" + photoFile.absolutePath)
                    // The URI handed to the camera app comes from FileProviderSwitch and may
                    // differ from captureUri.
                    val photoUri: Uri = FileProviderSwitch.getUri(activity, photoFile)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // Permissions are granted before launch so whichever camera app runs can write
                    // to the output URI.
                    actionSheet.grantCaptureUriPermissions(intent, photoUri)
                    activity.startActivityForResult(intent, ACTIVITY_CAMERA_REQUEST_CODE)
                } else {
                    actionSheet.deliverResult(null)
                    actionSheet.valueReceived = true
                }
            } catch (e: Throwable) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                    "WebButtonActionSheet.kt", "onGranted", 172
                )
                actionSheet.deliverResult(null)
                actionSheet.valueReceived = true
            }
        }
    }

    /**
     * Same flow as CameraPermissionCallback but for ACTION_VIDEO_CAPTURE, with videoCapturing
     * preventing a second recording while one is in flight.
     */
    class VideoPermissionCallback(
        private val activity: BaseActivity, private val actionSheet: WebButtonActionSheet
    ) : BaseActivity.PermissionCallbacks {
        override fun onDenied(permission: String, alwaysDenied: Boolean) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "take video permission onDenied", null,
                "WebButtonActionSheet.kt", "onDenied", 240
            )

            actionSheet.deliverResult(null)
            actionSheet.valueReceived = true
        }

        override fun onGranted(permission: String) {
            try {
                val intent: Intent
                val hasVideo: Boolean
                intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                hasVideo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.packageManager.resolveActivity(
                        intent, PackageManager.ResolveInfoFlags.of(
                            PackageManager.MATCH_ALL.toLong()
                        )
                    ) != null
                } else {
                    activity.packageManager.resolveActivity(
                        intent, 0
                    ) != null
                }
                // Three cases: a handler exists and no capture is running, so it launches; a
                // handler exists but a capture is running, so nothing is done and the running
                // capture supplies the result; no handler, so null is delivered.
                if (hasVideo && !actionSheet.videoCapturing) {
                    val videoFile: File = actionSheet.createVideoFile()
                    actionSheet.captureUri = Uri.parse("file:" + videoFile.absolutePath)
                    val videoUri: Uri = FileProviderSwitch.getUri(activity, videoFile)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                    // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 10 seconds;
                    // EXTRA_VIDEO_QUALITY 1 requests high quality.
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    actionSheet.grantCaptureUriPermissions(intent, videoUri)
                    activity.startActivityForResult(intent, ACTIVITY_VIDEO_REQUEST_CODE)
                    // Set only after the launch call returns; a launch that throws leaves it
                    // false.
                    actionSheet.videoCapturing = true
                } else if (!hasVideo) {
                    actionSheet.deliverResult(null)
                    actionSheet.valueReceived = true
                }
            } catch (e: Throwable) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                    "WebButtonActionSheet.kt", "onGranted", 235
                )
                actionSheet.deliverResult(null)
                actionSheet.valueReceived = true
            }
        }
    }

    /**
     * Only path to filePathCallback. The first call wins and later calls only log; null tells the
     * WebView the choice was cancelled.
     */
    private fun deliverResult(uriList: Array<Uri>?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "cancel webview input request handledCallback:$handledCallback", null,
            "WebButtonActionSheet.kt", "processWebviewInputRequest", 421
        )
        if (handledCallback) {
            return
        }
        filePathCallback.onReceiveValue(uriList)
        handledCallback = true
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory with a UUID prefix;
     * createTempFile appends random digits. If that directory is unavailable (null),
     * createTempFile uses the default temp directory. Failures are logged and rethrown so the
     * permission callback's catch delivers null.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val app = AppGlobals.application
        val imgName: String = UUID.randomUUID().toString()
        try {
            return File.createTempFile(
                imgName, ".jpg", app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        } catch (e: IOException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                "WebButtonActionSheet.kt", "createTemporaryWritableImageFile", 267
            )
            throw e
        }
    }

    /**
     * Same as createImageFile but with an .mp4 suffix in the app's external Downloads directory.
     */
    @Throws(IOException::class)
    private fun createVideoFile(): File {
        val app = AppGlobals.application
        val videoName: String = UUID.randomUUID().toString()
        try {
            return File.createTempFile(
                videoName, ".mp4", app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            )
        } catch (e: IOException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null,
                "WebButtonActionSheet.kt", "createTemporaryWritableVideoFile", 255
            )
            throw e
        }
    }

    /**
     * Opens the chooser for any MIME type, but only while the browser view is still alive.
     */
    private fun openFileManager() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "show file manager", null,
            "WebButtonActionSheet.kt", "chooserFiles", 299
        )
        if (browserViewRef?.get() != null) {
            val mimeType = "*/*"
            startFileChooser(mimeType)
        }
    }

    /**
     * Opens the chooser limited to images; no permission is requested here.
     */
    private fun openPhotoPicker() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "request read storage permission", null,
            "WebButtonActionSheet.kt", "chooserPhotos", 283
        )
        if (browserViewRef?.get() != null) {
            val mimeType = "image/*"
            startFileChooser(mimeType)
        }
    }

    /**
     * The user may pick any camera app, so read and write access to the output URI is granted to
     * every package whose activity matches the intent under MATCH_DEFAULT_ONLY. Below API 33 the
     * query goes through InstalledAppListMonitor. Without an activity nothing is granted.
     */
    private fun grantCaptureUriPermissions(intent: Intent, uri: Uri) {
        val ctx: Context = browserViewRef?.get()?.getActivity() ?: return
        val resInfoList: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.packageManager
                .queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } else {
            InstalledAppListMonitor.queryIntentActivities(ctx.packageManager, intent, PackageManager.MATCH_DEFAULT_ONLY)
        }
        for (resolveInfo in resInfoList) {
            val packageName: String = resolveInfo.activityInfo.packageName
            ctx.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * purpose is stored first so onCustomCameraPermissionResult knows whether to request image or
     * video capture. With no interceptor, the system permission for the matching capture is
     * requested directly.
     */
    private fun applyCameraPurpose(purpose: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "grant custom camera permission", null,
            "WebButtonActionSheet.kt", "grantCustomCameraPermission", 134
        )
        this.purpose = purpose
        val interceptor = this.interceptor
        if (interceptor != null) {
            // The interceptor receives an empty map; this flow continues only when
            // onCustomCameraPermissionResult is called.
            interceptor?.grantCameraPermission(Variant.ofMap())
        } else if (purpose == "camera_video_purpose") {
            requestVideoCapturePermission()
        } else {
            requestImageCapturePermission()
        }
    }

    /**
     * Gallery path: with an interceptor the picker opens only after onCustomPhotoPermissionResult
     * reports success; otherwise it opens at once.
     */
    private fun applyPhotoPurpose() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "grant custom camera permission", null,
            "WebButtonActionSheet.kt", "grantCustomPhotoPermission", 274
        )
        val interceptor = this.interceptor
        if (interceptor != null) {
            interceptor?.grantPhotoPermission(Variant.ofMap())
        } else {
            openPhotoPicker()
        }
    }

    /**
     * File path: with an interceptor the chooser opens only after onCustomDocumentPermissionResult
     * reports success; otherwise it opens at once.
     */
    private fun applyDocumentPurpose() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "grant custom camera permission", null,
            "WebButtonActionSheet.kt", "grantCustomDocumentPermission", 290
        )
        val interceptor = this.interceptor
        if (interceptor != null) {
            interceptor?.grantDocumentPermission(Variant.ofMap())
        } else {
            openFileManager()
        }
    }

    /**
     * Requires the host activity to be a BaseActivity; otherwise it returns without delivering
     * anything. The rationale text is formatted with the app name, and the outcome goes to a new
     * CameraPermissionCallback.
     */
    private fun requestImageCapturePermission() {
        val ctx = browserViewRef?.get()?.getActivity() as? BaseActivity ?: return
        val appName: String = PackageUtil.getAppName(ctx)
        val rationale: String = ctx.getString(BaseR.string.permission_camera_rationale, appName)
        val denyText: String = ctx.getString(BaseR.string.permission_camera_settings)
        ctx.requestPermissionWithRationale(
            Manifest.permission.CAMERA, rationale, denyText, CameraPermissionCallback(ctx, this)
        )
    }

    /**
     * Identical to requestImageCapturePermission except that the outcome goes to
     * VideoPermissionCallback.
     */
    private fun requestVideoCapturePermission() {
        val ctx = browserViewRef?.get()?.getActivity() as? BaseActivity ?: return
        val appName: String = PackageUtil.getAppName(ctx)
        val rationale: String = ctx.getString(BaseR.string.permission_camera_rationale, appName)
        val denyText: String = ctx.getString(BaseR.string.permission_camera_settings)
        ctx.requestPermissionWithRationale(
            Manifest.permission.CAMERA, rationale, denyText, VideoPermissionCallback(ctx, this)
        )
    }

    /**
     * Uses ACTION_GET_CONTENT with CATEGORY_OPENABLE so only streams that can be opened are
     * offered, wrapped in a system chooser; the pick returns under the file chooser request code.
     * If no activity can handle it, the exception is only logged.
     */
    private fun startFileChooser(mimeType: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onShowFileChooser", null,
            "WebButtonActionSheet.kt", "showFileChooser", 306
        )
        val ctx = browserViewRef?.get()?.getActivity() as? BaseActivity ?: return
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType(mimeType)
        try {
            ctx.startActivityForResult(
                Intent.createChooser(intent, "file Chooser"), ACTIVITY_FILE_CHOOSER_REQUEST_CODE
            )
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "ActivityNotFoundException:$e", null,
                "WebButtonActionSheet.kt", "showFileChooser", 315
            )
        }
    }

    /**
     * Takes effect only for buttons tapped after it is set; a later call replaces the previous
     * interceptor.
     */
    fun setInterceptor(interceptor: PermissionInterceptor) {
        this.interceptor = interceptor
    }

    /**
     * Prefix checks on the whole accept string: "application/vnd.ms-excel" and "text/plain" match,
     * "application/zip" does not.
     */
    private fun isDocumentType(): Boolean {
        return acceptType.startsWith("application/pdf") || acceptType.startsWith("application/msword") || acceptType.startsWith(
            "application/vnd"
        ) || acceptType.startsWith("text/")
    }

    private fun isImageType(): Boolean {
        return acceptType.startsWith("image/")
    }


    private fun acceptsAnyType(): Boolean {
        return acceptType.startsWith("*/") || acceptType.isEmpty()
    }

    private fun isVideoType(): Boolean {
        return acceptType.startsWith("video/")
    }


    /**
     * The host must forward activity results here. valueReceived is set before the request code is
     * inspected, so only the first result after a button tap is handled and duplicates are
     * dropped.
     */
    internal fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (valueReceived) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "already receiveValue", null,
                "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 322
            )
            return
        } else {
            valueReceived = true
        }

        when (requestCode) {
            ACTIVITY_FILE_CHOOSER_REQUEST_CODE -> {
                // Result codes other than OK and CANCELED deliver nothing.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Only the single data URI is read, so at most one file is returned.
                        val dataString: String? = data?.dataString
                        if (dataString != null) {
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name, "onActivityResult:$dataString", null,
                                "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 333
                            )
                            val url: Uri = Uri.parse(dataString)
                            deliverResult(arrayOf(url))
                        } else {
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name, "onActivityResult:file chooser request result is null", null,
                                "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 336
                            )
                            deliverResult(null)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "onActivityResult:file chooser request canceled", null,
                            "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 328
                        )
                        deliverResult(null)
                    }
                }
                return
            }

            ACTIVITY_CAMERA_REQUEST_CODE -> {
                when (resultCode) {
                    // The camera writes to EXTRA_OUTPUT, so on success the recorded captureUri is
                    // delivered instead of anything in data.
                    Activity.RESULT_OK -> if (captureUri != null) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "onActivityResult:$captureUri", null,
                            "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 346
                        )
                        deliverResult(arrayOf(captureUri!!))
                    } else {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "onActivityResult:image capture request result is null", null,
                            "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 349
                        )
                        deliverResult(null)
                    }
                    Activity.RESULT_CANCELED -> {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "onActivityResult:image capture request canceled", null,
                            "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 342
                        )
                        deliverResult(null)
                    }
                }
                // Cleared whatever the result code, so a stale file URI cannot be delivered later.
                captureUri = null
                return
            }

            ACTIVITY_VIDEO_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> if (captureUri != null) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "onActivityResult:$captureUri", null,
                            "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 360
                        )
                        deliverResult(arrayOf(captureUri!!))
                    } else {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "onActivityResult:video capture request result is null", null,
                            "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 363
                        )
                        deliverResult(null)
                    }
                    Activity.RESULT_CANCELED -> {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "onActivityResult:video capture request canceled", null,
                            "WebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 356
                        )
                        deliverResult(null)
                    }
                }
                captureUri = null
                // Reset so the next granted video request can launch a new recording.
                videoCapturing = false
                return
            }
            else -> { }
        }
    }


    /**
     * Success needs a "success" key that is true; a missing key counts as a rejection. On success
     * the system CAMERA permission is requested for the stored purpose, and an empty purpose does
     * nothing. On rejection null is delivered and the interceptor is dropped, so later taps go
     * straight to the system path.
     */
    fun onCustomCameraPermissionResult(params: Variant.Map) {
        val success = params.has("success") && params.getBoolean("success")
        if (success) {
            if (purpose == "camera_image_purpose") {
                requestImageCapturePermission()
            } else if (purpose == "camera_video_purpose") {
                requestVideoCapturePermission()
            }
            return
        } else {
            deliverResult(null)
            valueReceived = true
            interceptor = null
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "user reject", null,
                "WebButtonActionSheet.kt", "onCustomCameraPermissionResult", 390
            )
        }
    }

    /**
     * Same success rule as the camera result; success opens the image picker, rejection delivers
     * null and drops the interceptor.
     */
    fun onCustomPhotoPermissionResult(params: Variant.Map) {
        val success = params.has("success") && params.getBoolean("success")
        if (success) {
            openPhotoPicker()
            return
        } else {
            deliverResult(null)
            valueReceived = true
            interceptor = null
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "user reject", null,
                "WebButtonActionSheet.kt", "onCustomPhotoPermissionResult", 401
            )
        }
    }

    /**
     * Same success rule; success opens the any-type chooser, rejection delivers null and drops the
     * interceptor.
     */
    fun onCustomDocumentPermissionResult(params: Variant.Map) {
        val success = params.has("success") && params.getBoolean("success")
        if (success) {
            openFileManager()
            return
        } else {
            deliverResult(null)
            valueReceived = true
            interceptor = null
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "user reject", null,
                "WebButtonActionSheet.kt", "onCustomDocumentPermissionResult", 412
            )
        }
    }

    fun show() {
        val ctx: BaseBrowserView = browserViewRef?.get() ?: return
        val actionsheetCtx: Activity? = ctx.getActivity()
        // Stops if the view has no activity; a null sheet from the factory also shows nothing.
        val actionSheet = ActionSheetFactory.create(actionsheetCtx ?: return)
        actionSheet?.apply {

            //拍照
            if (isImageType() && cameraEnabled) {
                // Each button handler starts its flow, then clears valueReceived and itemSelected
                // so that closing the sheet does not deliver null on its own.
                addButton(R.string.web_take_photos_str, 2, 0) { _, _, _ ->
                    applyCameraPurpose("camera_image_purpose")
                    valueReceived = false
                    itemSelected = false
                }
            }

            //录制小视频
            if (isVideoType()) {
                addButton(R.string.web_take_videos_str, 2, 0) { _, _, _ ->
                    applyCameraPurpose("camera_video_purpose")
                    valueReceived = false
                    itemSelected = false
                }
            }

            //相册
            if (isImageType() && galleryEnabled) {
                addButton(R.string.web_choose_photos_str, 2, 0) { _, _, _ ->
                    applyPhotoPurpose()
                    valueReceived = false
                    itemSelected = false
                }
            }

            //文件
            if (isImageType() || isVideoType() || acceptsAnyType() || isDocumentType()) {
                addButton(R.string.web_choose_file_str, 2, 0) { _, _, _ ->
                    applyDocumentPurpose()
                    valueReceived = false
                    itemSelected = false
                }
            }

            // Any button tap closes the sheet.
            setOnButtonClickListener { _, _, _ ->
                dismissAnimated()
            }
            // Delivers null only when no button was tapped and nothing was delivered yet, as when
            // the sheet is cancelled or closed without a choice.
            setOnDialogDismissListener {
                if (itemSelected && !valueReceived) {
                    deliverResult(null)
                    valueReceived = true
                }
            }
            // Cancel leaves itemSelected true, so the dismiss listener ends the request with null.
            addCancelButton(BaseR.string.cancel)
            showAnimated()
        }
    }

    /**
     * Lets the host place its own check in front of each source. Every method receives an empty
     * map, and the answer must come back through the matching onCustom*PermissionResult with a
     * boolean "success".
     */
    interface PermissionInterceptor {

        /**
         * grant  图片权限
         *
         * @param ret 结果
         */
        fun grantCameraPermission(ret: Variant.Map)

        /**
         * grant  相册权限
         *
         * @param ret 结果
         */
        fun grantPhotoPermission(ret: Variant.Map)

        /**
         * grant 文件权限
         *
         * @param ret 结果
         */
        fun grantDocumentPermission(ret: Variant.Map)
    }

    /**
     * onActivityResult dispatches on these three values; any other request code is ignored.
     */
    private companion object {
        const val ACTIVITY_FILE_CHOOSER_REQUEST_CODE = 10000
        const val ACTIVITY_CAMERA_REQUEST_CODE = 10001
        const val ACTIVITY_VIDEO_REQUEST_CODE = 10002
    }
}
