/*
 * Singleton callable that calls resume, with no arguments, on a CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal object RemoveServiceWorkerWebView : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.resume()
    }
}
