/*
 * A coroutine exception handler that only logs the uncaught exception it receives. LastTask builds
 * it with CoroutineExceptionHandler.Key and passes it to MainScope.launch, so a failure in that
 * coroutine is logged and not thrown.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExitExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, exception, "CoroutineExceptionHandler.kt", "handleException", 50)
    }

}
