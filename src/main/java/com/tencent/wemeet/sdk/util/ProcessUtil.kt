/*
 * Helpers for the current process: killing it with optional activity cleanup, reading a memory and
 * thread snapshot from /proc/self/status, and passing web-cache clearing and restoring on to
 * ProcessController.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import process.ProcessController
import java.io.IOException
import java.io.RandomAccessFile

object ProcessUtil {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: ProcessUtil
        get() = this

    /**
     * Logs the pid and the caller's stack with the first three frames dropped. If asked, it
     * finishes every activity in AppGlobals.activities, newest first, and then kills the process.
     */
    fun killSelf(finishAllActivities: Boolean = false) {
        val pid = android.os.Process.myPid()
        val stackTrace = Thread.currentThread().stackTrace
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "killSelf pid = $pid, finishAllActivities = $finishAllActivities, trace = ${stackTrace.slice(
                3 until stackTrace.size
            )}",
            null,
            "ProcessUtil.kt",
            "killSelf",
            19
        )
        if (finishAllActivities) {
            AppGlobals.activities.asReversed().forEach { it.finish() }
        }
        android.os.Process.killProcess(pid)
    }

    /**
     * getProcessMemoryUsage fills only vssKbSize, rssKbSize and threadsCount, in kB and as a
     * count; the other fields stay 0.
     */
    data class ProcessStatus(
        var totalByteSize: Long = 0,
        var vssKbSize: Long = 0,
        var rssKbSize: Long = 0,
        var pssKbSize: Long = 0,
        var javaHeapByteSize: Long = 0,
        var threadsCount: Int = 0,
    )

    fun getProcessMemoryUsage(): ProcessStatus {
        val status = ProcessStatus()
        var reader: RandomAccessFile? = null
        try {
            reader = RandomAccessFile("/proc/self/status", "r")
            while (true) {
                // Example: "VmRSS:   1234 kB" splits on whitespace into ["VmRSS:", "1234", "kB"],
                // so index 1 holds the value. A field whose line is never found keeps 0.
                val line = reader.readLine() ?: break
                if (line.startsWith("VmSize") && line.contains("kB")) {
                    val vmSizeArray = line.split("\\s+".toRegex())
                    if (vmSizeArray.size > 1) status.vssKbSize = vmSizeArray[1].toLong()
                } else if (line.startsWith("VmRSS:") && line.contains("kB")) {
                    val vmSizeArray = line.split("\\s+".toRegex())
                    if (vmSizeArray.size > 1) status.rssKbSize = vmSizeArray[1].toLong()
                } else if (line.startsWith("Threads:")) {
                    val threadsArray = line.split("\\s+".toRegex())
                    if (threadsArray.size > 1) status.threadsCount = threadsArray[1].toInt()
                }
            }
        } catch (e: IOException) {
            // On a read error, the status returned holds only the fields parsed before the
            // failure.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "ProcessUtil.kt", "getProcessMemoryUsage", 73)
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "ProcessUtil.kt", "getProcessMemoryUsage", 78)
            }
        }
        return status
    }

    fun clearWebCache(context: Context) {
        ProcessController.clearWebCache(context)
    }

    fun restoreWebCache(context: Context) {
        ProcessController.restoreWebCache(context)
    }
}
