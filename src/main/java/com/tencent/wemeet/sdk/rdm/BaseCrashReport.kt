/*
 * Supplies subclasses with a crash callback object plus helpers for a persistent device UUID and a
 * release version string. The callback's text and byte hooks pull recent content from the app's
 * logs directory. The xcast log of the current hour is returned as plain lines, newest first. The
 * wmp log is read as length-prefixed records, from the mmap3 cache and then the current hour's
 * file, into one buffer capped near 100,000 bytes. The saving hook tags web crashes and sends a
 * statistics event for them, passes every crash to CrashExtras, logs the details and forwards
 * native backtraces to the subclass's onCrashBacktrace.
 */
package com.tencent.wemeet.sdk.rdm

import android.content.Context
import com.tencent.feedback.eup.CrashReport
import com.tencent.feedback.eup.a_2
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.tools.AsanTool
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.BuildInfo
import com.tencent.wemeet.websdk.statistics.WebStatistics
import com.tencent.wemeet.websdk.util.UrlUtils
import app.storage.AppDirs
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

abstract class BaseCrashReport {
    /**
     * native crash 保存时回调其 backtrace
     */
    protected abstract fun onCrashBacktrace(backtrace: String?)

    /**
     * 读取 wmp 日志文件（含 mmap3 缓存文件）
     */
    private fun readWmpLog(): ByteArray? {
        // Only the file named for the current local hour, in the form wmp_<yyyyMMddHH>.log, is
        // looked up, so records written in an earlier hour sit in another file and are not read
        // here.
        val logsDir = AppDirs.getLogsDir(AppGlobals.application)
        val hourFormat = SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
        val currentHour = hourFormat.format(Date()).toLong()
        val userLogUser = "wmp_$currentHour.log"
        var userCryptLog: File? = null
        // If listFiles returns null because the directory is missing or unreadable, the file stays
        // null and is treated as not found.
        logsDir.listFiles()?.forEach {
            if (it.name == userLogUser) {
                userCryptLog = it
            }
        }

        var mmap3File: File? = null
        logsDir.listFiles()?.forEach {
            if (it.name == "wmp.log.mmap3") {
                mmap3File = it
            }
        }

        val outputStream = ByteArrayOutputStream()

        // The mmap3 cache is parsed first so its records lead the buffer. The hourly file's
        // records are appended after them and share the same size cap, because parseWmpFile counts
        // from the buffer's current size. A failure here is logged and only leaves mmapParser
        // false.
        var mmapParser = false
        try {
            mmapParser = mmap3File?.let { parseWmpFile(it, outputStream, true) } == true
        } catch (e: Throwable) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "mmp3File parser exception ${e.message}", null,
                "BaseCrashReport.kt", "getUserCryptWmpLogInfo", 91
            )
        }
        // Results: with no hourly file, the mmap3 bytes if that pass read records, else a
        // not-found message. With an hourly file, the whole buffer if its pass read records, else
        // null, even when the mmap3 pass wrote data. Any exception gives a fixed message.
        try {
            return if (userCryptLog == null) {
                if (mmapParser) {
                    outputStream.toByteArray()
                } else {
                    "user log not found".toByteArray()
                }
            } else {
                if (parseWmpFile(userCryptLog!!, outputStream, false)) {
                    outputStream.toByteArray()
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "CryptWmpLog parser exception ${e.message}", null,
                "BaseCrashReport.kt", "getUserCryptWmpLogInfo", 105
            )
            return "exception found".toByteArray()
        }
    }

    /**
     * 读取 xcast 及 wmp 文件反向 [count] 条，并逆向展示出来
     */
    private fun readLastXcastLines(type: Int, count: Int): String? {
        val logsDir = AppDirs.getLogsDir(AppGlobals.application)
        val hourFormat = SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
        val currentHour = hourFormat.format(Date()).toLong()
        val userLogName = "wmp_$currentHour.log"
        val userXcastLogName = "xcast_$currentHour.log"
        val userLogFileName = if (type == 0) {
            userLogName
        } else {
            userXcastLogName
        }
        var userLog: File? = null
        logsDir.listFiles()?.forEach {
            if (it.name == userLogFileName) {
                userLog = it
            }
        }

        // The whole file is read into memory, then the last count lines are kept and reversed so
        // the newest comes first, each followed by a newline. Lines A to E with count 3 give
        // "E\nD\nC\n". A missing file yields the placeholder text, so null is never returned.
        return userLog?.readLines()?.takeLast(count)?.reversed()?.let { list ->
            val stringBuilder = StringBuilder()
            list.forEach {
                stringBuilder.append(it).append("\n")
            }
            stringBuilder.toString()
        } ?: "user log not found"
    }

    /**
     * Each record is a 6-byte header whose characters from index 2 on are a hex length n, followed
     * by n + 1 body bytes. Whole records (header plus body) are appended to outputStream newest
     * first. Returns true if at least one record was read, even when the size cap let none be
     * written, and false when none was.
     */
    private fun parseWmpFile(
        file: File,
        outputStream: ByteArrayOutputStream,
        isMmap: Boolean
    ): Boolean {
        val bufferedInputStream = BufferedInputStream(FileInputStream(file))
        val logList: MutableList<ByteArray> = ArrayList()
        var logSize = 0
        val memLen = 6
        val headByte = ByteArray(memLen)
        // mmap3 文件先跳过开头的 6 字节
        if (isMmap && bufferedInputStream.read(headByte, 0, memLen) == -1) {
            try {
                bufferedInputStream.close()
            } catch (e: Throwable) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "io close exception ${e.message}", null,
                    "BaseCrashReport.kt", "getUserCryptWmpLogInfoOneFile", 124
                )
            }
            return false
        }

        while (true) {
            val headread = bufferedInputStream.read(headByte, 0, memLen)
            if (headread == -1) {
                break
            }
            val benginStage = ByteArrayOutputStream()
            benginStage.write(headByte, 0, headread)
            // The header is decoded with the default charset and trimmed. If fewer than 6
            // characters remain, the loop ends.
            val hex = String(headByte).trim()
            if (hex.length < memLen) {
                break
            }
            try {
                // A header "ab01f4" yields hex "01f4" = 500, so 501 body bytes are requested next.
                // A non-hex header stops parsing but keeps the records already read.
                logSize = Integer.parseInt(hex.substring(2, hex.length), 16)
            } catch (e: Throwable) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "log head hex data, parseInt exception ${e.message}", null,
                    "BaseCrashReport.kt", "getUserCryptWmpLogInfoOneFile", 145
                )
                break
            }
            val logLen = logSize + 1
            val logByte = ByteArray(logLen)
            // One read call may return fewer bytes than requested. Whatever it returns is stored
            // as the record body, and -1 ends the loop.
            val logread = bufferedInputStream.read(logByte, 0, logLen)
            if (logread == -1) {
                break
            }
            benginStage.write(logByte, 0, logread)
            benginStage.flush()
            logList.add(benginStage.toByteArray())
            benginStage.close()
        }
        try {
            bufferedInputStream.close()
        } catch (e: Throwable) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "io close exception ${e.message}", null,
                "BaseCrashReport.kt", "getUserCryptWmpLogInfoOneFile", 161
            )
        }
        // Records are written from last to first, so the newest comes first. totalSize starts at
        // the buffer's existing size. The first record that would push it past 100,000 bytes stops
        // the loop, dropping that record and every older one.
        if (logList.size > 0) {
            var totalSize = outputStream.size()
            for (i in logList.indices.reversed()) {
                totalSize += logList[i].size
                if (totalSize > 100 * 1000) {
                    //限制日志大小 100K
                    break
                }
                outputStream.write(logList[i], 0, logList[i].size)
            }
            return true
        }
        return false
    }

    /*
    * 上报属性：is_native_crash, crash_type, native_sicode, process_name_custom,
    * crash_time, user_id_custom, device_id_custom, crash_uuid
    * */
    private fun sendWebCrashEvent(
        isNativeCrash: Boolean,
        crashType: String?,
        crashCode: Int,
        crashTime: Long,
        userID: String?,
        deviceID: String?,
        crashId: String?,
        processName: String?
    ) {
        // Nullable values go through Kotlin's toString, so a null type, ID or process name is sent
        // as the text "null".
        val params = mapOf(
            "is_native_crash" to isNativeCrash.toString(),
            "crash_type" to crashType.toString(),
            "native_sicode" to crashCode.toString(),
            "process_name_custom" to processName.toString(),
            "crash_time" to crashTime.toString(),
            "user_id_custom" to userID.toString(),
            "device_id_custom" to deviceID.toString(),
            "crash_uuid" to crashId.toString()
        )
        WebStatistics.saveCrash("e#web_crash_report", params)
    }

    /**
     * Returns a new anonymous a_2 implementation on each call. Its overrides gather logs and
     * report through the private helpers above.
     */
    protected fun createCrashCallback(): a_2 {
        return object : a_2 {
            override fun a(
                isNativeCrashed: Boolean,
                crashType: String?,
                crashAddress: String?,
                crashStack: String?,
                sicode: Int,
                timestamp: Long
            ): String {
                // When AsanTool returns info, that text is the whole result, and no log, x5 or
                // image-loader data is gathered.
                AsanTool.getAsanInfo()?.let { return it }
                val x5Crash = WebView.getCrashExtraMessage(AppGlobals.application)
                val imageLoader = ImageLoaderWrapper.defaultLoader
                val imageEngine = ImageLoaderWrapper.nameOf(imageLoader)
                // For an OutOfMemoryError no log file is read, so no file content is loaded.
                // Otherwise the last 1000 xcast lines, newest first, are followed by the x5 crash
                // message and the image engine name.
                return if ("java.lang.OutOfMemoryError" == crashType) {
                    "OutOfMemoryError no log, x5Core:$x5Crash, imageEngineType: $imageEngine"
                } else {
                    (readLastXcastLines(1, 1000)
                        ?: "user xcast log is null") + ", x5Core: $x5Crash, imageEngineType: $imageEngine"
                }
            }

            override fun b(
                isNativeCrashed: Boolean,
                crashType: String?,
                crashAddress: String?,
                crashStack: String?,
                sicode: Int,
                timestamp: Long
            ): ByteArray {
                // The OutOfMemoryError case returns the byte array built once in the companion
                // object instead of reading files. A null from readWmpLog becomes a fixed message.
                return if ("java.lang.OutOfMemoryError" == crashType) {
                    outOfMemoryLog
                } else {
                    readWmpLog() ?: "user wmp log is null".toByteArray()
                }
            }

            /**
             * Only logs the flag and returns true.
             */
            override fun c(isNativeCrashed: Boolean): Boolean {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "onCrashHandleEnd isNativeCrashed=$isNativeCrashed", null,
                    "BaseCrashReport.kt", "onCrashHandleEnd", 248
                )
                return true
            }

            override fun d(isNativeCrashed: Boolean, exceptionMsg: String) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "onCrashHandleStart isNativeCrashed=$isNativeCrashed, exceptionMsg=$exceptionMsg", null,
                    "BaseCrashReport.kt", "onCrashHandleStart", 258
                )
            }

            override fun e(
                isNativeCrashed: Boolean,
                crashType: String?,
                crashMessage: String?,
                crashAddress: String?,
                crashStack: String?,
                sicode: Int,
                timestamp: Long,
                userID: String?,
                deviceID: String?,
                crashId: String?,
                processName: String?
            ): Boolean {
                // A null stack becomes empty text for the web-crash check and CrashExtras. The log
                // text and onCrashBacktrace still receive the original nullable crashStack.
                val stack = crashStack ?: ""
                // The WebCrash user value is set to 1 or 0 on every call, and the statistics event
                // is sent only for web crashes.
                if (UrlUtils.isWebViewCrash(stack, processName)) {
                    CrashReport.putUserData(AppGlobals.application, "WebCrash", "1")
                    sendWebCrashEvent(
                        isNativeCrashed,
                        crashType,
                        sicode,
                        timestamp,
                        userID,
                        deviceID,
                        crashId,
                        processName
                    )
                } else {
                    CrashReport.putUserData(AppGlobals.application, "WebCrash", "0")
                }
                CrashExtras.handleCrash(
                    isNativeCrashed,
                    crashType,
                    crashAddress,
                    stack,
                    processName
                )
                val dupLog =
                    "Crash Type:${crashType}\n${crashMessage}\nisNativeCrash:${isNativeCrashed}\n" +
                            "Crash Type:${crashType}\nmemory address:${crashAddress}\ntimestamp:${timestamp}\n" +
                            "userID:${userID}\nprocessName:${processName}\nbacktrace:\n${crashStack}\n"
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, dupLog, null,
                    "BaseCrashReport.kt", "onCrashSaving", 300
                )
                // Only native crashes pass their backtrace to the subclass hook.
                if (isNativeCrashed) {
                    onCrashBacktrace(crashStack)
                }
                // Blocks the calling thread for 500 ms before returning true.
                Thread.sleep(500)
                return true
            }
        }
    }

    protected fun getDeviceUuid(context: Context): String {
        // The UUID is created once and stored under device_uuid, and later calls return the stored
        // value. A missing or empty stored value both trigger a new UUID, and apply() writes it
        // asynchronously.
        var uuid = context.appSettingsPrefs.getString("device_uuid", "")
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            context.appSettingsPrefs.edit().putString("device_uuid", uuid).apply()
        }
        return uuid
    }

    protected fun getReleaseVersion(ctx: Context): String {
        val versionName = BuildInfo.getBuildInfoValue(ctx, "app_version")
        val branch = BuildInfo.getBuildInfoValue(ctx, "branch").replace("/", "_")
        // Release builds keep the version up to and including its last dot and append 0. "3.12.5"
        // gives release_release_3.12.0, and a version with no dot gives release_release_0. Other
        // builds return the branch with slashes turned into underscores, so "feature/x" becomes
        // feature_x.
        if (BuildFlags.isRelease()) {
            var prefixVersion = ""
            for (i in versionName.lastIndex downTo 0) {
                if (versionName[i] == '.') {
                    prefixVersion = versionName.substring(0, i + 1)
                    break
                }
            }

            return "release_release_${prefixVersion}0"
        } else {
            return branch
        }
    }

    companion object {
        /**
         * Allocated once when the companion is initialised, and returned by the OutOfMemoryError
         * path of b.
         */
        private val outOfMemoryLog = "OutOfMemoryError no log".toByteArray()
    }
}
