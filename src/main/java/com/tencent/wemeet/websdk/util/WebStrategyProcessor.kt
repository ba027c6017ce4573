package com.tencent.wemeet.websdk.util

import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.websdk.preload.TmReuseWebView
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebStrategyProcessor {
    /**
     * Starts with zero permits, so tryAcquire waits until onWebViewReady releases one or three
     * seconds pass.
     */
    private val semaphore = Semaphore(0)
    private val channel = Channel<suspend () -> Unit>(Channel.UNLIMITED)
    private val processorStarted = AtomicBoolean(false)

    private fun startProcessor() {
        if (!processorStarted.compareAndSet(false, true)) return
        MainScope.launch {
            for (runnable in channel) {
                runnable.invoke()
            }
        }
    }

    fun runWhenWebViewCreated(webView: TmReuseWebView?, action: () -> Unit) {
        if (webView != null) {
            action.invoke()
        } else {
            // Queue the action, wait up to 3 seconds for the web view, then drain the queue.
            MainScope.launch(Dispatchers.IO) {
                channel.send {
                    withContext(Dispatchers.Main) {
                        action.invoke()
                    }
                }
                // The result is ignored: after the timeout the queue drains anyway.
                semaphore.tryAcquire(3, TimeUnit.SECONDS)
                // Only the first call starts the processor loop; all actions share one channel, so
                // each action still runs once.
                startProcessor()
            }
        }
    }

    fun onWebViewReady() {
        semaphore.release()
    }
}
