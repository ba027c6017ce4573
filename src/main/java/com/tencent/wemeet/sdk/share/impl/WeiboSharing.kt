/*
 * Shares a summary text and a list of local images through the Weibo client, and reports the
 * outcome through the Sharing callbacks. doShare registers this object with the host activity as
 * an activity-result observer. It then copies the images into an app-specific "weibo" folder on
 * the IO dispatcher, turns the copies into Uris and passes the message to the API on the main
 * thread. The result comes back through onActivityResult, which gives the Intent to the API along
 * with the callback object; each callback branch deletes the copies and removes the observer. The
 * copy paths are kept in imagePaths between the share and the callback, and each doShare
 * overwrites them.
 */
package com.tencent.wemeet.sdk.share.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.ActivityResultHost
import com.tencent.wemeet.sdk.auth.ActivityResultListener
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sharing2.ShareParams
import weiboapi.WeiboApiFactory
import weibocallback.WeiboShareCallback
import weiboerror.WeiboShareError

class WeiboSharing(private val params: ShareParams) : Sharing(), ActivityResultListener {

    /**
     * Held weakly so a pending share does not keep the activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Stops doShare from adding the observer twice when it runs again before a result arrives, and
     * stops unregisterCallback from removing it twice.
     */
    private var registered = false
    /**
     * Asserted non-null, so a null from the factory throws while the object is being constructed,
     * before any share can start.
     */
    private val api = WeiboApiFactory.create(AppGlobals.application.applicationContext)!!
    /**
     * Set only after the copy finishes and null until then, so a callback that arrives earlier
     * deletes nothing.
     */
    private var imagePaths: List<String>? = null

