/*
 * Holds the remote-side hooks that RemoteManager calls when the link to the main process is set up
 * or lost; each hook first checks that it runs in a remote process with the runtime enabled, and
 * throws otherwise.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.util.Log
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object RemoteRuntime {
    private const val TAG = "RemoteRuntime"

    /**
     * Computed once, when the object is first used: true only in the web process, where
     * getRemoteId returns REMOTE_ID_WEB.
     */
    val enable = getRemoteId() == REMOTE_ID_WEB

    fun loadLibrary() {

    }

    internal suspend fun handleConnected() {
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteRuntime::handleConnected, begin", null, "RemoteRuntime.kt", "handleConnected\$wmp_productRelease", 31)
        ensureRemoteProcess("RemoteRuntime")
        ensureRemoteRuntimeEnable("RemoteRuntime")

        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteRuntime::handleConnected, end", null, "RemoteRuntime.kt", "handleConnected\$wmp_productRelease", 37)
    }

    internal fun handleDisconnected() {
        LoggerHolder.log(Log.ERROR, LogTag.DEFAULT.name, "RemoteRuntime::handleDisconnected", null, "RemoteRuntime.kt", "handleDisconnected\$wmp_productRelease", 41)
        ensureRemoteProcess("RemoteRuntime")
        ensureRemoteRuntimeEnable("RemoteRuntime")

    }
}
