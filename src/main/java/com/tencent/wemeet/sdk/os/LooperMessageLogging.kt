/*
 * Counts, per thread, how often this printer's println is called, and keeps a per-thread list of
 * OsCallbacks listeners. Both the counter and the listener list are ThreadLocal, so each thread
 * sees only its own count and listeners. getMessageCount reads the calling thread's count, and a
 * listener already in that thread's list is logged and not added again.
 */
package com.tencent.wemeet.sdk.os

import android.util.Printer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object LooperMessageLogging : Printer {
    private val listeners = ThreadLocal<ArrayList<OsCallbacks>?>()
    /**
     * Starts at zero on each thread the first time it is read, through initialValue.
     */
    private val counter = CounterThreadLocal(0)

    private class CounterThreadLocal(private val initial: Long) : ThreadLocal<Long>() {
        override fun get(): Long {
            // The !! holds because initialValue always supplies a value before the first read.
            return super.get()!!
        }

        override fun initialValue(): Long {
            return initial
        }

        fun setValue(x: Long) {
            super.set(x)
        }

        override fun set(value: Long) {
            setValue(value)
        }
    }

    fun addLooperMessageListeners(instance: OsCallbacks) {
        // The list is created lazily on the first add from a thread and stored for later calls on
        // that same thread.
        val list = listeners.get() ?: ArrayList<OsCallbacks>().also { listeners.set(it) }
        if (list.contains(instance)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "only add once, this add twice: $instance", null,
                "LooperMessageLogging.kt", "addLooperMessageListeners", 25)
            return
        }

        list.add(instance)
    }

    override fun println(s: String?) {
        // Read-then-write on the calling thread's own value, so calls from other threads never
        // change this count.
        counter.setValue(counter.get() + 1)
    }

    fun getMessageCount(): Long {
        return counter.get()
    }
}
