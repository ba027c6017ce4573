/*
 * Lets a thread blocked on the main thread and the main thread pass work to each other without
 * deadlock. Each side waits by draining its own blocking deque: the main thread drains uiTaskList,
 * and each waiting thread drains its own deque in binderTaskMap, keyed by thread id. threadIdFrom
 * tells runUiTask whether to queue a task straight to the waiting main thread or post it to the
 * Handler. After setting the completion flag, the other side enqueues an empty task, so a waiter
 * blocked in takeFirst wakes up and rechecks the flag.
 */
package com.tencent.wemeet.sdk.appcommon.remote.base

import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal object CrossCallUtil {

    const val THREAD_FROM_NONE = -1L
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Holds THREAD_FROM_NONE when no block is running on the main thread; crossRunOnUiBlock sets
     * it to the caller's id and then restores it.
     */
    val threadIdFrom = AtomicLong(THREAD_FROM_NONE)
    private val uiTaskList = LinkedBlockingDeque<() -> Unit>()
    private val binderTaskMap = ConcurrentHashMap<Long, LinkedBlockingDeque<() -> Unit>>()


    fun runUiTask(action: () -> Unit) {
        // 当前线程不是跨进程调用的发起线程时，直接投递到主线程执行
        if (threadIdFrom.get() != Thread.currentThread().id) {
            uiHandler.post {
                action()
            }
            return
        }

        if (uiTaskList.size > 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "runUiTask, uiTaskList.size > 0, size = ${uiTaskList.size}", null, "CrossCallUtil.kt", "runUiTask", 52)
        }
        // Only the thread whose block the main thread is running gets here, and the main thread is
        // then inside waitUiTask, so queueing lets that loop run the task.
        uiTaskList.addLast(action)
    }

    fun awakeUiTask () {
        runUiTask {}
    }

    fun waitUiTask(completed: AtomicBoolean) {
        while (!completed.get()) {
            uiTaskList.takeFirst().invoke()
        }
        if (uiTaskList.size > 1) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "waitUiTask, uiTaskList.size > 1, size = ${uiTaskList.size}", null, "CrossCallUtil.kt", "waitUiTask", 68)
        }
        // Tasks queued after the flag was set still run here, so none is left waiting for a later
        // wait.
        while (uiTaskList.size > 0) {
            uiTaskList.takeFirst().invoke()
        }
    }

    fun runBinderTask(threadId: Long, action: () -> Unit) {
        val binderTaskList = binderTaskMap[threadId]
        		?: listPool.obtainObject().let {
            // putIfAbsent keeps one deque per thread id when two callers create one at the same
            // time.
            binderTaskMap.putIfAbsent(threadId, it) ?: it
        }
        if (binderTaskList.size > 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "runBinderTask, binderTaskList.size > 0, size = ${binderTaskList.size}", null, "CrossCallUtil.kt", "runBinderTask", 80)
        }
        binderTaskList.addLast(action)
    }

    fun awakeBinderTask(threadId: Long) {
        runBinderTask(threadId, {})
    }

    fun waitBinderTask(threadId: Long, completed: AtomicBoolean) {
        val binderTaskList = binderTaskMap[threadId]
        		?: listPool.obtainObject().let {
            binderTaskMap.putIfAbsent(threadId, it) ?: it
        }
        while (!completed.get()) {
            binderTaskList.takeFirst().invoke()
        }
        if (binderTaskList.size > 1) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "waitBinderTask, binderTaskList.size > 1, size = ${binderTaskList.size}", null, "CrossCallUtil.kt", "waitBinderTask", 97)
        }
        while (binderTaskList.size > 0) {
            binderTaskList.takeFirst().invoke()
        }
        // If the restored threadIdFrom still equals this id, an outer block from this thread is
        // still waiting, so its deque stays in the map; otherwise it is cleared and returned to
        // listPool.
        if (threadId != threadIdFrom.get()) {
            binderTaskMap.remove(threadId)?.also {
                it.clear()
                listPool.recycleObject(it)
            }
        }
    }
}
