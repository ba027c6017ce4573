/*
 * Collects app log files whose names contain an hour stamp inside a requested range, zips them on
 * the IO dispatcher, then either shares the archive through a chooser or copies it to a fixed file
 * in a separate log directory. Both public entry points go through zipLogs, which filters the logs
 * directory, awaits zip, and turns an empty match or an IOException into SendLogException. Only
 * sendLogs parses the bounds with the lazily built hour-level formatter first, showing a toast
 * instead of zipping when start is after end.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.storage.AppDirs
import com.tencent.qmethod.pandoraex.monitor.PMZipOutputStream
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.ZipEntry
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object DebugUtil {
    private val dateFormatLazy =
        lazy {
            SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
        }
    private val simpleDateFormat
        get() = dateFormatLazy.value

    /**
     * Each call overwrites the same WeMeetBoxLog.zip; an IOException is only logged, so callers
     * never learn that the copy failed.
     */
    private fun saveToSdCard(file: File) {
        val logDir = AppDirs.getWemeetboxLogDir(AppGlobals.getApplication())
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        val fileDst = File(logDir, "WeMeetBoxLog.zip")
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = FileInputStream(file)
            outputStream = FileOutputStream(fileDst)
            val buffer = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream, so the loop stops there.
            while (inputStream.read(buffer).also { len = it } > 0) {
                outputStream?.write(buffer, 0, len)
            }
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "IOException: $e", null, "DebugUtil.kt", "saveToSdCard", 123)
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * Lets callers tell "nothing to send" and wrapped zipping failures apart from other
     * IOExceptions.
     */
    class SendLogException : IOException {
        constructor(message: String) : super(message)
        constructor(cause: Throwable) : super(cause)
    }

    // 文件名包含区间内任一时间且不是已打包的压缩包，或者是 imsdk 日志
    private fun matchesLogRange(rangeStart: Long, rangeEnd: Long, logFile: File, logName: String) =
        (rangeStart..rangeEnd).any {
            // Tests every long from rangeStart to rangeEnd as a substring, e.g. 10..12 checks
            // "10", "11" and "12"; the "logs_" check keeps earlier archives written into the same
            // directory from being zipped again.
            logName.contains(it.toString()) && !logName.startsWith("logs_")
        } || logName.contains("imsdk")

    private suspend fun zipLogs(start: CharSequence, end: CharSequence): File {
        // 解析时间区间
        val rangeStart = start.toString().toLong()
        val rangeEnd = end.toString().toLong()

        // A non-numeric bound makes toLong above throw NumberFormatException before any file is
        // touched.
        val logsDir = AppDirs.getLogsDir(AppGlobals.getApplication())
        val logFiles =
            logsDir.list { file, name -> matchesLogRange(rangeStart, rangeEnd, file, name) }
                ?: arrayOf()
        val files = mutableListOf<File>()
        logFiles.forEach { files.add(File(logsDir, it)) }

        // The "logs_" prefix is what matchesLogRange excludes on later runs.
        val zipFile = File(logsDir, "logs_${System.currentTimeMillis()}.zip")
        // 压缩日志
        if (files.isEmpty()) throw SendLogException("Log files is empty")
        try {
            // await suspends until the IO coroutine finishes and rethrows its failure here, so
            // IOExceptions get wrapped.
            zip(files, zipFile).await()
        } catch (e: IOException) {
            throw SendLogException(e)
        }
        return zipFile
    }

    fun openFileByOtherApps(context: Context, path: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "path $path", null, "DebugUtil.kt", "openFileByOtherApps", 131)

        val contentProviderUri = FileProviderSwitch.getUri(context, File(path))
        try {
            // The stream extra plus read and write grants let the receiving app open the content
            // URI.
            val intent = Intent(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION).putExtra(
                    Intent.EXTRA_STREAM, contentProviderUri
                ).setDataAndType(contentProviderUri, "*/*")
            val chooser = Intent.createChooser(intent, context.getString(R.string.shareTo))
            // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context; a failure such as no matching
            // app is only logged.
            context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "DebugUtil.kt", "openFileByOtherApps", 145)
        }
    }

    /**
     * 将日志文件压缩后保存到 WeMeetBoxLog.zip 中
     */
    suspend fun saveLogsToSdCard(start: CharSequence, end: CharSequence) {
        // No order check here: if start is after end the range is empty, so only names containing
        // "imsdk" match.
        val zipFile = zipLogs(start, end)
        saveToSdCard(zipFile)
    }

    /**
     * 发送日志压缩包
     * @param context ActivityContext
     */
    @Throws(ParseException::class)
    suspend fun sendLogs(context: Context, start: CharSequence, end: CharSequence) {
        // Input not in yyyyMMddHH form throws ParseException, as declared; equal bounds pass the
        // check.
        val d0 = simpleDateFormat.parse(start.toString())
        val d1 = simpleDateFormat.parse(end.toString())
        if (d0 != null && d1 != null && d0.after(d1)) {
            val toast = Toast.makeText(context, "Start time must be earlier than end time", Toast.LENGTH_LONG)
            toast.show()
            return
        }

        val zipFile = zipLogs(start, end)
        // 分享出去
        openFileByOtherApps(context, zipFile.path)
    }

    fun zip(files: List<File>, target: File): Deferred<Unit> =
        MainScope.async(Dispatchers.IO) {
            // use closes the archive even when reading an entry fails.
            PMZipOutputStream(FileOutputStream(target)).use { zipOut ->
                val buffer = ByteArray(2048)
                files.forEach {
                    // Entries take only the file name, so the archive is flat.
                    zipOut.putNextEntry(ZipEntry(it.name))
                    var length: Int
                    FileInputStream(it).use { fi ->
                        while (true) {
                            // Copying stops once available reports no more bytes.
                            if (fi.available() <= 0) break
                            length = fi.read(buffer)
                            if (length > 0) {
                                zipOut.write(buffer, 0, length)
                            }
                        }
                    }
                    zipOut.closeEntry()
                }
            }
        }
}
