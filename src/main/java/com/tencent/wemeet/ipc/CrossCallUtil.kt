/*
 * Lets a binder thread run a block on the main thread and wait for it, while binder calls made
 * inside that block are sent back and run on the waiting binder thread. crossRunOnUiBlock posts
 * the block to the main looper, stores the caller's thread id in uiThreadId, and parks the caller
 * in waitBinderTask. callSafely on the main looper sees that id, queues its call on that thread's
 * deque and parks the main thread in waitUiTask. Each queued lambda returns true to end a wait
 * loop or false to keep it draining, and the awake methods enqueue a bare true to release a
 * waiter.
 */
package com.tencent.wemeet.ipc

import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import androidx.core.util.Pools
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicLong

private object CrossCallUtil {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * -1 means no crossRunOnUiBlock block is running; otherwise it holds the id of the binder
     * thread parked waiting for the main thread.
     */
    private val uiThreadId = AtomicLong(-1)

    private val uiTaskList: LinkedBlockingDeque<() -> Boolean> = LinkedBlockingDeque()

    /**
     * One deque per waiting binder thread id, created on demand and handed back to dequePool once
     * that thread's wait ends.
     */
    private val binderTaskLists: ConcurrentHashMap<Long, LinkedBlockingDeque<() -> Boolean>> =
        ConcurrentHashMap()

    private val dequePool = Pools.SynchronizedPool<LinkedBlockingDeque<() -> Boolean>>(100)

    private fun getBinderTaskList(binderThreadId: Long): LinkedBlockingDeque<() -> Boolean> {
        return binderTaskLists[binderThreadId] ?: run {
            val dequeNew = dequePool.acquire() ?: LinkedBlockingDeque()
            // putIfAbsent keeps a single deque per id when two threads race; the losing deque is
            // dropped.
            return@run binderTaskLists.putIfAbsent(binderThreadId, dequeNew) ?: dequeNew
        }
    }

    fun awakeBinderTask(threadId: Long) {
        runBinderTask(threadId) {
            true
        }
    }

    fun awakeUiTask() {
        runUiTask {
            true
        }
    }

    fun getUiThreadId(): AtomicLong {
        return uiThreadId
    }

    fun runBinderTask(threadId: Long, action: () -> Boolean) {
        val binderTaskList = getBinderTaskList(threadId)
        if(binderTaskList.size > 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "runBinderTask, binderTaskList.size > 0, size = ${binderTaskList.size}",
                null, "CrossCallUtil.kt", "runBinderTask", 64)
        }
        // addFirst paired with takeFirst in the wait loops makes the newest task run first.
        binderTaskList.addFirst(action)
    }

    fun runUiTask(action: () -> Boolean) {
        // Only the binder thread recorded in uiThreadId enqueues straight into uiTaskList, which
        // the main thread drains in waitUiTask; any other thread goes through the main Handler.
        if (uiThreadId.get() != Thread.currentThread().id) {
            mainHandler.post {
                action.invoke()
            }
        } else {
            if(uiTaskList.size > 0) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "runUiTask, uiTaskList.size > 0, size = ${uiTaskList.size}",
                    null, "CrossCallUtil.kt", "runUiTask", 35)
            }
            uiTaskList.addFirst(action)

        }
    }

    fun waitBinderTask(threadId: Long) {
        val binderTaskList = getBinderTaskList(threadId)
        while (true) {
            // takeFirst blocks until a task arrives; tasks returning false, such as forwarded
            // calls, run here and the loop keeps waiting.
            if (binderTaskList.takeFirst().invoke()) {
                break
            }
        }
        if(binderTaskList.size > 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "waitBinderTask, binderTaskList.size > 0, size = ${binderTaskList.size}",
                null, "CrossCallUtil.kt", "waitBinderTask", 83)
        }
        // The deque stays mapped while this id is still recorded as uiThreadId; otherwise it is
        // cleared and pooled for reuse.
        if(threadId != uiThreadId.get()) {
            binderTaskLists.remove(threadId)?.let {
                it.clear()
                dequePool.release(it)
            }
        }
    }

    fun waitUiTask() {
        while (true) {
            if(uiTaskList.takeFirst().invoke()) {
                break
            }
        }
        if(uiTaskList.size > 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "waitUiTask, uiTaskList.size > 0, size = ${uiTaskList.size}",
                null, "CrossCallUtil.kt", "waitUiTask", 53)
        }
    }
}

