/*
 * Callable that calls openUrl with its stored url on a CaptionSentence.
 */
package com.tencent.wemeet.websdk.internal

internal class LoadTemplateWebView(private val url: String) : Function1<CaptionSentence, Unit> {
    override fun invoke(aidl: CaptionSentence) {
        aidl.openUrl(url)
    }
}
