/*
 * Tracks BroadcastReceiver registrations per receiver instance and periodically dumps the tally to
 * the log and, when enabled, to a registered error callback. Behaviour is driven by a JSON config
 * that is either loaded from SharedPreferences in a background coroutine at object init or pushed
 * through updateConfig, which also persists it. onRegisterReceiver bumps a global counter and a
 * per-receiver count, and every dumpThreshold-th registration triggers dump; onUnregisterReceiver
 * decrements both and drops receivers whose count reaches zero. Registrations of a null receiver
 * are instead remembered by stack trace, up to twenty distinct traces.
 */
package com.tencent.wemeet.sdk.app

import android.content.BroadcastReceiver
import android.content.Context
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 适量打印BroadcastReceiver注册次数
 */
@Suppress("MemberVisibilityCanBePrivate")
object ReceiverCanary {

    /**
     * All switches start off, so nothing is counted until a config enabling them has been applied.
     */
    private var traceEnabled = false
    private var reportEnabled = false
    private var receiverSwitchEnabled = false
    private var callbacks: ((error: ReceiverErrorInfo) -> Unit)? = null

    /**
     * Holds the stack trace captured at a receiver's first registration (empty when tracing is
     * off) and its current net registration count.
     */
    private class ReceiverInfo(private val trace: String?, private var count: Int) {
        fun getCount() = count
        fun setCount(value: Int) {
            count = value
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReceiverInfo) return false

            if (trace != other.trace) return false
            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            var result = trace?.hashCode() ?: 0
            result = 31 * result + count
            return result
        }