/**
 * Same check as the isBinderAlive property, exposed as a function.
 */
fun IInterface.isBinderAlive2() = this.asBinder().isBinderAlive

val IInterface.isBinderAlive: Boolean get() = this.asBinder().isBinderAlive

fun <I : IInterface, T> I?.callSafely(action: I.() -> T?): T? {
    // 当前不是在主线程，也就是不是 Binder 线程
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        callSafelyInternal(action)
    } else {
        // 当前在主线程，判断 uiThreadId 有没有值，没有值就认为当前是普通的调用，并非 IPC
        // 请注意：这里使用 myLooper == mainLooper 来判断而不是 thread，是判断当前是哪个 looper
        if (CrossCallUtil.getUiThreadId().get() == -1L) {
            callSafelyInternal(action)
        } else {
            // Example: binder thread 42 is inside crossRunOnUiBlock, so uiThreadId is 42; this
            // call is queued on thread 42's deque and runs there, and awakeUiTask, running on 42,
            // matches uiThreadId and so enqueues true into uiTaskList to release the main thread.
            var result: T? = null
            var error: Throwable? = null
            CrossCallUtil.runBinderTask(CrossCallUtil.getUiThreadId().get()) {
                try {
                    result = callSafelyInternal(action)
                } catch (e: Throwable) {
                    error = e
                } finally {
                    CrossCallUtil.awakeUiTask()
                }
                // false keeps thread 42 in waitBinderTask so it can serve further calls until
                // crossRunOnUiBlock awakes it.
                return@runBinderTask false
            }
            CrossCallUtil.waitUiTask()
            // Exceptions other than RemoteException pass out of callSafelyInternal and are
            // rethrown here on the main thread.
            error?.let { throw it }
            result
        }
    }
}

@JvmName("callSafelyOn")
fun <I : IInterface, T> callSafely(target: I?, action: I.() -> T?): T? = target.callSafely(action)

private fun <I : IInterface, T> I?.callSafelyInternal(action: I.() -> T?): T? {
    // Returns null for a null receiver, a dead binder or a RemoteException, logging the last two.
    if (this == null) return null
    if (!this.asBinder().isBinderAlive) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $this, binder is not alive",
            null, "CrossCallUtil.kt", "callSafelyInternal", 105)
        return null
    } else {
        try {
            return action.invoke(this)
        } catch (e: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $this, crossCall failed. \n" + e.stackTraceToString(),
                null, "CrossCallUtil.kt", "callSafelyInternal", 112)
        }
    }
    return null
}

fun <R, V> V.crossRunOnUiBlock(action: V.() -> R): R {
    // 当前是主线程，直接调用
    return if(Looper.myLooper() == Looper.getMainLooper()) {
        action.invoke(this)
    } else {
        var result: R? = null
        val threadId = Thread.currentThread().id
        CrossCallUtil.runUiTask {
            // 修改成 BinderThreadId
            val lastUiThreadId = CrossCallUtil.getUiThreadId().getAndSet(threadId)
            try {
                result = action.invoke(this)
            } finally {
                // 恢复 UiThreadId
                CrossCallUtil.getUiThreadId().set(lastUiThreadId)
                // Runs even when action throws, so the caller is always released from
                // waitBinderTask.
                CrossCallUtil.awakeBinderTask(threadId)
            }
            false
        }
        CrossCallUtil.waitBinderTask(threadId)
        // A null result, including one left unset because action threw, raises
        // IllegalStateException.
        result ?: throw IllegalStateException("crossRunOnUiBlock result = null")
    }
}
