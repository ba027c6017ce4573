/*
 * A LogSink that first lets the base sink handle each log call, then fills a per-thread params
 * object with the call's fields and a composed content string and passes it to writeLog. Each
 * thread reuses a single instance from createParams, so that instance is overwritten by the same
 * thread's next log call.
 */
package com.tencent.wemeet.sdk.appcommon

import android.util.Log
import logging.LogSink

abstract class WmpLoggerBase<T : WmpLoggerBase.LogParams> : LogSink() {

    // 设置 LogParamsLocal
    private val paramsLocals : ThreadLocal<T> = object : ThreadLocal<T>() {
        override fun initialValue(): T {
            return createParams()
        }
    }

    interface LogParams {
        var level: Int
        var src: String
        var line: Int
        var func: String
        var content: String
        var tag: String
    }

    override fun log(level: Int, tag: String, file: String, line: Int, method: String, msg: String?, t: Throwable?) {
        super.log(level, tag, file, line, method, msg, t)

        val content = composeContent(msg, t)
        val params = paramsLocals.get()
        if (null == params) {
            return
        }
        params.level = level
        params.src = file
        params.line = line
        params.func = method
        params.content = content
        params.tag = tag
        writeLog(params)
    }

    /**
     * Message and throwable give the message, a newline and the stack trace; a throwable alone
     * gives the trace; neither gives an empty string.
     */
    private fun composeContent(msg: String?, t: Throwable?): String {
        fun asContent(e: Throwable): String {
            return Log.getStackTraceString(e)
        }

        if (msg != null && t != null) {
            return msg + "\n" + asContent(t)
        }
        if (null != t) {
            return asContent(t) ?: return ""
        }
        return msg ?: ""
    }

    internal abstract fun createParams() : T
    internal abstract fun writeLog(params: T)
}
