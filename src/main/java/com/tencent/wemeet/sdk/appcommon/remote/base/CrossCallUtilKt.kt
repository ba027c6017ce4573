/*
 * Lets threads and the main looper make binder calls through each other without deadlocking.
 * `callSafely` returns null when the proxy is null, its binder is dead or a `RemoteException`
 * occurs. `crossRunOnUiBlock` runs an action on the main thread and blocks the caller until it
 * finishes. While that action runs, `threadIdFrom` holds the caller's thread id, so a `callSafely`
 * made inside it is handed back to that waiting thread.
 */
@file:JvmName("CrossCallUtilKt")

package com.tencent.wemeet.sdk.appcommon.remote.base

import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

fun <T : IInterface> T.isAlive(): Boolean {
    // The binder counts as alive only if it is alive and also answers a ping.
    return asBinder().isBinderAlive && asBinder().pingBinder()
}

private fun <T : IInterface, R> T?.callSafelyInternal(action: (T) -> R?): R? {
    if (this == null) {
        return null
    }
    if (!isAlive()) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $this, binder is not alive", null, "CrossCallUtil.kt", "callSafelyInternal", 124)
        return null
    }
    return try {
        val result = action(this)
        result
    } catch (e: RemoteException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $this, crossCall failed. \n${e.stackTraceToString()}", null, "CrossCallUtil.kt", "callSafelyInternal", 131)
        null
    }
}

fun <T : IInterface, R> T?.callSafely(action: (T) -> R?): R? {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        return callSafelyInternal(action)
    }
    // 主线程未处于 crossRunOnUiBlock 调用中，直接调用
    if (CrossCallUtil.threadIdFrom.get() == CrossCallUtil.THREAD_FROM_NONE) {
        return callSafelyInternal(action)
    }
    var result: R? = null
    var error: Throwable? = null
    val completed = booleanPool.obtainObject().apply {
        set(false)
    }
    // Runs the call on the blocked caller thread and waits on the main thread, so the main thread
    // never blocks on a binder call itself.
    CrossCallUtil.runBinderTask(CrossCallUtil.threadIdFrom.get()) {
        try {
            result = callSafelyInternal(action)
        } catch (e: Throwable) {
            error = e
        } finally {
            completed.set(true)
            CrossCallUtil.awakeUiTask()
        }
    }
    CrossCallUtil.waitUiTask(completed)
    booleanPool.recycleObject(completed)
    // Rethrows the failure caught on the other thread, here on the main thread.
    error?.let { throw it }
    return result
}

/**
 * 在主线程执行
 */
fun <T, R : Any> T.crossRunOnUiBlock(action: T.() -> R): R {
    if (Looper.myLooper() == Looper.getMainLooper()) return action(this)
    var result: R? = null
    val threadId = Thread.currentThread().id
    val completed = booleanPool.obtainObject().apply {
        set(false)
    }
    CrossCallUtil.runUiTask {
        // The previous id is kept and restored in `finally`, so nested blocking calls unwind
        // correctly.
        val previousId = CrossCallUtil.threadIdFrom.getAndSet(threadId)
        try {
            result = action(this)
        } finally {
            CrossCallUtil.threadIdFrom.set(previousId)
            completed.set(true)
            CrossCallUtil.awakeBinderTask(threadId)
        }
    }
    CrossCallUtil.waitBinderTask(threadId, completed)
    booleanPool.recycleObject(completed)
    // `R` is non-null, so null means `action` never returned normally.
    return result ?: throw IllegalStateException("crossRunOnUiBlock result = null")
}

private val booleanPool = CrossObjectPool { AtomicBoolean() }

internal val listPool = CrossObjectPool { LinkedBlockingDeque<() -> Unit>() }
