/*
 * Shows an action sheet that fulfils a web page's file input request by taking a photo or video,
 * picking photos, or picking any file, depending on acceptType and the addCamera and addPhoto
 * flags. Chooser buttons launch ACTION_GET_CONTENT through the hosting JsWebViewActivity. Camera
 * buttons request the CAMERA permission with TakePhotoPermissionCallback or
 * TakeVideoPermissionCallback. Those callbacks call back into this class for temporary files and
 * URI grants. filePathCallback is shared with those callbacks and the activity, and
 * callbackPending decides whether dismissing the sheet answers it with null. The activity is held
 * only weakly, so each method that needs it does nothing once it is gone.
 */
package com.tencent.wemeet.components.webview.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.ValueCallback
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetStyles
import com.tencent.wemeet.sdk.util.AppNameUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID

class WebButtonActionSheet(
    jsActivity: JsWebViewActivity,
    internal val filePathCallback: ValueCallback<Array<Uri>>,
    private val acceptType: String, private val addCamera: Boolean = true, private val addPhoto: Boolean = true
) {

    /**
     * A weak reference keeps the sheet from holding the activity alive. Every use goes through
     * get() and stops on null.
     */
    private var activityRef: WeakReference<Activity>? = WeakReference(jsActivity)

    /**
     * This checks only for BaseActivity, but showFileChooser then also requires JsWebViewActivity.
     * Any file type is offered.
     */
    private fun chooseFiles() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show file manager", null, "WebButtonActionSheet.kt", "chooserFiles", 243)
        activityRef?.get()?.let { activity ->
            if (activity !is BaseActivity) {
                return
            }
            showFileChooser("*/*", filePathCallback)
        }
    }

    /**
     * Opens the system content picker limited to image MIME types.
     */
    private fun choosePhotos() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "request read storage permission", null, "WebButtonActionSheet.kt", "chooserPhotos", 236)
        activityRef?.get()?.let { activity ->
            if (activity !is JsWebViewActivity) {
                return
            }
            showFileChooser("image/*", filePathCallback)
        }
    }

    // While true, dismissing the sheet answers the callback with null
    internal var callbackPending = true

    /**
     * The random UUID prefix gives each capture its own name, and createTempFile adds its own
     * digits and the .jpg suffix. The file goes into the app's external Pictures directory. The
     * exception is logged and rethrown, so the caller's runCatching sees it.
     */
    @Throws(IOException::class)
    internal fun createTemporaryWritableImageFile(): File {
        val fileName = UUID.randomUUID().toString()
        return try {
            File.createTempFile(
                fileName, /* prefix */
                ".jpg", /* suffix */
                AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
            )
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null, "WebButtonActionSheet.kt", "createTemporaryWritableImageFile", 229)
            throw e
        }
    }

    /**
     * Works like the image version, but uses a .mp4 suffix and the app's external Downloads
     * directory.
     */
    @Throws(IOException::class)
    internal fun createTemporaryWritableVideoFile(): File {
        val fileName = UUID.randomUUID().toString()
        return try {
            File.createTempFile(
                fileName, /* prefix */
                ".mp4", /* suffix */
                AppGlobals.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) /* directory */
            )
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(e), null, "WebButtonActionSheet.kt", "createTemporaryWritableVideoFile", 217)
            throw e
        }
    }


    /**
     * Runs the same query that the camera will resolve against, and grants read and write on the
     * URI to every matching package. It returns without granting if the activity is gone.
     */
    @SuppressLint("QueryPermissionsNeeded")
    @Suppress("DEPRECATION")
    internal fun grantUriPermissions(
        intent: Intent,
        imageUri: Uri
    ) {

        val activity = activityRef?.get() ?: return
        // MATCH_DEFAULT_ONLY limits the results to activities that an implicit start could pick,
        // which covers any app the camera intent could open.
        val resInfoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.packageManager.queryIntentActivities(
            intent,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
        ) else activity.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        for (resInfo in resInfoList) {
            val packageName = resInfo.activityInfo.packageName
            activity.grantUriPermission(
                packageName,
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }


    private fun acceptsImages(): Boolean {
        return acceptType.startsWith("image/")
    }

    private fun acceptsAllFiles(): Boolean {
        return acceptType.startsWith("*/") || acceptType.isEmpty()
    }

    private fun acceptsVideos(): Boolean {
        return acceptType.startsWith("video/")
    }

    /**
     * The callback is registered with the activity before launch, so the result under request code
     * 10000 can be delivered to it. If no picker exists, the exception is only logged.
     */
    private fun showFileChooser(
        type: String, filePathCallback: ValueCallback<Array<Uri>>?
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowFileChooser", null, "WebButtonActionSheet.kt", "showFileChooser", 250)
        activityRef?.get()?.let { activity ->
            if (activity !is JsWebViewActivity) {
                return
            }
            activity.apply {
                setFilePathCallback(filePathCallback)
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = type
                try {
                    startActivityForResult(
                        Intent.createChooser(intent, "file Chooser"), 10000
                    )
                } catch (ex: ActivityNotFoundException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "ActivityNotFoundException:$ex", null, "WebButtonActionSheet.kt", "showFileChooser", 259)
                }
            }

        }
    }


    /**
     * Builds the rationale and settings texts with the app name, then asks the activity for
     * CAMERA. TakePhotoPermissionCallback continues the flow.
     */
    private fun requestCameraForPhoto() {
        activityRef?.get()?.let { activity ->
            if (activity !is JsWebViewActivity) {
                return
            }
            val appName = AppNameUtil.getAppName(activity)
            val rationale = activity.getString(com.tencent.wemeet.module.base.R.string.permission_camera_rationale, appName)
            val settingsText = activity.getString(com.tencent.wemeet.module.base.R.string.permission_camera_settings)
            activity.requestPermission(
                permission = Manifest.permission.CAMERA, rationale = rationale, settingsText = settingsText,
                callback = TakePhotoPermissionCallback(activity, this)
            )

        }

    }

    /**
     * Same as the photo request, but TakeVideoPermissionCallback handles the answer.
     */
    private fun requestCameraForVideo() {
        activityRef?.get()?.let { activity ->
            if (activity !is JsWebViewActivity) {
                return
            }
            val appName = AppNameUtil.getAppName(activity)
            val rationale = activity.getString(com.tencent.wemeet.module.base.R.string.permission_camera_rationale, appName)
            val settingsText = activity.getString(com.tencent.wemeet.module.base.R.string.permission_camera_settings)
            activity.requestPermission(
                permission = Manifest.permission.CAMERA,
                rationale = rationale,
                settingsText = settingsText,
                callback = TakeVideoPermissionCallback(activity, this)
            )

        }
    }

    /**
     * If the activity is gone or ActionSheetStyles.create returns null, nothing is shown and the
     * callback is not answered here.
     */
    fun show() {
        val activity = activityRef?.get() ?: return
        ActionSheetStyles.create(activity)?.run {

            // Each option clears callbackPending, because its own flow will answer
            // filePathCallback later.
            if (acceptsImages() && addCamera) {
                addButton(
                    R.string.web_take_photos_str, 2, 0,
                    onClick = { _, _, _ ->
                        requestCameraForPhoto()
                        callbackPending = false
                    })

            }

            // The video capture button depends only on the accept type, not on addCamera.
            if (acceptsVideos()) {

                addButton(
                    R.string.web_take_videos_str, 2, 0,
                    onClick = { _, _, _ ->
                        requestCameraForVideo()
                        callbackPending = false
                    })


            }

            if (acceptsImages() && addPhoto) {
                addButton(
                    R.string.web_choose_photos_str, 2, 0,
                    onClick = { _, _, _ ->
                        choosePhotos()
                        callbackPending = false
                    })
            }

            // The generic file button appears for every accept type that produces any option. For
            // other types, only the cancel button is shown.
            if (acceptsImages() || acceptsVideos() || acceptsAllFiles()) {
                addButton(
                    R.string.web_choose_file_str, 2, 0,
                    onClick = { _, _, _ ->
                        chooseFiles()
                        callbackPending = false
                    })
            }

            // Any button click dismisses the sheet, which triggers the dismiss listener below.
            setOnButtonClickListener { _, _, _ -> dismissAnimated() }
            // If the sheet is dismissed while callbackPending is still true, the page receives
            // null so its file input is released.
            setOnDialogDismissListener {
                if (callbackPending) {
                    filePathCallback.onReceiveValue(null)
                }
            }
            addCancelButton(R.string.cancel)

            showAnimated()
        }
    }

}
