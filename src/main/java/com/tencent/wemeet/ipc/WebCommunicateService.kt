/*
 * Subclass of RemoteCommunicateService whose only added behavior is a debug log on construction.
 */
package com.tencent.wemeet.ipc

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.Logger

class WebCommunicateService : RemoteCommunicateService() {
    init {
        Logger.d(LogTag.DEFAULT, "WebCommunicateService")
    }

    companion object
}
