/*
 * The last launch task. It registers PlatformExt's receiver, then on Android R and later reads up
 * to 10 historical process exit records in a MainScope coroutine guarded by ExitExceptionHandler.
 * Each record is logged together with its state summary in Base64, and non-release builds also log
 * its trace. Records newer than the timestamp stored in app settings under "last_exit_timestamp"
 * are reported through Statistics.statSticky on the main dispatcher. The largest timestamp seen is
 * then saved, so later launches skip those records.
 */
package com.tencent.wemeet.sdk.launch

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DateFormat
import java.util.Base64
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LastTask(name: String = "LastTask") : LaunchTask(name, true) {

    /**
     * Returns an empty string when the record has no state summary, and otherwise the summary
     * bytes as Base64 text.
     */
    private fun ApplicationExitInfo.describeBase64State(): String {
        return if (processStateSummary == null)
            ""
        else
            Base64.getEncoder().encodeToString(processStateSummary)
    }

    @TargetApi(Build.VERSION_CODES.R)
    private fun printTrace(stream: InputStream?) {
        // Lines are appended to one buffer, which is flushed to the log and cleared whenever it
        // passes 10000 characters, so a long trace goes out in chunks. Whatever remains is logged
        // after the fold, even if it is empty.
        val buffer = readTrace(stream).fold(StringBuilder()) { b, line ->
            b.apply {
                append(line).appendLine()
                if (length > 10000) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, toString(), null, "LastTask.kt", "printTrace", 108)
                    clear()
                }
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, buffer.toString(), null, "LastTask.kt", "printTrace", 112)
    }

    private fun readTrace(stream: InputStream?): List<String> {
        // A null stream and a read failure both yield an empty list, so printTrace then logs only
        // an empty buffer.
        if (stream == null) return listOf()
        return try {
            InputStreamReader(stream).use {
                it.readLines()
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "LastTask.kt", "readTrace", 97)
            listOf()
        }
    }

    companion object {
        private val DATE_FORMAT = DateFormat.getDateTimeInstance()
    }

    // 构建统计用的 Map
    private fun buildExitInfoMap(exitInfo: ApplicationExitInfo): Map<String, String> {
       return mapOf(
            "timestamp" to DATE_FORMAT.format(Date(exitInfo.timestamp)),
            "pid" to exitInfo.pid.toString(),
            "realUid" to exitInfo.realUid.toString(),
            "process" to exitInfo.processName,
            "reason" to exitInfo.reason.toString(),
            "status" to exitInfo.status.toString(),
            "importance" to exitInfo.importance.toString(),
            "pss" to exitInfo.pss.toString(),
            "rss" to exitInfo.rss.toString(),
            "description" to (exitInfo.description ?: ""),
            "all_text" to exitInfo.toString()
        )
    }


    @TargetApi(Build.VERSION_CODES.R)
    override fun run() {
        PlatformExt.registerReceiver()
        // The receiver is registered before the version check, so that happens on every API level;
        // only the exit-record part needs R.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val activityManager = AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return
        MainScope.launch(ExitExceptionHandler(CoroutineExceptionHandler.Key)) {
            // 读取上次统计的时间戳
            val lastReportedTimestamp = AppGlobals.application.appSettingsPrefs.getLong("last_exit_timestamp", 0L)
            // 获取历史退出原因列表
            val exitInfos = activityManager.getHistoricalProcessExitReasons(null, 0, 10)
            // dump轨迹, 对比时间戳并统计
            exitInfos.forEachIndexed { index, info ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "$index $info base64 state=${info.describeBase64State()}", null,
                    "LastTask.kt", "invokeSuspend", 41
                )
                if (BuildFlags.isRelease().not()) {
                    printTrace(info.traceInputStream)
                }

                // 只有比上次统计更新的记录才上报
                if (info.timestamp > lastReportedTimestamp) {
                    val exitInfoMap = buildExitInfoMap(info)
                    withContext(Dispatchers.Main) {
                        Statistics.statSticky("historical_process_exit_reasons", exitInfoMap)
                    }
                }
            }
            // 更新最后统计时间戳
            val newTimestamp = exitInfos.maxOfOrNull { it.timestamp }
            // maxOfOrNull returns null for an empty list, which leaves the saved timestamp
            // unchanged. Example: with records at 500 and 800 and a saved value of 600, only the
            // 800 record is reported, and 800 is stored.
            if (newTimestamp != null) {
                AppGlobals.application.appSettingsPrefs.edit()
                    .putLong("last_exit_timestamp", newTimestamp)
                    .apply()
            }
        }
    }
}
