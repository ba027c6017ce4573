/*
 * Collects launch-phase durations as strings in a concurrent map keyed by name and reports them
 * through Statistics. startTime must be set before recordLaunchTime or reportStartUpOver is
 * called, because both subtract it from SystemClock.elapsedRealtime(); if it is still 0, they
 * report time since boot.
 */
package com.tencent.wemeet.sdk.launch

import android.os.SystemClock
import com.tencent.wemeet.sdk.appcommon.Statistics
import java.util.concurrent.ConcurrentHashMap

/**
 * App启动阶段计时。
 */
object LaunchTimer {

    /**
     * 启动计时的起点（elapsedRealtime）。
     */
    var startTime = 0L

    private val timings = ConcurrentHashMap<String, String>()

    fun recordLaunchTime() {
        putTaskTime("launch_time", (SystemClock.elapsedRealtime() - startTime).toString())
    }

    /**
     * 为指定任务记录计时
     */
    fun putTaskTime(taskName: String, time: String) {
        // A second value for the same name replaces the first.
        timings[taskName] = time
    }

    fun putTaskTimes(timeMap: Map<String, String>) {
        timings.putAll(timeMap)
    }

    /**
     * 上报启动耗时。
     */
    fun reportLaunch() {
        // Sends everything recorded so far; the map is not cleared afterwards.
        Statistics.stat(
            "launch",
            timings
        )
    }

    /**
     * 上报从 startTime 到当前的启动耗时
     */
    fun reportStartUpOver() {
        val logMap: MutableMap<String, String> = mutableMapOf()
        logMap["star_up_time"] = (SystemClock.elapsedRealtime() - startTime).toString()
        Statistics.stat(
            "start_up_over",
            logMap
        )
    }


}
