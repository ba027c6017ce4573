/*
 * Helpers for files, streams and images. They close and copy streams while catching and logging
 * errors, query free space on the data partition, and check that files exist. They also save
 * bitmaps either through MediaStore or to a plain path. Creation and deletion retry up to three
 * times, and one delete runs under a lock file. Clearing and recursive deletion walk a directory
 * tree depth-first. Failures go to LoggerHolder.log or printStackTrace and are mostly reported as
 * false or -1; createFileSafely and deleteFileWithLock are the exceptions and throw IOException.
 */
package com.tencent.wemeet.sdk.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore

import com.tencent.qmethod.pandoraex.monitor.ContactsMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object StorageUtils {

    /** The pointer mask of NXTouchEventHelper: bit 0 and bit 1 as packed, unchanged. */
    @JvmStatic
    fun fromFlags(flags: Int): Int = flags

    /**
     * Only IOException is caught and logged; any other exception from close still propagates to
     * the caller.
     */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "close failed", e, "FileUtil.kt", "closeQuietly", 55)
        }
    }

    /**
     * A non-Closeable target is cast to AutoCloseable. A null target fails that cast, and the
     * exception is caught and printed just like a close failure.
     */
    fun closeAnyQuietly(target :Any?) {
        if (target is Closeable) {
            try {
                target.close()
            } catch (e :Throwable) {
                e.printStackTrace()
            }
        } else {
            try {
                (target as AutoCloseable).close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 拷贝文件直至结尾并自动关闭所有流
     */
    fun copyQuietly(inputStream: InputStream, outputStream: OutputStream): Boolean {
        var success = false
        try {
            val buffer = ByteArray(8192)
            var read = inputStream.read(buffer)
            // read returns -1 at end of stream, which ends the loop; success turns true only if
            // the whole stream is copied without an exception.
            while (read > 0) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }
            success = true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "FileUtil.kt", "copyQuietly", 43)
        } finally {
            // Both streams are closed whether or not the copy succeeded, so callers must not reuse
            // them afterwards.
            inputStream.closeQuietly()
            outputStream.closeQuietly()
        }
        return success
    }

    private var startTimeMillis: Long = System.currentTimeMillis()
    private var cachedAvailableMemory: Long = -1

    /**
     * 获取磁盘可用内存大小（可能会耗时）
     */
    fun getAvailableInternalMemorySize(): Long {
        return try {
            // When this branch runs, the free space is block size times available blocks; for
            // example 4096 × 1,000,000 gives 4,096,000,000 bytes. Any error from StatFs yields -1.
            if (System.currentTimeMillis() - 1L >= 60 * 1000L && cachedAvailableMemory <= 0L) {
                val stat = StatFs(Environment.getDataDirectory().path)
                stat.blockSizeLong * stat.availableBlocksLong
            } else {
                cachedAvailableMemory
            }
        } catch (t: Throwable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "StatFs error", null, "FileUtil.kt", "getAvailableInternalMemorySize", 348)
            t.printStackTrace()
            -1
        }
    }

    /**
     * 判断给定文件是否存在，且大于0
     */
    fun isValidFile(file: File?): Boolean {
        // A null, missing, unreadable or zero-length file, or a directory, gives false.
        return file != null && file.exists() && file.canRead() && file.isFile && file.length() > 0
    }

    fun fileExists(path: String?): Boolean {
        // Null and empty paths give false, and so does a path that names a directory.
        return if (!path.isNullOrEmpty()) {
            val file = File(path)
            file.exists() && file.isFile
        } else {
            false
        }
    }

    /**
     * 保存bitmap文件， 其中gif格式不支持，gif格式会保存jpg格式
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap, relativePath: String, name: String, memType: String = "image/JPEG"): Boolean {
        // 设置保存参数到ContentValues中
        val contentValues = ContentValues()
        var displayNameWithSuffix = "$name.jpg"
        var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        var storedMimeType = "image/jpeg"
        // Unknown MIME types keep the ".jpg" name and JPEG encoding, and MIME_TYPE is stored
        // as JPEG whenever JPEG encoding is used.
        getImageFormat(memType)?.also {
            // For example "image/png" gives "name.png", PNG encoding and MIME "image/png", while
            // "image/gif" gives "name.jpg", JPEG encoding and MIME "image/jpeg".
            displayNameWithSuffix = "$name${it.first}"
            compressFormat = it.second
            if (it.second != Bitmap.CompressFormat.JPEG) {
                storedMimeType = memType
            }
        }
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayNameWithSuffix)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, storedMimeType)
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())


        // RELATIVE_PATH is a column only from Android Q on, so below Q the relativePath argument
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        }
        // 插入图片信息
        val uri = ContactsMonitor.insert(context.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // A null row uri, a null output stream or an exception while opening the stream all end in
        // the false below.
        uri?.let {
            try {
                // 保存图片
                val outputStream = context.contentResolver.openOutputStream(it)
                outputStream?.run {
                    try {
                        // The compress result at quality 100 is returned; the finally block still
                        // closes the stream before the return completes.
                        return bitmap.compress(compressFormat, 100, this)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } finally {
                        close()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    private fun getImageFormat(memType: String): Pair<String, Bitmap.CompressFormat>? {
        // Uppercasing with Locale.ROOT makes the match case-insensitive no matter what the device
        // locale is.
        return when (memType.uppercase(Locale.ROOT)) {
            "IMAGE/JPEG", "IMAGE/GIF" -> ".jpg" to Bitmap.CompressFormat.JPEG
            "IMAGE/PNG" -> ".png" to Bitmap.CompressFormat.PNG
            "IMAGE/WEBP" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ".webp" to Bitmap.CompressFormat.WEBP_LOSSLESS
            } else {
                ".webp" to Bitmap.CompressFormat.WEBP
            }
            else -> null
        }
    }

    fun saveBitmapToLocal(filePath: String, bitmap: Bitmap): Boolean {
        var fos: FileOutputStream? = null
        return try {
            fos = FileOutputStream(File(filePath))
            // The image is always encoded as JPEG at quality 100, whatever extension filePath has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: FileNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$e.message)", null, "FileUtil.kt", "saveBitmapToLocal", 192)
            false
        } finally {
            try {
                fos?.flush()
                fos?.close()
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "$e.message)", null, "FileUtil.kt", "saveBitmapToLocal", 198)
            }
        }
    }

    /**
     * 创建文件，自带重试次数
     */
    @Throws(IOException::class)
    fun createFileSafely(file: File) {
        if (!file.exists()) {
            var e: Exception? = null
            val retryCount = 3
            var count = 0
            var isSucceed = false
            // The post-increment check lets count reach 0, 1 and 2, so there are at most three
            // attempts. The loop stops at the first attempt that does not throw.
            while (count++ < retryCount && !isSucceed) {
                try {
                    // A false here means the file appeared in the meantime; this is logged but
                    // still counts as success.
                    if (!file.createNewFile()) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "File %s already exists ${file.absolutePath}", null, "FileUtil.kt", "createFileSafely", 255)
                    }
                    isSucceed = true
                } catch (ex: Exception) {
                    e = ex
                }
            }
            if (!isSucceed) {
                // The last caught exception becomes the cause of the thrown IOException.
                throw IOException("Failed to create file ${file.absolutePath}", e)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Succeed to create file ${file.absolutePath}", null, "FileUtil.kt", "createFileSafely", 266)
            }
        }
    }

    /**
     * 删除文件，自带重试次数
     */
    fun deleteFileSafely(file: File) : Boolean {
        // A file that is already absent counts as deleted.
        if (!file.exists()) return true

        val retryCount = 3
        var count = 0
        var isSucceed = false

        // Makes up to three delete calls and stops after the first one that returns true.
        while (count++ < retryCount && !isSucceed) {
            if (file.delete()) {
                isSucceed = true
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Delete file: ${file.absolutePath} ${if (isSucceed) "Succeed" else "Failed"}", null, "FileUtil.kt", "deleteFileSafely", 324)
        return isSucceed
    }

    /**
     * 加锁并删除文件，自带重试次数
     */
    @Throws(IOException::class)
    fun deleteFileWithLock(file: File, lockFile: File): Boolean {
        // An absent file returns true without taking the lock.
        if (!file.exists()) {
            return true
        }
        var resultFileLock: FileLockHelper? = null
        return try {
            resultFileLock = FileLockHelper.lock(lockFile)
            deleteFileSafely(file)
        } catch (e: IOException) {
            // An IOException from taking the lock or from the delete is replaced by one that names
            // the lock file and carries no cause.
            throw IOException("Failed to lock file ${lockFile.absolutePath}")
        } finally {
            // The lock is released in every case; if locking failed the value is null, and
            // closeAnyQuietly catches and prints the resulting error.
            closeAnyQuietly(resultFileLock)
        }
    }

    /**
     * Empties the directory but leaves the directory itself in place; the results of the
     * individual deletes are ignored.
     */
    fun clearDirectory(file: File) {
        try {
            val tempList = file.listFiles()
            // listFiles returns null for a non-directory or on an I/O error, and both cases return
            // without doing anything.
            if (tempList == null || tempList.isEmpty()) {
                return
            }
            for (f in tempList) {
                if (f.isDirectory) {
                    // A subdirectory must be emptied first, because delete on a non-empty
                    // directory does not remove it.
                    clearDirectory(f)
                    f.delete()
                } else {
                    if (f.exists()) {
                        f.delete()
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 删除文件，自带重试次数
     */
    @JvmStatic
    @JvmName("deleteFileRecursively")
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    fun File.deleteRecursively(): Boolean {
        // A missing file counts as deleted, so the recursion can succeed on entries that vanish
        // while it runs.
        if (!exists()) return true
        if (isDirectory) {
            listFiles()?.forEach {
                // The walk stops at the first child that cannot be removed and returns false,
                // leaving any remaining siblings and this directory in place.
                if (!it.deleteRecursively()) {
                    return false
                }
            }
        }
        var count = 0
        var isSucceed = false
        // The entry itself gets up to three delete attempts once its children are gone.
        while (count++ < 3 && !isSucceed) {
            if (delete()) {
                isSucceed = true
            }
        }
        return isSucceed
    }
}
