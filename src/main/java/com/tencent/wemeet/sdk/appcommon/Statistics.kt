/*
 * Sends statistics events to native code as a map holding the event key and its data, passed as a
 * native pointer. Calls made before the native layer reports it is loaded are either logged and
 * dropped or, when sticky, queued in lazyEvents. The init block subscribes on MainScope to the
 * loaded signal, and when it fires it replays the queue and clears it. stat changes lazyEvents
 * only inside runOnMainThread.
 */
package com.tencent.wemeet.sdk.appcommon

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.event.collectOnAppCommonLoaded
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

object Statistics {

    private const val TAG = "Statistics"
    private const val KEY_STAT_EVENT = "statistics_event"
    private const val KEY_STAT_DATA = "stat_data"

    @JvmStatic
    private external fun nativeHandleSetParams(params: Long)

    private external fun nativeHandle(params: Long)

    /**
     * Keeps the caller's key and plain map as given; conversion to a Variant waits until replay.
     */
    internal class LazyEvent(val key: String, val data: Map<String, Any>)

    // Sticky events held back until the native library has been loaded
    private val lazyEvents = arrayListOf<LazyEvent>()

    init {
        MainScope.launch {
            collectOnAppCommonLoaded {
                onAppCommonLoadedEvent()
            }
        }
    }

    private fun onAppCommonLoadedEvent() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AppCommonLoadedEvent", null, "Statistics.kt",
            "onAppCommonLoadedEvent", 29)

        // Replays in insertion order, then clears, so a later loaded signal finds nothing left to
        // resend.
        for (event in lazyEvents) {
            statInternal(Variant.ofMap(
                KEY_STAT_EVENT to event.key,
                KEY_STAT_DATA to Variant.ofMap(event.data)
            ))
        }
        lazyEvents.clear()
    }

    private fun statInternal(params: Variant.Map) {
        nativeHandle(params.variant.nativePtr())
    }

    fun setParams(params: Variant.Map) {
        // The native side receives params nested under the "data" key, not the map itself.
        nativeHandleSetParams(Variant.ofMap("data" to params).variant.nativePtr())
    }

    fun stat(eventKey: String, params: Map<String, String>, sticky: Boolean = false) {
        AppGlobals.runOnMainThread {
            // Before loading, no native call is made; e.g. stat("k", m) is only logged, while
            // statSticky("k", m) is queued for replay.
            if (!AppCommonStates.appCommonLoaded) {
                if (sticky) {
                    lazyEvents.add(LazyEvent(eventKey, params))
                } else {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "libwemeet_app_sdk.so is not ready: key = $eventKey",
                        null, "Statistics.kt", "invoke", 51)
                }
                return@runOnMainThread
            }
            statInternal(Variant.ofMap(
                KEY_STAT_EVENT to eventKey,
                KEY_STAT_DATA to Variant.ofMap(params)
            ))
        }
    }

    fun statSticky(eventKey: String, params: Map<String, String>) {
        stat(eventKey, params, true)
    }
}
