/*
 * Top-level inline helpers that log under tag "Log" through the object's methods, taking the
 * message as a lambda. Because they are inline, the object call is placed in the caller's own
 * body, so the default stack depth is counted from the caller, not from a wrapper frame.
 */
package com.tencent.wemeet.sdk.appcommon

@Suppress("NOTHING_TO_INLINE")
inline fun logDebug(noinline message: () -> String = { "" }) {
    // In publish_release builds, the lambda is never invoked, so the message string is never
    // built.
    if (BuildConfig.BUILD_TYPE != "publish_release") {
        WeMeetLog.d("Log", message())
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun logInfo(noinline message: () -> String = { "" }) {
    WeMeetLog.i("Log", message())
}

@Suppress("NOTHING_TO_INLINE")
inline fun logWarning(noinline message: () -> String = { "" }) {
    WeMeetLog.w("Log", message())
}

@Suppress("NOTHING_TO_INLINE")
inline fun logWarning(e: Throwable) {
    WeMeetLog.w("Log", e)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logError(noinline message: () -> String = { "" }) {
    WeMeetLog.e("Log", message())
}

@Suppress("NOTHING_TO_INLINE")
inline fun logError(e: Throwable, noinline message: () -> String = { "" }) {
    WeMeetLog.e("Log", message(), e)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logFault(noinline message: () -> String = { "" }) {
    WeMeetLog.fault("Log", message())
}
