/*
 * Remote service for the web process; constructing it in any other process throws.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

class WebCommunicateService : RemoteCommunicateService() {

    companion object {
        private const val TAG = "WebCommunicateService"
    }

    init {
        ensureWebProcess("WebCommunicateService")
    }

}
