/*
 * Coroutine exception handler that prints the uncaught failure and then reports it to the
 * container's view model as action 7, with a map whose result is 1, so the failure does not pass
 * silently.
 */
package com.tencent.wemeet.components.webview.main

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler constructor(
    key: CoroutineContext.Key<*>,
    private val container: WebViewMainCommonContainer
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        e.printStackTrace()
        container.viewModel.handle(
            7,
            Variant.ofMap(mapOf("result" to 1))
        )
    }
}
