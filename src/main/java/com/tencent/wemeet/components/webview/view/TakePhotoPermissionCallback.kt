/*
 * Handles the result of the camera permission request for taking a photo. When permission is
 * granted, it checks that some app can handle an image-capture intent and has the sheet create a
 * writable temporary file. It then gives the activity the sheet's file-path callback and a file:
 * URI for that file, and starts the camera with a content URI as its output. If no camera app is
 * found, an exception is thrown or permission is denied, the sheet's callback receives null
 * instead.
 */
package com.tencent.wemeet.components.webview.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class TakePhotoPermissionCallback(
    private val activity: JsWebViewActivity,
    private val sheet: WebButtonActionSheet
) : BaseActivity.PermissionCallback {

    override fun onGranted(permission: String) {
        runCatching {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // API 33 and above need the ResolveInfoFlags overload of resolveActivity, and older
            // versions use the int-flags form. A null result means no installed activity accepts
            // the intent.
            val canTake = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.packageManager.resolveActivity(
                takePictureIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            ) != null else activity.packageManager.resolveActivity(
                takePictureIntent,
                0
            ) != null
            if (canTake) {
                val photoFile = sheet.createTemporaryWritableImageFile()
                // Both values are given to the activity before startActivityForResult is called,
                // so they are already set when the camera result can come back.
                activity.setFilePathCallback(sheet.filePathCallback)
                activity.setCaptureUri(Uri.parse("file:" + photoFile.absolutePath))
                val authority = activity.packageName + ".fileprovider"
                // The camera app is handed a provider content URI under "<package>.fileprovider",
                // not the raw path. getUriForFile throws if the file lies outside the provider's
                // paths, and that ends in onFailure.
                val imageUri = FileProvider.getUriForFile(activity, authority, photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                sheet.grantUriPermissions(
                    takePictureIntent, imageUri
                )
                activity.startActivityForResult(
                    takePictureIntent,
                    10001
                )
            } else {
                sheet.filePathCallback.onReceiveValue(null)
            }
        }.onFailure {
            // Any failure in the block above, including file creation, is logged and then answered
            // with null below.
            LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(it), null, "WebButtonActionSheet.kt", "onGranted", 136)
            sheet.filePathCallback.onReceiveValue(null)
        }
    }

    override fun onDenied(permission: String, ifAskAgain: Boolean) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "take photo permission onDenied", null, "WebButtonActionSheet.kt", "onDenied", 141)
        sheet.filePathCallback.onReceiveValue(null)
    }

}
