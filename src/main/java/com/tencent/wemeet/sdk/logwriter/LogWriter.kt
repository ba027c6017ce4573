/*
 * Hands out one shared FileWriter per absolute file path, so all callers logging to that path
 * share its streams and lock. It also formats timestamps for those writers. A writer's close
 * callback removes its cache entry, so the next request makes a fresh writer.
 */
package com.tencent.wemeet.sdk.logwriter

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object LogWriter {
    private const val TAG = "LogWriter"
    private val writerCache = ConcurrentHashMap<String, ILogger>()
    /**
     * SimpleDateFormat is not thread-safe and writers may call currentTimestamp from several threads,
     * so each format call holds its lock.
     */
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    val nullLogger: ILogger = NullLogger()

    fun currentTimestamp(): String {
        return try {
            synchronized(timestampFormat) { timestampFormat.format(Date()) }
        } catch (t: Throwable) {
            Log.e(TAG, t.stackTraceToString())
            ""
        }
    }

    /**
     * Synchronized so two threads asking for the same path get one instance. A cached writer keeps
     * the log level it was first created with.
     */
    @Synchronized
    fun getOrCreateLogger(file: File, logLevel: ILogger.LogLevel): ILogger {
        val normalizedPath = file.absolutePath
        val existing = writerCache[normalizedPath]
        if (existing != null) {
            return existing
        }
        val createdLogger = FileWriter(file, logLevel, object : FileWriter.FileCloseListener {
            override fun onFileClosed(filePath: String) {
                writerCache.remove(filePath)
            }
        })
        writerCache[normalizedPath] = createdLogger
        return createdLogger
    }
}
