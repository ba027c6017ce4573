package com.tencent.wemeet.sdk.meeting.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.storage.AppDirs
import app.style.MenuItemStyle
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeetingQRCodeView {

    private suspend fun shareItem(item: MenuItemStyle, qrBitmap: Bitmap) {
        val shareParam = withContext(Dispatchers.IO) {
            var path = ""
            var saveForwardable = 0
            var fileUrl = ""
            if (item.count == 1) {
                // The name is the current time in milliseconds plus ".jpg". If getExternalFilesDir
                // returns null, the string concatenation yields a path starting with "null".
                path = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (!isSave) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 428)
                    path = ""
                }
            } else if ((item.count == 3 || item.count == 7) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                // The file is also checked on disk after saving, so a content URI is only built
                // for a file that exists.
                if (isSave && StorageUtils.fileExists(path)) {
                    try {
                        val uri = FileProviderSwitch.getUri(context, File(path))
                        // WeChat needs read access to the shared file
                        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        fileUrl = uri.toString()
                        // Item 7 is the only branch that sets the forwardable flag to 1, and only
                        // once a URI was granted. Any failure leaves it at 0.
                        if (item.count == 7) {
                            saveForwardable = 1
                        }
                    } catch (e: IllegalArgumentException) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "getUriForFile failed $path, e: ${e.message}", null,
                            "MeetingQRCodeView.kt", "invokeSuspend", 447)
                        path = ""
                    }
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 451)
                    path = ""
                }
            }
            else if (item.count == 4) {
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (!isSave || !StorageUtils.fileExists(path)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 461)
                    path = ""
                }
            }
            else if (item.count == 11 || item.count == 12) {
                val dir = getSaveDir()
                // With no save directory, the path stays empty and nothing is written.
                if (dir != null) {
                    // Only add a separator when the directory lacks one, so the name never has a
                    // doubled or missing slash.
                    path = if (dir.endsWith(File.separator)) {
                        "$dir${System.currentTimeMillis()}.jpg"
                    } else {
                        "$dir${File.separator}${System.currentTimeMillis()}.jpg"
                    }
                    saveForwardable = 0
                    // The save result is ignored here, so the path is kept even if writing failed,
                    // and it is passed on unchanged.
                    StorageUtils.saveBitmapToLocal(path, qrBitmap)
                }
            }
            else if (item.count == 25) {
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (isSave && StorageUtils.fileExists(path)) {
                    val uri = FileProviderSwitch.getUri(context, File(path))
                    // The mail is sent from the IO block, right after the file is confirmed to
                    // exist.
                    EmailAppResolver.sendEmail(
                        context,
                        binding.titleText.text.toString(),
                        getRecipient(),
                        uri
                    )
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 484)
                    path = ""
                }
            }
            else if (item.count == 26) {
                path = AppDirs.getTempDir(context).absolutePath + File.separator +
                        System.currentTimeMillis() + ".jpg"
                saveForwardable = 0
                val isSave = StorageUtils.saveBitmapToLocal(path, qrBitmap)
                if (isSave && StorageUtils.fileExists(path)) {
                    val uri = FileProviderSwitch.getUri(context, File(path))
                    MessageAppResolver.sendMessage(
                        context,
                        getRecipient(),
                        uri
                    )
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share save to local failed $path", null,
                        "MeetingQRCodeView.kt", "invokeSuspend", 496)
                    path = ""
                }
            }
            else if (item.count == 6) {
                val dir = getSaveDir()
                if (dir != null) {
                    path = if (dir.endsWith(File.separator)) {
                        "$dir${System.currentTimeMillis()}.jpg"
                    } else {
                        "$dir${File.separator}${System.currentTimeMillis()}.jpg"
                    }
                    StorageUtils.saveBitmapToLocal(path, qrBitmap)
                }
            }
            // Built on the IO dispatcher whatever the branch. The path, file URL and forwardable
            // flag keep their defaults (empty, empty, 0) for any item not handled above.
            SharingParams(
                "",
                "",
                fileUrl,
                Thumb("thumb", R.mipmap.ic_logo),
                getActivity(this@MeetingQRCodeView).packageName,
                getActivity(this@MeetingQRCodeView).getString(R.string.wemeet_app_name),
                path,
                "",
                qrBitmap,
                saveForwardable,
                targetObjectId = "",
                extraInfo = null
            )
        }
        // Logging, the share call and closing the sheet run on Main after the file work ends.
        withContext(Dispatchers.Main) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "qq share image path ${shareParam.imagePath}", null,
                "MeetingQRCodeView.kt", "invokeSuspend", 528)
            // Share only when the item is neither 1 nor 3, or when an image path exists. Items 1
            // and 3 are dropped when saving failed and the path was cleared, so the sheet stays
            // open. Other items go ahead even with an empty path.
            if ((item.count != 1 && item.count != 3) || !TextUtils.isEmpty(shareParam.imagePath)) {
                shareToTarget(item.count, shareParam)
                shareSheet.dismiss()
            }
        }
    }

    private class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val view: MeetingQRCodeView
    ) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Any uncaught coroutine failure is printed, then a toast is posted to the view, so the UI
         * work runs on the view's thread.
         */
        override fun handleException(context: CoroutineContext, e: Throwable) {
            e.printStackTrace()
            view.post(SaveFailedToastRunnable(view))
        }
    }

    private class SaveFailedToastRunnable(private val view: MeetingQRCodeView) :
        Runnable {
        override fun run() {
            WmToast.makeText(
                AppGlobals.getApplication(),
                view.context.getString(R.string.qr_save_img_fail),
                Toast.LENGTH_SHORT
            ).show()
            // Reports the failure to the view model with result value 3.
            view.getViewModel()
                .handle(
                    706842,
                    Variant.newMap().apply {
                        set(
                            "MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult",
                            3
                        )
                    }
                )
        }
    }

}
