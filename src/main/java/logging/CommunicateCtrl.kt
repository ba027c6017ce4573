package logging

import android.util.Log

/** The logger in place until the app hands in its own one: it writes to logcat. */
open class CommunicateCtrl : Logger {
    override fun log(level: Int, tag: String, file: String, line: Int, method: String, msg: String?, throwable: Throwable?) {
        val priority = when (level) {
            1 -> Log.ASSERT
            2, 3 -> Log.ERROR
            4 -> Log.WARN
            7 -> Log.VERBOSE
            else -> Log.INFO
        }
        Log.println(priority, tag, "[$file:$line $method] ${msg.orEmpty()}")
        throwable?.let { Log.println(priority, tag, Log.getStackTraceString(it)) }
    }
}
