/*
 * Lets a web page's file input be answered by taking a photo, recording a video, picking an image
 * or picking any file, then hands the chosen Uri back through the WebView's ValueCallback. show()
 * builds action-sheet buttons from acceptType and the two enable flags. Each button goes through
 * an optional PermissionInterceptor, whose host later calls the matching
 * onCustom*PermissionResult, or goes straight to the camera permission or the file chooser. Those
 * paths start activities with request codes, and the host activity must forward their results to
 * onActivityResult. Every answer leaves through processWebviewInputRequest, which calls the
 * callback at most once; valueReceived and chooserAvailable decide whether a dismissal or a late
 * result may still answer.
 */
package com.tencent.wemeet.components.webcore.nxui.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.ValueCallback
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID

class NXWebButtonActionSheet(
    browserView: NXBaseWebView,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val acceptType: String,
    private val cameraEnabled: Boolean = true,
    private val photosEnabled: Boolean = true,
) {
    /**
     * Held weakly so the sheet does not keep the web view alive. Once it is collected, every path
     * that needs it returns silently without touching the callback.
     */
    private val browserViewRef = WeakReference(browserView)

    /**
     * Set just before a video capture is launched and reset when the video result branch runs.
     */
    private var videoCapturePending = false

    /**
     * The file: Uri of the temp file the camera app writes to, built from its absolute path. It is
     * what the page receives on RESULT_OK, and it is cleared after each capture result.
     */
    private var cameraUri: Uri? = null

    //记录用户是否已经选择好输入项
    private var valueReceived = false

    /**
     * Starts true and is set false by any added button, so the dismiss listener does not answer
     * null while a camera or picker flow is still running.
     */
    private var chooserAvailable = true

    /**
     * Turned on by the first answer; every later answer is dropped.
     */
    private var callbackHandled = false

    /**
     * Lets the host show its own permission prompt before each path. The host must then call the
     * matching onCustom*PermissionResult with a map carrying a "success" boolean.
     */
    interface PermissionInterceptor {
        fun grantCameraPermission(params: Variant.Map)
        fun grantPhotoPermission(params: Variant.Map)
        fun grantDocumentPermission(params: Variant.Map)
    }

    /**
     * Holds the camera purpose across the asynchronous prompt. An empty or image purpose leads to
     * image capture; only PURPOSE_CAMERA_VIDEO records video.
     */
    private var purpose: String = ""
    /**
     * Cleared on any rejection, so later buttons on this instance go straight to the system
     * permission or picker paths.
     */
    private var interceptor: PermissionInterceptor? = null
    fun setPermissionInterceptor(interceptor: PermissionInterceptor) {
        this.interceptor = interceptor
    }

    /**
     * Wraps a GET_CONTENT intent for openable items of the given MIME type in a system chooser and
     * launches it with REQUEST_FILES_CHOOSER, so the pick arrives in onActivityResult. If the web
     * view is gone or its activity is not a BaseActivity, it returns before launching.
     */
    private fun showFileChooser(mimeType: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowFileChooser", null, "NXWebButtonActionSheet.kt", "showFileChooser", 311)

        val webview = browserViewRef.get() ?: run {
            return
        }
        val context = webview.context.asActivity() ?: return
        val activity = context as? BaseActivity ?: return

        val contentSelectionIntent = Intent("android.intent.action.GET_CONTENT")
        contentSelectionIntent.addCategory("android.intent.category.OPENABLE")
        contentSelectionIntent.type = mimeType
        try {
            val filePickerIntent = Intent.createChooser(contentSelectionIntent, "file Chooser")
            activity.startActivityForResult(filePickerIntent, REQUEST_FILES_CHOOSER)
        } catch (e: ActivityNotFoundException) {
            // With no handler for the chooser, the failure is only logged here.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "ActivityNotFoundException:$e", null, "NXWebButtonActionSheet.kt", "showFileChooser", 321)
        }
    }

    /**
     * 申请相机权限
     */
    private fun requestCameraPermission() {
        // Asks for CAMERA with a rationale naming the app. On grant it launches image or video
        // capture into a fresh temp file; on denial or any error it answers null.
        val webview = browserViewRef.get() ?: run {
            return
        }
        val context = webview.context.asActivity() ?: return
        val activity = context as? BaseActivity ?: return
        val appName = PackageUtil.instance.getAppName(activity)
        val reason = activity.getString(R.string.permission_camera_rationale, appName)
        val settingsTips = activity.getString(R.string.permission_camera_settings)
        activity.requestPermissionWithRationale(
            Manifest.permission.CAMERA,
            reason,
            settingsTips,
            object : BaseActivity.PermissionCallbacks {
                override fun onGranted(permission: String) {
                    try {
                        // The stored purpose picks both the capture action and the request code
                        // that onActivityResult will later see.
                        val isVideo = purpose == PURPOSE_CAMERA_VIDEO
                        val intent = Intent(if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
                        // Android 13 and above need the ResolveInfoFlags overload of
                        // resolveActivity; older versions use the int-flags form below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // If no camera app resolves, the callback is answered with null and
                            // the method returns.
                            if (activity.packageManager.resolveActivity(
                                    intent,
                                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                                ) == null
                            ) {
                                processWebviewInputRequest(null)
                                return
                            }
                        } else {
                            // Same resolvability check for versions before Android 13, with no
                            // flags.
                            if (activity.packageManager.resolveActivity(
                                    intent,
                                    0
                                ) == null
                            ) {
                                processWebviewInputRequest(null)
                                return
                            }
                        }

                        // Throws IOException when the file cannot be created; the surrounding
                        // catch logs it and answers the callback with null.
                        val imageFile = if (isVideo) File.createTempFile(UUID.randomUUID().toString(), ".mp4", AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)) else this@NXWebButtonActionSheet.createTemporaryWritableImageFile()
                        // For example, a temp file at …/Pictures/ab12.jpg gives
                        // file:…/Pictures/ab12.jpg for the page. The camera app is instead given
                        // the Uri built on the next line.
                        cameraUri = Uri.parse("file:${imageFile.absolutePath}")

                        val tempFileUri = FileProviderSwitch.getUri(activity, imageFile)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri)

                        // The camera app needs write access to the output Uri, so every activity
                        // that can handle the intent is granted it before launch.
                        grantUriPermissionsToActivities(intent, tempFileUri)

                        // Set before startActivityForResult so it is already in place when the
                        // result comes back.
                        videoCapturePending = isVideo
                        activity.startActivityForResult(intent, if (isVideo) REQUEST_VIDEO_CAPTURE else REQUEST_IMAGE_CAPTURE)
                    } catch (t: Throwable) {
                        // Covers resolution, file creation, Uri building and launch failures. All
                        // of them are logged and answered with null.
                        LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(t), null, "NXWebButtonActionSheet.kt", "onGranted", 175)
                        processWebviewInputRequest(null)
                    }
                }

                override fun onDenied(permission: String, flag: Boolean) {
                    // Answers null first, then marks the input as received so a stray activity
                    // result is ignored.
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "take photo permission onDenied", null, "NXWebButtonActionSheet.kt", "onDenied", 180)
                    processWebviewInputRequest(null)
                    this@NXWebButtonActionSheet.valueReceived = true
                }
            }
        )
    }


    /**
     * Opens the chooser for any MIME type, independent of acceptType.
     */
    private fun chooseFiles() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show file manager", null, "NXWebButtonActionSheet.kt", "chooserFiles", 304)

        val webview = browserViewRef.get() ?: run {
            return
        }

        showFileChooser("*/*")
    }


    private fun choosePhotos() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "request read storage permission", null, "NXWebButtonActionSheet.kt", "chooserPhotos", 288)

        val webview = browserViewRef.get() ?: run {
            return
        }

        showFileChooser("image/*")
    }

    /**
     * Creates an empty file with a random UUID name and a .jpg suffix in the app-specific external
     * Pictures directory. On IOException it logs and rethrows, so the caller's catch answers null.
     */
    @Throws(IOException::class)
    private fun createTemporaryWritableImageFile(): File {
        val imageFileName = UUID.randomUUID().toString()
        try {
            return File.createTempFile(
                imageFileName,
                ".jpg",
                AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        } catch (ioError: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(ioError), null, "NXWebButtonActionSheet.kt", "createTemporaryWritableImageFile", 272)
            throw ioError
        }
    }

    /**
     * 自定义相机权限申请弹窗，由用户点击允许
     */
    private fun grantCustomCameraPermission(purpose: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "grant custom camera permission", null, "NXWebButtonActionSheet.kt", "grantCustomCameraPermission", 136)
        // Stored before branching so requestCameraPermission sees it whether it runs now or later
        // from onCustomCameraPermissionResult.
        this.purpose = purpose
        // With an interceptor the flow pauses until the host calls onCustomCameraPermissionResult;
        // otherwise the system permission is requested directly.
        if (interceptor != null) {
            interceptor?.grantCameraPermission(Variant.ofMap())
        } else {
            requestCameraPermission()
        }
    }

    /**
     * 自定义文档权限申请弹窗，由用户点击允许
     */
    private fun grantCustomDocumentPermission() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "grant custom camera permission", null, "NXWebButtonActionSheet.kt", "grantCustomDocumentPermission", 295)
        // With an interceptor the flow resumes in onCustomDocumentPermissionResult; otherwise the
        // chooser opens now.
        if (interceptor != null) {
            interceptor?.grantDocumentPermission(Variant.ofMap())
        } else {
            chooseFiles()
        }
    }

    /**
     * 自定义选择照片权限申请弹窗，由用户点击允许
     */
    private fun grantCustomPhotoPermission() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "grant custom camera permission", null, "NXWebButtonActionSheet.kt", "grantCustomPhotoPermission", 279)
        // With an interceptor the flow resumes in onCustomPhotoPermissionResult; otherwise the
        // image chooser opens now.
        if (interceptor != null) {
            interceptor?.grantPhotoPermission(Variant.ofMap())
        }else {
            choosePhotos()
        }
    }

    /**
     * Queries every activity matching the intent with MATCH_DEFAULT_ONLY. On Android 13 and above
     * it asks the package manager directly, and on older versions it goes through
     * InstalledAppListMonitor. Each matching package then gets read and write access to the Uri.
     */
    private fun grantUriPermissionsToActivities(intent: Intent, uri: Uri) {
        val webview = browserViewRef.get() ?: run {
            return
        }
        val activity = webview.context.asActivity() ?: return
        // Android 13 and above need the ResolveInfoFlags overload; the version check chooses which
        // query runs.
        val activityInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.packageManager
                .queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } else {
            InstalledAppListMonitor.queryIntentActivities(
                activity.packageManager,
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        }
        for (activityInfo in activityInfos) {
            activity.grantUriPermission(
                activityInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Plain prefix checks on the raw accept string. For example, "application/vnd.ms-excel"
     * matches through "application/vnd". With a comma-separated list, only the first entry counts.
     */
    private fun acceptsDocuments(): Boolean {
        return acceptType.startsWith("application/pdf")
            || acceptType.startsWith("application/msword")
            || acceptType.startsWith("application/vnd")
            || acceptType.startsWith("text/")
    }

    private fun acceptsImages(): Boolean {
        return acceptType.startsWith("image/")
    }

    private fun acceptsAnyType(): Boolean {
        return acceptType.startsWith("*/") || acceptType.isEmpty()
    }

    private fun acceptsVideos(): Boolean {
        return acceptType.startsWith("video/")
    }

    fun show() {
        browserViewRef.get()?.context?.asActivity()?.let { activity ->
            val sheet = ActionSheetHolder.create(activity) ?: return
            //Take from camera
            if (acceptsImages() && cameraEnabled) {
                sheet.addButton(com.tencent.wemeet.components.webcore.R.string.web_take_photos_str, 2, 0) { _, _, _ ->
                    grantCustomCameraPermission(PURPOSE_CAMERA_IMAGE)
                    // Both flags are set right after the permission flow starts. valueReceived
                    // false lets the coming activity result through, and chooserAvailable false
                    // keeps the dismiss listener from answering null.
                    this@NXWebButtonActionSheet.valueReceived = false
                    this@NXWebButtonActionSheet.chooserAvailable = false
                }
            }

            if (acceptsVideos()) {
                sheet.addButton(com.tencent.wemeet.components.webcore.R.string.web_take_videos_str, 2, 0) { _, _, _ ->
                    grantCustomCameraPermission(PURPOSE_CAMERA_VIDEO)
                    this@NXWebButtonActionSheet.valueReceived = false
                    this@NXWebButtonActionSheet.chooserAvailable = false
                }
            }

            //Take from photos
            if (acceptsImages() && photosEnabled) {
                sheet.addButton(com.tencent.wemeet.components.webcore.R.string.web_choose_photos_str, 2, 0) { _, _, _ ->
                    grantCustomPhotoPermission()
                    this@NXWebButtonActionSheet.valueReceived = false
                    this@NXWebButtonActionSheet.chooserAvailable = false
                }
            }

            //Take from file system
            if (acceptsImages() || acceptsVideos() || acceptsAnyType() || acceptsDocuments()) {
                sheet.addButton(com.tencent.wemeet.components.webcore.R.string.web_choose_file_str, 2, 0) { _, _, _ ->
                    grantCustomDocumentPermission()
                    this@NXWebButtonActionSheet.valueReceived = false
                    this@NXWebButtonActionSheet.chooserAvailable = false
                }
            }

            // Pressing any added button also closes the sheet.
            sheet.setOnButtonClickListener { _, _, _ ->
                sheet.dismissAnimated()
            }
            // Answers null only when no added button was pressed and nothing has answered yet, so
            // cancelling the sheet still releases the page's pending file input.
            sheet.setOnDialogDismissListener {
                if (chooserAvailable && !valueReceived) {
                    processWebviewInputRequest(null)
                    this@NXWebButtonActionSheet.valueReceived = true
                }
            }
            sheet.addCancelButton(R.string.cancel)
            sheet.showAnimated()
        }
    }

    /**
     * The host activity must forward its results here. valueReceived is set before dispatch, so
     * only the first result after a button press is used, and a request code not listed below
     * still marks the input as received. Result codes other than OK or CANCELED fall through
     * without an answer.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (valueReceived) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "already receiveValue", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 328)
            return
        }
        valueReceived = true
        when (requestCode) {
            REQUEST_FILES_CHOOSER -> {
                if (resultCode == Activity.RESULT_OK) {
                    val dataString = data?.dataString
                    if (dataString != null) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$dataString", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 339)
                        val result = Uri.parse(dataString)
                        processWebviewInputRequest(arrayOf(result))
                    } else {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request result is null", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 342)
                        processWebviewInputRequest(null)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request canceled", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 334)
                    processWebviewInputRequest(null)
                }
            }
            REQUEST_IMAGE_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The returned Intent is not read for captures; the Uri prepared before launch
                    // is what gets reported.
                    if (cameraUri != null) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$cameraUri", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 352)
                        processWebviewInputRequest(arrayOf(cameraUri!!))
                    } else {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request result is null", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 355)
                        processWebviewInputRequest(null)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request canceled", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 348)
                    processWebviewInputRequest(null)
                }
                // 本次相机使用完毕，置空
                cameraUri = null
            }
            REQUEST_VIDEO_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (cameraUri != null) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$cameraUri", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 366)
                        processWebviewInputRequest(arrayOf(cameraUri!!))
                    } else {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request result is null", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 369)
                        processWebviewInputRequest(null)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request canceled", null, "NXWebButtonActionSheet.kt", "onActivityResult\$webcore_productMainlandRelease", 362)
                    processWebviewInputRequest(null)
                }
                // Cleared so the next capture starts with no leftover file Uri.
                cameraUri = null
                // Reset once the video result has been handled.
                videoCapturePending = false
            }
        }
    }

    /**
     * 通知webview给出输入，这里data可以为null，代表用户拒绝了权限，也可以是Uri，代表用户选择的本地文件
     */
    private fun processWebviewInputRequest(data: Array<Uri>?) {
        // The only place the callback is called. For example, if onDenied answers null and the
        // sheet's dismiss listener then tries again, the second call is dropped.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "cancel webview input request handledCallback:${callbackHandled}", null, "NXWebButtonActionSheet.kt", "processWebviewInputRequest", 427)
        if (!callbackHandled) {
            filePathCallback.onReceiveValue(data)
            callbackHandled = true
        }
    }

    /**
     * 自定义相机权限申请弹窗，由用户点击允许
     */
    fun onCustomCameraPermissionResult(params: Variant.Map) {
        // A missing "success" key counts as rejection.
        val success = params.has("success") && params.getBoolean("success")
        if (!success) {
            processWebviewInputRequest(null)
            this@NXWebButtonActionSheet.valueReceived = true
            // Dropped so any later attempt on this instance uses the system prompts directly.
            interceptor = null
            LoggerHolder.log(4, LogTag.DEFAULT.name, "user reject", null, "NXWebButtonActionSheet.kt", "onCustomCameraPermissionResult", 396)
            return
        }
        // Consent in the host prompt still leads to the system CAMERA request, using the purpose
        // stored earlier.
        requestCameraPermission()
    }

    /**
     * 自定义选择照片权限申请弹窗，由用户点击允许
     */
    fun onCustomPhotoPermissionResult(params: Variant.Map) {
        // A missing "success" key counts as rejection.
        val success = params.has("success") && params.getBoolean("success")
        if (!success) {
            processWebviewInputRequest(null)
            this@NXWebButtonActionSheet.valueReceived = true
            interceptor = null
            LoggerHolder.log(4, LogTag.DEFAULT.name, "user reject", null, "NXWebButtonActionSheet.kt", "onCustomPhotoPermissionResult", 407)
            return
        }
        // Consent opens the image chooser directly, with no system permission request.
        choosePhotos()
    }

    /**
     * 自定义文档权限申请弹窗，由用户点击允许
     */
    fun onCustomDocumentPermissionResult(params: Variant.Map) {
        // A missing "success" key counts as rejection.
        val success = params.has("success") && params.getBoolean("success")
        if (!success) {
            processWebviewInputRequest(null)
            this@NXWebButtonActionSheet.valueReceived = true
            interceptor = null
            LoggerHolder.log(4, LogTag.DEFAULT.name, "user reject", null, "NXWebButtonActionSheet.kt", "onCustomDocumentPermissionResult", 418)
            return
        }
        // Consent opens the any-type chooser directly.
        chooseFiles()
    }

    private companion object {
        /**
         * onActivityResult dispatches on these three codes; results with any other code get no
         * answer.
         */
        private const val REQUEST_FILES_CHOOSER = 10000
        private const val REQUEST_IMAGE_CAPTURE = 10001
        private const val REQUEST_VIDEO_CAPTURE = 10002

        /**
         * Purpose values passed to grantCustomCameraPermission; only the video value is compared
         * later.
         */
        private const val PURPOSE_CAMERA_IMAGE = "camera_image_purpose"
        private const val PURPOSE_CAMERA_VIDEO = "camera_video_purpose"
    }

}