        override fun toString(): String {
            return "ReceiverInfo(trace=$trace, count=$count)"
        }
    }

    /**
     * Weak keys let a receiver that is no longer referenced drop out of the tally; iterating the
     * synchronized wrapper needs its lock, which is why dump synchronizes on this map.
     */
    private val receivers: MutableMap<BroadcastReceiver, ReceiverInfo> = Collections.synchronizedMap(WeakHashMap())
    /**
     * Distinct stack-trace texts for null registrations, capped at twenty in onRegisterReceiver.
     */
    private val nullReceiverTraces: MutableList<String> = Collections.synchronizedList(LinkedList())
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun getStackTraceText(): String {
        val stackTrace = Thread.currentThread().stackTrace
        // Drops the first five frames and keeps at most ten of the rest; a stack shorter than six
        // frames yields an empty string.
        val stackFrames = stackTrace.slice(5 until stackTrace.size)
        val stackSnippet = if (stackFrames.size > 10) {
            stackFrames.subList(0, 10)
        } else {
            stackFrames
        }
        return stackSnippet.joinToString(separator = "\n")
    }

    private val registerCount = AtomicInteger(0)
    private val nullReceiverCount = AtomicInteger(0)
    /**
     * Used as a modulus in onRegisterReceiver; a zero from config is ignored, so the modulus never
     * becomes zero.
     */
    private var dumpThreshold = 50 //打印阈值
    private var prefKey = "receiver_canary_key"
    /**
     * Empty means no config has been applied yet, which the init coroutine checks before applying
     * the stored one.
     */
    private var lastConfig = ""
    init {
        // Runs on Dispatchers.Default; the lock on the object matches @Synchronized on
        // updateConfig, so a config pushed earlier is not overwritten by the stored one.
        scope.launch {
            val storedConfig = pref.getString(prefKey, "").toString()
            LoggerHolder.v(LogTag.DEFAULT, "receiver: init")
            synchronized(this@ReceiverCanary) {
                if (lastConfig.isEmpty()) {
                    lastConfig = storedConfig
                    applyConfig(lastConfig)
                }
            }
        }
    }

    @Synchronized
    private fun applyConfig(receiverJsonConfig: String) {
        // An empty string leaves every current setting unchanged.
        if (receiverJsonConfig.isEmpty()) {
            return
        }
        try {
            // Absent keys keep their previous values; a malformed value throws JSONException
            // part-way, leaving any fields set before it changed and skipping the success log.
            JSONObject(receiverJsonConfig).run {
                if (has("enable_receiver_switch")) {
                    receiverSwitchEnabled = getBoolean("enable_receiver_switch")
                }
                if (has("enable_report")) {
                    reportEnabled = getBoolean("enable_report")
                }
                if (has("enable_trace")) {
                    traceEnabled = getBoolean("enable_trace")
                }
                if (has("dump_threshold")) {
                    val threshold = getInt("dump_threshold")
                    if (threshold != 0) {
                        dumpThreshold = threshold
                    }
                }
            }
        } catch (e: JSONException) {
            LoggerHolder.w(LogTag.DEFAULT, "json parse error: ${e.message}")
            return
        }
        LoggerHolder.v(
            LogTag.DEFAULT, "receiverJsonConfig: $receiverJsonConfig, parse ok: " +
                "enable: $receiverSwitchEnabled, enableReport: $reportEnabled, enableTrace: $traceEnabled, threshold: $dumpThreshold"
        )
    }

    private val pref by lazy { AppGlobals.getApplication().getSharedPreferences(prefKey, Context.MODE_PRIVATE) }

    /**
     * With no callback registered, the dump is not reported anywhere.
     */
    private fun notifyThresholdExceeded(dumpInfos: String) {
        callbacks?.invoke(
            ReceiverErrorInfo(
                dumpInfos,
                ReceiverExceededException(
                    "Receiver register exceed threshold! ${registerCount.get()}"
                )
            )
        )
    }

    private fun getTraceIfEnabled(): String {
        return if (traceEnabled) {
            getStackTraceText()
        } else {
            ""
        }
    }

    /**
     * Takes a snapshot of the map under its lock, logs each entry, appends the null-receiver
     * traces and their count, then reports everything through the callback only when reporting is
     * enabled.
     */
    fun dump() {
        val receiversCopy: List<Pair<BroadcastReceiver, ReceiverInfo>>
        synchronized(receivers) {
            receiversCopy = receivers.toList()
        }
        var dumpInfos = receiversCopy.joinToString("\n\n") { (receiver, info) ->
            "[$receiver]: $info"
        }
        receiversCopy.forEach { (receiver, info) ->
            LoggerHolder.v(LogTag.DEFAULT, "[$receiver]: $info")
        }
        synchronized(nullReceiverTraces) {
            if (nullReceiverTraces.isNotEmpty()) {
                val traceInfo = "receiver_null_trace:" + "count:${nullReceiverCount.get()}" + nullReceiverTraces.joinToString(
                    "\n\n"
                )
                dumpInfos += "\n\n$traceInfo"
            }
        }
        LoggerHolder.v(LogTag.DEFAULT, "receiver_null_trace:" + "count:${nullReceiverCount.get()}")
        if (reportEnabled) {
            notifyThresholdExceeded(dumpInfos)
        }
    }

    /**
     * [BroadcastReceiver]注册时回调接口
     */
    fun onRegisterReceiver(receiver: BroadcastReceiver?) {
        // Turning the switch off empties the map so that stale counts are not kept, but
        // registerCount is not reset.
        if (!receiverSwitchEnabled) {
            if (receivers.isNotEmpty()) {
                receivers.clear()
            }
            return
        }
        val count = registerCount.incrementAndGet()
        // With a threshold of 50, dumps happen on the 50th, 100th and later registrations, before
        // the current receiver is recorded.
        if (count % dumpThreshold == 0) {
            dump()
        }
        LoggerHolder.v(LogTag.DEFAULT, "count = $count, receiver = $receiver")
        if (receiver != null) {
            // The trace is captured only on a receiver's first registration; later registrations
            // just raise its count.
            receivers.getOrPut(receiver) {
                ReceiverInfo(getTraceIfEnabled(), 0)
            }.apply {
                setCount(getCount()+1)
            }
            return
        }
        nullReceiverCount.incrementAndGet()
        val currentTraceText = getStackTraceText()
        // Duplicate traces are stored once; after a twenty-first distinct trace is added, the
        // oldest is removed.
        if (!nullReceiverTraces.contains(currentTraceText)) {
            nullReceiverTraces.add(currentTraceText)
            if (nullReceiverTraces.size > 20) {
                nullReceiverTraces.removeAt(0)
            }
        }
    }

    /**
     * [BroadcastReceiver]注销时回调接口
     */
    fun onUnregisterReceiver(receiver: BroadcastReceiver?) {
        if (!receiverSwitchEnabled) {
            if (receivers.isNotEmpty()) {
                receivers.clear()
            }
            return
        }
        if (receiver != null) {
            receivers[receiver]?.let {
                // Only receivers already in the map lower the global counter; the logged value is
                // the counter before the decrement.
                val count = registerCount.getAndDecrement()
                it.setCount(it.getCount()-1)
                if (it.getCount() == 0) {
                    receivers.remove(receiver)
                }
                LoggerHolder.v(LogTag.DEFAULT, "count = $count, receiver = $receiver")
            }
        }
    }

    // 注册回调接口 用于错误上报
    fun setCallbacks(callbacks: ((error: ReceiverErrorInfo) -> Unit)) {
        this.callbacks = callbacks
    }

    // 更新配置
    @Synchronized
    fun updateConfig(config: String) {
        // Repeating the current config does nothing; a new one is saved with an asynchronous apply
        // and parsed right away.
        if (lastConfig != config) {
            lastConfig = config
            pref.edit().apply {
                putString(prefKey, config)
                apply()
            }
            applyConfig(config)
        }
    }
}
