/*
 * Queries Android's NetworkStatsManager for one network type over a time window. It sums this
 * app's received and sent bytes plus the traffic of every UID, and returns all three in kilobytes.
 * initService must run first to store the stats manager and the app UID; until then the manager is
 * null, no query runs and zeros come back. Below API 23 every call returns zeros. A failed query
 * is logged and passed to TrafficReporter, which sends at most one failure event per process.
 */
package com.tencent.wemeet.sdk.traffic

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object NetworkTrafficHelper {
    private var networkStatsManager: NetworkStatsManager? = null
    /**
     * Stays -1 until initService replaces it with this app's UID.
     */
    private var appUid = -1

    data class TrafficItem(val rxBytes: Long = 0, val txBytes: Long = 0, val totalBytes: Long = 0)

    private fun getTraffic(networkType: Int, startTime: Long, endTime: Long): TrafficItem {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return TrafficItem()
        }
        var summaryRx: Long = 0
        var summaryTx: Long = 0
        var summaryTotal: Long = 0

        /**
         * A single bucket object is refilled in place by each getNextBucket call rather than
         * allocating one per row.
         */
        val bucket = TrafficBuckets.newBucket()
        try {
            // The subscriber id is null. `use` closes the NetworkStats cursor when the loop ends
            // or throws. A null manager skips the block, leaving all sums at zero.
            networkStatsManager?.querySummary(networkType, null, startTime, endTime)?.use { stats ->
                do {
                    stats.getNextBucket(bucket)
                    val uid = bucket.uid
                    // Only buckets owned by this app add to rx/tx.
                    if (appUid == uid) {
                        summaryRx += bucket.rxBytes
                        summaryTx += bucket.txBytes

                    }
                    // The total adds every UID's bytes, so it measures traffic for the whole
                    // device in the window, not only this app.
                    summaryTotal += bucket.rxBytes + bucket.txBytes
                } while (stats.hasNextBucket())
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "traffic networkStatsManager querySummary failed,networkType=$networkType , message=${e.message}", null, "TrafficHelper.kt", "getTraffic", 58)
            TrafficReporter.handleReportGetTrafficError(e.message ?: "networkStatsManager querySummary failed")
        }
        /**
         * Integer division truncates to whole kilobytes, e.g. 1500 bytes becomes 1 KB. Summing is
         * done in bytes first so truncation happens only once.
         */
        summaryRx /= 1024
        summaryTx /= 1024
        summaryTotal /= 1024
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic result, networkType=$networkType, summaryTotal=${summaryTotal}KB, summaryRx=${summaryRx}KB, summaryTx=${summaryTx}KB", null, "TrafficHelper.kt", "getTraffic", 64)
        return TrafficItem(summaryRx, summaryTx, summaryTotal)
    }

    fun getMobileTraffic(startTime: Long, endTime: Long): TrafficItem {
        return getTraffic(ConnectivityManager.TYPE_MOBILE, startTime, endTime)
    }

    fun getWifiTraffic(startTime: Long, endTime: Long): TrafficItem {
        return getTraffic(ConnectivityManager.TYPE_WIFI, startTime, endTime)
    }

    fun initService(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        networkStatsManager = context.applicationContext.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        appUid = AppUtil.getAppUid(context.packageName, context.applicationContext)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic init result success=${networkStatsManager != null}", null, "TrafficHelper.kt", "initService", 26)

    }

    /**
     * Remains false below API 23 or before initService has run.
     */
    fun isInitialized() = networkStatsManager != null
}
