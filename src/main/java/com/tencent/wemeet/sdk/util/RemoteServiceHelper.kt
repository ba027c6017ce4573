package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Reports a call to the main process's services that found no service client (the remote
 * connection is broken or not made yet); the caller has already dropped its work.
 */
object RemoteServiceHelper {

    fun onRemoteBroken() {
        LoggerHolder.log(2, LogTag.DEFAULT.name,
            "remote service broken in process: ${AppGlobals.application.getCurrentProcessName()}",
            null, "RemoteServiceHelper.kt", "onRemoteBroken", 0)
    }
}
