/*
 * Callable that passes its stored url string to injectScript on a given CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class LoadServiceWorkerWebView(private val url: String) :
    Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.injectScript(url)
    }
}
