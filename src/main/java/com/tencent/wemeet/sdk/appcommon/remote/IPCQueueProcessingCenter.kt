/*
 * Runs queued IPC work one item at a time on the main thread. Callers enqueue with
 * addIPCMessageToQueue and start draining with processNextMessage. Each IPC_MESSAGE_NEXT then runs
 * one queued item and posts the next message, so the loop keeps going until the queue is empty.
 * When WebClient.CROSS_PROCESS_BIND_CONDITION is false, the queue is cleared instead.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object IPCQueueProcessingCenter {

    private const val IPC_MESSAGE_NEXT = 0

    //队列存取的最长等待时间（毫秒）
    private const val IPC_PROCESS_TIME_OUT = 100L

    /**
     * Bound to the main looper, so every queued item's process() runs on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                IPC_MESSAGE_NEXT ->
                    execMessageFunc()
                else -> LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "invalid message, ${msg.what}", null,
                    "IPCQueueProcessingCenter.kt", "handleMessage", 24
                )
            }
        }
    }

    internal class IPCUnitMessage(private val function: () -> Unit) : IPCMessageInterface {
        override fun process() {
            function.invoke()
        }
    }

    interface IPCMessageInterface {
        fun process()
    }

    @Volatile
    private var mIPCWaitQueue = LinkedBlockingQueue<IPCMessageInterface>()

    /**
     * Locks the queue so that an enqueue cannot interleave with the empty check and the poll.
     */
    private fun execMessageFunc() {
        synchronized(mIPCWaitQueue) {
            //优雅关闭
            if (mIPCWaitQueue.isEmpty() || !WebClient.CROSS_PROCESS_BIND_CONDITION) {
                // Pending items are dropped rather than kept for a later bind; this ends the
                // self-posting loop.
                mIPCWaitQueue.clear()
                return
            }
            // The timeout exists only for the blocking signature; the isEmpty check above means an
            // item is normally already there.
            val ipcMessage = mIPCWaitQueue.poll(IPC_PROCESS_TIME_OUT, TimeUnit.MILLISECONDS)
            ipcMessage?.process()
            // Re-posts itself so that the next item runs on a later main-loop turn instead of
            // recursing.
            mHandler.sendEmptyMessage(IPC_MESSAGE_NEXT)
        }
    }

    private fun isNotEmpty(): Boolean {
        return !mIPCWaitQueue.isEmpty()
    }

    /**
     * 把需处理的消息放入队列中
     */
    @Synchronized
    fun addIPCMessageToQueue(message: IPCMessageInterface) {
        synchronized(mIPCWaitQueue) {
            try {
                // The queue is created without a capacity, so offer does not wait for space; a
                // null message is caught as NullPointerException below.
                mIPCWaitQueue.offer(message, IPC_PROCESS_TIME_OUT, TimeUnit.MILLISECONDS)
            } catch (e: IllegalArgumentException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "error: ${e.message}", null,
                    "IPCQueueProcessingCenter.kt", "addIPCMessageToQueue", 58
                )
                //记得打印队列中内容
            } catch (e: NullPointerException) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "error: ${e.message}", null,
                    "IPCQueueProcessingCenter.kt", "addIPCMessageToQueue", 60
                )
                //记得打印队列中内容
            }
        }
    }

    /**
     * 调起队列最前面的操作
     */
    @Synchronized
    fun processNextMessage() {
        // Nothing is posted for an empty queue.
        if (isNotEmpty()) {
            mHandler.sendEmptyMessage(IPC_MESSAGE_NEXT)
        }
    }
}
