/*
 * Runs LogSink's debug fault check first, then writes the message to logcat at a priority mapped
 * from the level, and writes any throwable's stack at ERROR.
 */
package log

import android.util.Log

class LogcatLogger : LogSink() {
    override fun log(
        level: Int,
        tag: String,
        file: String,
        line: Int,
        method: String,
        msg: String?,
        throwable: Throwable?
    ) {
        super.log(level, tag, file, line, method, msg, throwable)
        // Example: level 3 maps to ERROR; unlisted levels such as 5 or 6 fall back to INFO.
        val priority = when (level) {
            1 -> Log.ASSERT
            2, 3 -> Log.ERROR
            4 -> Log.WARN
            7 -> Log.VERBOSE
            else -> Log.INFO
        }
        Log.println(priority, tag, msg ?:"")
        throwable?.let {
            Log.e(tag, Log.getStackTraceString(it))
        }
    }
}
