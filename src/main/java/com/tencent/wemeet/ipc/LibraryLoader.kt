package com.tencent.wemeet.ipc

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Sets up the ipc runtime once per process before its classes are used; every entry names its
 * caller for the log. The main process registers the remote services (remote id 1 is the web
 * process); a remote process records its own remote id from its process name.
 */
object LibraryLoader {
    @Volatile
    private var loaded = false

    @JvmStatic
    @JvmOverloads
    fun load(from: String = "") {
        if (loaded) return
        synchronized(this) {
            if (loaded) return
            val application = AppGlobals.getApplication()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load from $from", null, "LibraryLoader.kt", "load", 24)
            if (application.isDefaultProcess()) {
                RemoteRuntime.registerRemoteService(1, WebCommunicateService::class.java)
            } else if (application.getCurrentProcessName() == RemoteRuntime.getProcessName(1)) {
                RemoteRuntime.setRemoteId(1)
            }
            loaded = true
        }
    }

    @JvmStatic
    fun ensureLoaded(from: String) = load(from)

    @JvmStatic
    fun loadRemote(from: String) = load(from)

    /**
     * Like load, but a failure is logged and reported as false instead of thrown.
     */
    @JvmStatic
    fun tryLoad(from: String): Boolean {
        return try {
            load(from)
            true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "load from $from failed: $e", null, "LibraryLoader.kt", "tryLoad", 50)
            false
        }
    }

    @JvmStatic
    fun isMainProcessAlive(): Boolean = com.tencent.wemeet.ipc.isMainProcessAlive()
}
