/*
 * Runs work on the Android main thread through one shared main-dispatcher scope, either at once,
 * queued behind pending work, or while blocking the caller until a result returns.
 */
package com.tencent.wemeet.websdk.internal

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal object TmUtils {
    private val mainScope = CoroutineScope(Dispatchers.Main)

    fun runOnMainThread(action: () -> Unit) {
        // 这个scope是立即调度，在你当前线程是主线程的时候执行runnable会立刻执行
        mainScope.launch(Dispatchers.Main.immediate) { action() }
    }

    fun runOnMainThreadAsync(action: () -> Unit) {
        // 不论当前线程是不是主线程，都进入队列排队
        mainScope.launch { action() }
    }

    fun <T> runOnMainThreadBlock(action: () -> T): T {
        // Already on the main thread, run inline, because blocking it while waiting for itself
        // would deadlock.
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            runBlocking { withContext(Dispatchers.Main) { action() } }
        }
    }
}
