package com.tencent.wemeet.ipc

import logging.Logger

/**
 * Web-side variant of the remote communicate service; it only adds a creation log.
 */
class WebCommunicateService : RemoteCommunicateService() {
    init {
        Logger.d("WebCommunicateService")
    }

    companion object
}
