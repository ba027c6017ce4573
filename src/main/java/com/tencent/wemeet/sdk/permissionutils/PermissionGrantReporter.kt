/*
 * Sends permission-grant results to the app-common service with id 22, and can hold them until app
 * common has loaded. On first use the object starts a MainScope coroutine that waits for the load
 * event, fetches the service, sends every held event and clears them. report sends at once when
 * app common is loaded and the service is set. Otherwise it buffers the event only if
 * cacheIfNotReady is true, and drops it with a log if not.
 */
package com.tencent.wemeet.sdk.permissionutils

import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.event.collectOnAppCommonLoaded
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

object PermissionGrantReporter {
    private var service: Service? = null
    /**
     * Filled only by report calls with cacheIfNotReady true; not size-limited.
     */
    private val lazyEvents = arrayListOf<Map<String, String>>()


    /**
     * Runs when the object is first accessed, so loads before that are seen only as
     * collectOnAppCommonLoaded reports them.
     */
    init {
        MainScope.launch {
            collectOnAppCommonLoaded {
                onAppCommonLoadedEvent()
            }
        }
    }

    private fun sendReport(service: Service, map: Map<String, String>) {
        service.call(1, Variant.ofMap(map))
    }

    private fun onAppCommonLoadedEvent() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AppCommonLoadedEvent", null,
            "PermissionGrantReporter.kt", "onAppCommonLoadedEvent", 27)
        // Set before the flush, so later report calls go straight to the service.
        service = ModuleRuntime.app.getService(22)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "the lazyevents: $lazyEvents", null,
            "PermissionGrantReporter.kt", "onAppCommonLoadedEvent", 29)
        lazyEvents.forEach {
            sendReport(service!!, it)
        }
        // Cleared after sending so the held events are not sent twice.
        lazyEvents.clear()
    }

    fun report(permission: String, isGranted: String, cacheIfNotReady: Boolean = false) {
        val map = mutableMapOf("permission_name" to permission,
            "is_granted" to isGranted)

        val curService = service
        // Both checks are needed: the loaded flag can be true before onAppCommonLoadedEvent has
        // set the service, and in that gap report("camera", "1", true) is buffered instead of
        // sent.
        if (AppCommonStates.appCommonLoaded && curService != null) {
            sendReport(curService, map)
        } else {
            if (cacheIfNotReady) {
                lazyEvents.add(map)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "the lazyevents: $lazyEvents", null,
                    "PermissionGrantReporter.kt", "report", 46)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "the app common is not ready", null,
                    "PermissionGrantReporter.kt", "report", 48)
            }
        }
    }
}
