/*
 * Lets a web page's file input be answered by taking a photo, recording a video, picking images or
 * picking any file, offering only the options that the accept type allows. The constructor
 * registers the object on the event dispatcher, and show() builds the action sheet. Each option
 * starts an activity for result under one of three request codes, and the outcome comes back as an
 * ActivityResultEvent that is turned into a Uri array, or null, for the stored callback.
 * fileCallback and captureUri are filled in before a launch and cleared after the result, while
 * callbackPending tells the dismiss listener whether any option was picked. The instance
 * unregisters itself after the first result event it gets, or when the sheet closes with no option
 * chosen.
 */
package com.tencent.wemeet.components.webview.main

import android.annotation.SuppressLint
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

import androidx.core.content.FileProvider

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetStyles
import com.tencent.wemeet.sdk.util.AppNameUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import events.EventDispatcher
import app.holder.ActivityResultEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * One instance serves one file request from the page: the activity is held only weakly,
 * filePathCallback is what the page waits on, and acceptType decides which buttons appear.
 */
class WebMainButtonActionSheet(
    jsActivity: BaseActivity,
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val acceptType: String,
) {
    /**
     * The callback that the result handler answers. It is set just before an activity is launched
     * and reset to null after every result event.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The file: Uri of the temporary capture file. It is what the page receives on a successful
     * capture, not the content Uri handed to the camera app.
     */
    private var captureUri: Uri? = null
    /**
     * Starts true and is cleared by every option button, so the dismiss listener answers null only
     * when the sheet closes with no option chosen, for example through the cancel button.
     */
    private var callbackPending: Boolean = true
    /**
     * Every use calls get() and quietly does nothing once the activity has been collected, so the
     * sheet never keeps the activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    init {
        activityRef = WeakReference<Activity>(jsActivity)
        // Registration happens here, and the matching unregister is in the result handler or in
        // the dismiss listener of show().
        EventDispatcher.getDefault().register(this)
    }

    private fun chooseFiles() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show file manager", null,
            "WebMainButtonActionSheet.kt", "chooserFiles", 302)
        (activityRef?.get() as? BaseActivity)?.apply {
            showFileChooser(MIME_TYPE_ALL, filePathCallback)
        }
    }

    private fun choosePhotos() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "request read storage permission", null,
            "WebMainButtonActionSheet.kt", "chooserPhotos", 295)
        (activityRef?.get() as? BaseActivity)?.apply {
            showFileChooser(MIME_TYPE_IMAGE, filePathCallback)
        }
    }

    @Throws(IOException::class)
    private fun createTempImageFile(): File {
        // The UUID becomes the prefix, and createTempFile adds random digits plus ".jpg" to make
        // the name unique. The file goes in the app-specific external Pictures directory; if
        // getExternalFilesDir returns null, createTempFile falls back to the default temp
        // directory.
        val imageFileName = UUID.randomUUID().toString()
        try {
            val imageStorageDir =
                AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(imageFileName, ".jpg", imageStorageDir)
        } catch (e: IOException) {
            // The error is logged and then rethrown, so the caller's runCatching answers the page
            // with null.
            LoggerHolder.log(3, LogTag.DEFAULT.name, android.util.Log.getStackTraceString(e), null,
                "WebMainButtonActionSheet.kt", "createTemporaryWritableImageFile", 232)
            throw e
        }
    }

    @Throws(IOException::class)
    private fun createTempVideoFile(): File {
        // Same scheme as the image file, but in the external Downloads directory with an ".mp4"
        // suffix.
        val videoFileName = UUID.randomUUID().toString()
        try {
            val videoStorageDir =
                AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            return File.createTempFile(videoFileName, ".mp4", videoStorageDir)
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, android.util.Log.getStackTraceString(e), null,
                "WebMainButtonActionSheet.kt", "createTemporaryWritableVideoFile", 288)
            throw e
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun grantUriPermissions(intent: Intent, imageUri: Uri) {
        activityRef?.get()?.apply {
            val flag = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Each branch calls the queryIntentActivities overload that its API level accepts,
            // both with MATCH_DEFAULT_ONLY.
            val resolvedIntentActivities = if (Build.VERSION.SDK_INT < 33) {
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            } else {
                packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
            }
            for (resolveInfo in resolvedIntentActivities) {
                grantUriPermission(resolveInfo.activityInfo.packageName, imageUri, flag)
            }
        }
    }

    /**
     * Only the start of the string is checked, so "image/png,video/mp4" counts as image and not as
     * video.
     */
    private fun isImageAccept(): Boolean = acceptType.startsWith("image/")

    /**
     * An empty accept type is treated like a wildcard. An extension list such as ".pdf" matches
     * none of the three checks, so the sheet shows only its cancel button.
     */
    private fun acceptsAll(): Boolean = acceptType.startsWith("*/") || acceptType.isEmpty()

    private fun isVideoAccept(): Boolean = acceptType.startsWith("video/")

    /**
     * fileCallback is stored before the launch so the REQUEST_FILE_CHOOSER branch of the result
     * handler has something to answer. CATEGORY_OPENABLE limits the picker to content that can be
     * opened as a stream.
     */
    private fun showFileChooser(
        type: String,
        filePathCallback: ValueCallback<Array<Uri>>
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowFileChooser = $filePathCallback", null,
            "WebMainButtonActionSheet.kt", "showFileChooser", 309)
        (activityRef?.get() as? BaseActivity)?.apply {
            fileCallback = filePathCallback
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = type
            try {
                this.startActivityForResult(Intent.createChooser(i, "file Chooser"), REQUEST_FILE_CHOOSER)
            } catch (e: ActivityNotFoundException) {
                // If no activity can handle the chooser, the failure is only logged here.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "ActivityNotFoundException:$e", null,
                    "WebMainButtonActionSheet.kt", "showFileChooser", 318)
            }
        }
    }

    /**
     * Asks for CAMERA with a rationale string that includes the app name. Denial and errors answer
     * filePathCallback directly, because fileCallback is not set until just before launch.
     */
    private fun requestCameraForPhotoPermission() {
        (activityRef?.get() as? BaseActivity)?.let { activity ->
            activity.requestPermission(
                android.Manifest.permission.CAMERA,
                activity.getString(
                    R.string.permission_camera_rationale,
                    AppNameUtil.getAppName(activity)
                ),
                activity.getString(R.string.permission_camera_settings),
                object : BaseActivity.PermissionCallback {
                    override fun onDenied(permission: String, ifAskAgain: Boolean) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "take photo permission onDenied", null,
                            "WebMainButtonActionSheet.kt", "onDenied", 200)
                        // Answering null ends the page's pending request with no files.
                        filePathCallback.onReceiveValue(null)
                    }

                    override fun onGranted(permission: String) {
                        // A failure to create the temp file or build the content URI is logged
                        // and answered with null here, not thrown out of the permission callback.
                        runCatching {
                            activity.apply {
                                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // Capture starts only if some activity resolves the intent.
                                // Otherwise the page is answered with null.
                                val canTakePhoto = if (Build.VERSION.SDK_INT < 33) {
                                    // Each branch uses the resolveActivity overload that its API
                                    // level accepts.
                                    packageManager.resolveActivity(takePictureIntent, 0) != null
                                } else {
                                    packageManager.resolveActivity(takePictureIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())) != null
                                }
                                if (canTakePhoto) {
                                    // The temp file must exist before its content Uri can be
                                    // built. Both fields are set before startActivityForResult so
                                    // the result handler can find them.
                                    val imageFile: File = createTempImageFile()
                                    setFileCallback(this@WebMainButtonActionSheet.filePathCallback)
                                    setCaptureUri(Uri.parse("file:" + imageFile.absolutePath))
                                    // The authority is the package name plus ".fileprovider", e.g.
                                    // "x.y" gives "x.y.fileprovider". If no matching provider
                                    // covers the file's directory, getUriForFile throws, and
                                    // onFailure answers null.
                                    val capturedImageUri: Uri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", imageFile)
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                                    this.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                                } else {
                                    this@WebMainButtonActionSheet.filePathCallback.onReceiveValue(null)
                                }
                            }
                        }.onFailure { throwable ->
                            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                                "WebMainButtonActionSheet.kt", "onGranted", 195)
                            // Answers the page with null when any step in onGranted throws.
                            filePathCallback.onReceiveValue(null)
                        }
                    }
                }
            )
        }
    }

    /**
     * Mirrors the photo flow with ACTION_VIDEO_CAPTURE and REQUEST_VIDEO_CAPTURE.
     */
    private fun requestCameraForVideoPermission() {
        (activityRef?.get() as? BaseActivity)?.let { activity ->
            activity.requestPermission(
                android.Manifest.permission.CAMERA,
                activity.getString(
                    R.string.permission_camera_rationale,
                    AppNameUtil.getAppName(activity)
                ),
                activity.getString(R.string.permission_camera_settings),
                object : BaseActivity.PermissionCallback {
                    override fun onDenied(permission: String, ifAskAgain: Boolean) {
                        LoggerHolder.log(
                            3,
                            LogTag.DEFAULT.name,
                            "take video permission onDenied",
                            null,
                            "WebMainButtonActionSheet.kt",
                            "onDenied",
                            274
                        )
                        // Answering null ends the page's pending request with no files.
                        filePathCallback.onReceiveValue(null)
                    }

                    override fun onGranted(permission: String) {
                        runCatching {
                            activity.apply {
                                val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                                // Each branch uses the resolveActivity overload that its API level
                                // accepts, and capture starts only if some activity resolves the
                                // intent.
                                val canTakeVideo = if (Build.VERSION.SDK_INT < 33) {
                                    packageManager.resolveActivity(takeVideoIntent, 0) != null
                                } else {
                                    packageManager.resolveActivity(takeVideoIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())) != null
                                }
                                if (canTakeVideo) {
                                    // The temp file must exist before its content Uri can be
                                    // built. Both fields are set before the launch so the result
                                    // handler can find them.
                                    val videoFile: File = createTempVideoFile()
                                    setFileCallback(this@WebMainButtonActionSheet.filePathCallback)
                                    setCaptureUri(Uri.parse("file:" + videoFile.absolutePath))
                                    val capturedVideoUri: Uri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", videoFile)
                                    takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedVideoUri)
                                    // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 10
                                    // seconds. A quality of 1 asks for high quality.
                                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
                                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                                    // The grant is made before the launch so the recording app can
                                    // write to the content Uri.
                                    grantUriPermissions(takeVideoIntent, capturedVideoUri)
                                    this.startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE)
                                } else {
                                    this@WebMainButtonActionSheet.filePathCallback.onReceiveValue(null)
                                }
                            }
                        }.onFailure { throwable ->
                            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(throwable), null,
                                "WebMainButtonActionSheet.kt", "onGranted", 269)
                            // Answers the page with null when any step in onGranted throws.
                            filePathCallback.onReceiveValue(null)
                        }
                    }
                }
            )
        }
    }

    // Activity results are delivered here through the event bus.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInMeetingShareCancelEvent(event: ActivityResultEvent) {
        // Every branch answers fileCallback at most once, and the shared tail then clears the
        // callback and unregisters.
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null,
            "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 118)
        if (event.requestCode == REQUEST_FILE_CHOOSER) {
            // Cancelling the picker answers null.
            if (event.resultCode == Activity.RESULT_CANCELED) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request canceled", null,
                    "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 121)
                fileCallback?.onReceiveValue(null)
            } else if (event.resultCode == Activity.RESULT_OK) {
                // The picked item comes back as a string and is parsed into a one-element Uri
                // array.
                val result: String? = event.result
                if (result != null) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$result", null,
                        "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 126)
                    // The property is copied to a local because a mutable property cannot be
                    // smart-cast to non-null.
                    val fileCallback = this@WebMainButtonActionSheet.fileCallback
                    if (fileCallback != null) {
                        val uri = Uri.parse(result)
                        fileCallback.onReceiveValue(arrayOf(uri))
                    }
                } else {
                    // A successful result that carries no data answers null.
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:file chooser request result is null", null,
                        "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 129)
                    fileCallback?.onReceiveValue(null)
                }
            }
        } else if (event.requestCode == REQUEST_IMAGE_CAPTURE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture ${event.requestCode}", null,
                "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 134)
            if (event.resultCode == Activity.RESULT_CANCELED) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request canceled", null,
                    "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 136)
                // Cancelling the capture answers null.
                fileCallback?.onReceiveValue(null)
            } else if (event.resultCode == Activity.RESULT_OK) {
                if (captureUri != null) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$captureUri", null,
                        "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 140)
                    // The page gets the file: Uri recorded before launch, not anything from the
                    // result itself.
                    fileCallback?.onReceiveValue(arrayOf(captureUri!!))
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:image capture request result is null", null,
                        "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 143)
                    fileCallback?.onReceiveValue(null)
                }
            }
            // Cleared so a later capture cannot report this path again.
            captureUri = null
        } else if (event.requestCode == REQUEST_VIDEO_CAPTURE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture ${event.requestCode}", null,
                "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 149)
            if (event.resultCode == Activity.RESULT_CANCELED) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request canceled", null,
                    "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 151)
                fileCallback?.onReceiveValue(null)
            } else if (event.resultCode == Activity.RESULT_OK) {
                if (captureUri != null) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$captureUri", null,
                        "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 155)
                    // As with photos, the page gets the recorded file: Uri of the temp video.
                    fileCallback?.onReceiveValue(arrayOf(captureUri!!))
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:video capture request result is null", null,
                        "WebMainButtonActionSheet.kt", "onInMeetingShareCancelEvent", 158)
                    fileCallback?.onReceiveValue(null)
                }
            }
            // Cleared so a later capture cannot report this path again.
            captureUri = null
        }
        // These steps run for any event, including one with an unrelated request code, so each
        // instance handles exactly one ActivityResultEvent and then stops listening.
        fileCallback = null
        EventDispatcher.getDefault().unregister(this)
    }

    /**
     * Sets the callback that the result handler will answer. The capture paths call it right
     * before launching.
     */
    fun setFileCallback(fileCallback: ValueCallback<Array<Uri>>?) {
        this.fileCallback = fileCallback
    }

    /**
     * Sets the Uri that a successful capture reports. It is cleared again after every capture
     * result.
     */
    fun setCaptureUri(captureUri: Uri?) {
        this.captureUri = captureUri
    }

    fun show() {
        // If the activity is gone, nothing is shown and the page's callback is not answered here.
        val activity = activityRef?.get() ?: return
        val actionSheetDialog = ActionSheetStyles.create(activity)?.apply {
            if (isImageAccept()) {
                addButton(
                    com.tencent.wemeet.components.webview.R.string.web_take_photos_str,
                    2,
                    0,
                ) { _, _, _ ->
                    requestCameraForPhotoPermission()
                    // Cleared so the dismissal that follows the click does not answer null while
                    // the permission and capture flow is still running.
                    callbackPending = false
                }
            }
            if (isVideoAccept()) {
                addButton(
                    com.tencent.wemeet.components.webview.R.string.web_take_videos_str,
                    2,
                    0,
                ) { _, _, _ ->
                    requestCameraForVideoPermission()
                    // Cleared so the dismissal that follows the click does not answer null while
                    // the permission and capture flow is still running.
                    callbackPending = false
                }
            }
            if (isImageAccept()) {
                addButton(
                    com.tencent.wemeet.components.webview.R.string.web_choose_photos_str,
                    2,
                    0,
                ) { _, _, _ ->
                    choosePhotos()
                    // Cleared so the dismissal that follows the click does not answer null while
                    // the chooser is still open.
                    callbackPending = false
                }
            }
            if (isImageAccept() || isVideoAccept() || acceptsAll()) {
                addButton(
                    com.tencent.wemeet.components.webview.R.string.web_choose_file_str,
                    2,
                    0,
                ) { _, _, _ ->
                    chooseFiles()
                    // Cleared so the dismissal that follows the click does not answer null while
                    // the chooser is still open.
                    callbackPending = false
                }
            }
            // Any button click closes the sheet, which then runs the dismiss listener below.
            setOnButtonClickListener { _, _, _ ->
                dismissAnimated()
            }
            setOnDialogDismissListener {
                // With no option chosen, no activity result will come, so the page is answered
                // with null here and the event registration is dropped.
                if (callbackPending) {
                    filePathCallback.onReceiveValue(null)
                    EventDispatcher.getDefault().unregister(this@WebMainButtonActionSheet)
                }
            }

            addCancelButton(com.tencent.wemeet.components.webview.R.string.cancel)
        }
        actionSheetDialog?.showAnimated()
    }

    /**
     * The request codes tell the three launches apart on the shared event stream. An unrelated
     * result that reuses one of these values would be taken as this sheet's result.
     */
    private companion object {
        const val REQUEST_FILE_CHOOSER = 20000
        const val REQUEST_IMAGE_CAPTURE = 20001
        const val REQUEST_VIDEO_CAPTURE = 20002
        /**
         * MIME_TYPE_ALL is passed by chooseFiles and MIME_TYPE_IMAGE by choosePhotos.
         */
        const val MIME_TYPE_ALL = "*/*"
        const val MIME_TYPE_IMAGE = "image/*"
    }
}
