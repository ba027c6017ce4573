/*
 * Queues patch tasks and runs them one at a time on a single IO coroutine, or hands the request to
 * RemotePatchManager when remote is set. startPatch adds a task under the mutex and launches the
 * worker only when job is null. The worker takes the head task, runs doPatch, then removes it, and
 * it sets job to null once the queue is empty so that the next start launches a new worker. cancel
 * empties the queue and cancels the worker. tasks and job are shared state guarded by mutex.
 */
package com.tencent.wemeet.sdk.upgrade.delta

import android.os.SystemClock
import com.tencent.wemeet.sdk.upgrade.delta.ipc.RemotePatchManager
import com.tencent.wemeet.sdk.upgrade.delta.worker.PatchTask
import com.tencent.wemeet.sdk.util.log.LogTag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timing.CostTimer.elapsedSince

object PatchManager {
    /**
     * The task being patched stays in tasks until it finishes, so it counts toward this limit:
     * with one task running and two waiting, a fourth call is rejected with code 3.
     */
    private const val MAX_TASK_SIZE = 3
    internal val TAG = LogTag("PatchManager")
    private val tasks = ArrayList<PatchTask>()
    private var mutex = Mutex()
    private var job: Job? = null

    /**
     * 取消所有的补丁任务。
     */
    internal suspend fun cancel(wait: Boolean) {
        TAG.e("cancel all patch tasks.")
        mutex.withLock {
            tasks.clear()
            // Hands out the current job and sets the field to null in the same lock, so a later
            // start launches a fresh worker.
            job.also { job = null }
        }.run {
            this?.cancel()
            if (wait) {
                if (this == null) {
                    return
                }
                join()
            }
        }
    }

    fun isRunning(): Boolean {
        // False when there is no worker or when the worker has finished or been cancelled.
        return job?.isActive ?: false
    }


    /**
     * 入口函数
     *
     * @param param 构造补丁需要的信息。
     * @param listener 构造补丁后的结果回调。
     * @param remote true：补丁构造交给 RemotePatchManager 处理；false：在当前进程中进行补丁构造。
     */
    suspend fun start(param: PatchParam, listener: PatchResultListener, remote: Boolean) {
        if (remote) {
            // 交给 RemotePatchManager 去进行
            RemotePatchManager.startPatch(param, listener)
        } else {
            startPatch(param, listener)
        }
    }

    /**
     * 尝试处理待合成补丁任务
     *
     * @param param 构造补丁需要的信息。
     * @param listener 构造补丁后的结果回调。
     */
    suspend fun startPatch(param: PatchParam, listener: PatchResultListener) {
        // The lazily started worker is a child of this withContext scope, so the call that
        // launches it suspends until the whole queue is drained. Calls that only enqueue a task
        // return right away.
        withContext(Dispatchers.Main) {
            // 任务队列满，请等待处理完后再发起请求
            if (tasks.size >= MAX_TASK_SIZE) {
                listener.sendResult(3, "rejected, current size = ${tasks.size}")
                return@withContext
            }

            // 任务加入，准备处理
            var started = false
            mutex.withLock {
                tasks.add(PatchTask(param, listener))
                // job 对象为空说明还没启动呗
                if (job == null) {
                    started = true
                }
            }
            // 只在还没启动任务的时候，去启动
            if (started) {
                TAG.e("start patch.")
                val start = SystemClock.elapsedRealtime()
                // LAZY lets job be assigned before the worker runs, so the worker's identity check
                // and its job = null both see this worker.
                val patchJob = launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
                    var currentTask: PatchTask?
                    var done = false
                    // 一直循环，直到任务结束才停
                    while (this.isActive && !done) {
                        currentTask = mutex.withLock {
                            tasks.firstOrNull()
                        }
                        if (currentTask != null) {
                            try {
                                currentTask.doPatch()
                            } catch (e: CancellationException) {
                                TAG.e("patch canceled: ${e.message}")
                                mutex.withLock {
                                    // Skips clearing when cancel has already reset job, so it
                                    // cannot wipe a queue that belongs to a newer worker.
                                    if (job === coroutineContext[Job]) {
                                        tasks.clear()
                                        job = null
                                    }
                                }
                            }
                        }

                        // 判断一下要不要退出。
                        // 有可能在判断完成后，立即有新的任务加进来，为了避免这个问题，在已经没有可以运行的task
                        // 的时候同时会将job对象设置为null，这样，新加的任务就能触发job的执行。
                        mutex.withLock {
                            if (currentTask != null) {
                                tasks.remove(currentTask)
                            }
                            if (tasks.isEmpty()) {
                                job = null
                                done = true
                            }
                        }
                    }
                    TAG.e("patch ${if (this.isActive) "finished" else "interrupted"}, cost: ${elapsedSince(start)} ms")
                }
                job = patchJob
                patchJob.start()
            }
        }
    }
}
