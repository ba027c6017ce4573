package com.tencent.wemeet.sdk.logwriter

/**
 * The logger used while no log file is open: every line is dropped.
 */
class NullLogger : ILogger {
    override fun v(tag: String, msg: String) {}

    override fun d(tag: String, msg: String) {}

    override fun i(tag: String, msg: String) {}

    override fun w(tag: String, msg: String) {}

    override fun e(tag: String, msg: String) {}

    override fun close() {}
}
