package com.tencent.wemeet.sdk.util

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the registered [LogSink]s; a sink registered twice is kept once.
 */
class LogRegistry {
    private val sinks = CopyOnWriteArrayList<LogSink>()

    val registered: List<LogSink>
        get() = sinks

    fun register(sink: LogSink) {
        sinks.addIfAbsent(sink)
    }

    companion object {
        val registry = LogRegistry()
    }
}
