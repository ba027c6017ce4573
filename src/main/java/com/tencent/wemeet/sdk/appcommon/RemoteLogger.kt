/*
 * Sends log records to a LogInterface, each record held as a map of named fields. log prefixes
 * every message with the process and thread ids, and writeLog forwards the record's map. If the
 * interface is not alive or the call throws, writeLog writes to Android's Log instead.
 */
package com.tencent.wemeet.sdk.appcommon

import android.os.Process
import android.util.Log
import com.tencent.wemeet.sdk.appcommon.remote.LogInterface
import com.tencent.wemeet.sdk.appcommon.remote.base.isAlive

class RemoteLogger(private val logger: LogInterface) : WmpLoggerBase<RemoteLogger.LogParams>() {
    override fun createParams() =
        LogParams()

    override fun writeLog(params: LogParams) {
        if (!logger.isAlive()) {
            Log.e("RemoteLogger", "is not alive writeLog: $params")
            return
        }
        // Exceptions from the remote call are caught and written locally, so a failing interface
        // does not throw into the caller.
        try {
            logger.log(params.map as Map<Any, Any>)
        } catch (e: Exception) {
            Log.e("RemoteLogger", "writeLog: $params", e)
        }
    }

    override fun log(
        level: Int,
        tag: String,
        file: String,
        line: Int,
        method: String,
        msg: String?,
        t: Throwable?
    ) {
        // For example, pid 1234, thread 5 and message hi give 1234-5:hi. A null message gives
        // 1234-5:null.
        super.log(
            level,
            tag,
            file,
            line,
            method,
            "${Process.myPid()}-${Thread.currentThread().id}:$msg",
            t
        )
    }

    class LogParams : WmpLoggerBase.LogParams {
        /**
         * Each property reads and writes this map by name, so the map sent remotely carries keys
         * src, line, func, content, level and tag.
         */
        val map = HashMap<String, Any>()
        override var src: String by map
        override var line: Int by map
        override var func: String by map
        override var content: String by map
        override var level: Int by map
        override var tag: String by map
    }
}
