/*
 * Holds one shared, lazily created thread pool whose threads come from VmLaunchThreadFactory,
 * named with a running number starting at 1 and set to priority 9.
 */
package com.tencent.wemeet.sdk.app

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@Suppress("MemberVisibilityCanBePrivate")
object ExecutorConfig {
    /**
     * Processors minus two, but at least three: 8 cores give 6, and 4 cores give 3.
     */
    private val poolSize: Int = (Runtime.getRuntime().availableProcessors() - 2).coerceAtLeast(3)
    private fun newThreadFactory() : ThreadFactory = VmLaunchThreadFactory()

    class VmLaunchThreadFactory : ThreadFactory {

        private val threadCounter = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(r, "VmLaunch Thread #${threadCounter.getAndIncrement()}").apply {
                if (priority != 9) {
                    priority = 9
                }
            }
        }
    }
    /**
     * Core and max sizes match and the queue is unbounded, so extra tasks wait instead of adding
     * threads; idle threads end after 60 seconds because core timeout is allowed.
     */
    val defaultExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(poolSize,
                poolSize,
                60,
                TimeUnit.SECONDS,
                LinkedBlockingQueue(),
                newThreadFactory()).apply {
            allowCoreThreadTimeOut(true)
        }
    }
}
