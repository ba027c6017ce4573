/*
 * Holds per-process remote settings: the remote id this process runs as, where 0 means none is
 * set, and a map from remote id to the service class the main process starts for it.
 */
package com.tencent.wemeet.ipc

import com.tencent.wemeet.sdk.app.AppGlobals
import java.util.concurrent.ConcurrentHashMap

object RemoteRuntime {
    private val serviceMap = ConcurrentHashMap<Int, Class<*>>()

    fun setRemoteId(remoteId: Int) {
        this.remoteId = remoteId
    }

    fun getRemoteId() = remoteId

    fun getProcessName(remoteId: Int): String? {
        val prefix = AppGlobals.getApplication().packageName
        return when (remoteId) {
            1 -> "$prefix:wemeet.web"
            else -> null
        }
    }

    fun registerRemoteService(remoteId: Int, serviceClass: Class<*>) {
        requireMainProcess("RemoteRuntime::registerRemoteService")
        serviceMap[remoteId] = serviceClass
    }

    fun getRemoteService(remoteId: Int): Class<*> {
        return serviceMap[remoteId] ?: throw IllegalArgumentException("Invalid remoteId = $remoteId")
    }

    private var remoteId = 0
}
