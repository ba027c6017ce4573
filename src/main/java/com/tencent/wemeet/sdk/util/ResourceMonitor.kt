package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the resources that are open, by id: onOpen and onClose pair up; a resource that is
 * finalized while still open was never closed, and that is logged.
 */
object ResourceMonitor {
    interface LogSink {
        val resourceId: Int
    }

    private val open = ConcurrentHashMap<Int, String>()

    fun onOpen(sink: LogSink) {
        open[sink.resourceId] = sink.javaClass.name
    }

    fun onClose(sink: LogSink) {
        open.remove(sink.resourceId)
    }

    fun onFinalize(sink: LogSink) {
        val name = open.remove(sink.resourceId) ?: return
        LoggerHolder.log(3, LogTag.DEFAULT.name, "resource $name#${sink.resourceId} was not closed",
            null, "ResourceMonitor.kt", "onFinalize", 0)
    }
}
