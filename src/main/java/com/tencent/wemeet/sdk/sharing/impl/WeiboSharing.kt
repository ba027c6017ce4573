/*
 * Shares a text summary and a set of images to Weibo through a WeiboApi instance. doShare
 * registers this object as an activity-result observer on the host activity. It then copies the
 * images on the IO dispatcher into a "weibo" folder under the app's external files directory,
 * turns the copies into URIs and hands the message to shareApi. The outcome comes back through
 * onActivityResult, which passes the result data to handleResponse together with callback. Each
 * callback branch deletes the copies, notifies a listener and unregisters through finishSharing.
 * The members activity, registered and imagePaths carry state between these steps.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.ActivityResultHost
import com.tencent.wemeet.sdk.auth.ActivityResultListener
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weiboerror.WeiboShareError
import weiboapi.WeiboApi
import weiboapi.WeiboApiFactory
import weibocallback.WeiboShareCallback

internal open class WeiboSharing(private val params: SharingParams) : Sharing(), ActivityResultListener {
    private var activity: Activity? = null
    /**
     * Stops the observer from being added twice when doShare runs again before a result arrives;
     * finishSharing sets it back to false.
     */
    private var registered = false
    /**
     * The !! throws NullPointerException while the object is being built if the factory returns
     * null.
     */
    private val shareApi: WeiboApi = WeiboApiFactory.create(AppGlobals.application.applicationContext)!!

    override fun doShare(activity: Activity) {
        this.activity = activity
        if (!registered) {
            (activity as ActivityResultHost).addActivityResultObserver(this)
            registered = true
        }
        MainScope().launch {
            val weiboMessage = WeiboMultiMessage()
            val textObject = TextObject()
            textObject.text = params.summary
            weiboMessage.textObject = textObject
            // Stays null when params.imageList is null. Otherwise it holds only the copies that
            // succeeded; for example, three sources with one missing give two paths.
            imagePaths = params.imageList?.let {
                withContext(Dispatchers.IO) {
                    copyFiles(activity, it as List<String>)
                }
            }
            val imageObject = MultiImageObject()
            val imageUriList = ArrayList<Uri>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = "${activity.packageName}.fileprovider"
                imagePaths?.forEach {
                    val imageUri = FileProvider.getUriForFile(activity, authority, File(it))
                    imageUriList.add(imageUri)
                }
            } else {
                imagePaths?.forEach {
                    val imageUri = Uri.fromFile(File(it))
                    imageUriList.add(imageUri)
                }
            }
            // With no images, an empty list is still attached to the message.
            imageObject.imageList = imageUriList
            weiboMessage.multiImageObject = imageObject
            LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing onSend, text = ${textObject.text}, \nimageList = ${imageObject.imageList}")
            withContext(Dispatchers.Main) {
                shareApi.share(activity, weiboMessage, true)
            }
        }
    }

    /**
     * Each of the three outcomes deletes the copied images, calls one listener and then
     * unregisters the observer.
     */
    private val callback = object : WeiboShareCallback {
        override fun onComplete() {
            LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing onSuccess: 分享成功")
            imagePaths?.let { deleteFiles(it) }
            onStart?.invoke()
            finishSharing()
        }

        override fun onCancel() {
            LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing onCancel: 分享取消")
            imagePaths?.let { deleteFiles(it) }
            onFinish?.invoke()
            finishSharing()
        }

        override fun onError(error: WeiboShareError?) {
            imagePaths?.let { deleteFiles(it) }
            if (error != null) {
                LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing onError: 分享失败, errorCode: ${error.errorCode}, errorMessage: ${error.errorMessage}, errorDetail: ${error.errorDetail}")
                // The exception text joins errorDetail and errorMessage with no separator between
                // them.
                onException?.invoke(SharingException(this@WeiboSharing, error.errorCode, "${error.errorDetail}${error.errorMessage}"))
            } else {
                LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing onError: 分享失败")
                onException?.invoke(SharingException(this@WeiboSharing))
            }
            finishSharing()
        }
    }

    private fun finishSharing() {
        // Reading the property into a local value lets the null check smart-cast a mutable var.
        // Clearing registered lets the next doShare register again.
        val activity = activity
        if (activity != null && registered) {
            (activity as ActivityResultHost).removeActivityResultObserver(this)
            registered = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoggerHolder.e(LogTag.DEFAULT, "WeiboSdk addWeiboShareCallback")
        // Every result delivered while registered is passed on, whatever its requestCode;
        // handleResponse chooses which callback branch runs.
        shareApi.handleResponse(data, callback)
    }

    /**
     * Set in doShare and read by callback to delete the copies. It keeps its value after the files
     * are deleted.
     */
    private var imagePaths: List<String>? = null

    /**
     * 复制文件
     */
    private fun copyFiles(activity: Activity, imageList: List<String>): List<String>? {
        // The folder is created on first use.
        val filePath = activity.getExternalFilesDir(null)?.absolutePath + "/weibo"
        val folder = File(filePath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val newImageList = ArrayList<String>()
        // Sources that do not exist, and copies that fail, are left out, so the result can be
        // shorter than imageList. Each copy's name is prefixed with its position in the result
        // list, so two sources with the same name in different folders get separate copies.
        imageList.forEach { imagePath ->
            val file = File(imagePath)
            // For example, when "a/pic.jpg" is the second source copied successfully, the copy is
            // named "1_pic.jpg".
            val fileName = "${newImageList.size}_${file.name}"
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        val destPath = Paths.get(filePath, fileName)
                        // REPLACE_EXISTING overwrites a copy left by an earlier share that had the
                        // same index and name.
                        Files.copy(file.toPath(), destPath, StandardCopyOption.REPLACE_EXISTING)
                        newImageList.add(destPath.toString())
                    } catch (e: IOException) {
                        LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing copyFiles, Error: ${e.message}")
                    }
                } else {
                    val newFile = File(filePath, fileName)
                    var inputStream: FileInputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        inputStream = FileInputStream(file)
                        outputStream = FileOutputStream(newFile)

                        // Reads up to 1024 bytes per pass. The loop stops when read returns -1 at
                        // end of file.
                        val buffer = ByteArray(1024)
                        var length: Int
                        while (inputStream.read(buffer).also { length = it } > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                        newImageList.add(newFile.absolutePath)
                    } catch (e: IOException) {
                        LoggerHolder.d(LogTag.DEFAULT, "WeiboSharing copyFiles, Error: ${e.message}")
                    } finally {
                        // The streams are closed in finally, whether the copy completed or threw.
                        inputStream?.close()
                        outputStream?.close()
                    }
                }
            }
        }
        LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing copyFiles, newImageList = $newImageList")
        return newImageList
    }

    /**
     * 删除文件
     */
    private fun deleteFiles(imageList: List<String>) {
        // Deletion runs in its own coroutine, so the callback returns before the files are
        // removed. The log lists only files that existed and whose delete returned true.
        MainScope().launch {
            val deletedFilesList: MutableList<String> = ArrayList()
            withContext(Dispatchers.IO) {
                imageList.forEach { image ->
                    val file = File(image)
                    if (file.exists()) {
                        try {
                            val deleted = file.delete()
                            if (deleted) {
                                deletedFilesList.add(image)
                            }
                        } catch (e: IOException) {
                            LoggerHolder.d(LogTag.DEFAULT, "WeiboSharing deleteFiles, Error: ${e.message}")
                        }
                    }
                }
            }
            LoggerHolder.e(LogTag.DEFAULT, "WeiboSharing deleteFiles, deletedFilesList = $deletedFilesList")
        }
    }
}
