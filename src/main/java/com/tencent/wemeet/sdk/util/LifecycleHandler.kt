package com.tencent.wemeet.sdk.util

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 将 lifecycle 和 handler 进行绑定，在页面 destroy 时将 handler 中的消息释放。
 * LifecycleHandler 这个类，在 onDestroy 的时候，调用 removeCallbacksAndMessages(null)
 * 如果要在页面 destory 的时候，对这个 handler 的缓存的消息进行处理，请判断一下 handler 所绑定的 lifecycleRegistry 的 currentState 是否变为 DESTROYED
 */
class LifecycleHandler : Handler(), DefaultLifecycleObserver {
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

    /**
     * Unregisters itself and drops every queued message and callback, so nothing runs after the
     * owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        removeCallbacksAndMessages(null)
    }
}
