/*
 * RemoteCommunicateService subclass that adds nothing of its own.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.ipc.RemoteCommunicateService

class WebCommunicateService : RemoteCommunicateService() {

}
