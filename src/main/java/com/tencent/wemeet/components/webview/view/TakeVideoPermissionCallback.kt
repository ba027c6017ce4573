/*
 * Handles the result of the camera permission request for recording a video, following the same
 * steps as the photo flow. When permission is granted, it checks that an app handles the
 * video-capture intent and has the sheet create a temporary video file. It gives the activity the
 * sheet's callback and a file: URI, then starts recording with a FileProvider content URI as the
 * output. It also sets a duration limit and a quality level. If no app is found, an exception is
 * thrown or permission is denied, the sheet's callback receives null.
 */
package com.tencent.wemeet.components.webview.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class TakeVideoPermissionCallback(
    private val activity: JsWebViewActivity, private val sheet: WebButtonActionSheet
) : BaseActivity.PermissionCallback {

    override fun onGranted(permission: String) {
        runCatching {
            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // On API 33 and above resolveActivity takes ResolveInfoFlags, and earlier versions
            // take int flags. A null result means nothing can record video.
            val canTake = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.packageManager.resolveActivity(
                takeVideoIntent, PackageManager.ResolveInfoFlags.of(
                    PackageManager.MATCH_ALL.toLong()
                )
            ) != null else activity.packageManager.resolveActivity(
                takeVideoIntent, 0
            ) != null
            if (canTake) {
                val videoFile = sheet.createTemporaryWritableVideoFile()
                // Inside apply, packageName and startActivityForResult refer to the activity. The
                // callback and URI are stored before the recorder is launched.
                activity.apply {
                    setFilePathCallback(sheet.filePathCallback)
                    setCaptureUri("file:${videoFile.absolutePath}".toUri())
                    val authority = packageName + ".fileprovider"
                    val videoUri = FileProvider.getUriForFile(activity, authority, videoFile)
                    takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)

                    // The duration limit is in seconds, so the recording is capped at 10 seconds.
                    // A quality value of 1 asks the recorder for its high-quality setting.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

                    sheet.grantUriPermissions(
                        takeVideoIntent, videoUri
                    )
                    // This uses request code 10002, while the photo flow uses 10001, so the two
                    // capture results can be told apart.
                    startActivityForResult(
                        takeVideoIntent, 10002
                    )
                }
            } else {
                sheet.filePathCallback.onReceiveValue(null)
            }
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "WebButtonActionSheet.kt", "onGranted", 198)
            // Any exception, from creating the file or getting the URI, is logged and still ends
            // with null being passed to the callback.
            sheet.filePathCallback.onReceiveValue(null)
        }
    }

    override fun onDenied(permission: String, ifAskAgain: Boolean) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "take video permission onDenied", null, "WebButtonActionSheet.kt", "onDenied", 203)
        sheet.filePathCallback.onReceiveValue(null)
    }

}
