/*
 * Base logger whose log call reports messages at level 1 or below as a LogFaultEvent through the
 * host, only in debug builds, and can then throw.
 */
package log

import android.util.Log
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import logging.Logger

abstract class LogSink : Logger {
    /**
     * Volatile so a change made on any thread is seen by logging threads; it is read only on the
     * debug, level-1-or-below path.
     */
    @Volatile
    var assertionEnabled = false

    override fun log(
        level: Int,
        tag: String,
        file: String,
        line: Int,
        method: String,
        msg: String?,
        throwable: Throwable?
    ) {
        val context = BaseSDKContext
        if (context.isDebug() && level <= 1) {
            context.weworkHost?.setConfigObserver(
                LogFaultEvent(
                    file,
                    line,
                    msg ?: "",
                    Log.getStackTraceString(Throwable(msg))
                )
            )
            if (assertionEnabled) {
                throw AssertionError(msg)
            }
        }
    }
}