    override fun doShare(activity: Activity) {
        // Without the client installed, reports code 0 through onError and returns before anything
        // is registered or copied.
        if (!api.isWeiboInstalled()) {
            super.onError?.invoke(0, "app not installed")
            return
        }
        activityRef = WeakReference(activity)
        activityRef?.get()?.let {
            if (!registered) {
                (it as ActivityResultHost).addActivityResultObserver(this)
                registered = true
            }
        }

        MainScope().launch {
            val message =  WeiboMultiMessage()
            val textObject = TextObject().apply {
                text = params.summary
            }
            message.textObject = textObject

            val sourcePaths = params.imageList
            // Copying runs off the main thread, and the MainScope coroutine resumes on the main
            // dispatcher afterwards.
            val fileCopiedPaths = withContext(Dispatchers.IO) {
                copyImagesToCache(activity, sourcePaths)
            }
            imagePaths = fileCopiedPaths

            val multiImageObject = MultiImageObject()
            val imageUriList = ArrayList<Uri>()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                imagePaths?.forEach {
                    imageUriList.add(FileProviderSwitch.getUri(activity, File(it)))
                }
            } else {
                imagePaths?.forEach {
                    imageUriList.add(Uri.fromFile(File(it)))
                }
            }

            multiImageObject.imageList = imageUriList
            message.multiImageObject = multiImageObject

            val detailInfo = "[Share_SDK]: share weibo send," +
                    "text = ${textObject.text}, \nimageList = ${multiImageObject.getImageList()}"
            LoggerHolder.log(6, LogTag.DEFAULT.name, detailInfo, null, "WeiboSharing.kt", "invokeSuspend", 130)

            withContext(Dispatchers.Main) {
                // Reports code 1 with the message "call api ok" through onError just before the
                // API call.
                super.onError?.invoke(1, "call api ok")
                api.shareMessage(activity, message, true)
            }
        }
    }

    /**
     * Copies each existing source into the weibo folder and returns the copy paths in source
     * order. Missing sources are skipped, and a failed copy reports code 0 through onError and is
     * left out, so the result can be shorter than the input. For example, sources [a.jpg,
     * missing.png, b.jpg] give [".../weibo/0_a.jpg", ".../weibo/1_b.jpg"].
     */
    private fun copyImagesToCache(activity: Activity, imageList: List<String>): List<String> {
        val copyFileList = ArrayList<String>()
        val filePath = "${activity.getExternalFilesDir(null)?.absolutePath}/weibo"
        val cacheFile = File(filePath)
        if (!cacheFile.exists()) {
            cacheFile.mkdirs()
        }
        // Each copy's name is prefixed with its position in the result list, so two sources with
        // the same file name get separate copies.
        for (item in imageList) {
            val file = File(item)
            if (!file.exists()) {
                continue
            }

            // java.nio.file is only available from API 26, so older devices copy with streams
            // instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                try {
                    val startPath = Paths.get(filePath, "${copyFileList.size}_${file.name}")
                    // REPLACE_EXISTING overwrites a copy left by an earlier share with the same
                    // index and name.
                    Files.copy(file.toPath(), startPath, StandardCopyOption.REPLACE_EXISTING)
                    copyFileList.add(startPath.toString())
                } catch (e: IOException) {
                    super.onError?.invoke(0, "arg error")
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo copyFiles, Error: ${e.message}",
                        null, "WeiboSharing.kt", "copyFiles", 163)
                }
            } else {
                val targetFile = File(filePath, "${copyFileList.size}_${file.name}")
                var input: FileInputStream? = null
                var output: FileOutputStream? = null
                try {
                    input = FileInputStream(file)
                    output = FileOutputStream(targetFile)
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, so the loop stops there; the > 0 test also
                    // stops it on a zero-byte read.
                    while (input.read(buffer).also { length = it } > 0) {
                        output.write(buffer, 0, length)
                    }
                    copyFileList.add(targetFile.absolutePath)
                } catch (e: IOException) {
                    super.onError?.invoke(0, "arg error")
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "[Share_SDK]: share weibo copyFiles, Error: ${e.message}",
                        null, "WeiboSharing.kt", "copyFiles", 181)
                } finally {
                    // Closing in finally releases both streams even when the read or write fails.
                    input?.close()
                    output?.close()
                }
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo copyFiles, newImageList = $copyFileList",
            null, "WeiboSharing.kt", "copyFiles", 189)
        return copyFileList as List<String>
    }

    /**
     * Deletes asynchronously and logs only the paths that were actually removed; paths that no
     * longer exist are skipped without a log entry.
     */
    private fun deleteFiles(list: List<String>) {
        MainScope().launch {
            val deletedFilesList = ArrayList<String>()
            withContext(Dispatchers.IO) {
                for (file in list) {
                    val fileToDelete = File(file)
                    if (fileToDelete.exists()) {
                        try {
                            if (fileToDelete.delete()) {
                                deletedFilesList.add(file)
                            }
                        } catch (e: IOException) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name,
                                "[Share_SDK]: share weibo deleteFiles, Error: ${e.message}",
                                null, "WeiboSharing.kt", "invokeSuspend", 210)
                        }
                    }
                }
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "[Share_SDK]: share weibo deleteFiles, deletedFilesList = $deletedFilesList",
                null, "WeiboSharing.kt", "invokeSuspend", 215)
        }

    }

    /**
     * Every branch deletes the copies and removes the observer, so one share result ends this
     * object's registration; a later doShare registers it again.
     */
    private val callback: WeiboShareCallback = object : WeiboShareCallback {

        override fun onCancel() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo onCancel",
                null, "WeiboSharing.kt", "onCancel", 72)
            imagePaths?.let {
                deleteFiles(it)
            }
            // A cancel ends the flow through onFinish and reports no exception.
            this@WeiboSharing.onFinish?.invoke()
            unregisterCallback()
        }

        override fun onError(error: WeiboShareError?) {
            imagePaths?.let {
                deleteFiles(it)
            }
            if (error != null) {
                val detailInfo = "[Share_SDK]: share weibo onError: 分享失败, errorCode: ${error.errorCode}, " +
                        "errorMessage: ${error.errorMessage}, errorDetail: ${error.errorDetail}"
                LoggerHolder.log(6, LogTag.DEFAULT.name, detailInfo, null, "WeiboSharing.kt", "onError", 61)
                // The exception message joins errorDetail and errorMessage with no separator, so
                // detail "x" and message "y" give "xy"; onComplete then receives the numeric code
                // as a string.
                this@WeiboSharing.onException?.invoke(SharingException(this@WeiboSharing,
                    error.errorCode, "${error.errorDetail}${error.errorMessage}"))
                this@WeiboSharing.onComplete?.invoke(error.errorCode.toString(), error.errorMessage)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo  onError: 分享失败",
                    null, "WeiboSharing.kt", "onError", 65)
                // A null error still reports an exception, but onComplete is not called in this
                // branch.
                this@WeiboSharing.onException?.invoke(SharingException(this@WeiboSharing))
            }
            unregisterCallback()
        }

        override fun onSuccess() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo onSuccess",
                null, "WeiboSharing.kt", "onComplete", 52)
            imagePaths?.let {
                deleteFiles(it)
            }
            // Success is reported through onStart.
            this@WeiboSharing.onStart?.invoke()
            unregisterCallback()
        }
    }

    /**
     * Removal needs the activity to still be reachable; if it has been collected, registered stays
     * true.
     */
    private fun unregisterCallback() {
        activityRef?.get()?.let {
            if (registered) {
                (it as ActivityResultHost).removeActivityResultObserver(this)
                registered = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share weibo addWeiboShareCallback",
            null, "WeiboSharing.kt", "onActivityResult", 221)
        // Every activity result is forwarded here whatever its requestCode, and the Intent goes to
        // the API together with the callback object that receives the share outcome.
        api.handleShareResult(data, callback)
    }
}
