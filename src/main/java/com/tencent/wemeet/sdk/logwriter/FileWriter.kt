/*
 * Appends formatted log lines to one file off the calling thread. Level methods filter by the
 * configured minimum, and writeFormatted builds a tab-separated line. writeLogAsync then writes it
 * in an IO coroutine under this instance's lock, recreating a vanished file and lazily opening
 * append streams. close releases the streams under the same lock, then tells the listener the
 * file's absolute path.
 */
package com.tencent.wemeet.sdk.logwriter

import android.util.Log
import com.tencent.wemeet.sdk.coroutines.MainScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileWriter(private val file: File,
                 private val logLevel: ILogger.LogLevel,
                 private var closeListener: FileCloseListener?) : ILogger {

    companion object {
        private const val TAG = "FileWriter"
    }

    private var fileStream: FileOutputStream? = null
    private var writer: OutputStreamWriter? = null

    /**
     * Flushes pending characters before closing. The finally blocks clear each field even when
     * close throws, so the next write reopens the streams instead of reusing a broken one.
     */
    private fun closeStreams() {
        writer?.run {
            try {
                flush()
                close()
            } catch (e: IOException) {
                Log.e(TAG, Log.getStackTraceString(e))
            } finally {
                writer = null
            }
        }
        fileStream?.run {
            try {
                close()
            } catch (e: IOException) {
                Log.e(TAG, Log.getStackTraceString(e))
            } finally {
                fileStream = null
            }
        }
    }

    /**
     * Returns true only when the file is created now. An existing file, a missing parent directory
     * or a failed create all give false, and the caller then drops the line.
     */
    private fun createFileIfMissing(): Boolean {
        if (file.exists()) {
            return false
        }
        val dir = file.parentFile ?: return false
        dir.mkdirs()
        return try {
            file.createNewFile()
        } catch (e: IOException) {
            Log.e(TAG, Log.getStackTraceString(e))
            false
        }
    }

    private fun openStreams(): Boolean {
        if (fileStream != null || writer != null) {
            closeStreams()
        }
        try {
            // Append mode keeps earlier lines when the file is reopened. On failure both fields
            // stay null and the writer?.run below skips the write.
            val stream = FileOutputStream(file, true)
            fileStream = stream
            writer = OutputStreamWriter(stream)
            return true
        } catch (t: Throwable) {
            Log.e(TAG, Log.getStackTraceString(t))
            fileStream = null
            writer = null
        }
        return false
    }

    private fun writeLogAsync(content: String) {
        MainScope.launch(Dispatchers.IO) {
            synchronized(this@FileWriter) {
                // Checked on every write: if the file was deleted, the old streams still point at
                // the removed file, so they are closed and a new file is made.
                var exists = file.exists()
                if (!exists) {
                    closeStreams()
                    exists = createFileIfMissing()
                }
                if (!exists) {
                    return@launch
                }
                try {
                    if (fileStream == null || writer == null) {
                        openStreams()
                    }
                    writer?.run {
                        append(content)
                        flush()
                    }
                } catch (t: Throwable) {
                    Log.e("FileWriter", Log.getStackTraceString(t))
                    // After a write error the streams are closed, and the next write opens fresh
                    // ones.
                    closeStreams()
                }
            }
        }
    }

    private fun writeFormatted(tag: String, msg: String, level: ILogger.LogLevel) {
        val timestamp = LogWriter.currentTimestamp()
        val level = levelLabel(level)
        val STANDARD_TAG_PADDING = 30
        // Pads tags to a 30-character column: tag "Net" gives 27 spaces plus a tab, while a tag of
        // 30 or more characters gets only the tab.
        val tagPadCount = STANDARD_TAG_PADDING - tag.length
        val spacer = if (tagPadCount > 0) {
            " ".repeat(tagPadCount) + "\t"
        } else {
            "\t"
        }
        writeLogAsync("${timestamp}\ttag:${tag}${spacer}${level}\t${msg}${System.lineSeparator()}")
    }

    /**
     * Runs under the same lock as writes, so a write already holding it finishes first. The
     * listener is called after the lock is released.
     */
    override fun close() {
        MainScope.launch(context = Dispatchers.IO) {
            synchronized(this@FileWriter) {
                closeStreams()
            }
            Log.d("FileWriter", "close fileWriter:${this.hashCode()}")
            closeListener?.onFileClosed(file.absolutePath)
        }
    }

    fun levelLabel(level: ILogger.LogLevel): String {
        return ILogger.LevelLabels.describeLevel(this, level)
    }

    /**
     * Each level method writes only when the configured minimum compares at or below that level.
     */
    override fun v(tag: String, msg: String) {
        if (logLevel <= ILogger.LogLevel.VERBOSE) {
            writeFormatted(tag, msg, ILogger.LogLevel.VERBOSE)
        }
    }

    override fun w(tag: String, msg: String) {
        if (logLevel <= ILogger.LogLevel.WARNING) {
            writeFormatted(tag, msg, ILogger.LogLevel.WARNING)
        }
    }

    override fun d(tag: String, msg: String) {
        if (logLevel <= ILogger.LogLevel.DEBUG) {
            writeFormatted(tag, msg, ILogger.LogLevel.DEBUG)
        }
    }

    override fun e(tag: String, msg: String) {
        if (logLevel <= ILogger.LogLevel.ERROR) {
            writeFormatted(tag, msg, ILogger.LogLevel.ERROR)
        }
    }

    override fun i(tag: String, msg: String) {
        if (logLevel <= ILogger.LogLevel.INFO) {
            writeFormatted(tag, msg, ILogger.LogLevel.INFO)
        }
    }

    /**
     * Called from the IO coroutine after each close, with the file's absolute path.
     */
    interface FileCloseListener {
        fun onFileClosed(filePath: String)
    }
}
