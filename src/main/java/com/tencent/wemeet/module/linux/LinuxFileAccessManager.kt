/*
 * Reads Linux sysfs and procfs files to find the CPU core with the highest maximum frequency, the
 * current process's command line, and the id of this process's thread named RenderThread. Each
 * reader opens a stream, reads into a buffer, and closes it in a finally block through
 * closeSafely, so a read failure produces a fallback value (0, -1 or null) instead of an
 * exception. The fastest-core index is computed once, on the first getMajorCpuIndex call.
 */
package com.tencent.wemeet.module.linux

import android.os.Process
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException

object LinuxFileAccessManager {

    private val BUFFER_SIZE = 4096

    /**
     * Returns false for null or when close throws, logging the error, so a failed close never
     * replaces the result computed in the caller's try block.
     */
    private fun Closeable?.closeSafely(): Boolean {
        if (this == null) {
            return false
        }
        return try {
            this.close()
            true
        } catch (e: Exception) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "Exception e:$e", null, "LinuxFileAccessManager.kt", "closeSafely", 44)
            false
        }
    }

    /**
     * The first core with the highest frequency wins a tie, e.g. frequencies [1800000, 2400000,
     * 2400000] give 1; no cpu directories gives -1, but cores whose files are all missing give 0.
     */
    private val majorCpuSequence: Int by lazy {
        (0 until countCpuCores())
            .map { it to getCpuFreq(it) }
            .maxByOrNull { it.second }
            ?.first ?: -1
    }

    private fun isCpuDirectory(file: File): Boolean {
        val name = file.name
        // The rest of the name must be all digits, which excludes entries such as cpufreq and
        // cpuidle.
        return name.startsWith("cpu") &&
                name.subSequence("cpu".length, name.length).all { it in '0'..'9' }
    }

    private fun countCpuCores(): Int {
        // Gives 0 when listFiles returns null, for example when the directory cannot be read.
        return File("/sys/devices/system/cpu/")
            .listFiles { it -> isCpuDirectory(it) }?.size ?: 0
    }

    private fun getCpuFreq(coreIndex: Int): Int {
        val path = "/sys/devices/system/cpu/cpu$coreIndex/cpufreq/cpuinfo_max_freq"
        val file = File(path)
        // A core without this file counts as frequency 0 and so never beats a core that reports a
        // value.
        if (!file.exists()) {
            return 0
        }

        var inputStream: FileInputStream? = null
        return try {
            val buffer = ByteArray(128)
            inputStream = FileInputStream(file)
            inputStream.read(buffer)
            // Only the leading digits are parsed, e.g. the bytes "2400000\n" give 2400000.
            val endIndex = buffer.indexOfFirst { it !in '0'.code.toByte()..'9'.code.toByte() }
            val content = String(buffer, 0, endIndex)
            Integer.parseInt(content)
        } catch (e: IOException) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "LinuxFileAccessManager.kt", "getCpuFreq", 70)
            0
        } finally {
            inputStream.closeSafely()
        }
    }

    /**
     * 获取大核cpu-index
     */
    fun getMajorCpuIndex(): Int {
        return majorCpuSequence
    }

    fun getProcessNameViaLinuxFile(): String? {
        val pid = Process.myPid()
        val cmdlineFile = "/proc/$pid/cmdline"

        var inputStream: FileInputStream? = null
        // A single read of up to BUFFER_SIZE bytes; longer content is cut off.
        val buffer = ByteArray(BUFFER_SIZE)
        var bytesRead = 0

        try {
            inputStream = FileInputStream(cmdlineFile)
            bytesRead = inputStream.read(buffer)
        } catch (e: Exception) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "Exception e:$e", null, "LinuxFileAccessManager.kt", "getProcessNameViaLinuxFile", 24)
        } finally {
            inputStream.closeSafely()
        }

        // cmdline is NUL-separated, so strip every control character, not only whitespace
        return if (bytesRead > 0) String(buffer, 0, bytesRead).trim { it <= ' ' } else null
    }

    /**
     * Returns the id of the first thread whose name is RenderThread, or -1 if the task directory
     * is missing, unreadable or has no match.
     */
    fun getRenderThreadId(): Int {
        val taskDir = File("/proc/${Process.myPid()}/task/")
        if (!taskDir.isDirectory) {
            return -1
        }

        val fileList = taskDir.listFiles() ?: return -1

        var readLineInternal = ""
        for (file in fileList) {
            var reader: BufferedReader? = null
            readLineInternal = try {
                val path = "${file.path}/stat"
                reader = BufferedReader(FileReader(path), 100)
                reader.readLine()
            } catch (t: Throwable) {
                t.printStackTrace()
                ""
            } finally {
                reader.closeSafely()
            }

            if (readLineInternal.isNotEmpty()) {
                // Splits on single spaces and drops trailing empty fields, e.g. "1234
                // (RenderThread) S ..." gives 1234 as field 0 and "(RenderThread)" as field 1.
                val tmp = readLineInternal.split(" ").toTypedArray()
                val lastNonEmptyIndex = tmp.indexOfLast { it.isNotEmpty() }
                val result = tmp.take(lastNonEmptyIndex + 1).toTypedArray()
                if (result.size >= 2 && "(RenderThread)" == result[1]) {
                    return Integer.parseInt(result[0])
                }
            }
        }
        return -1
    }
}
