/*
 * Sends statistics events to a remote service through WebClient, or holds them until that service
 * can be reached. The invoke operator handles each event on the main thread. When
 * WebClient.CROSS_PROCESS_BIND_CONDITION is false, sticky events are queued in pendingStats and
 * other events are logged and dropped. A sticky IpcMarkerOne event from EventBus replays the
 * queue, and IpcMarkerTwo unregisters the object. saveCrash keeps one crash event in shared
 * preferences, and a later reportCrash sends it as a sticky event.
 */
package com.tencent.wemeet.websdk.statistics

import android.content.Context
import com.tencent.wemeet.ipc.IpcMarkerOne
import com.tencent.wemeet.ipc.IpcMarkerTwo
import com.tencent.wemeet.ktextensions.toMap
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.WebSDKRuntime
import com.tencent.wemeet.websdk.internal.TmUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

object WebStatistics {

    /**
     * Holds a sticky event that arrived before binding, until onConnected replays it.
     */
    private class PendingStat(private val key: String, private val data: Map<String, String>) {

        fun getData(): Map<String, String> {
            return data
        }

        fun getKey(): String {
            return key
        }

    }


    /**
     * Changed only from invoke's main-thread block and from the MAIN-mode subscriber, so all
     * access happens on one thread.
     */
    private val pendingStats = ArrayList<PendingStat>()

    /**
     * Registration happens when the object is first used. Because the subscribers are sticky, a
     * connection event posted earlier is delivered right away.
     */
    init {
        EventBus.getDefault().register(this)
    }

    // Reports and clears a crash event stored by saveCrash.
    fun reportCrash() {
        val shared = WebSDKRuntime.getApplication().getSharedPreferences("stat_web_crash_sp", Context.MODE_PRIVATE)
        val key = shared.getString("stat_web_crash_key", "")
        val data = shared.getString("stat_web_crash_params", "")
        // A missing entry comes back as the empty default, so both the key and the parameters must
        // be stored before anything is sent.
        if (!key.isNullOrEmpty() && !data.isNullOrEmpty()) {
            try {
                // Each JSON value is turned into text with toString, so a stored number 3 is sent
                // as "3".
                val map = JSONObject(data).toMap()
                val dataMap = LinkedHashMap<String, String>()
                map.entries.forEach { entry ->
                    dataMap[entry.key] = entry.value.toString()
                }
                // Sent as sticky, so the event is kept if the remote side is not yet bound.
                statSticky(key, dataMap)
            } catch (exp: JSONException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "parse json error: ${exp.message}", null, "WebStatistics.kt", "init", 55)
                exp.printStackTrace()
            } finally {
                // Runs even after a parse failure, so a bad record is not retried on every call.
                shared.edit().remove("stat_web_crash_key").remove("stat_web_crash_params").apply()
            }
        }
    }

    operator fun invoke(eventKey: String, params: Map<String, String>, sticky: Boolean = false) {
        TmUtils.runOnMainThread(action = {
            if (!WebClient.CROSS_PROCESS_BIND_CONDITION) {
                if (sticky) {
                    pendingStats.add(PendingStat(eventKey, params))
                } else {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "WebStatistics, web bind failed: key = $eventKey", null, "WebStatistics.kt", "invoke", 93)
                }
            } else {
                sendToWeb(eventKey, params)
            }
        })
    }

    fun statSticky(key: String, params: Map<String, String>) {
        invoke(key, params, true)
    }

    fun saveCrash(key: String, params: Map<String, String>) {
        val shared = WebSDKRuntime.getApplication()
            .getSharedPreferences("stat_web_crash_sp", Context.MODE_PRIVATE)
        val data = JSONObject()
        params.entries.forEach { entry ->
            data.put(entry.key, entry.value)
        }
        // Overwrites any earlier record, so only the latest crash is kept. apply writes in the
        // background.
        shared.edit().putString("stat_web_crash_key", key).putString("stat_web_crash_params", data.toString()).apply()
    }

    private fun sendToWeb(key: String, data: Map<String, String>) {
        // When no client is returned, the safe call skips sending.
        val client = WebClient.getServiceClient(2)
        client?.call(
            1,
            mapOf("statistics_event" to key, "stat_data" to data)
        )
    }

    /**
     * Sticky delivery means a connection event posted before registration still reaches this
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onConnected(event: IpcMarkerOne) {
        pendingStats.forEach { stat->
            invoke(stat.getKey(), stat.getData())
        }
        // Clearing after the loop means each queued event is replayed once.
        pendingStats.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDisconnected(event: IpcMarkerTwo) {
        // After this call, no further connection events reach the object.
        EventBus.getDefault().unregister(this)
    }

}
