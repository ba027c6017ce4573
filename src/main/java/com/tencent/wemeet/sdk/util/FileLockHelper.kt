package com.tencent.wemeet.sdk.util

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock

/**
 * An exclusive lock on a lock file, so two processes do not delete or write the same files at once.
 * close() releases it.
 */
class FileLockHelper private constructor(
    private val file: RandomAccessFile,
    private val channel: FileChannel,
    private val lock: FileLock
) : Closeable {

    override fun close() {
        try {
            lock.release()
        } finally {
            channel.close()
            file.close()
        }
    }

    companion object {
        private const val MAX_TRIES = 3
        private const val RETRY_WAIT_MS = 10L

        /** Waits for the lock, trying a few times; throws IOException when it can't be had. */
        @JvmStatic
        @Throws(IOException::class)
        fun lock(lockFile: File): FileLockHelper {
            lockFile.parentFile?.mkdirs()
            val raf = RandomAccessFile(lockFile, "rw")
            val channel = raf.channel
            var lastError: Exception? = null
            repeat(MAX_TRIES) {
                try {
                    return FileLockHelper(raf, channel, channel.lock())
                } catch (e: Exception) {
                    lastError = e
                    Thread.sleep(RETRY_WAIT_MS)
                }
            }
            channel.close()
            raf.close()
            throw IOException("can not lock ${lockFile.absolutePath}", lastError)
        }
    }
}
