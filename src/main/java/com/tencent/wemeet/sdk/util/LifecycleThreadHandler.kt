/*
 * Lifecycle observer that, on destroy, stops observing, drops every pending callback and message
 * of its handler, and quits its handler thread with quitSafely. The other lifecycle callbacks only
 * defer to the default implementations.
 */
package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 将 lifecycle 和 handler 进行绑定。
 * LifecycleThreadHandler 这个类，在 onDestroy 的时候，移除 handler 的消息，并调用 quitSafely 安全的退出 handlerThread
 */
class LifecycleThreadHandler : DefaultLifecycleObserver {

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        handler?.removeCallbacksAndMessages(null)
        // Both references are cleared, so a repeated destroy finds nothing left to stop.
        handler = null
        handlerThread?.let {
            it.quitSafely()
        }
        handlerThread = null
    }
}
