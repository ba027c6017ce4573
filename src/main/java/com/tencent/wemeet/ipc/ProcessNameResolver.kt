package com.tencent.wemeet.ipc

/**
 * The process name of a remote id, as RemoteRuntime knows it (null for an unknown id).
 */
object ProcessNameResolver {
    fun getProcessName(remoteId: Int): String? = RemoteRuntime.getProcessName(remoteId)
}
