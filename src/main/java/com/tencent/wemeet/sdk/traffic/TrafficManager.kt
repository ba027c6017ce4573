/*
 * Measures network traffic per named scene by reading the device's mobile and Wi-Fi transmit byte
 * counts since the start of today when a scene opens and again when it closes. init must run
 * first, and only takes effect when enabled and on API 23 or later; until NetworkTrafficHelper
 * reports initialized, scene calls return early. Open scenes sit in a concurrent map keyed by
 * name, and closed ones move to a buffer that is handed to TrafficReporter and then cleared. Each
 * scene step does its queries and state changes in a coroutine on the IO dispatcher.
 */
package com.tencent.wemeet.sdk.traffic

import android.content.Context
import android.os.Build

import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TrafficManager {
    /**
     * The start and end counts are txBytes measured from MeetingTrafficUtil.getTodayStartMillis()
     * up to the snapshot time, and endTime stays 0 while the scene is open.
     */
    data class TrafficData(
        val sceneName: String = "",
        var startTime: Long = 0L,
        var endTime: Long = 0L,
        var startMonthMobile: Long = 0L,
        var startMonthWifi: Long = 0L,
        var endMonthMobile: Long = 0L,
        var endMonthWifi: Long = 0L
    )

    /**
     * Starting a scene under a name that is already open replaces the earlier entry.
     */
    private val scenes = ConcurrentHashMap<String, TrafficData>()
    /**
     * Written from IO coroutines while other coroutines iterate it, so forEach runs over a
     * copy-on-write snapshot.
     */
    private val completedScenes = CopyOnWriteArrayList<TrafficData>()
    /**
     * Set only after a successful init, so later init calls do nothing.
     */
    private var initialized = false
    private var enabled = false

    private fun isSupported(): Boolean = enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Must be called before init, because init checks this flag. Disabling later stops scene calls
     * but does not undo init.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun init(context: Context) {
        if (initialized || !isSupported()) {
            return
        }
        NetworkTrafficHelper.initService(context)
        // 1000 * 3600 * 24 = 86,400,000 ms, one day, which fits in Int before widening to Long.
        getOverallTraffic(1000 * 3600 * 24)
        initialized = true
    }

    /**
     * The window is [now - rangeInMillis, now], fixed on the calling thread before the coroutine
     * starts.
     */
    private fun getOverallTraffic(rangeInMillis: Long) {
        val endTime = System.currentTimeMillis()
        val startTime = endTime - rangeInMillis
        MainScope.launch(Dispatchers.IO) {
            val mobileTraffic =
                NetworkTrafficHelper.getMobileTraffic(startTime, endTime)
            val wifiTraffic = NetworkTrafficHelper.getWifiTraffic(startTime, endTime)
            reportTrafficData(mobileTraffic, wifiTraffic)
        }
    }

    /**
     * Closes oldScene and opens newScene with the same timestamp and byte counts, so traffic
     * between the two is counted once.
     */
    fun switchScene(oldScene: String, newScene: String) {
        if (!isSupported() || !NetworkTrafficHelper.isInitialized()) {
            return
        }
        MainScope.launch(Dispatchers.IO) {
            val endTime = System.currentTimeMillis()
            val endTodayMobileTraffic =
                NetworkTrafficHelper.getMobileTraffic(
                    MeetingTrafficUtil.getTodayStartMillis(),
                    endTime
                )
            val endTodayWifiTraffic = NetworkTrafficHelper.getWifiTraffic(
                MeetingTrafficUtil.getTodayStartMillis(),
                endTime
            )
            // finishScene buffers the old scene only if its traffic grew.
            finishScene(oldScene, endTime, endTodayMobileTraffic.txBytes, endTodayWifiTraffic.txBytes)
            // Flush the buffered scenes once too many have piled up
            if (completedScenes.size > 50) {
                finishScene("meeting", endTime, endTodayMobileTraffic.txBytes, endTodayWifiTraffic.txBytes)
                clearScenes()
                scenes["meeting"] = TrafficData("meeting", endTime, 0, endTodayMobileTraffic.txBytes, endTodayWifiTraffic.txBytes)
            }
            // Logs every buffered entry on each switch. The logged size is the Wi-Fi delta.
            completedScenes.forEach {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "traffic switch from=$oldScene to=$newScene, buffer=${it.sceneName} ,size=${it.endMonthWifi - it.startMonthWifi}",
                    null,
                    "TrafficManager.kt",
                    "invokeSuspend",
                    73
                )
            }
            // Written after any flush, so clearScenes cannot remove the new scene.
            scenes[newScene] = TrafficData(newScene, endTime, 0, endTodayMobileTraffic.txBytes, endTodayWifiTraffic.txBytes)
        }
    }

    fun startScene(scene: String) {
        if (!isSupported() || !NetworkTrafficHelper.isInitialized()) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic scene, start=$scene", null, "TrafficManager.kt", "startScene", 48)
        // startTime is taken inside the coroutine, so it marks when the query runs, not when
        // startScene was called.
        MainScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val startTodayMobileTraffic =
                NetworkTrafficHelper.getMobileTraffic(
                    MeetingTrafficUtil.getTodayStartMillis(),
                    startTime
                )
            val startTodayWifiTraffic = NetworkTrafficHelper.getWifiTraffic(
                MeetingTrafficUtil.getTodayStartMillis(),
                startTime
            )
            scenes[scene] =
                TrafficData(
                    scene,
                    startTime,
                    0,
                    startTodayMobileTraffic.txBytes,
                    startTodayWifiTraffic.txBytes
                )
        }
    }

    fun endScene(scene: String) {
        val endTime = System.currentTimeMillis()
        // If the scene is not open, start falls back to the current time, the duration is about 0,
        // and the call is rejected.
        if (!isSupported() || !NetworkTrafficHelper.isInitialized() || !isDurationValid(
                scene,
                endTime
            )
        ) {
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic scene, end=$scene", null, "TrafficManager.kt", "endScene", 101)
        MainScope.launch(Dispatchers.IO) {
            val endTodayMobileTraffic =
                NetworkTrafficHelper.getMobileTraffic(
                    MeetingTrafficUtil.getTodayStartMillis(),
                    endTime
                )
            val endTodayWifiTraffic = NetworkTrafficHelper.getWifiTraffic(
                MeetingTrafficUtil.getTodayStartMillis(),
                endTime
            )
            // Closes every open scene, not just the named one, all with the same end values.
            // Unlike finishScene, scenes with no traffic growth are not filtered out here.
            scenes.values.forEach {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "traffic end all scene=${it.sceneName}",
                    null,
                    "TrafficManager.kt",
                    "invokeSuspend",
                    106
                )
                it.endTime = endTime
                it.endMonthWifi = endTodayWifiTraffic.txBytes
                it.endMonthMobile = endTodayMobileTraffic.txBytes
                completedScenes.add(it)
            }
            clearScenes()
        }
    }

    /**
     * Does nothing when the scene is not open.
     */
    private fun finishScene(scene: String, endTime: Long, endTodayMobileTraffic: Long, endTodayWifiTraffic: Long) {
        val sceneData = scenes[scene]
        if (sceneData != null) {
            sceneData.endTime = endTime
            sceneData.endMonthMobile = endTodayMobileTraffic
            sceneData.endMonthWifi = endTodayWifiTraffic
            val mobile = sceneData.endMonthMobile - sceneData.startMonthMobile
            val wifi = sceneData.endMonthWifi - sceneData.startMonthWifi
            // Example: Wi-Fi 10,000 → 10,000 and mobile 500 → 500 gives zero deltas, so the entry
            // is dropped, though it is still removed from scenes below.
            if (mobile > 0 || wifi > 0) {
                completedScenes.add(sceneData)
            }
            scenes.remove(scene)
        }
    }

    private fun isDurationValid(scene: String, end: Long): Boolean {
        val start = scenes[scene]?.startTime ?: System.currentTimeMillis()
        val duration = end - start
        // Example: a scene started 1,500 ms before endScene has duration 1500 < 2000 and is
        // ignored.
        if (duration < 1000 * 2) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "traffic report ignore , duration less than 2000 ms , duration=${duration}ms",
                null,
                "TrafficManager.kt",
                "checkSceneDuration",
                142
            )
            return false
        }
        return true
    }

    private suspend fun reportTrafficData(mobileTraffic: NetworkTrafficHelper.TrafficItem,
                                          wifiTraffic: NetworkTrafficHelper.TrafficItem) {
        TrafficReporter.handleReportOverall(mobileTraffic, wifiTraffic)
    }

    /**
     * Reporting happens before the clear. Clearing scenes also discards any scene still open.
     */
    private suspend fun clearScenes() {
        TrafficReporter.handleReportMeeting(completedScenes)
        completedScenes.clear()
        scenes.clear()
    }
}
