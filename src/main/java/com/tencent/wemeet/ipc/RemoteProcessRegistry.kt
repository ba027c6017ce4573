package com.tencent.wemeet.ipc

/**
 * The remote-process registry under the names its callers use: the main process registers the
 * service class of each remote id, a remote process records its own id. Each entry hands on to
 * RemoteRuntime.
 */
object RemoteProcessRegistry {
    @JvmStatic
    val instance: RemoteProcessRegistry
        get() = this

    fun configure(remoteId: Int) = RemoteRuntime.setRemoteId(remoteId)

    fun setMode(remoteId: Int) = RemoteRuntime.setRemoteId(remoteId)

    fun register(remoteId: Int, serviceClass: Class<*>) = RemoteRuntime.registerRemoteService(remoteId, serviceClass)
}
