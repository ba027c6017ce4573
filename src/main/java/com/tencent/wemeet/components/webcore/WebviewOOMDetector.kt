/*
 * Samples memory at each web page load and on a ten-minute timer, keeping recent history and
 * feeding load statistics into crash report data. loadUrl and the timer loop send MemMessage
 * values through a rendezvous channel to one consumer coroutine that start() launches. That
 * consumer stamps each message with the time, used JVM heap and process VSS/RSS, appends it to a
 * history capped at ten, and logs it. Load messages also update lastLoad, loadCount and memList on
 * the main thread. Until start runs, nothing receives, so each loadUrl coroutine stays suspended
 * on send.
 */
package com.tencent.wemeet.components.webcore

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.ProcessMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object WebviewOOMDetector {
    /**
     * Lets only the first start call launch the consumer and timer.
     */
    private val started = AtomicBoolean(false)
    private val scope = CoroutineScope(Dispatchers.Default)
    private val channel = Channel<MemMessage>()
    /**
     * Only the single consumer coroutine touches this and loadCount, one message at a time, so
     * they need no lock.
     */
    private val messages = ArrayDeque<MemMessage>()
    private var loadCount = 0
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    private suspend fun handleMessage(msg: MemMessage) {
        val rt = Runtime.getRuntime()
        msg.time = dateFormat.format(Date())
        msg.jvmMem = rt.totalMemory() - rt.freeMemory()

        val memInfo = ProcessMonitor.instance.getProcessMemoryUsage()
        memInfo?.let {
            msg.vss = it.vssKbSize
            msg.rss = it.rssKbSize
        }

        messages.addLast(msg)
        if (msg.isTimer) {
            messages.forEach {
                LoggerHolder.log(6, LogTag.DEFAULT.name, it.toString(), null, "WebviewOOMDetector.kt", "handleMessage", 79)
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, msg.toString(), null, "WebviewOOMDetector.kt", "handleMessage", 82)
        }
        // Keep only the most recent samples
        if (messages.size > 10) {
            // Each call adds one entry, so removing one keeps at most ten.
            messages.removeFirst()
        }

        if (!msg.isTimer) {
            loadCount++
            // JVM memory of the last three samples in KB, oldest first
            val iter = messages.descendingIterator()
            val memList = ArrayList<Long>()
            var index = 0
            // Takes up to three newest entries. With only an older 4096000-byte and a newer
            // 8192000-byte sample, memList ends as "4000,8000".
            while (index < 3) {
                if (iter.hasNext()) {
                    memList.add(iter.next().jvmMem / 1024)
                }
                index++
            }
            memList.reverse()
            val memListStr = memList.joinToString(",")
            // The consumer waits for these main-thread writes before taking the next message.
            withContext(Dispatchers.Main) {
                with(AppGlobals.getApplication()) {
                    ModuleBase.appendCrashReportData(this, "lastLoad", msg.time)
                    ModuleBase.appendCrashReportData(this, "loadCount", loadCount.toString())
                    ModuleBase.appendCrashReportData(this, "memList", memListStr)
                }
            }
        }
    }

    fun loadUrl(url: String) {
        scope.launch {
            // Sending in its own coroutine keeps the caller from waiting on the rendezvous
            // channel.
            channel.send(MemMessage(isTimer = false, url = url))
        }
    }

    fun start() {
        if (!started.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            // The consumer runs as a child beside the timer loop below.
            launch {
                for (msg in channel) {
                    handleMessage(msg)
                }
            }
            withContext(Dispatchers.Main) {
                ModuleBase.appendCrashReportData(AppGlobals.getApplication(), "pstart", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()))
            }
            // Sample memory every ten minutes
            delay(10 * 60 * 1000L)
            while (true) {
                channel.send(MemMessage(isTimer = true))
                delay(10 * 60 * 1000L)
            }
        }
    }
}
