/*
 * Saves a local file to shared storage and reports the outcome to the user through toasts. The two
 * public entry points first request a media or storage permission chosen from the device API level
 * and the app's target SDK, and act only inside the granted callback. File copies go through
 * saveShareFile, which uses a MediaStore Downloads insert on Android 10 and later, and a direct
 * stream copy into the external Download/WeMeet folder below that. Every save path returns the
 * absolute destination path on success and an empty string on any failure, and callers rely on
 * that empty string as the failure signal.
 */
package com.tencent.wemeet.components.webcore.internal

import album.AlbumSaver
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor
import com.tencent.wemeet.components.webcore.R as WebcoreR
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import document.FileDocument
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SaveFileHelper {
    /**
     * Holds "Download/WeMeet" (with the platform separator), relative to the external storage
     * root; the MediaStore branch strips its first 9 characters ("Download" plus the separator) to
     * reuse the "WeMeet" part.
     */
    private val DOWNLOAD_PATH = "Download" + File.separator + "WeMeet"

    /**
     * Asks for permission and, once it is granted, hands the path to AlbumSaver and shows a
     * success toast; a denial is only logged.
     */
    fun saveImageToAlbum(activity: BaseActivity, path: String) {
        // Both the device level and the app's target SDK must reach a level for its permission to
        // be used. For example, a device on API 34 with an app targeting 33 falls to
        // READ_MEDIA_IMAGES, and anything below 33 on either side uses WRITE_EXTERNAL_STORAGE.
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> android.Manifest.permission.READ_MEDIA_IMAGES
            else -> android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        val appName = PackageUtil.getAppName(activity)
        // The tip strings check only the TIRAMISU level, so API 34 devices that request the
        // user-selected permission still get the read-images wording.
        val rationaleTip =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                activity.getString(R.string.permission_read_images_rationale_toast, appName)
            } else {
                activity.getString(R.string.permission_storage_rationale, appName)
            }
        val settingsTip =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                activity.getString(R.string.permission_read_images_settings_toast)
            } else {
                activity.getString(R.string.permission_storage_settings)
            }

        activity.requestPermissionWithRationale(
            permission,
            rationaleTip,
            settingsTip,
            object : BaseActivity.PermissionCallbacks {

                override fun onDenied(permission: String, doNotAskAgain: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save album permission onDenied", null,
                        "SaveFileHelper.kt", "onDenied", 67)
                }

                override fun onGranted(permission: String) {
                    AlbumSaver().saveToAlbum(activity, path)
                    // The toast is shown right after saveToAlbum returns, without checking any
                    // result from it.
                    activity.showToast(R.string.image_save_to_album)
                }

            }
        )
    }

    /**
     * 保存文件到sd卡下的WeMeet目录
     * @param path           源文件路径
     * @param childPath      子目录名
     * @param saveFailedFunc 保存失败后的回调
     */
    fun saveFileToSdcardDownloadWeMeet(
        activity: WeakReference<BaseActivity>,
        path: String,
        childPath: String = "",
        saveFailedFunc: (() -> Unit)? = null
    ) {
        // The activity is held weakly; if it has already been collected, the call does nothing,
        // and saveFailedFunc is not invoked either.
        val activity = activity.get() ?: return
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> android.Manifest.permission.READ_MEDIA_IMAGES
            else -> android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        val appName = PackageUtil.getAppName(activity)
        val rationaleTip =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                activity.getString(R.string.permission_read_images_rationale_toast, appName)
            } else {
                activity.getString(R.string.permission_storage_rationale, appName)
            }
        val settingsTip =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                activity.getString(R.string.permission_read_images_settings_toast)
            } else {
                activity.getString(R.string.permission_storage_settings)
            }
        activity.requestPermissionWithRationale(
            permission,
            rationaleTip,
            settingsTip,
            object : BaseActivity.PermissionCallbacks {
                // A denial only logs; saveFailedFunc runs only when a granted save fails.
                override fun onDenied(permission: String, doNotAskAgain: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save file permission onDenied", null,
                        "SaveFileHelper.kt", "onDenied", 118)
                }

                override fun onGranted(permission: String) {
                    // The UI callbacks below need the main thread, so they run on the main
                    // immediate scope, while the copy itself runs on the IO dispatcher.
                    MainImmediateScope().launch {
                        val resultFilePath = withContext(Dispatchers.IO) { saveShareFile(activity, File(path), childPath) }
                        // An empty string from saveShareFile means failure, whatever the reason
                        // (invalid source, no storage root, insert or copy error).
                        if (resultFilePath.isNotEmpty()) {
                            // Shows a shorter path to the user, e.g.
                            // "/storage/emulated/0/Download/WeMeet/a.pdf" becomes
                            // "/sdcard/Download/WeMeet/a.pdf"; other roots are shown unchanged.
                            val savePath = resultFilePath.replace("/storage/emulated/0", "/sdcard")
                            var tip = activity.resources.getString(
                                WebcoreR.string.wm_webcore_save_file_success_toast,
                                savePath
                            )
                            activity.showToast(tip, Toast.LENGTH_LONG)
                        } else {
                            val tip =
                                activity.resources.getString(WebcoreR.string.wm_webcore_save_file_failed_toast)
                            activity.showToast(tip, Toast.LENGTH_LONG)
                            saveFailedFunc?.invoke()
                        }
                    }
                }

            }
        )
    }

    /**
     * 保存分享的文件
     *
     * @param context    ctx
     * @param shareFile   文件path
     * @param childPath   二级目录名
     */
    fun saveShareFile(context: Context, shareFile: File, childPath: String): String {
        // Android 10及以上通过MediaStore保存
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This branch also receives the context, because it writes through the content
            // resolver.
            saveShareFileToSdCardAndroidQ(
                context,
                shareFile,
                childPath
            )
        } else {
            // Below Android 10 no context is needed, since the file is written straight to the
            // filesystem.
            saveShareFileLegacy(shareFile, childPath)
        }
    }

    /**
     * Android 10及以上保存文件的逻辑处理
     *
     * @param context    ctx
     * @param shareFile   文件path
     * @param groupChatFileName   二级目录名
     */
    private fun saveShareFileToSdCardAndroidQ(
        context: Context,
        shareFile: File,
        groupChatFileName: String
    ): String {
        // An exception from the validity check is treated the same as an invalid file: log and
        // return empty.
        try {
            if (!StorageUtils.isValidFile(shareFile)) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "saveShareFileToSdCardAndroidQ file is not legal", null,
                    "SaveFileHelper.kt", "saveShareFileToSdCardAndroidQ", 151)
                return ""
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "saveShareFileToSdCardAndroidQ share file invalid exp:${e.message}",
                null, "SaveFileHelper.kt", "saveShareFileToSdCardAndroidQ", 155)
            return ""
        }

        // The storage root is used only to build the path returned to callers; the actual write
        // goes through MediaStore.
        val sdCardRoot: File? = DeviceUtil.getExternalStorageDir()
        sdCardRoot ?: return ""
        val folderPath: String = if (groupChatFileName.isEmpty()) {
            DOWNLOAD_PATH
        } else {
            DOWNLOAD_PATH + File.separator + groupChatFileName
        }
        // targetFile is where the saved file is expected to appear under the public Downloads
        // folder. It is returned as the result rather than a path read back from the inserted uri.
        val downloadPath = File(sdCardRoot.absolutePath, folderPath)
        val targetFile = File(downloadPath, shareFile.name)
        val values = ContentValues()
        values.put(MediaStore.Downloads.DISPLAY_NAME, shareFile.name)
        // Produces "Download/WeMeet", or "Download/WeMeet/<childPath>" when a subfolder is given,
        // matching the folderPath built above.
        var relativePath: String =
            Environment.DIRECTORY_DOWNLOADS + "/" + DOWNLOAD_PATH.substring(9)
        if (groupChatFileName.isNotEmpty()) {
            relativePath = relativePath + File.separator + groupChatFileName
        }
        // A wildcard MIME type is stored, so no type is derived from the file extension.
        values.put(MediaStore.Downloads.MIME_TYPE, "*/*")
        values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath)
        // A null uri, meaning the insert failed, leaves out null, which makes the copy below
        // report false.
        val uri =
            ContactsMonitor.insert(context.contentResolver, MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

        var out: OutputStream? = null
        out = if (uri != null) {
            context.contentResolver.openOutputStream(uri)
        } else {
            null
        }

        try {
            // The short-circuit keeps the source file from being opened when there is no output
            // stream.
            val result = out != null && StorageUtils.copyQuietly(
                BufferedInputStream(FileInputStream(shareFile)), BufferedOutputStream(out)
            )
            if (result) {
                // 检查是否存在带 " (1)" 后缀的同名文件
                val duplicatedFile = FileDocument.fromFile(File(downloadPath, shareFile.name + " (1)"))
                if (duplicatedFile.exists()) {
                    val result = duplicatedFile.deleteChild(shareFile.name)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "saveShareFileToSdCardAndroidQ: $result", null,
                        "SaveFileHelper.kt", "saveShareFileToSdCardAndroidQ", 182)
                }

                return targetFile.absolutePath
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "saveShareFileToSdCardAndroidQ copy file exp:${e.message}",
                null, "SaveFileHelper.kt", "saveShareFileToSdCardAndroidQ", 187)
        }
        // Reached on any failed or throwing copy: the inserted MediaStore entry is removed so it
        // is not left behind, and errors from the delete itself are ignored.
        uri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
        return ""
    }

    /**
     * Android 10以下保存文件的逻辑处理，保存到外部存储的Download/WeMeet目录
     *
     * @param shareFile   文件path
     * @param groupChatFileName  二级目录名
     */
    private fun saveShareFileLegacy(shareFile: File, groupChatFileName: String): String {
        // Without an external storage root, nothing is written and the empty failure result is
        // returned.
        val sdCardRoot: File? = DeviceUtil.getExternalStorageDir()
        sdCardRoot ?: return ""
        val folderPath: String = if (groupChatFileName.isEmpty()) {
            DOWNLOAD_PATH
        } else {
            DOWNLOAD_PATH + File.separator + groupChatFileName
        }
        val destDir = File(sdCardRoot.absolutePath, folderPath)
        // The result of mkdirs is not checked; if the folder cannot be created, the
        // FileOutputStream below throws and the catch returns "".
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        // The destination keeps the source file name, so an existing file with that name is
        // truncated and overwritten by FileOutputStream.
        val destFile = File(
            destDir,
            shareFile.name
        )
        // Both a false copy result and any exception, such as a missing source file, give the
        // empty failure string.
        return try {
            if (StorageUtils.copyQuietly(
                BufferedInputStream(FileInputStream(shareFile)), BufferedOutputStream(
                    FileOutputStream(destFile)
                )
            )
        ) {
            destFile.absolutePath
        } else ""
        } catch (e: Exception) {
            ""
        }
    }

}
