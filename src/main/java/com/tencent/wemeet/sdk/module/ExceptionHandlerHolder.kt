/*
 * Keeps one process-wide, replaceable ThrowableHandler. Until setHandler is called, the default
 * simply rethrows what it is given, and @Volatile makes a newly set handler visible to all
 * threads.
 */
package com.tencent.wemeet.sdk.module

object ExceptionHandlerHolder {
    @Volatile
    private var handler: ThrowableHandler = object : ThrowableHandler {
        override fun handle(e: Throwable) {
            throw e
        }
    }

    fun setHandler(callback: ThrowableHandler) {
        handler = callback
    }

    fun getHandler(): ThrowableHandler {
        return handler
    }

    interface ThrowableHandler {
        fun handle(e: Throwable)
    }
}
