/*
 * Wraps the JNI entry points of the template cache pool. Notifier calls become native calls that
 * carry the Variant's native pointer, and the @Keep methods forward template requests to the
 * delegate WebBridge. Creation answers asynchronously: the delegate's callback result reaches
 * native on the main thread, together with the pointer it arrived with.
 */
package com.tencent.wemeet.websdk.internal

import androidx.annotation.Keep

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant

internal class TmWebCachePoolManagerLocal(
    private val delegate: WebBridge
) : VariantNotifier {

    /**
     * Reads processPattern from the delegate when it is called, and the host returns 1.
     */
    override fun onStart() = nativeInit(delegate.processPattern)

    override fun onNotify(params: Variant) = nativeOnTemplateConsumed(params.nativePtr())

    override fun onState(params: Variant) = nativeOnTemplatePageError(params.nativePtr())

    override fun onData(params: Variant) = nativeOnTemplateRenderProcessTerminated(params.nativePtr())

    override fun onResult(params: Variant) = nativeOnTemplatePageFinish(params.nativePtr())

    // The creation result is handed back to native on the main thread
    @Keep
    fun createTemplateWebView(url: String, callbackPtr: Long) {
        // callbackPtr goes back to native unchanged alongside the boolean result.
        delegate.evaluateWithCallback(url, ValueCallback {
            TmUtils.runOnMainThread { nativeOnTemplateCreated(callbackPtr, it) }
        })
    }

    @Keep
    fun loadTemplateWebView(url: String) = delegate.evaluate(url)

    @Keep
    fun removeAllTemplateWebView() = delegate.reset()

    @Keep
    fun removeTemplateWebView(url: String) = delegate.loadPage(url)

    @Keep
    fun setTemplateUserAgent(url: String, ua: String) = delegate.callScript(url, ua)

    private external fun nativeInit(processPattern: Int)

    private external fun nativeOnTemplateConsumed(params: Long)

    private external fun nativeOnTemplateCreated(callbackPtr: Long, result: Boolean)

    private external fun nativeOnTemplatePageError(params: Long)

    private external fun nativeOnTemplatePageFinish(params: Long)

    private external fun nativeOnTemplateRenderProcessTerminated(params: Long)
}
