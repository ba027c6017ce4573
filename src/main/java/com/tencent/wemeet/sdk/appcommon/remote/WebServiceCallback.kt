/*
 * Binder-side receiver that forwards actions to WebActionHandler and activity-stack updates to a
 * registered stack manager.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle

/**
 * 将收到的回调转交给 WebActionHandler 处理
 */

object WebServiceCallback : RemoteProcessCallback.Stub() {
    /**
     * Until setRemoteControlStack is called, stack updates are dropped.
     */
    private var iRemoteActivityStackManager: IRemoteActivityStackManager? = null
    override fun handleActionDelay(action: Int, params: Bundle?) {
        // Delayed actions pass no result bundle, so TopScheme yields nothing on this path.
        WebActionHandler.handle(action, params, null)
    }

    override fun handleActionOnTime(action: Int, params: Bundle?, result: Bundle?) {
        WebActionHandler.handle(action, params, result)
    }

    override fun handleAcvitivityStack(params: Bundle) {
        // Stamps the time of receipt, in milliseconds, into the caller's bundle before passing it
        // on.
        params.putString("receiveTimestamp:", System.currentTimeMillis().toString())
        iRemoteActivityStackManager?.remoteSyncStack(params)
    }

    fun setRemoteControlStack(iRemoteActivityStackManagerImpl: IRemoteActivityStackManager) {
        this.iRemoteActivityStackManager = iRemoteActivityStackManagerImpl
    }

}
