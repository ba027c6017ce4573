/*
 * Forwards events to one replaceable listener and always delivers them on the main thread.
 */
package com.tencent.wemeet.sdk.module

import android.os.Handler
import android.os.Looper

object ModuleEventBus {

    private var listener: MessageListener? = null

    /** 设置消息监听器 */
    fun setListener(p: MessageListener) {
        listener = p
    }

    /** 发送消息，在主线程中通知监听器 */
    fun sendEvent(eventKey: String, params: Map<String, String>) {
        // With no listener set, the event is dropped rather than queued; the listener is captured
        // here, so a later setListener does not redirect events already posted.
        val notify = listener ?: return
        // 统一Post到主线程中通知
        Handler(Looper.getMainLooper()).post {
            notify.onMessage(eventKey, params)
        }
    }
}
