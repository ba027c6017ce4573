/*
 * Collects startup timings: startProject and finishProject bracket the whole run with
 * elapsedRealtime and a VellevelController span named "project", startTask and finishTask open and
 * close per-task spans under that name, and recordTask stores each task's cost, thread and
 * back-computed start. finishProject must follow startProject, because it subtracts the saved
 * start time. Costs are kept as strings in timings, keyed by task name, with the total under
 * "ProjectFinish". In the default process the whole map and a per-thread summary built from
 * records are logged.
 */
package com.tencent.wemeet.sdk.wmlaunch

import android.os.SystemClock
import com.tencent.wemeet.app.vellevel.VellevelController
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.TimeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap

class ExecuteMonitor {

    /**
     * taskName is private, so only the thread, start and cost fields are read later, by
     * buildSummary.
     */
    data class RecordDetail(
        private val taskName: String,
        val runningThreadName: String,
        val startTime: Long,
        val costTime: Long
    )

    /**
     * Stays 0 until finishProject runs.
     */
    var totalCost: Long = 0
        private set
    private var startTime: Long = 0
    @get:Synchronized
    val timings: MutableMap<String, String> = ConcurrentHashMap()

    private val records = ConcurrentHashMap<String, RecordDetail>()

    @Synchronized
    fun recordTask(taskName: String, cost: Long) {
        val tt = Thread.currentThread().name
        // The start is derived as now minus cost, in wall-clock milliseconds; for example, cost 30
        // recorded at 1000 gives a start of 970.
        val start = System.currentTimeMillis() - cost
        // A repeated task name replaces the earlier record, so buildSummary counts only the last
        // run.
        records[taskName] = RecordDetail(taskName, tt, start, cost)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "VmLaunch： Startup task $taskName cost time:  $cost ms, in thread: ${Thread.currentThread().name}",
            null, "ExecuteMonitor.kt", "record", 39
        )
        timings[taskName] = cost.toString()
    }

    fun startTask(taskName: String) {
        VellevelController.startSpan(taskName, "project")
    }

    fun finishTask(taskName: String) {
        VellevelController.endSpan(taskName)
    }

    fun startProject() {
        startTime = SystemClock.elapsedRealtime()
        VellevelController.startSpan("project", null)
    }

    fun finishProject() {
        VellevelController.endSpan("project")
        // If startProject was never called, startTime is still 0 and this yields the time since
        // boot.
        totalCost = SystemClock.elapsedRealtime() - startTime
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "VmLaunch： start up cost time: $totalCost ms",
            null, "ExecuteMonitor.kt", "recordProjectFinish", 82
        )
        timings["ProjectFinish"] = totalCost.toString()
        val currentProcess = AppGlobals.application.isDefaultProcess()
        if (currentProcess) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "VmLaunch： $timings,  launchGraph: ${buildSummary()} ",
                null, "ExecuteMonitor.kt", "recordProjectFinish", 86
            )
        }
    }

    // Per thread: total cost of its tasks and the earliest task start time
    private fun buildSummary(): String {
        val totalMap = HashMap<String, Long>()
        val startMap = HashMap<String, Long>()
        records.forEach {
            val v = it.value
            if (totalMap[v.runningThreadName] == null) {
                totalMap[v.runningThreadName] = 0
            }
            if (startMap[v.runningThreadName] == null) {
                startMap[v.runningThreadName] = Long.MAX_VALUE
            }
            // Example: a thread that ran tasks (start 970, cost 20) and (start 1000, cost 30) ends
            // with a total of 50 and an earliest start of 970.
            totalMap[v.runningThreadName] = totalMap[v.runningThreadName]!! + v.costTime
            startMap[v.runningThreadName] = startMap[v.runningThreadName]!!.coerceAtMost(v.startTime)
        }
        val mapReadable = HashMap<String, String>()
        startMap.forEach {
            mapReadable[it.key] = TimeUtil.formatTimestamp(it.value)
        }
        // Joins the toString output of both maps: per-thread totals in ms, then formatted earliest
        // starts.
        return totalMap.toString() + mapReadable
    }
}
