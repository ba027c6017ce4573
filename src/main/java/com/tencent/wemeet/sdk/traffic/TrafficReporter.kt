/*
 * Turns traffic figures into Statistics events. These are per-scene mobile and Wi-Fi deltas,
 * monthly overall upstream and downstream totals, and a single failure message. Each event map is
 * built in the calling coroutine, and Statistics.stat runs on Dispatchers.Main.
 */
package com.tencent.wemeet.sdk.traffic

import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TrafficReporter {

    // The failure info is reported only once per process
    private var isErrorReported = false
    /**
     * Returns false when both amounts are below 200 (e.g. mobile 150, Wi-Fi 199), or when the end
     * time precedes the start time.
     */
    private fun checkNeedReport(mobileTraffic: Long, wifiTraffic: Long, startTime: Long, endTime: Long): Boolean {
        if (mobileTraffic < 200 && wifiTraffic < 200) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report ignore ,  size less than 200KB , mobile=${mobileTraffic}KB | wifi=${wifiTraffic}KB", null, "TrafficReporter.kt", "checkNeedReport", 68)
            return false
        }

        val duration = (endTime - startTime)
        if (duration < 0) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report ignore ,  duration=${duration}", null, "TrafficReporter.kt", "checkNeedReport", 72)
            return false
        }
        return true
    }


    fun handleReportGetTrafficError(msg : String){
        // The flag is read and set only inside Main-dispatched coroutines, so the check-then-set
        // runs on one thread.
        MainScope.launch(Dispatchers.Main) {
            if(!isErrorReported){
                LinkedHashMap<String, String>().let {
                    it["msg"] = msg

                    Statistics.stat("meeting_traffic_fail_info", it)
                }
                isErrorReported  = true
            }
        }
    }

    /**
     * Entries that share a sceneName are summed into "<scene>_mobile" and "<scene>_wifi" as end
     * minus start. For example, two "meeting" entries with mobile deltas 300 and 100 give
     * meeting_mobile=400.
     */
    suspend fun handleReportMeeting(list: CopyOnWriteArrayList<TrafficManager.TrafficData>) {
        LinkedHashMap<String, String>().apply {
            list.forEach { trafficData ->
                val mobileTraffic = (this[trafficData.sceneName + "_mobile"]?.toLong() ?: 0L)
                    .plus(trafficData.endMonthMobile)
                    .minus(trafficData.startMonthMobile)
                // A sum of zero or less is not stored, so the key stays absent and the next entry
                // for the scene starts again from 0.
                if (mobileTraffic > 0L) {
                    this[trafficData.sceneName + "_mobile"] =
                        "$mobileTraffic"
                }

                val wifiTraffic = (this[trafficData.sceneName + "_wifi"]?.toLong() ?: 0L)
                    .plus(trafficData.endMonthWifi)
                    .minus(trafficData.startMonthWifi)
                if (wifiTraffic > 0L) {
                    this[trafficData.sceneName + "_wifi"] =
                        "$wifiTraffic"
                }

                if (trafficData.sceneName == "meeting") {

                    // This return leaves handleReportMeeting itself, not just the current item, so
                    // no event is sent for the whole list. The amounts checked are the running
                    // sums for "meeting" so far.
                    if (!checkNeedReport(mobileTraffic, wifiTraffic, trafficData.startTime, trafficData.endTime)){
                        return
                    }

                    // Converted to whole seconds, e.g. 90500 ms gives "90". A later "meeting"
                    // entry overwrites the value.
                    this["meeting_duration"] =
                        ((trafficData.endTime - trafficData.startTime) / 1000).toString()

                }
            }

            LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report =$this", null, "TrafficReporter.kt", "handleReportMeeting", 38)

            withContext(Dispatchers.Main) {
                Statistics.stat("meeting_traffic_detail", this@apply)
            }
        }
    }


    suspend fun handleReportOverall(
        mobileMonthTraffic: NetworkTrafficHelper.TrafficItem,
        wifiMonthTraffic: NetworkTrafficHelper.TrafficItem
    ) {
        // Transmitted bytes are reported as upstream and received bytes as downstream; totalBytes
        // is not sent.
        LinkedHashMap<String, String>().apply {
            this["wifi_upstream"] = "${wifiMonthTraffic.txBytes}"
            this["wifi_downstream"] = "${wifiMonthTraffic.rxBytes}"
            this["mobile_upstream"] = "${mobileMonthTraffic.txBytes}"
            this["mobile_downstream"] = "${mobileMonthTraffic.rxBytes}"
            withContext(Dispatchers.Main) {
                Statistics.stat("android_overall_daily_traffic_detail", this@apply)
            }
        }
    }
}
