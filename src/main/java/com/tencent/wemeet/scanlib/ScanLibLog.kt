/*
 * Routes the scan library's log calls to one replaceable sink held by a single shared instance.
 * Each level method forwards the tag, the message and the optional throwable. The long-named
 * methods only delegate to the short ones.
 */
package com.tencent.wemeet.scanlib

/**
 * The scan library's log entry point: each call goes to the [ScanLogger] set with [setLogSink]
 * (the app sets one before scanning); with none set, nothing is written.
 */
class ScanLibLog private constructor() {

    /**
     * Volatile so that a sink set on one thread is seen by log calls on other threads; setting
     * null stops all output.
     */
    @Volatile
    private var sink: ScanLogger? = null

    fun setLogSink(sink: ScanLogger?) {
        this.sink = sink
    }

    companion object {
        @JvmStatic
        val instance = ScanLibLog()

        @JvmStatic
        @JvmOverloads
        fun i(tag: String, msg: String, t: Throwable? = null) {
            instance.sink?.i(tag, msg, t)
        }

        @JvmStatic
        @JvmOverloads
        fun d(tag: String, msg: String, t: Throwable? = null) {
            instance.sink?.d(tag, msg, t)
        }

        @JvmStatic
        @JvmOverloads
        fun w(tag: String, msg: String, t: Throwable? = null) {
            instance.sink?.w(tag, msg, t)
        }

        @JvmStatic
        @JvmOverloads
        fun e(tag: String, msg: String, t: Throwable? = null) {
            instance.sink?.e(tag, msg, t)
        }

        /**
         * These four are aliases of i, d, w and e, so both naming styles reach the same sink.
         */
        @JvmStatic
        @JvmOverloads
        fun info(tag: String, msg: String, t: Throwable? = null) = i(tag, msg, t)

        @JvmStatic
        @JvmOverloads
        fun debug(tag: String, msg: String, t: Throwable? = null) = d(tag, msg, t)

        @JvmStatic
        @JvmOverloads
        fun warn(tag: String, msg: String, t: Throwable? = null) = w(tag, msg, t)

        @JvmStatic
        @JvmOverloads
        fun error(tag: String, msg: String, t: Throwable? = null) = e(tag, msg, t)
    }
}
