/*
 * Runs a step function supplied by the caller. runStateMachine calls next again and again on the
 * current thread. A result of 1 or 2 posts a message to a main-looper handler, at once or after
 * two seconds, and the handler resumes the loop when the message arrives. This splits the work
 * across main-thread messages. A result of -1 ends the run, other values call next again at once,
 * and stop sets a flag and drops queued messages.
 */
package com.tencent.wemeet.components.webcore.preload

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.tencent.wemeet.sdk.util.log.LogTag

class PreloadScheduler(
    private val stateMachine: StateMachine,
) : Handler.Callback {
    companion object {
        const val MSG_RUN_PRELOAD_TEST = 1
    }

    private var active = true
    private var stopped = false
    /**
     * Bound to the main looper, so every resumed run executes on the main thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), this)

    fun stop() {
        stopped = true
        handler.removeMessages(MSG_RUN_PRELOAD_TEST)
    }

    fun runStateMachine(extra: Bundle) {
        // Clearing the flag lets a direct call start again after stop.
        stopped = false

        while (stopped.not()) {
            when (stateMachine.next(extra)) {
                -1 -> break
                1 -> {
                    if (active) {
                        val msg = handler.obtainMessage(MSG_RUN_PRELOAD_TEST)
                        // The same Bundle is handed to every later step through the message.
                        msg.data = extra
                        handler.sendMessage(msg)
                        break
                    }
                }
                2 -> {
                    if (active) {
                        val msg = handler.obtainMessage(MSG_RUN_PRELOAD_TEST)
                        msg.data = extra
                        handler.sendMessageDelayed(msg, 2 * 1000L)
                        break
                    }
                }
                else -> {
                    // ignored
                    LogTag.DEFAULT
                }
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_RUN_PRELOAD_TEST) {
            if (stopped.not()) {
                runStateMachine(msg.data)
            }
            // This message type counts as handled even when stopped, and other types return false.
            return true
        }
        return false
    }

    fun interface StateMachine {
        fun next(extra: Bundle): Int
    }
}
