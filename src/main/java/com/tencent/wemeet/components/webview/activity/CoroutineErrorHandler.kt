/*
 * Coroutine exception handler tied to the activity: it prints the failure's stack trace, then
 * reports to the activity's remote view model under code 7 with result set to 1.
 */
package com.tencent.wemeet.components.webview.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler(key: CoroutineContext.Key<*>, private val activity: UIWebViewActivity) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // 在这里处理异常
        UIWebViewActivity.getRemoteViewModel(activity).handle(
            7, mapOf(
                "result" to 1,
            )
        )
    }
}
