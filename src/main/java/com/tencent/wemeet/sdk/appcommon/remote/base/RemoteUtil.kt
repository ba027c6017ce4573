/*
 * Shared constants and process checks for the remote link; each ensure function throws
 * IllegalStateException through error() when the current process doesn't match.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.os.isWebProcess

const val REMOTE_ID_UNKNOWN = 0
const val REMOTE_ID_WEB = 1

const val CONNECT_NO_WAIT = 0L
const val CONNECT_WAIT_TIME = 10000L

fun ensureMainProcess(msg: String) {
    if (!AppContextHolder.application.isMainProcess()) {
        error("$msg must running on main process!")
    }
}

fun ensureRemoteProcess(msg: String) {
    if (AppContextHolder.application.isMainProcess()) {
        error("$msg must running on remote process!")
    }
}

fun ensureWebProcess(msg: String) {
    if (!AppContextHolder.application.isWebProcess()) {
        error("$msg must running on web process!")
    }
}

fun ensureRemoteRuntimeEnable(msg: String) {
    if (!RemoteRuntime.enable) {
        error("$msg require RemoteRuntime.enable = true")
    }
}

/**
 * Maps a remote id to the service that is started for it; REMOTE_ID_WEB is the only known id, and
 * any other id throws.
 */
fun getRemoteServiceClass(remoteId: Int): Class<out RemoteCommunicateService> {
    return when (remoteId) {
        REMOTE_ID_WEB -> WebCommunicateService::class.java
        else -> throw IllegalArgumentException("Invalid remoteId = $remoteId")
    }
}

/**
 * Only the web process has an id; the main process and any other process get REMOTE_ID_UNKNOWN.
 */
fun getRemoteId(): Int {
    if (AppContextHolder.application.isWebProcess()) {
        return REMOTE_ID_WEB
    }
    return REMOTE_ID_UNKNOWN
}
