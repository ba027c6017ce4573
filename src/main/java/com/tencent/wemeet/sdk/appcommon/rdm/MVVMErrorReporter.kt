/*
 * Forwards custom exception reports to a proxy installed with setProxy. Until a proxy is set,
 * reports are dropped and reportCustomException returns null instead of Unit.
 */
package com.tencent.wemeet.sdk.appcommon.rdm

internal object MVVMErrorReporter {
    private var rdmProxy: IMVVMErrorReporter? = null

    internal fun reportCustomException(
        thread: Thread?,
        exception: Throwable,
        extraMsg: String,
        extraData: ByteArray
    ): Unit? {
        return rdmProxy?.reportCustomException(thread, exception, extraMsg, extraData)
    }

    fun setProxy(proxy: IMVVMErrorReporter) {
        rdmProxy = proxy
    }

    interface IMVVMErrorReporter {
        fun reportCustomException(
            thread: Thread?,
            exception: Throwable,
            extraMsg: String,
            extraData: ByteArray
        )
    }
}
