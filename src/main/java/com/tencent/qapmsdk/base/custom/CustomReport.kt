/*
 * Builds one JSON report from sampled looper stacks (high CPU, watchdog, deadlock) and hands it to
 * Reporter on a Handler bound to LooperProvider's looper. install must run first: it creates that
 * handler and sets isInit, and uninstall clears the flag so later reports are dropped.
 * doLooperReport maps the LooperEnum to a plugin id and asks the report throttle. It then posts
 * the JSON building and upload to the handler, so the calling thread only does these checks. Each
 * stack line gets its resolved symbol appended before it is stored.
 */
package com.tencent.qapmsdk.base.custom

import android.os.Handler
import android.text.TextUtils
import com.tencent.qapmsdk.base.config.PluginConfig
import com.tencent.qapmsdk.base.custom.looper.CustomLooperMeta
import com.tencent.qapmsdk.base.custom.looper.LooperEnum
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.monitorplugin.MonitorPluginHub
import com.tencent.qapmsdk.base.reporter.Reporter
import com.tencent.qapmsdk.base.reporter.upload.data.ReportData
import com.tencent.qapmsdk.common.stage.StageProvider
import com.tencent.qapmsdk.common.stack.StackFrameInfo
import com.tencent.qapmsdk.common.stack.symbol.SymbolResolver
import com.tencent.qapmsdk.common.thread.LooperProvider
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.CommonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

object CustomReport {
    /**
     * Created in install; it stays null if creating it throws, and the post in doLooperReport then
     * does nothing.
     */
    private var reportHandler: Handler? = null
    /**
     * Gate checked by doLooperReport; install sets it even when the handler could not be created,
     * and uninstall clears it.
     */
    private var isInit = false
    private const val TAG = "QAPM_base_CustomReport"
    private var nativeLooperDir: String = ""

    @JvmStatic
    fun doLooperReport(stacks: ArrayList<CustomLooperMeta>?, stage: String,
                       arch: String, duration: Long, firstCustomField: String, secondCustomField: String, type: LooperEnum) {
        // Reports that arrive before install or after uninstall are dropped with a warning.
        if (!isInit) {
            Logger.w(TAG, "custom looper is not init")
            return
        }
        try {
            // The when is used as an expression, so it must cover every LooperEnum value, and a
            // new enum value needs a branch here.
            val plugin = when (type) {
                LooperEnum.DeadLock -> PluginConfig.DeadLockPlugin.id
                LooperEnum.WatchDog -> PluginConfig.WatchDogPlugin.id
                LooperEnum.HighCpu -> PluginConfig.HighCpuPlugin.id
            }
            // 上报流控
            if (!MonitorPluginHub.ReportThrottle.checkNow(plugin)) {
                Logger.w(TAG, "looper report is full， don\'t upload!")
                return
            }

            // The JSON is built later on the handler's thread, so the stacks list is read when the
            // task runs, not when it is posted; the outer catch does not see exceptions thrown in
            // here, so the inner try blocks handle them.
            reportHandler?.post {
                // A null stacks list posts a task that does nothing.
                stacks?.let { item ->
                    val timeSlices = JSONArray()
                    item.forEach {
                        try {
                            // A JSONException for one meta skips only that entry, and entries
                            // already added stay in timeSlices.
                            val timeSlicesJson = JSONObject()
                            val threadDatas = JSONArray()
                            // A meta with a null timeSlice adds no entry at all, not an empty one,
                            // because the put calls sit inside this let.
                            it.timeSlice?.let { slices ->
                                slices.forEach { t ->
                                    val threadData = JSONObject()
                                    val frame = JSONObject()
                                    val calls = JSONArray()
                                    t.stacks?.forEach { c ->
                                        val frames = c.split(" ")
                                        if (frames.size >= 2) {
                                            val stackFrameInfo =
                                                StackFrameInfo.parseLine(frames[1])
                                            calls.put(
                                                c + " " +
                                                        SymbolResolver.getInstance().decode(stackFrameInfo)
                                            )
                                        } else {
                                            calls.put(c)
                                        }
                                    }
                                    frame.put("calls", calls)
                                    threadData.put("id", t.id)
                                    threadData.put("name", t.name)
                                    threadData.put("cpu_usage", t.cpuUsage)
                                    threadData.put("frame", frame)
                                    threadDatas.put(threadData)
                                }
                                timeSlicesJson.put("threads", threadDatas)
                                timeSlicesJson.put("duration", it.duration)
                                timeSlices.put(timeSlicesJson)
                            }
                        } catch (jex: JSONException) {
                            Logger.w(TAG, "looper data may be error, ${jex.message}")
                        }
                    }

                    try {
                        val looper = JSONObject()
                        looper.put("event_time", System.currentTimeMillis())
                        looper.put("cost_time", duration)
                        looper.put("plugin", plugin)
                        // Custom dimensions are cut to at most 20 characters: a 25-character value
                        // keeps its first 20, and a 5-character value is kept whole.
                        looper.put("dimension1", firstCustomField.substring(0, 20.coerceAtMost(firstCustomField.length)))
                        looper.put("dimension2", secondCustomField.substring(0, 20.coerceAtMost(secondCustomField.length)))
                        val looperJson = JSONObject()
                        looperJson.put("time_slices", timeSlices)
                        looper.put("stack_normal_looper", looperJson)
                        // An empty stage falls back to the current stage from StageProvider.
                        looper.put("stage", if (TextUtils.isEmpty(stage)) {
                            StageProvider.getStage()
                        } else {
                            stage
                        })
                        looper.put("arch", arch)
                        val data = ReportData(0, "Custom looper single", true,
                                1, 1, looper,
                                true, true, BaseInfo.userMeta.uuid)
                        Reporter.report(data, null, false)
                    } catch (ex: Exception) {
                        Logger.w(TAG, "looper data may be error, ${ex.message}")
                    }
                }
            }
        } catch (ex: Exception) {
            // This only catches failures before the post, such as in the throttle check.
            Logger.w(TAG, "may be custom looper data is dirty, $ex")
        }
    }

    fun install() {
        // The cache directory is created and recorded only while not initialised; the handler is
        // recreated on every call.
        if (!isInit) {
            val file = File(CommonUtils.StoragePaths.externalCacheDir() + "/nativeLooper")
            file.mkdirs()
            nativeLooperDir = file.absolutePath
        }
        try {
            reportHandler = Handler(LooperProvider.getLooper())
        } catch (ex: Exception) {
            Logger.w(TAG, "init custom report failed, ${ex.message}")
        }
        isInit = true
    }

    fun uninstall() {
        // Only the flag is cleared; the handler and any tasks already posted remain.
        isInit = false
    }
}
