/*
 * Writes a Bitmap as a JPEG into a snapshot folder under the app cache and reports the result
 * through a listener. saveSnapShotBitmap launches one coroutine on Dispatchers.IO in the caller's
 * scope. That coroutine picks a cache directory, makes sure the folder and its .nomedia marker
 * exist, deletes earlier snapshots, then compresses the bitmap into a timestamped file. Listener
 * calls are made inside withContext(Dispatchers.Main), with error code 5 for directory problems, 6
 * for the marker and 7 for the image file.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.tencent.wemeet.sdk.util.IoUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SnapShotFileUtil {

    /**
     * Receives the outcome of a save; saveSnapShotBitmap calls these on the main dispatcher.
     */
    interface SnapShotListener {

        /**
         *@description 保存失败
         *@param code 错误码
         */
        fun onError(code: Int)

        /**
         *@description 保存成功
         *@param filePath 图片路径
         */
        fun onSuccess(filePath: String)
    }

    /**
     * Returns the launched Job so the caller can cancel the save.
     */
    fun saveSnapShotBitmap(
        context: Context,
        scope: CoroutineScope,
        bitmap: Bitmap,
        quality: Int,
        snapShotListener: SnapShotListener
    ): Job = scope.launch(Dispatchers.IO) {
        //获取缓存目录 / [外部]Android/.../cache
        var cacheDir = context.externalCacheDir
        // externalCacheDir is null when shared storage is unavailable, so the internal cache is
        // used instead.
        if (cacheDir == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "cannot get external cache dir", null,
                "SnapShotFileUtil.kt", "invokeSuspend", 30)
            cacheDir = context.cacheDir
        }
        // Neither cache directory is available, so there is nowhere to write; report code 5 and
        // stop.
        if (cacheDir == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "cannot get internal cache dir", null,
                "SnapShotFileUtil.kt", "invokeSuspend", 34)
            withContext(Dispatchers.Main) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "cannot create snap snot dir", null,
                    "SnapShotFileUtil.kt", "invokeSuspend", 36)
                snapShotListener.onError(5)
            }
            return@launch
        }
        val snapShotDir = File(cacheDir, "ai_snapshot_temp")
        if (!snapShotDir.exists()) {
            // mkdirs returns false when the folder could not be created, which is also reported as
            // code 5.
            val makeResult = snapShotDir.mkdirs()
            if (!makeResult) {
                withContext(Dispatchers.Main) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "cannot create snap snot dir", null,
                        "SnapShotFileUtil.kt", "invokeSuspend", 45)
                    snapShotListener.onError(5)
                }
                return@launch
            }
        }
        //创建 .nomedia 文件
        val noMediaFile = File(snapShotDir, ".nomedia")
        // Starts as true so that an already existing marker counts as success.
        var noMediaCreateResult = true
        if (!noMediaFile.exists()) {
            try {
                // An empty .nomedia file tells Android media scanners not to index the images in
                // this folder.
                noMediaCreateResult = noMediaFile.createNewFile()
            } catch (ex: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "create no media err:$ex", null,
                    "SnapShotFileUtil.kt", "invokeSuspend", 59)
                noMediaCreateResult = false
            }
        }
        if (!noMediaCreateResult) {
            withContext(Dispatchers.Main) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "cannot create no media file", null,
                    "SnapShotFileUtil.kt", "invokeSuspend", 64)
                snapShotListener.onError(6)
            }
            return@launch
        }
        // Keeps only the newest snapshot by removing every file except the marker; a failed delete
        // is only logged, and a null listFiles skips the cleanup.
        snapShotDir.listFiles()?.forEach {
            if (it.name != ".nomedia") { //删除上一次缓存的图片
                val deleteSuccess = it.delete()
                if (!deleteSuccess) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "delete cache file failed:${it.absolutePath}", null,
                        "SnapShotFileUtil.kt", "invokeSuspend", 77)
                }
            }
        }
        //保存文件
        val file = File(snapShotDir, "AI_SNAPSHOT_${System.currentTimeMillis()}.jpg")
        // The cleanup already removed old files, so a same-name file here was created afterwards
        // in the same millisecond; if it cannot be removed, report code 7.
        if (file.exists()) {
            val deleteResult = file.delete()
            if (!deleteResult) {
                withContext(Dispatchers.Main) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "conflict save image file", null,
                        "SnapShotFileUtil.kt", "invokeSuspend", 87)
                    snapShotListener.onError(7)
                }
                return@launch
            }
        }
        //开始执行核心存储逻辑
        var saveSuccess = false
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            // Out-of-range values fall back to full quality: 150 or -1 become 100, while 80 stays
            // 80.
            val compressQuality = if (quality < 0 || quality > 100) {
                100
            } else {
                quality
            }
            // compress returns false when encoding fails, and that result decides which callback
            // runs.
            saveSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, fileOutputStream)
        } catch (ex: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "save image file err:${Log.getStackTraceString(ex)}", null,
                "SnapShotFileUtil.kt", "invokeSuspend", 102)
        } finally {
            // The stream is closed before the callback, so the file is complete when the listener
            // reads the path.
            fileOutputStream?.let {
                IoUtils.closeQuietly(it)
            }
            // Runs in finally, so both a thrown exception and a false compress result reach the
            // listener as code 7.
            withContext(Dispatchers.Main) {
                if (!saveSuccess) {
                    snapShotListener.onError(7)
                } else {
                    snapShotListener.onSuccess(file.absolutePath)
                }
            }
        }
    }

}
