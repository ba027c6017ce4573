package com.tencent.wemeet.components.webcore.preload

/**
 * Where the web preload stands, as WebAccelerator records it: whether every preload step is done,
 * whether the service worker events are registered, and when the last schedule ran.
 */
internal object PreloadStateStore {
    @Volatile
    var allPreloaded = false
        private set

    @Volatile
    var serviceWorkerRegistered = false
        private set

    @Volatile
    var lastScheduleTime = 0L

    fun markAllPreloaded(done: Boolean) {
        allPreloaded = done
    }

    fun markServiceWorkerRegistered(registered: Boolean) {
        serviceWorkerRegistered = registered
    }
}
