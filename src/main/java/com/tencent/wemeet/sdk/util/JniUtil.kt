package com.tencent.wemeet.sdk.util

import androidx.annotation.Keep
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Keep
object JniUtil {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: JniUtil
        get() = this


    var onJniPendingException: ((Throwable) -> Unit)? = null

    /**
     * Called in peer jni when pending a exception.
     *
     * ***Notice: Do not change the name! JNI need it.***
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun onPendingException(ex: Throwable) {
        // The exception is rethrown after logging and the optional hook, so the JNI caller still
        // sees it.
        ex.printStackTrace()
        LoggerHolder.i("onPendingException", ex)

        onJniPendingException?.invoke(ex)

        throw ex
    }
}
